/*
 * Builds each tip row's text as its 1-based number, a dot and the tip, then bolds phrases taken
 * from string resources. Which phrases are bolded depends on the row. Row 0 bolds tips_bold1 and
 * tips_bold2. Row 1 bolds orderRecordHint, tips_bold4 and evaluate_courier. Every later row stays
 * plain. The phrases are read through the host fragment's resources, so the host must be attached
 * while rows bind.
 */
package com.velmebex.enterpriseuser.fill

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import com.velmebex.common.adapter.BaseAdapter
import com.velmebex.common.adapter.BaseViewHolder2
import com.velmebex.express.R

/**
 * The courier screen's numbered tips (common.receipt.ReceiptListAdapter's kind 1, moved here).
 */
class CourierTipsAdapter(val host: CourierFillFragment) : BaseAdapter(R.layout.item_tips) {

    /**
     * viewHolder must be non-null, or the !! below throws. data must be a String, or the cast
     * throws ClassCastException.
     */
    override fun fillData(viewHolder: BaseViewHolder2?, position: Int, data: Any?) {
        val holder = viewHolder!!
        val updateFragment = host
        val tip = data as String
        // Spans are found in the numbered title, so offsets include the prefix: tip "abc"
        // at position 0 gives "1.abc", and "abc" starts at 2.
        val title = "${position + 1}.$tip"
        // All spans go onto this copy of the title, and it is set on tv_tips only once every span
        // for the row is in place.
        val style = SpannableString(title)
        // Positions 2 and above match no branch, so a third tip "xyz" shows as plain "3.xyz".
        when (position) {
            // First record, add bold effect.
            0 -> {
                val bold1 = updateFragment.resources.getString(R.string.tips_bold1)
                // The search runs on the numbered title, so a phrase found at index 5 is bolded
                // from 5 onward.
                val bold1Index = title.indexOf(bold1)
                // indexOf returns -1 when the phrase is absent; skipping then avoids an
                // out-of-range span.
                if (bold1Index >= 0) {
                    // The end index is start plus phrase length and is exclusive. For example,
                    // "abc" found at 2 is bolded over [2, 5).
                    style.setSpan(
                        StyleSpan(Typeface.BOLD),
                        bold1Index,
                        updateFragment.resources.getString(R.string.tips_bold1).length + bold1Index,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val bold2 = updateFragment.resources.getString(R.string.tips_bold2)
                val bold2Index = title.indexOf(bold2)
                // The second phrase is checked on its own. If it overlaps the first, both bold
                // spans cover the shared characters.
                if (bold2Index >= 0) {
                    style.setSpan(
                        StyleSpan(Typeface.BOLD),
                        bold2Index,
                        updateFragment.resources.getString(R.string.tips_bold2).length + bold2Index,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // indexOf and lastIndexOf bold the first and last match; one match bolds the
            // same range twice, and a middle match of three stays plain.
            1 -> {
                // indexOf is evaluated again for the span's start and end, and this guard keeps
                // that start from being -1.
                if (title.indexOf(updateFragment.resources.getString(R.string.orderRecordHint)) >= 0) {
                    style.setSpan(
                        StyleSpan(Typeface.BOLD),
                        title.indexOf(updateFragment.resources.getString(R.string.orderRecordHint)),
                        title.indexOf(updateFragment.resources.getString(R.string.orderRecordHint)) + updateFragment.resources.getString(R.string.orderRecordHint).length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // When the phrase occurs twice, this span bolds the second occurrence and the one
                // above bolds the first.
                if (title.lastIndexOf(updateFragment.resources.getString(R.string.orderRecordHint)) >= 0) {
                    style.setSpan(
                        StyleSpan(Typeface.BOLD),
                        title.lastIndexOf(updateFragment.resources.getString(R.string.orderRecordHint)),
                        title.lastIndexOf(updateFragment.resources.getString(R.string.orderRecordHint)) + updateFragment.resources.getString(R.string.orderRecordHint).length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Only the first occurrence of tips_bold4 is bolded. Later repeats stay plain.
                if (title.indexOf(updateFragment.resources.getString(R.string.tips_bold4)) >= 0) {
                    style.setSpan(
                        StyleSpan(Typeface.BOLD),
                        title.indexOf(updateFragment.resources.getString(R.string.tips_bold4)),
                        title.indexOf(updateFragment.resources.getString(R.string.tips_bold4)) + updateFragment.resources.getString(R.string.tips_bold4).length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // evaluate_courier gets the same single first-match treatment as tips_bold4.
                if (title.indexOf(updateFragment.resources.getString(R.string.evaluate_courier)) >= 0) {
                    style.setSpan(
                        StyleSpan(Typeface.BOLD),
                        title.indexOf(updateFragment.resources.getString(R.string.evaluate_courier)),
                        title.indexOf(updateFragment.resources.getString(R.string.evaluate_courier)) + updateFragment.resources.getString(R.string.evaluate_courier).length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        (holder.findView(R.id.tv_tips) as TextView).text = style
    }
}
