/*
 * Opens CheckPriceActivity from the fragment's host activity, passing StandardPriceFragment's
 * canonical class name under the "fragment_class_name" key, as a no-argument callback.
 */
package com.velmebex.express.placeorder

import com.velmebex.common.activity.home.CheckPriceActivity
import com.velmebex.common.estimate.StandardPriceFragment
import navigation.ActivityNavigator

class CheckPriceNavigator(private val fragment: ServiceAndChargeFragment) : () -> Unit {
    override fun invoke() {
        ActivityNavigator.startActivity(fragment.requireActivity(), CheckPriceActivity::class.java, Pair("fragment_class_name", StandardPriceFragment::class.java.canonicalName))
    }

}
