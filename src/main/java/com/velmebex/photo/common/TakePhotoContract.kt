/*
 * Launches the camera to write a photo to a caller-supplied Uri, then reports whether it succeeded
 * together with that same Uri.
 */
package com.velmebex.photo.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class TakePhotoContract : ActivityResultContract<Uri, Pair<Boolean, Uri?>>() {

    private var mUri: Uri? = null

    override fun createIntent(context: Context, input: Uri): Intent {
        // Stored because parseResult ignores the returned intent; if parseResult runs before any
        // createIntent call, the Uri it returns is null.
        mUri = input
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, Uri?> {
        return Pair(resultCode == Activity.RESULT_OK, mUri)
    }

}
