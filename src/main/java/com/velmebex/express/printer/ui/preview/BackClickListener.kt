package com.velmebex.express.printer.ui.preview

import android.app.Activity
import android.widget.TextView

class BackClickListener internal constructor(
    private val fragment: PrintPreviewSeniorFragment,
) : (TextView) -> Unit {
    override fun invoke(v: TextView) {
        // The result is set before pop, so the caller receives RESULT_OK with no data.
        fragment.setFragmentResult(Activity.RESULT_OK, null)
        fragment.pop()
    }

}
