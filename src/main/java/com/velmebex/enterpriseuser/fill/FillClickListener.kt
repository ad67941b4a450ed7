/*
 * Routes clicks on the fill page by a kind code fixed at construction. Kind 0 warns that the
 * sender cannot be changed, and kind 2 opens the receiver picker for a result. Kinds 1, 3 and
 * every other value delegate to static handlers on BaseFillFragment.
 */
package com.velmebex.enterpriseuser.fill

import android.content.DialogInterface
import android.view.View
import com.velmebex.enterpriseuser.receiveradderess.ChooseReceiverFragment
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.utils.showAlertOnce
import org.jetbrains.anko.alert
import navigation.ActivityNavigator
import android.os.Bundle

class FillClickListener(private val fragment: BaseFillFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // 寄件人不可修改，只提示一次
                var dialog: DialogInterface? = null
                // dialog is declared before the builder so the button closure can close it. The
                // closure reads it only when clicked, which is after showAlertOnce's result has
                // been assigned.
                dialog = fragment.requireActivity().alert {
                    message = fragment.getString(R.string.can_not_modify_sender)
                    negativeButton(fragment.getString(R.string.confirm)) {
                        dialog?.dismiss()
                    }
                }.showAlertOnce(fragment, "cannot_modify_sender")
            }

            1 -> {
                BaseFillFragment.onKindOneClick(fragment)
            }

            2 -> {
                val params = Bundle()
                params.putString("title", fragment.getString(R.string.chooseReceiverAddress))
                // The chosen receiver comes back through this fragment's onActivityResult, tagged
                // with request code 0x7A.
                fragment.startActivityForResult(
                    ActivityNavigator.createIntent(
                        fragment.requireActivity(),
                        UserShellActivity::class.java,
                        arrayOf(
                            "fragment_class_name" to ChooseReceiverFragment::class.java.canonicalName,
                            "params" to params
                        )
                    ), 0x7A);
            }

            3 -> {
                BaseFillFragment.onKindThreeClick(fragment)
            }

            else -> {
                BaseFillFragment.onOtherKindClick(fragment)
            }
        }
    }
}
