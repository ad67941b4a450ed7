/*
 * Handles a consignee picked from the address table: it records the item on the fragment, then
 * adds a batch entry unless an equal BatchData is already listed, in which case it asks first.
 */
package com.velmebex.express.order.batch

import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.configuration.data.BatchData
import com.velmebex.express.configuration.data.BatchUserData
import org.jetbrains.anko.alert

class DealWithAddressParse4(val BatchFragment: BatchFragment): (BatchUserData, AddressTableItem, Int) -> Unit{
    override fun invoke(userData: BatchUserData, item: AddressTableItem, position: Int) {
        BatchFragment.addressTableItem = item
        // Matches by BatchData equality, and the lazy sequence stops at the first match; the !!
        // holds because the field was just set.
        val check = BatchFragment.batchList.asSequence().map(BatchCompToBatchData).contains(BatchData(userData, BatchFragment.addressTableItem!!))
        if (!check){
            BatchFragment.addBatchItem(userData, BatchFragment.addressTableItem!!)
        } else {
            BatchFragment.requireActivity().alert(BatchFragment.getString(R.string.have_added_this_consigneeconfirm_add_again), "", DealWithAddressParse4Alert(BatchFragment, userData)).show()
        }
    }

}
