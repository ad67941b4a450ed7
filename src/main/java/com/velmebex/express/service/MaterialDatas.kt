/*
 * Serializable holder pairing a list of MaterialData items with optional pagination that defaults
 * to null.
 */
package com.velmebex.express.service

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MaterialDatas(
        val items: List<MaterialData>,
        val pagination: Pagination? = null
) : Serializable
