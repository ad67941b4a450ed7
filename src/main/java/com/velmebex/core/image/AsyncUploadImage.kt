package com.velmebex.core.image

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import upload.UploadBuilder
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspending helpers that start multiple and single image uploads and resume the caller
// with each upload's result.
object AsyncUploadImage {
    /**
     * The loaded paths keep localFiles order, and the same localFiles list also goes to both the
     * upload impl and the observer.
     */
    private suspend fun multipleUpload(
        context: Context,
        scope: LifecycleCoroutineScope,
        localFiles: List<LocalFileData>,
        ossFiles: List<OssFileData>,
        flag: Boolean = true
    ): Pair<Boolean, List<OssFileData>> {
        // Suspends until the observer resumes the continuation, so that observer must resume it
        // exactly once: a second resume throws, and none leaves the caller suspended.
        return suspendCancellableCoroutine { continuation ->
            UploadBuilder.with()
                .load(localFiles.map { it.path }.toMutableList())
                .setUploadImpl(multipleUploadImpl(localFiles, scope, context, flag))
                .multipleUploadObserver(multipleUploadObserver(continuation, localFiles, ossFiles))
                .upload()
        }
    }

    /**
     * Same flow as multipleUpload, except that connectSeconds is passed on to the upload impl.
     */
    private suspend fun multipleUploadWithConnectSecond(
        context: Context,
        scope: LifecycleCoroutineScope,
        localFiles: List<LocalFileData>,
        ossFiles: List<OssFileData>,
        flag: Boolean = true,
        connectSeconds: Int
    ): Pair<Boolean, List<OssFileData>> {
        // Only the observer holds the continuation, so only its callback ends this wait.
        return suspendCancellableCoroutine { continuation ->
            UploadBuilder.with()
                .load(localFiles.map { it.path }.toMutableList())
                .setUploadImpl(
                    multipleUploadWithConnectSecondImpl(
                        localFiles,
                        scope,
                        context,
                        flag,
                        connectSeconds
                    )
                )
                .multipleUploadObserver(
                    multipleUploadWithConnectSecondObserver(
                        continuation,
                        localFiles,
                        ossFiles
                    )
                )
                .upload()
        }
    }

    /**
     * Single-file form: only localFile.path is loaded, and the result pairs the Boolean with one
     * OssFileData.
     */
    private suspend fun singleUpload(
        context: Context,
        scope: LifecycleCoroutineScope,
        localFile: LocalFileData,
        ossFile: OssFileData,
        flag: Boolean = true
    ): Pair<Boolean, OssFileData> {
        return suspendCancellableCoroutine { continuation ->
            UploadBuilder.with()
                .load(localFile.path)
                .setUploadImpl(singleUploadImpl(scope, context, ossFile, flag))
                .singleUploadObserver(singleUploadObserver(localFile, continuation, ossFile))
                .upload()
        }
    }

    /**
     * Same flow as singleUpload, with connectSeconds passed on to the upload impl.
     */
    private suspend fun singleUploadWithConnectSecond(
        context: Context,
        scope: LifecycleCoroutineScope,
        localFile: LocalFileData,
        ossFile: OssFileData,
        flag: Boolean = true,
        connectSeconds: Int
    ): Pair<Boolean, OssFileData> {
        return suspendCancellableCoroutine { continuation ->
            UploadBuilder.with()
                .load(localFile.path)
                .setUploadImpl(
                    singleUploadWithConnectSecondImpl(
                        scope,
                        context,
                        ossFile,
                        flag,
                        connectSeconds
                    )
                )
                .singleUploadObserver(
                    singleUploadWithConnectSecondObserver(
                        localFile,
                        continuation,
                        ossFile
                    )
                )
                .upload()
        }
    }
}
