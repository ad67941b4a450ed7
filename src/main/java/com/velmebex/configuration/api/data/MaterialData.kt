/*
 * Serializable material with id, text, size and price, plus a mutable count starting at zero.
 */
package com.velmebex.configuration.api.data

import java.io.Serializable

data class MaterialData (
        val materialId: Int,
        val materialText: String,
        val materialSize: String,
        val materialPrice: Int,
        var materialNumber: Int=0
) : Serializable
