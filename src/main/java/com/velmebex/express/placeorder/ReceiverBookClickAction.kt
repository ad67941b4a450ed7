package com.velmebex.express.placeorder

import android.os.Bundle
import android.view.View
import com.velmebex.express.R
import com.velmebex.express.address.CChooseReceiverFragment
import com.velmebex.express.base.ui.UserShellActivity
import org.jetbrains.anko.internals.AnkoInternals

/**
 * The C receiver forms' "from address book" view: opens the C receiver picker, whose choice comes
 * back under request code 20001 as on the B forms.
 */
class ReceiverBookClickAction(private val fragment: BasePlaceOrderFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putString("title", fragment.getString(R.string.chooseReceiverAddress))
        bundle.putBoolean("need_back_result", true)
        fragment.startActivityForResult(
            AnkoInternals.createIntent(
                fragment.requireActivity(),
                UserShellActivity::class.java,
                arrayOf(
                    Pair("fragment_class_name", CChooseReceiverFragment::class.java.canonicalName),
                    Pair("params", bundle)
                )
            ),
            20001
        )
    }
}
