/*
 * Holds one integer, api_total, as a Java-serializable data record that the shrinker keeps.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep

@Keep
data class MapsApiTotals(val api_total: Int) : java.io.Serializable
