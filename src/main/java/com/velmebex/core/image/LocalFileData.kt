/*
 * Tracks one local file; file_name defaults to the path's last segment, "/a/b.jpg" giving "b.jpg".
 */
package com.velmebex.core.image

import androidx.annotation.Keep
import java.io.File

@Keep
data class LocalFileData(
  val path: String,
  var file_name: String = File(path).name,
  var state: Int = -1,
  var ossFileData: OssFileData? = null
) {

  /**
   * Declared in the body, so equals, hashCode and copy ignore it.
   */
  var bucket_name: String? = null
}
