/*
 * One result page: a mutable list of ProblematicItem and a last_page flag for ending paging.
 */
package com.velmebex.problem.shipment.api.data

data class ProblematicData(
    val last_page: Boolean,
    val list: MutableList<ProblematicItem>
)
