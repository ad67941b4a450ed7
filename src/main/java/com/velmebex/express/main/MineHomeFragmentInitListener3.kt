/*
 * Click handler that opens AddressListActivity hosting AddressPickerFragment for the user's own
 * addresses, with the title, address type and phone option passed in a Bundle.
 */
package com.velmebex.express.main

import android.os.Bundle
import android.widget.TextView
import com.velmebex.common.activity.me.AddressListActivity
import com.velmebex.express.R
import com.velmebex.express.address.AddressPickerFragment
import kotlin.jvm.internal.Lambda
import navigation.ActivityNavigator

internal class MineHomeFragmentInitListener3(private val fragment: MineHomeFragment) :
    Lambda<Unit>(1),
    Function1<TextView, Unit> {
    override fun invoke(v: TextView) {
        val fragmentClassName = AddressPickerFragment::class.java.canonicalName
        // The Bundle is passed whole under the params key, separate from the fragment class name.
        val params = Bundle().apply {
            putString("title", fragment.resources.getString(R.string.mineAddress))
            // Type 1 is used here, while the receiver address book handler passes 2 with the same
            // activity and fragment.
            putInt("address_type", 1)
            putBoolean("with_extra_phone", false)
        }
        // Two extras are passed, fragment_class_name and params, both keyed as the activity reads
        // them.
        ActivityNavigator.startActivity(
            fragment.requireActivity(),
            AddressListActivity::class.java,
            arrayOf<Pair<String, Any?>>("fragment_class_name" to fragmentClassName, "params" to params)
        )
    }
}
