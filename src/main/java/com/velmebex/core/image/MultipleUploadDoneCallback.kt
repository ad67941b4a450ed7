/*
 * Resumes the waiting coroutine when a batch upload ends, with true only if the success count
 * equals the number of local files, alongside the OSS info list.
 */
package com.velmebex.core.image

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MultipleUploadDoneCallback(

    private val cont: CancellableContinuation<Pair<Boolean, List<OssFileData>>>,
    private val localFileDataList: List<LocalFileData>,
    private val ossInfoList: List<OssFileData>

) : (Int, Int, List<String>) -> Unit {

    override fun invoke(successCount: Int, failCount: Int, list: List<String>) {
        cont.resume((successCount == localFileDataList.size) to ossInfoList)
    }

}
