/*
 * Deletes cached split images from the app's external cache directory on the IO dispatcher, and
 * the suspending caller resumes only once the sweep is done.
 */
package com.velmebex.express.printer.ui.board

import appholder.NativeLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearSplitImageCachesJob() {
    withContext(Dispatchers.IO) {
        deleteSplitImageCaches()
    }
}

// Removes the "ps_" split image files left in the external cache directory.
private fun deleteSplitImageCaches() {
    // A null cache directory, as when external storage is unavailable, or a null listFiles result
    // ends the sweep quietly.
    val externalCacheDir = NativeLoader.application.applicationContext.externalCacheDir
    if (externalCacheDir != null && externalCacheDir.exists()) {
        val files = externalCacheDir.listFiles()
        if (files != null) {
            for (file in files) {
                // Only top-level regular files are checked, and subdirectories are neither deleted
                // nor searched.
                if (file.isFile) {
                    val fileName = file.name
                    if (fileName.startsWith("ps_")) {
                        // The boolean from delete is ignored, so a file that cannot be removed
                        // stays and the loop goes on.
                        file.delete()
                    }
                }
            }
        }
    }
}
