package com.velmebex.express.record

/** The C user's pickup-order records, as the main tabs, the order-placed page and complaints open them. */
typealias RecordListFragment2 = CRecordListIndexFragment
