package com.velmebex.express.record

import android.content.Intent
import android.view.View

/**
 * The title clicks of the C parcel detail: caseId 0 goes back, any other shares the parcel's text.
 */
class ParcelDetailClickListener(
    private val fragment: CParcelDetailFragment,
    private val caseId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            0 -> CParcelDetailFragment.goBack(fragment)
            else -> {
                // shareContent is filled once the parcel is shown; nothing is shared before that.
                if (fragment.shareContent.isEmpty()) return
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, fragment.shareContent)
                }
                fragment.startActivity(Intent.createChooser(intent, null))
            }
        }
    }
}
