/*
 * Tab click handler that opens FillOrderActivity with the fragment's place-order class and a
 * params Bundle whose bulky_enter_enabled flag is true.
 */
package com.velmebex.express.main

import android.os.Bundle
import com.velmebex.express.placeorder.FillOrderActivity
import com.velmebex.widget.tabview.UserTabView
import org.jetbrains.anko.startActivity

class DeliveryIndexOnViewPrepared8(private val `$receiver`: DeliveryIndexFragment) : (UserTabView) -> Unit {
    override operator fun invoke(it: UserTabView) {
        // getPlaceOrderClass() is called on every click, so the hosted fragment is whichever class
        // it returns at that moment.
        `$receiver`.requireActivity().startActivity<FillOrderActivity>(
            Pair("fragment_class_name", `$receiver`.getPlaceOrderClass().canonicalName),
            Pair("params", Bundle().apply { putBoolean("bulky_enter_enabled", true) }))
    }
}
