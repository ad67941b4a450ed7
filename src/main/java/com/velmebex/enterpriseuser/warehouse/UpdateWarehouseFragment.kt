/*
 * Edit version of the warehouse form: saving keeps the base class's guard against a second
 * progress dialog but sends the form through updateWarehouseRequest in a lifecycle coroutine.
 */
package com.velmebex.enterpriseuser.warehouse

import androidx.lifecycle.lifecycleScope
import org.jetbrains.anko.indeterminateProgressDialog

class UpdateWarehouseFragment : WarehouseFragment() {

    override fun saveWarehouse() {
        if (null != progressDialog && progressDialog!!.isShowing) {
            return
        }
        progressDialog = requireActivity().indeterminateProgressDialog("", null)
        progressDialog!!.setCanceledOnTouchOutside(false)
        lifecycleScope.launchWhenCreated {
            updateWarehouseRequest(this@UpdateWarehouseFragment)

        }
    }
}
