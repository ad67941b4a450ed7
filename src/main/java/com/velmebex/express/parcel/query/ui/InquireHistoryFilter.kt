/*
 * Keeps history entries whose pno is in the given list; an empty list rejects every entry.
 */
package com.velmebex.express.parcel.query.ui

import com.velmebex.express.parcel.query.api.InquireHistoryData

class InquireHistoryFilter(private val pnoList: List<String>) : (InquireHistoryData) -> Boolean {
    override fun invoke(history: InquireHistoryData): Boolean = pnoList.contains(history.pno)
}
