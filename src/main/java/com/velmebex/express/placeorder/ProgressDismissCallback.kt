/*
 * No-argument callback that dismisses the fragment's progress dialog through dismissSafely, and
 * does nothing when progressDialog is null.
 */
package com.velmebex.express.placeorder

import com.velmebex.utils.dismissSafely

class ProgressDismissCallback(private val fragment: ServiceAndChargeFragment) : () -> Unit {
    override fun invoke() {
        fragment.progressDialog?.dismissSafely()
    }

}
