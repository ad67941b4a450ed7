/*
 * Passes the endpoint, key id, signature, bucket, object key and date from an ImagePreItem,
 * together with the image's file URI, to uploadFile using the application instance. It then always
 * returns false.
 */
package com.velmebex.express.suggestion

import com.velmebex.tools.images.uploadFile
import com.velmebex.common.evaluate.data.EvaluateImage
import com.velmebex.common.evaluate.data.ImagePreItem
import com.velmebex.core.app.ExpressApplication

internal fun uploadImageToOss(data: ImagePreItem, imageItem: EvaluateImage): Boolean {
    val app = ExpressApplication.instance!!
    // goto upload
    val priUrl = data.endpoint
    val accId = data.access_key_id
    val token = data.signature
    val bucket = data.bucket_name
    val objKey = data.object_key
    // Both this and ExpressApplication.instance use !!, so a null value throws
    // NullPointerException before any upload starts.
    val uri = imageItem.fileUri!!
    uploadFile(
        app,
        priUrl,
        accId,
        token,
        bucket,
        objKey,
        uri,
        data.date,
    )
    return false
}
