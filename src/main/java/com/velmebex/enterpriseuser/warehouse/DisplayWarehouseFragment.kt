/*
 * Turns the shared warehouse form into a read-only display. After the parent prepares the view, it
 * hides the title bar's right action and the zone selector's arrow. It also disables the ID, name,
 * zone, district, address, number and name inputs.
 */
package com.velmebex.enterpriseuser.warehouse

import android.os.Bundle
import android.view.View
import com.velmebex.express.R
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar

class DisplayWarehouseFragment : WarehouseFragment() {

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // The parent runs first so the hide and disable settings below come after its setup of the
        // same views and are not overwritten by it.
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<TitleBar>(R.id.titleBar).tvRight.visibility = View.GONE
        requireView().findViewById<ClearImageEditText>(R.id.addressId).isEnabled = false
        requireView().findViewById<ClearImageEditText>(R.id.warehouseName).isEnabled = false
        requireView().findViewById<UserTabView>(R.id.addressZoneSelector).isEnabled = false
        requireView().findViewById<UserTabView>(R.id.addressZoneSelector).ivRight.visibility = View.GONE
        requireView().findViewById<UserTabView>(R.id.districtCodeSelector).isEnabled = false
        requireView().findViewById<ClearImageEditText>(R.id.addressInput).isEnabled = false
        requireView().findViewById<ClearImageEditText>(R.id.numberInput).isEnabled = false
        requireView().findViewById<ClearImageEditText>(R.id.nameInput).isEnabled = false
    }
}
