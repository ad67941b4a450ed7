package com.velmebex.express.parcel.query.adapter

import com.velmebex.express.parcel.query.api.InquireReturnData

/** What the query results list (ParcelListAdapter2) reports to its screen. */
interface OnItemClickListener {
    /** The fold toggle of a parcel was clicked; the listener flips selected and rebinds the row. */
    fun onClickRoute(data: InquireReturnData)

    /** The sign-image tab of the row at position was clicked. */
    fun onClickImage(position: Int)

    /** One sign image was clicked. */
    fun onClickSignImage(url: String)

    /** The "signed but not received" label of the parcel pno was clicked. */
    fun onSignedNotReceived(pno: String)
}
