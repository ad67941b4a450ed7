package com.velmebex.core.image

import upload.SingleUploadObserver
import kotlin.coroutines.Continuation

/**
 * Registers both handlers on the observer, so the suspended upload resumes on success or on
 * failure.
 */
internal class SingleUploadObserverBlock(
    private val localFileData: LocalFileData,
    private val cont: Continuation<Pair<Boolean, OssFileData>>,
    private val ossInfo: OssFileData
) : (SingleUploadObserver) -> Unit {
    override fun invoke(p1: SingleUploadObserver) {
        p1.onSuccess(SingleUploadSuccessCallback(localFileData, cont, ossInfo))
        p1.onFailure(SingleUploadFailureCallback(localFileData, cont, ossInfo))
    }
}
