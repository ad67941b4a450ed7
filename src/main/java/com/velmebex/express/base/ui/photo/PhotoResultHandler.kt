/*
 * Serves as one activity-result callback whose kind picks the input type: 0 casts the result to
 * ActivityResult and takes the data Uri of an OK result, and any other value casts it to a Uri.
 * The Uri goes to the fragment inside launchWhenCreated, which waits until the fragment is at
 * least CREATED.
 */
package com.velmebex.express.base.ui.photo

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope

class PhotoResultHandler(private val fragment: CameraPermissionFragment, private val kind: Int) : ActivityResultCallback<Any> {
    override fun onActivityResult(it: Any) {
        if (kind == 0) {
            val result = it as ActivityResult
            if (result.resultCode == Activity.RESULT_OK) {
                // A result lacking an Intent or a Uri is dropped.
                result.data?.data?.let { data ->
                    fragment.lifecycleScope.launchWhenCreated {
                        fragment.handleChosenAlbumImage(data)
                    }
                }
            }
        } else {
            val uri = it as Uri
            if (uri != Uri.EMPTY) {
                fragment.lifecycleScope.launchWhenCreated {
                    fragment.handleTakenPhoto(uri)
                }
            }
        }
    }
}
