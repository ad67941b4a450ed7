/*
 * Activity result contract that launches the camera to write into a given Uri and, on success,
 * returns that same Uri, with Uri.EMPTY meaning no photo.
 */
package com.velmebex.express.base.image

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract

class TakePhotoContract : ActivityResultContract<Uri, Uri>() {
    @JvmField
    var pendingUri: Uri? = null

    override fun createIntent(
        context: Context,
        input: Uri,
    ): Intent {
        // Saved because parseResult ignores the returned intent and can only return the Uri it was
        // given here.
        pendingUri = input
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
            MediaStore.EXTRA_OUTPUT,
            input,
        )
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ) = if (resultCode == Activity.RESULT_OK) {
        // Callers must check for Uri.EMPTY rather than null, which covers both cancellation and a
        // missing pending Uri.
        pendingUri?:Uri.EMPTY
    } else {
        Uri.EMPTY
    }
}
