/*
 * Click handler that opens AddressListActivity hosting AddressPickerFragment for the receiver
 * address book, passing a title, address type 2 and no extra phone in a Bundle.
 */
package com.velmebex.express.main

import android.os.Bundle
import android.widget.TextView
import com.velmebex.common.activity.me.AddressListActivity
import com.velmebex.express.R
import com.velmebex.express.address.AddressPickerFragment
import kotlin.jvm.internal.Lambda
import navigation.ActivityNavigator

internal class MineHomeFragmentInitListener4(private val fragment: MineHomeFragment) :
    Lambda<Unit>(1),
    Function1<TextView, Unit> {
    override fun invoke(v: TextView) {
        val fragmentClassName = AddressPickerFragment::class.java.canonicalName
        val params = Bundle().apply {
            putString("title", fragment.resources.getString(R.string.receiverAddressBook))
            // Type 2 separates this list from the one opened with type 1, which uses the
            // mineAddress title.
            putInt("address_type", 2)
            putBoolean("with_extra_phone", false)
        }
        // The Bundle goes under the params key and the fragment's canonical name under
        // fragment_class_name.
        ActivityNavigator.startActivity(
            fragment.requireActivity(),
            AddressListActivity::class.java,
            arrayOf<Pair<String, Any?>>("fragment_class_name" to fragmentClassName, "params" to params)
        )
    }
}
