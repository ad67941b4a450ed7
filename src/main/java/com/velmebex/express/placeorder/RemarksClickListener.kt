/*
 * Opens the remarks editor when a tab is clicked. It launches RemarksFragment in UserShellActivity
 * and hands over the current remarks under remarks_text_key. Request code 10002 keeps this result
 * apart from the material picker's 10001 and the parcel screens' 10005.
 */
package com.velmebex.express.placeorder

import android.os.Bundle
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.remarks.RemarksFragment
import com.velmebex.widget.tabview.UserTabView
import navigation.ActivityNavigator

class RemarksClickListener(private val fragment: NewDeliveryFragment) : (UserTabView) -> Unit {

    override fun invoke(tab: UserTabView) {
        fragment.startActivityForResult(ActivityNavigator.createIntent(fragment.requireActivity(),
                UserShellActivity::class.java,
                "fragment_class_name" to RemarksFragment::class.java.canonicalName,
                "params" to Bundle().apply {
                    putString("remarks_text_key", fragment.remarks)
                }),
                10002)
    }

}
