/*
 * Receiver-choosing list built on ReceiverAddressHiltBase. Its rows use
 * WithOperationAddressListAdapter, its pages come from loadReceiverAddressPage, and the add action
 * pushes an AddressSupplierFragment with address_type fixed at 2.
 */
package com.velmebex.express.address

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.address.adapter.AddressListAdapter
import com.velmebex.express.address.adapter.WithOperationAddressListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChooseReceiverFragment : ReceiverAddressHiltBase() {

    public override fun createAdapter(): AddressListAdapter {
        return WithOperationAddressListAdapter(addressType, AddressListAdapterListener(this))
    }

    override fun loadAddressList(page: Int, keyword: String) {
        lifecycleScope.launchWhenCreated { loadReceiverAddressPage(page, this@ChooseReceiverFragment, keyword) }
    }

    override fun openAddressSupplier() {
        val addressSupplierFragment = AddressSupplierFragment()
        addressSupplierFragment.setArguments(Bundle().apply { putInt("address_type", 2) })
        // Uses the fragment stack instead of an activity, so the result for 273 comes back through
        // onFragmentResult.
        startForResult(addressSupplierFragment, 273)
    }
}
