/*
 * Holds one route entry: a Double routed_at value, an action and a message.
 */
package com.velmebex.enterpriseuser.record

data class RouteData(
        val routed_at: Double,
        val route_action: String,
        val message: String
)
