/*
 * Works like SingleUploadUploader, except that it calls
 * OssImageUploader.toUploadFileWithConnectSecond and passes connectSecond as the final argument.
 * Within a lifecycle-bound coroutine it calls onUploadStart, runs the blocking upload on the IO
 * dispatcher, and then reports exactly one of success or failure to the UploadCallback. A
 * ClientException is the only exception caught.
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

class SingleUploadWithConnectSecondUploader(
    private val scope: LifecycleCoroutineScope,
    private val context: Context,
    private val ossInfo: OssFileData,
    private val deleteFile: Boolean,
    private val connectSecond: Int,
) : Uploader {

    override fun uploadFile(
        path: String,
        params: HashMap<String, Any>,
        callback: UploadCallback
    ) {
        // Nothing runs until the lifecycle reaches at least CREATED, and that includes
        // onUploadStart.
        scope.launchWhenCreated {
            callback.onUploadStart()
            try {
                // the upload itself runs on the IO dispatcher
                val result = withContext(coroutineContext + Dispatchers.IO) {
                    // Every field of ossInfo is passed through unchanged, the fixed false comes
                    // before deleteFile, and connectSecond is the only extra argument.
                    OssImageUploader.toUploadFileWithConnectSecond(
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
                        ossInfo.pvt,
                        connectSecond
                    )
                }
                // A null result or any status other than 200 is a failure; for example, a 500
                // reports 500 and a null result reports -1.
                if (result == null || result.statusCode != 200) {
                    callback.onUploadFail(result?.statusCode ?: -1, "upload fail")
                    return@launchWhenCreated
                }
                callback.onUploadSuccess(path)
            } catch (e: ClientException) {
                // With no HTTP status available, the failure is reported as -1 together with the
                // exception's message.
                callback.onUploadFail(-1, e.message)
            }
        }
    }

}
