/*
 * Dialog callback that starts the fragment's order-data upload inside the fragment's lifecycle
 * scope.
 */
package com.velmebex.express.order.print

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope

class ConfirmCodUploadAction(private val fragment: CPrintOrderFragment) : Function1<DialogInterface, Unit> {
    override fun invoke(it: DialogInterface) {
        // The upload waits until the lifecycle is at least created.
        fragment.lifecycleScope.launchWhenCreated {
            fragment.uploadOrderData()
        }
    }
}
