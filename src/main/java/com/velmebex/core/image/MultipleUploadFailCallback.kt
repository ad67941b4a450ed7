/*
 * On one file's upload failure, marks that entry and resumes the waiting coroutine with false and
 * the OSS info list.
 */
package com.velmebex.core.image

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MultipleUploadFailCallback(

    private val localFileDataList: List<LocalFileData>,
    private val cont: CancellableContinuation<Pair<Boolean, List<OssFileData>>>,
    private val ossInfoList: List<OssFileData>

) : (Int, String?) -> Unit {

    override fun invoke(index: Int, error: String?) {
        // State 1 flags this entry as failed, and the index must lie within the local list or this
        // throws.
        localFileDataList[index].state = 1
        cont.resume(false to ossInfoList)
    }

}
