/*
 * Column adapter for named rows checked by firstListIndex; it reports no source data and no
 * sublist, so its rows come only through updateListData.
 */
package com.velmebex.express.address.addressdialog

import com.velmebex.configuration.api.data.NamedItemData
import com.velmebex.configuration.api.data.PostCodeItemData

internal open class PostCodeAdapter : ItemListAdapter<NamedItemData>() {

    override fun getSelectedIndex(): Int {
        return firstListIndex
    }

    override fun getListSourceData(): List<PostCodeItemData>? = null

    override fun getSubListData(position: Int): Nothing? = null

}
