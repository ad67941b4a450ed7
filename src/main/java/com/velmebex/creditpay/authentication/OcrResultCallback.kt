/*
 * Marks the back photo as uploaded on the fragment, calls refreshPhotos, and writes the OCR
 * result's laserId into the laser ID input field.
 */
package com.velmebex.creditpay.authentication

import com.velmebex.creditpay.authentication.credit.data.IdCardBackOcr

internal class OcrResultCallback(private val fragment: FirstStepFragment) :
    Function3<Int, String?, IdCardBackOcr, Unit> {
    override fun invoke(code: Int, message: String?, idCardBackOcr: IdCardBackOcr) {
        fragment.run {
            backUploaded = true
            refreshPhotos()
            binding.includeMsg.idLaserId.setText(idCardBackOcr.laserId)
        }
    }
}
