/*
 * Closes the host activity with RESULT_OK and an empty Intent, ignoring the code, message and
 * data; unlike the second request's success, it shows no toast.
 */
package com.velmebex.common.invoice

import android.app.Activity
import android.content.Intent
import kotlin.jvm.internal.Lambda

internal class ObserveThirdSuccess(
    private val fragment: EditInvoiceFragment
) : Lambda<Unit>(3), (Int, String, Any?) -> Unit {
    override fun invoke(
        code: Int,
        message: String,
        data: Any?
    ) {
        fragment.hostActivity.setResult(Activity.RESULT_OK, Intent())
        fragment.hostActivity.finish()
    }
}
