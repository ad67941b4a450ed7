/*
 * Sets up the shared address form as the sender page. It sets the sender title and the
 * delivery-page flag before the base setup runs. After the base setup, it shows the
 * save-to-address-book, default-sender and from-contact controls and hides the default-receiver
 * toggle and the other-phone input.
 */
package com.velmebex.express.address

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeliverAddressSupplierFragment : AddressSupplierFragment(){

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        requireView().findViewById<TitleBar>(R.id.titleBar).tvTitle.text = resources.getString(R.string.deliverInfo)
        // Called before super.onViewPrepared, so the flag is already set while the base setup
        // runs.
        setDeliveryAddressPage(true)
        super.onViewPrepared(view, savedInstanceState)
        // These changes come after the base setup, so they win over any visibility it set on the
        // same views.
        requireView().findViewById<UserTabView>(R.id.saveToAddrBook).visibility = View.VISIBLE
        // The save-to-address-book toggle starts unselected on this page.
        requireView().findViewById<UserTabView>(R.id.saveToAddrBook).isSelected = false
        requireView().findViewById<UserTabView>(R.id.saveAsDefaultReceiver).visibility = View.GONE
        requireView().findViewById<UserTabView>(R.id.saveAsDefaultDeliver).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.userFromContact).visibility = View.VISIBLE
        requireView().findViewById<ClearImageEditText>(R.id.cellOtherInput).visibility = View.GONE

    }
}
