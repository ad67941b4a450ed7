/*
 * Turns an upload observer's outcome into a suspended coroutine's result. When invoked, it
 * registers a success handler and a failure handler, and each one records the outcome in
 * localFileData.state and resumes cont.
 */
package com.velmebex.core.image

import upload.SingleUploadObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SingleUploadObserverBlock(
    private val localFileData: LocalFileData,
    private val cont: CancellableContinuation<Pair<Boolean, OssFileData>>,
    private val ossInfo: OssFileData
) : (SingleUploadObserver) -> Unit {
    /**
     * The callback arguments are ignored; either handler resumes with a Boolean flag paired with
     * the same ossInfo it was built with.
     */
    override fun invoke(observer: SingleUploadObserver) {
        observer.onSuccess { _, _, _ ->
            // state 0: uploaded
            localFileData.state = 0
            cont.resume(true to ossInfo)
        }
        observer.onFailure { _, _, _ ->
            // state 1: upload failed
            localFileData.state = 1
            cont.resume(false to ossInfo)
        }
    }
}
