/*
 * Uploads one local file to OSS for the Uploader interface and records success in the shared
 * LocalFileData list, so repeated paths are not sent twice. Each call reports start, then either
 * reports success at once or launches a coroutine on the lifecycle scope. That coroutine runs the
 * OSS upload on the IO dispatcher and reports success or failure through the callback.
 */
package com.velmebex.core.image

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.alibaba.sdk.android.oss.ClientException
import com.velmebex.tools.images.OssImageUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import upload.UploadCallback
import upload.Uploader

class ConnectSecondUploader(
  private val localFileDataList: List<LocalFileData>,
  private val scope: LifecycleCoroutineScope,
  private val context: Context,
  private val deleteFile: Boolean,
  private val connectSecond: Int
) : Uploader {

  override fun uploadFile(path: String, params: HashMap<String, Any>, callback: UploadCallback) {
    callback.onUploadStart()

    // 如果存在相同的图片成功了，则直接返回成功即可
    localFileDataList.find { it.path == path && it.state == 0 }?.let {
      callback.onUploadSuccess(path)
      return
    }

    scope.launchWhenCreated {
      try {
        val localFileData = localFileDataList.first { it.path == path }
        // The matching entry must already carry its OSS credentials; a null value throws here.
        val ossData = localFileData.ossFileData!!
        // 里面真正耗时的都在IO线程
        val entity = withContext(this.coroutineContext + Dispatchers.IO) {
          OssImageUploader.toUploadFileWithConnectSecond(
            context,
            ossData.endpoint,
            ossData.access_key_id,
            ossData.signature,
            ossData.bucket_name,
            ossData.object_key,
            path,
            ossData.date,
            false,
            deleteFile,
            ossData.pvt,
            connectSecond
          )
        }
        // Only HTTP 200 counts as success; a null result is reported with code -1.
        if (null == entity || entity.statusCode != 200) {
          callback.onUploadFail(entity?.statusCode ?: -1, "upload fail")
        } else {
          // Setting state 0 lets later calls for this path succeed at once through the check
          // above.
          localFileData.state = 0
          callback.onUploadSuccess(path)
        }
      } catch (e: ClientException) {
        callback.onUploadFail(-1, e.message)
      }

    }
  }
}
