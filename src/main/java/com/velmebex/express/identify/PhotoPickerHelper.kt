package com.velmebex.express.identify

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * A [Fragment] that registers a Photo Picker [ActivityResultLauncher] and hands the picked
 * [Uri] to a callback.
 */
class PhotoPickerHelper : Fragment() {
    private var onResult: ((Uri) -> Unit)? = null

    /**
     * registerForActivityResult must run before the fragment is created, so the launcher is built
     * at construction.
     */
    private val picker: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri != null) onResult?.invoke(uri)
        }

    /**
     * Launches the Photo Picker; a picked [Uri] is passed to [callback], a cancelled pick is ignored.
     */
    fun launchPicker(callback: (Uri) -> Unit) {
        // Stored before launching, since the result arrives later; each call replaces the previous
        // callback.
        this.onResult = callback
        picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
