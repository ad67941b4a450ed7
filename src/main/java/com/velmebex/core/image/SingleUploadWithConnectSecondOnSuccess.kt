/*
 * Acts as a success callback that completes a suspended upload: it ignores the code, message and
 * params it receives, marks localFileData as uploaded and resumes cont with true paired with the
 * unchanged ossInfo.
 */
package com.velmebex.core.image

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SingleUploadWithConnectSecondOnSuccess(
    private val localFileData: LocalFileData,
    private val cont: CancellableContinuation<Pair<Boolean, OssFileData>>,
    private val ossInfo: OssFileData
) : (Int, String?, HashMap<String, Any>?) -> Unit {
    override fun invoke(code: Int, message: String?, params: HashMap<String, Any>?) {
        // state 0: uploaded
        localFileData.state = 0
        cont.resume(true to ossInfo)
    }
}
