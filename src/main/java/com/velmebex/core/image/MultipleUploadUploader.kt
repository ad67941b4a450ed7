/*
 * Uploads one local file at a time to OSS for an uploader framework, using the signed OSS fields
 * held by the matching LocalFileData entry. A state of 0 on an entry marks it as uploaded: a
 * matching path with that state is reported done without network work, and a successful upload
 * sets it. Every result reaches the caller only through the UploadCallback, from a coroutine tied
 * to the given lifecycle.
 */
package com.velmebex.core.image

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import upload.UploadCallback
import upload.Uploader
import com.alibaba.sdk.android.oss.ClientException
import com.velmebex.tools.images.OssImageUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

class MultipleUploadUploader(

    private val localFileDataList: List<LocalFileData>,
    private val scope: LifecycleCoroutineScope,
    private val context: Context,
    private val deleteFile: Boolean

) : Uploader {

    override fun uploadFile(path: String, params: HashMap<String, Any>, callback: UploadCallback) {
        callback.onUploadStart()
        // Already uploaded files are reported as done right away
        if (localFileDataList.any { it.path == path && it.state == 0 }) {
            callback.onUploadSuccess(path)
            return
        }
        // The body waits until the lifecycle is at least CREATED, and the path must be in the list
        // with its ossFileData set, or the lookup or the !! throws.
        scope.launchWhenCreated {
            try {
                val localFileData = localFileDataList.first {
                    it.path == path
                }
                val ossInfo = localFileData.ossFileData!!
                // Adding Dispatchers.IO to this coroutine's own context keeps its Job, so
                // lifecycle cancellation still reaches the blocking upload.
                val uploadResult = withContext(coroutineContext + Dispatchers.IO) {
                    OssImageUploader.toUploadFile(
                        context,
                        ossInfo.endpoint,
                        ossInfo.access_key_id,
                        ossInfo.signature,
                        ossInfo.bucket_name,
                        ossInfo.object_key,
                        path,
                        ossInfo.date,
                        false,
                        deleteFile,
                        ossInfo.pvt
                    )
                }
                if (uploadResult?.statusCode == HttpURLConnection.HTTP_OK) {
                    localFileData.state = 0
                    callback.onUploadSuccess(path)
                } else {
                    // A null upload result is reported with code -1. Only ClientException is
                    // caught below.
                    callback.onUploadFail(uploadResult?.statusCode ?: -1, "upload fail")
                }
            } catch (e: ClientException) {
                callback.onUploadFail(-1, e.message)
            }
        }
    }

}
