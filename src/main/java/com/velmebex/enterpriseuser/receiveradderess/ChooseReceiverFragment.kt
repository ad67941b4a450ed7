/*
 * Lists receivers to choose from, much like the address book, but with click handler mode 1 and
 * fetchChooseReceivers. New addresses open AddReceiverFragment under request code 273.
 */
package com.velmebex.enterpriseuser.receiveradderess

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.enterpriseuser.receiveradderess.adapter.ReceiverAddressAdapter
import com.velmebex.express.R
import com.velmebex.express.address.adapter.AddressListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class ChooseReceiverFragment : HiltChooseReceiverBase() {

    /**
     * Being final, this handler can't be changed by subclasses. On an OK result it calls b()
     * directly, before super, instead of posting it.
     */
    final override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (resultCode == Activity.RESULT_OK) {
            (binding.refreshLayout as BGARefreshLayout).b()
        }
        super.onFragmentResult(requestCode, resultCode, data)
    }

    override fun createAdapter(): AddressListAdapter =
        ReceiverAddressAdapter(AddressItemClickHandler(this, 1))

    override fun loadAddressList(page: Int, keyword: String) {
        lifecycleScope.launchWhenCreated {
            fetchChooseReceivers(page, this@ChooseReceiverFragment, keyword)
        }
    }

    override fun openAddressSupplier() {
        val form = AddReceiverFragment()
        form.arguments = Bundle().apply {
            putString("title", getString(R.string.addAddress))
        }
        startForResult(form, 273)
    }
}
