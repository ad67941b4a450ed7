/*
 * Immutable value holding a barcode string and an Int named num.
 */
package com.velmebex.express.service

import androidx.annotation.Keep

@Keep
data class MaterialInfo(val barcode: String,
                        val num: Int)
