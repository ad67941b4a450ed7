/*
 * Carries the signed upload parameters for one bucket object, along with the URLs where the object
 * can be reached.
 */
package com.velmebex.core.image

import androidx.annotation.Keep

@Keep
data class OssFileData(
    val access_key_id: String,
    val bucket_name: String,
    val content_type: String,
    val date: String,
    val endpoint: String,
    val method: String,
    val object_key: String,
    val object_url: String,
    val object_url_th: String?,
    val object_url_x3: String?,
    val signature: String,
    val file_name: String?,
    val pvt: Boolean? =false
) {
  /**
   * Starts null, and only code inside this class can assign it.
   */
  var oss_bucket_type: String? = null
    private set
}
