/*
 * Deletes the files whose paths are held in the preview adapter's two sparse-array collections.
 */
package com.velmebex.express.printer.ui.preview

import androidx.core.util.forEach
import java.io.File

/**
 * 清理预览临时文件
 */
internal fun PrintPreviewSeniorFragment.deletePreviewFiles() {
    // Missing files are skipped and delete failures are ignored. The entries themselves stay in
    // both collections.
    mAdapter.bitmapCache.forEach { _, path ->
        File(path).takeIf { it.exists() }?.delete()
    }
    mAdapter.loadingStates.forEach { _, path ->
        File(path).takeIf { it.exists() }?.delete()
    }
}
