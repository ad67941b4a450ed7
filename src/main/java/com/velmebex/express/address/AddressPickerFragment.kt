/*
 * Address list whose rows carry operation actions: createAdapter builds a
 * WithOperationAddressListAdapter from the current addressType and a listener that wraps this
 * fragment, and a successful result for request 273 starts a new refresh.
 */
package com.velmebex.express.address

import android.app.Activity
import android.os.Bundle
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.express.address.adapter.AddressListAdapter
import com.velmebex.express.address.adapter.WithOperationAddressListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddressPickerFragment : HiltBaseChildFragment() {

    /**
     * Acts only on request code 273 with RESULT_OK. The call is posted rather than
     * made directly.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, bundle: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, bundle)
        if (requestCode == 273 && resultCode == Activity.RESULT_OK) {
            binding.rlRefresh.post(object : Runnable {
                override fun run() {
                    binding.rlRefresh.beginRefreshing()
                }
            })
        }
    }

    override fun createAdapter(): AddressListAdapter {
        // The listener is a new AddressListAdapterListener around this fragment, handed to the
        // adapter when it is constructed.
        return WithOperationAddressListAdapter(addressType, AddressListAdapterListener(this))
    }
}
