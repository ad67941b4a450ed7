package com.velmebex.core.image

import android.content.Context
import android.util.Log
import com.velmebex.tools.images.OssImageUploader

object AsyncUpload {
    private fun multipleUpload(
        context: Context,
        sourceList: List<LocalFileData>,
        ossList: List<OssFileData>,
        isUnit: Boolean = true
    ): Pair<Boolean, List<OssFileData>> {
        // Entries whose state is 0 are skipped, so a retry re-sends only files that failed or were
        // never uploaded. The loop stops at the first failure and returns false.
        sourceList.filter {
            it.state != 0
        }.forEachIndexed { _, data ->
            // 准备oss数据
            val ossFileData = data.ossFileData
            // An entry with no OSS data is skipped and does not cause failure.
            if (ossFileData != null) {
                // oss上传文件数据
                val ossResult = singleUpload(context, data, ossFileData, isUnit)
                // 上传状态
                if (!ossResult.first) return (false to ossList)
            }
        }
        return (true to ossList)
    }

    /**
     * 单个文件上传
     */
    private fun singleUpload(
        context: Context,
        data: LocalFileData,
        ossData: OssFileData,
        isUnit: Boolean = true
    ): Pair<Boolean, OssFileData> {
        // 执行上传
        val result = OssImageUploader.toUploadFile(context, data, ossData, isUnit)
        // Only HTTP 200 counts as success. A null result or any other status marks the entry 1 so
        // the next pass retries it.
        if (result != null && result.statusCode == 200) {
            Log.w("AsyncUpload", "**** toUploadFile success")
            data.state = 0
            return (true to ossData)
        } else {
            Log.w("AsyncUpload", "**** toUploadFile fail")
            data.state = 1
            return (false to ossData)
        }
    }
}
