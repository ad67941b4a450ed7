/*
 * Sets up two click handlers on the receiver contact view, and each one opens UserShellActivity
 * with a fragment class name and a params Bundle and waits for a result. A click on the whole view
 * opens ReceiverAddressSupplierFragment with the current receiver address under request code 120.
 * A click on its right-hand part opens CChooseReceiverFragment with a title under request code
 * 122.
 */
package com.velmebex.express.fill

import android.os.Bundle
import android.view.View
import com.velmebex.express.R
import com.velmebex.express.address.CChooseReceiverFragment
import com.velmebex.express.address.ReceiverAddressSupplierFragment
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.widget.contacts.NewContactsView
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.support.v4.startActivityForResult

@AndroidEntryPoint
class CFillFragment : Hilt_CFillFragment() {

    /**
     * The handlers are attached after super.onViewPrepared, and the cast throws if receiverContact
     * is missing or is not a NewContactsView.
     */
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.receiverContact) as NewContactsView).setOnClickListener {
            // Request code 120 tells this result apart from the 122 used by the right-hand button
            // below.
            startActivityForResult<UserShellActivity>(
                120,
                "fragment_class_name" to ReceiverAddressSupplierFragment::class.java.canonicalName,
                "params" to Bundle().apply {
                    putSerializable("address_data", mReceiverAddressData)
                    putInt("address_type", 2)
                    putBoolean("report_address_from", true)
                    putString(
                        "prompt_types",
                        "APP_SEND_FILL_CALL_DST_INFO"
                    )
                    putInt(
                        "type_from",
                        2
                    )
                }
            )

        }
        (this.view?.findViewById<View>(R.id.receiverContact) as NewContactsView).mContactRight.setOnClickListener {
            startActivityForResult<UserShellActivity>(
                122,
                "fragment_class_name" to CChooseReceiverFragment::class.java.canonicalName,
                "params" to Bundle().apply {
                    // this@CFillFragment is needed because inside apply, this refers to the
                    // Bundle.
                    putString("title", this@CFillFragment.getString(R.string.chooseReceiverAddress))
                }
            )
        }
    }
}
