/*
 * Registers batch handlers that resume one suspended caller with a success flag and the collected
 * OSS info list.
 */
package com.velmebex.core.image

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import upload.UploadObserver

internal class MultipleUploadWithConnectSecondObserver(
  private val cont: CancellableContinuation<Pair<Boolean, List<OssFileData>>>,
  private val localFileDataList: List<LocalFileData>,
  private val ossInfoList: MutableList<OssFileData>
) : (UploadObserver) -> Unit {

  override fun invoke(observer: UploadObserver) {

    observer.onCompletion { successCount, _, _ ->
      cont.resume(
        Pair(
          successCount == localFileDataList.size, ossInfoList
        )
      )
    }

    observer.onFailure { index, e ->
      localFileDataList[index].state = 1
      cont.resume(
        Pair(
          false, ossInfoList
        )
      )
    }
  }
}
