/*
 * Lists Places autocomplete predictions, one simple_list_item_1 row each, with fillData writing
 * the prediction's full text, unstyled because of the null argument, into the row's text1
 * TextView.
 */
package com.velmebex.common.call.adapter

import android.widget.TextView
import com.velmebex.express.address_lib.BaseAdapter
import com.velmebex.express.address_lib.BaseViewHolder
import com.google.android.libraries.places.api.model.AutocompletePrediction

class AddressPlaceAdapter : BaseAdapter<AutocompletePrediction>(
    android.R.layout.simple_list_item_1
) {
    override fun fillData(holder: BaseViewHolder, position: Int, data: AutocompletePrediction) {
        val tv = holder.itemView.findViewById<TextView>(android.R.id.text1)
        tv.text = data.getFullText(null).toString()
    }
}
