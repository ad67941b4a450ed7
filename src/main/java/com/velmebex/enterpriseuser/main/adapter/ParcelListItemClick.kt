package com.velmebex.enterpriseuser.main.adapter

import android.view.View

/**
 * The parcel row's own tap: the row does nothing (as ParcelListAdapter's row); edit and delete
 * have their own buttons.
 */
class ParcelListItemClick(val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {}
}
