package com.velmebex.express.record

/** The parcel record endpoints, as the order and enterprise screens name them. */
typealias ParcelRecordApi = RecordService
