/*
 * One evaluation image: the adapter loads fileUri first, else image_url_key.
 */
package com.velmebex.common.evaluate.data

import android.net.Uri

data class EvaluateImage (
    val fileUri: Uri?,
    var image_object_key: String?,
    var image_url_key: String?
)
