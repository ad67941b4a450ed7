/*
 * After a successful save, shows a saved toast, returns RESULT_OK with an empty Intent to the
 * caller and closes the host activity.
 */
package com.velmebex.common.invoice

import android.app.Activity
import android.content.Intent
import com.velmebex.express.R
import kotlin.jvm.internal.Lambda
import org.jetbrains.anko.support.v4.toast

internal class ObserveSecondSuccess(
    private val fragment: EditInvoiceFragment
) : Lambda<Unit>(3), (Int, String, Any?) -> Unit {
    override fun invoke(
        code: Int,
        message: String,
        data: Any?
    ) {
        fragment.toast(R.string.save_success)
        // setResult has to run before finish for the caller to receive the result.
        fragment.hostActivity.setResult(Activity.RESULT_OK, Intent())
        fragment.hostActivity.finish()
    }
}
