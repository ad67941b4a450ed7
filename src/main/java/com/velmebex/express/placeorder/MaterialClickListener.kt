/*
 * Opens the material picker when a tab is clicked. It launches MaterialFragment inside
 * UserShellActivity with request code 10001. The fragment's current material list and material
 * fee, converted with toInt(), go into the bundle, so the picker starts from the existing
 * selection.
 */
package com.velmebex.express.placeorder

import android.os.Bundle
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.deliver.MaterialFragment
import com.velmebex.widget.tabview.UserTabView
import navigation.ActivityNavigator

class MaterialClickListener(private val fragment: NewDeliveryFragment) : (UserTabView) -> Unit {

    override fun invoke(tab: UserTabView) {
        fragment.startActivityForResult(ActivityNavigator.createIntent(fragment.requireActivity(),
                UserShellActivity::class.java,
                "fragment_class_name" to MaterialFragment::class.java.canonicalName,
                "params" to Bundle().apply {
                    putSerializable(MaterialFragment.CHOOSEDMATERIALLIST, fragment.materialList)
                    putInt(MaterialFragment.TOTOALMATERIALMONEY, fragment.materialFee.toInt())
                }),
                10001)
    }

}
