/*
 * Ignores its three arguments, sets the local file's state to 1, and resumes the coroutine with
 * false paired with ossInfo.
 */
package com.velmebex.core.image

import kotlin.coroutines.Continuation

internal class SingleUploadFailureCallback(
    private val localFileData: LocalFileData,
    private val cont: Continuation<Pair<Boolean, OssFileData>>,
    private val ossInfo: OssFileData
) : (Int, Int, String?) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: String?) {
        localFileData.state = 1
        cont.resumeWith(Result.success(false to ossInfo))
    }
}
