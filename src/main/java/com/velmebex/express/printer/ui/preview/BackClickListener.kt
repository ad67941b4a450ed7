package com.velmebex.express.printer.ui.preview

import android.widget.TextView

class BackClickListener internal constructor(
    private val fragment: PrintPreviewSeniorFragment,
) : (TextView) -> Unit {
    override fun invoke(v: TextView) {
        // The result is set before pop, so the caller receives -1 with no data.
        fragment.setFragmentResult(-1, null)
        fragment.pop()
    }

}
