package com.velmebex.express.record

/** The main screens' parcel records tab: the C user's send and receive lists. */
typealias ParcelRecordHomeFragment = ParcelHomeFragment
