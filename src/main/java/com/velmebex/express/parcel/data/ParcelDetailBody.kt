/*
 * Parcel detail request body; apiVersion stays null unless set.
 */
package com.velmebex.express.parcel.data

import androidx.annotation.Keep

@Keep
data class ParcelDetailBody(val pno: String, val findType: String, val apiVersion: Int? = null)
