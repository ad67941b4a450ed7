/*
 * Dialog confirm action that starts the order upload in a coroutine that waits until the fragment
 * is at least created.
 */
package com.velmebex.express.order.print

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope

class UploadWithCodCheckConfirm(private val fragment: BPrintOrderFragment) : Function1<DialogInterface, Unit> {

    override fun invoke(it: DialogInterface) {
        fragment.lifecycleScope.launchWhenCreated {
            fragment.uploadOrderData()
        }
    }
}
