/*
 * Holds an optional, mutable list of InquireHistoryData that may be null.
 */
package com.velmebex.express.parcel.query.api

import java.util.ArrayList

data class ListHistory(var arrayList: ArrayList<InquireHistoryData>?)
