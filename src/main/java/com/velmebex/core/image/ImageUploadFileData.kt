/*
 * Pairs an optional local path with its uploaded file data.
 */
package com.velmebex.core.image

import androidx.annotation.Keep

@Keep
data class ImageUploadFileData(
    val path: String?,
    val ossFileData: OssFileData
)
