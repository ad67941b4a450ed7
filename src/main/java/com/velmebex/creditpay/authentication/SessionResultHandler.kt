package com.velmebex.creditpay.authentication

import android.widget.Toast
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult

/**
 * Once the credit page is entered, asks for the credit config and the home info that
 * FirstStepFragment observes; a refusal is shown as a toast.
 */
internal class SessionResultHandler(private val fragment: FirstStepFragment) : (SingleResult<Any>) -> Unit {
    override fun invoke(result: SingleResult<Any>) {
        result.handleSingleSuccess { _, _, _ ->
            fragment.viewModel.getConfig()
            fragment.viewModel.getHomeInfo()
        }
        result.handleSingleFailure { _, message ->
            fragment.context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
        }
    }
}
