/*
 * Shows the receiver address book. Its list uses ReceiverAddressAdapter with click handler mode 0,
 * and pages load through fetchAddressBook in the lifecycle scope. New addresses are added through
 * AddReceiverFragment under request code 273. Any OK result posts RefreshLayoutRunnable, so the
 * refresh layout call runs after the current message.
 */
package com.velmebex.enterpriseuser.receiveradderess

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.velmebex.enterpriseuser.receiveradderess.adapter.ReceiverAddressAdapter
import com.velmebex.express.R
import com.velmebex.express.address.adapter.AddressListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddressBookFragment : HiltAddressBookBase() {

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // The request code is not checked, so every OK result refreshes and cancelled results are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            binding.refreshLayout.post(RefreshLayoutRunnable(this))
        }
    }

    override fun createAdapter(): AddressListAdapter =
        ReceiverAddressAdapter(AddressItemClickHandler(this, 0))

    override fun loadAddressList(page: Int, keyword: String) {
        // launchWhenCreated holds the fetch until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            fetchAddressBook(page, this@AddressBookFragment, keyword)
        }
    }

    override fun openAddressSupplier() {
        val form = AddReceiverFragment()
        form.arguments = Bundle().apply {
            putString("title", _mActivity.getString(R.string.addAddress))
        }
        startForResult(form, 273)
    }
}
