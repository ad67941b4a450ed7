/*
 * Hands one selected image and the receiver's upload credentials to OssUploader.put.
 */
package com.velmebex.express.suggestion

import com.velmebex.common.evaluate.data.EvaluateImage
import com.velmebex.common.evaluate.data.ImagePreItem
import com.velmebex.core.app.ExpressApplication
import app.imaging.OssUploader

/**
 * 图片选择异步上传
 **/
fun ImagePreItem.uploadImage(imageItem: EvaluateImage): Boolean {
    OssUploader.put(
        ExpressApplication.instance!!,
        endpoint,
        access_key_id,
        signature,
        bucket_name,
        object_key,
        imageItem.fileUri!!,
        date
    )
    // Always returns true once put returns; a null fileUri or an unset application instance throws
    // before this.
    return true
}
