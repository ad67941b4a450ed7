/*
 * Routes clicks from the warehouse form and from the delete notice by a numeric type fixed at
 * construction, casting the untyped host to what that type expects. Types 0 to 2 need a
 * WarehouseFragment: 0 opens the address picker, 1 closes the form, and 2 checks the inputs and
 * then saves. Any other type treats the host as a Ref.ObjectRef holding a dialog.
 */
package com.velmebex.enterpriseuser.warehouse

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.support.v4.toast

/**
 * host must match clickType; a mismatch throws ClassCastException only when the view is clicked.
 */
class WarehouseClickListener(val host: Any, val clickType: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                val host = host as WarehouseFragment
                host.apply {
                    // The picker call runs in a coroutine that starts once the fragment is at
                    // least CREATED.
                    lifecycleScope.launchWhenCreated {
                        showAddressPicker(host)
                    }
                }

            }
            1 -> WarehouseFragment.closeFragment(host as WarehouseFragment)
            2 -> {
                val host = host as WarehouseFragment
                host.apply {
                    var sendId: String? = CommonHelper.getTrimmedText(binding.addressId)
                    if (sendId != null) {
                        if (sendId.length < 8) {
                        }
                    }
                    // Checks run in screen order and return at the first failure with a single
                    // toast, so the user is shown one problem at a time.
                    val name = CommonHelper.getTrimmedText(binding.warehouseName)
                    if (name.isNullOrEmpty()) {
                        toast(R.string.inputWarehouseName)
                        return
                    }

                    if (selectedAddress == null) {
                        toast(
                            this.resources.getString(R.string.city_is_null)
                        )

                        return
                    }
                    if (TextUtils.isEmpty(binding.nameInput.text?.trim())) {
                        toast(
                            this.resources.getString(R.string.inputName)
                        )
                        return
                    }
                    if (TextUtils.isEmpty(binding.numberInput.text?.trim())) {
                        toast(
                            this.resources.getString(R.string.inputNumber)
                        )
                        return
                    }
                    // The length is taken after trimming, so " 12345678 " counts 8 characters and
                    // is rejected; 9 or more pass.
                    if ((binding.numberInput.text?.trim()?.length ?: 0) < 9) {
                        toast(R.string.phoneErorr)
                        return
                    }
                    saveWarehouse()
                }
            }
            else -> WarehouseListFragment.onDeleteWarehouseClick(host as Ref.ObjectRef<*>, v)
        }
    }
}
