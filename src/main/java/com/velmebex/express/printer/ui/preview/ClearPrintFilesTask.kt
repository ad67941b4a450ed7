/*
 * Deletes the leftover generated files from the folder that holds the first preview image: only
 * plain files whose names begin with f_flo_ or f_bw_ are removed, and other files stay.
 */
package com.velmebex.express.printer.ui.preview

import java.io.File

class ClearPrintFilesTask internal constructor(
    private val fragment: PrintPreviewSeniorFragment,
) {
    fun run(){
        // Throws if the adapter has not been initialized yet
        fragment.mAdapter
        // Keeps the text before the last slash, so an empty path list or a path with no slash
        // throws here.
        val parentPath = fragment.mImagePathList[0].run {
            substring(0, fragment.mImagePathList[0].lastIndexOf("/"))
        }
        val file = File(parentPath)
        if (file.exists()) {
            val files = file.listFiles()
            files?.forEach {
                if (it.isFile && (it.name.startsWith("f_flo_") || it.name.startsWith("f_bw_"))) {
                    it.delete()
                }
            }
        }
    }
}
