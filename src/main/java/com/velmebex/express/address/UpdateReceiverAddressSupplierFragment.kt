/*
 * Reuses the address form to edit an existing receiver. After the base setup, it hides the divider
 * and the address-parse child fragment. It disables the zone, district, contact-pick and
 * other-phone controls, so their current values stay as they are. It also shows the
 * save-to-address-book and default-receiver toggles in place of the default-sender one.
 */
package com.velmebex.express.address

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateReceiverAddressSupplierFragment : AddressSupplierFragment() {

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        requireView().findViewById<TitleBar>(R.id.titleBar).tvTitle.text = resources.getString(R.string.receiverInfo)
        // Runs after the title is set but before the changes below, so the disabling and hiding
        // here override the base setup.
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.line2).visibility = View.GONE
        // commitAllowingStateLoss lets the hide go through even after the fragment state was
        // saved, but then the hide may not survive a restore.
        childFragmentManager.beginTransaction().hide(mAddressParseFragment).commitAllowingStateLoss()
        requireView().findViewById<UserTabView>(R.id.addressZoneSelector).isEnabled = false
        requireView().findViewById<UserTabView>(R.id.districtCodeSelector).isEnabled = false
        // The from-contact link is shown below but stays disabled, so it cannot change the
        // contact.
        requireView().findViewById<TextView>(R.id.userFromContact).isEnabled = false
        requireView().findViewById<ClearImageEditText>(R.id.cellOtherInput).isEnabled = false
        requireView().findViewById<UserTabView>(R.id.saveToAddrBook).visibility = View.VISIBLE
        requireView().findViewById<UserTabView>(R.id.saveAsDefaultDeliver).visibility = View.GONE
        requireView().findViewById<UserTabView>(R.id.saveAsDefaultReceiver).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.userFromContact).visibility = View.VISIBLE

    }
}
