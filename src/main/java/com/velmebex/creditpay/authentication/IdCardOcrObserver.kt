/*
 * Takes a posted image URL, keeps it on the fragment, and starts front-side or back-side OCR
 * through the fragment's view model, chosen by the fragment's last request code.
 */
package com.velmebex.creditpay.authentication

import android.text.TextUtils
import androidx.lifecycle.Observer

class IdCardOcrObserver(private val fragment: FirstStepFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The cast expects the LiveData to carry a String, and a null or empty value starts no OCR
        // call.
        val imageUrl = value as String?
        if (!TextUtils.isEmpty(imageUrl)) {
            // 162: front side of the ID card, otherwise the back side
            if (fragment.lastRequestCode == FirstStepFragment.REQUEST_CODE_FRONT) {
                fragment.pendingName = imageUrl
                val idCardViewModel = fragment.viewModel
                val type = fragment.idCardImgSource
                idCardViewModel.idCardOcr(imageUrl!!, type)
            } else {
                fragment.pendingValue = imageUrl
                val idCardViewModel = fragment.viewModel
                val type = fragment.idCardImgSource
                idCardViewModel.idCardBackOcr(imageUrl!!, type)
            }
        }
    }
}
