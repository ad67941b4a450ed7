/*
 * Writes each OSS result onto the local file entry with the same file_name, mutating the entries.
 */
package com.velmebex.core.image

/**
 * 
 * 將獲取到的 OSS 訊息填入原始的 [LocalFileData]
 */
internal fun fillAsyncMultipleUploadWithConnectMills(
    ossInfoList: List<OssFileData>,
    localFileDataList: List<LocalFileData>,
) {
    ossInfoList.forEach { ossInfo ->
        val localFileData = localFileDataList.first { it.file_name == ossInfo.file_name }
        localFileData.ossFileData = ossInfo.copy()
    }
}
