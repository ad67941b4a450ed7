/*
 * Opens an address chooser screen for a result, hosting either the B or the C receiver fragment
 * inside UserShellActivity. Both methods build the same title bundle and intent extras and differ
 * only in the fragment class they name.
 */
package com.velmebex.express.address

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velmebex.enterpriseuser.receiveradderess.BChooseReceiverFragment
import com.velmebex.express.R
import com.velmebex.express.api.AddressBookApi
import com.velmebex.express.base.ui.UserShellActivity
import javax.inject.Inject
import me.yokeyword.fragmentation.SupportActivity
import org.jetbrains.anko.intentFor

class AddressBookImpl @Inject constructor() : AddressBookApi {
    /**
     * Works only when the Context is a SupportActivity whose top fragment is an androidx Fragment;
     * otherwise the call silently does nothing.
     */
    override fun startBAddressBook(fragment: Context, requestCode: Int) {
        ((fragment as? SupportActivity)?.topFragment as? Fragment)?.let {
            val arg = Bundle()
            arg.putString("title", it.getString(R.string.chooseReceiverAddress))

            // UserShellActivity receives the fragment to show by its canonical class name, with
            // the bundle passed under "params".
            val fragmentIntent = it.requireActivity().intentFor<UserShellActivity>(
                "fragment_class_name" to BChooseReceiverFragment::class.java.canonicalName,
                "params" to arg
            )

            // Started from the fragment, so the result returns to that fragment's onActivityResult
            // with this requestCode.
            it.startActivityForResult(fragmentIntent, requestCode)
        }
    }

    override fun startCAddressBook(fragment: Context, requestCode: Int) {
        ((fragment as? SupportActivity)?.topFragment as? Fragment)?.let {
            val arg = Bundle()
            arg.putString("title", it.getString(R.string.chooseReceiverAddress))
            val fragmentIntent = it.requireActivity().intentFor<UserShellActivity>(
                "fragment_class_name" to CChooseReceiverFragment::class.java.canonicalName,
                "params" to arg
            )

            it.startActivityForResult(fragmentIntent, requestCode)
        }
    }


}
