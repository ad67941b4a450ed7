package com.velmebex.express.parcel.query.adapter

/** Told when the route list's "not received" label is clicked while it is enabled. */
fun interface RouteStatusListener {
    fun onNotReceivedClick()
}
