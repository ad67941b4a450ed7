/*
 * Stores the picked image URI for the card side that the request code names, then starts the ID
 * card upload on the fragment.
 */
package com.velmebex.creditpay.authentication

import android.content.Intent
import kotlinx.coroutines.delay

internal suspend fun handleActivityResult(requestCode: Int, data: Intent, fragment: FirstStepFragment) {
    delay(200)

    when (requestCode) {
        // back side of the ID card
        FirstStepFragment.REQUEST_CODE_BACK -> {
            // If the result Intent carries no URI, the function returns here and no upload starts.
            data.data?.apply {
                fragment.uriBackImage = this
            } ?: return

            fragment.uploadIdCardImage()
        }

        // front side of the ID card
        FirstStepFragment.REQUEST_CODE_FRONT -> {
            data.data?.apply {
                fragment.uriImage = this
            } ?: return

            fragment.uploadIdCardImage()
        }
    }
}
