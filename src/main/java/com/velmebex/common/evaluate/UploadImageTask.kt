/*
 * Background step that uploads one evaluation image to object storage with the prepared endpoint,
 * access key, signature, bucket, object key and date, then reports back on the UI thread. On
 * success it records the object key on the image and calls toEvaluate again with the same loading
 * dialog, so images go up one per pass. A null upload result or any exception dismisses the dialog
 * and shows a failure toast.
 */
package com.velmebex.common.evaluate

import com.velmebex.common.evaluate.data.EvaluateImage
import com.velmebex.common.evaluate.data.ImagePreItem
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import app.dialog.LoadingDialog
import org.jetbrains.anko.support.v4.toast
import org.jetbrains.anko.AnkoAsyncContext
import com.velmebex.tools.images.uploadFile

internal class UploadImageTask(
    private val data: ImagePreItem,
    private val imageItem: EvaluateImage,
    private val fragment: BaseEvaluateFragment,
    private val loading: LoadingDialog
) : (AnkoAsyncContext<*>) -> Unit {
    override fun invoke(task: AnkoAsyncContext<*>) {
        try {
            // A null imageItem.fileUri throws here and is handled by the catch branch.
            val uploaded = uploadFile(
                ExpressApplication.instance!!,
                data.endpoint,
                data.access_key_id,
                data.signature,
                data.bucket_name,
                data.object_key,
                imageItem.fileUri!!,
                data.date
            )
            // If the activity is gone or finishing, the result is dropped and the loading dialog
            // is not dismissed.
            val activity = fragment.activity?.takeUnless { it.isFinishing }
            activity?.runOnUiThread {
                if (uploaded != null) {
                    // The stored key marks this image as uploaded, so the next pass of toEvaluate
                    // uploads the next one or sends the evaluation.
                    imageItem.image_object_key = data.object_key
                    fragment.toEvaluate(loading)
                } else {
                    loading.dismiss()
                    fragment.toast(R.string.failed)
                }
            }
        } catch (e: Exception) {
            fragment.activity?.takeUnless { it.isFinishing }?.runOnUiThread {
                loading.dismiss()
                fragment.toast(R.string.failed)
            }
        }
    }
}
