package com.velmebex.core.image

// Attaches a copy of each OSS entry to the local file with the same name; throws if none matches.
fun matchOssFiles(ossInfoList: List<OssFileData>, localFileDataList: List<LocalFileData>) {
    ossInfoList.forEach { ossFileInfo ->
        val firstOrNull = localFileDataList.first { it.file_name == ossFileInfo.file_name }
        // Only the first same-named local file is set; repeated OSS names overwrite.
        firstOrNull.ossFileData = ossFileInfo.copy()
    }
}
