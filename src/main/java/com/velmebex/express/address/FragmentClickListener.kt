package com.velmebex.express.address

import android.view.View
import com.velmebex.core.fragment.BaseFragment
// The address list's click listener; id selects the action
class FragmentClickListener(val fragment: BaseFragment, val id: Int) : View.OnClickListener {
    /**
     * The casts throw ClassCastException on a mismatch: ids 0 to 2 need an AddressListFragment.
     * (The form's save button has its own ReceiverAddressFormClickListener.)
     */
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val fragment = fragment as AddressListFragment
                AddressListFragment.exitFragment(fragment)
            }
            1 -> {
                val fragment = fragment as AddressListFragment
                fragment.openAddressSupplier()
            }
            2 -> {
                val fragment = fragment as AddressListFragment
                fragment.binding.searchView.setText("")
                fragment.hideSoftInput()
                fragment.binding.rlRefresh.beginRefreshing()
            }
        }
    }
}
