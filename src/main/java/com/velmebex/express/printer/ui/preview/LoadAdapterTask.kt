/*
 * Clears the old f_flo_ and f_bw_ files on the IO dispatcher. Back on the caller's context, it
 * attaches the fragment's adapter to the preview list, so that deletion finishes first.
 */
package com.velmebex.express.printer.ui.preview

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAdapterTask internal constructor(
    private val fragment: PrintPreviewSeniorFragment,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            ClearPrintFilesTask(fragment).run()
        }
        (fragment.binding.printFragmentPreviewRv as RecyclerView).adapter = fragment.mAdapter
    }
}
