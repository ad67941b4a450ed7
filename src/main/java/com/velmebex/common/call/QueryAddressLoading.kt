/*
 * Shows a loading dialog while AddressManager.startActivity is called with 281 for this fragment,
 * and the finally block dismisses the dialog even when that call throws.
 */
package com.velmebex.common.call

import app.dialog.LoadingDialog
import com.velmebex.express.address_lib.AddressManager

private suspend fun CallCourierFragment.queryAddressLoading () {
    val pd = LoadingDialog(requireActivity())
    pd.show()
    try {
        AddressManager.startActivity(281, this@queryAddressLoading, false)
    } finally {
        pd.dismiss()
    }
}
