package com.velmebex.enterpriseuser.receiveradderess

import android.view.View
import android.widget.Button
import com.velmebex.express.AddressDelDialog
import com.velmebex.express.R
import com.velmebex.express.databinding.FragmentAddressBinding

/** The edit form's delete button (shown only by UpdateReceiverAddressFragment). */
val FragmentAddressBinding.btnDelete: Button
    get() = root.findViewById(R.id.btnDelete)

/** The edit form's bottom delete button: asks first, then removes the address being edited. */
class OnDeleteClick(val fragment: UpdateReceiverAddressFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        AddressDelDialog(fragment.requireActivity()) { dialog ->
            dialog.dismiss()
            fragment.deleteAddress()
        }
    }
}

/** The title bar's delete action: the same confirmation as the bottom button. */
class OnTitleRightClick(val fragment: UpdateReceiverAddressFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        OnDeleteClick(fragment).invoke(view)
    }
}
