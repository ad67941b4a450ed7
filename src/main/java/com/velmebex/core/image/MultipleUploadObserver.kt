/*
 * Configures an UploadObserver for a batch upload: completion and failure handlers share one
 * continuation, the local file list and the OSS info list, so either outcome resumes the same
 * suspended caller.
 */
package com.velmebex.core.image

import kotlinx.coroutines.CancellableContinuation
import upload.UploadObserver

internal class MultipleUploadObserver(
  private val cont: CancellableContinuation<Pair<Boolean, List<OssFileData>>>,
  private val localFileDataList: List<LocalFileData>,
  private val ossInfoList: MutableList<OssFileData>
) : (UploadObserver) -> Unit {

  override fun invoke(observer: UploadObserver) {

    observer.onCompletion(
      MultipleUploadCompletion(
        cont, localFileDataList, ossInfoList
      )
    )

    observer.onFailure(
      MultipleUploadFailure(localFileDataList, cont, ossInfoList)
    )
  }
}
