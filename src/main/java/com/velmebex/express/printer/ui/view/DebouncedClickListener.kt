package com.velmebex.express.printer.ui.view

import android.view.View
import com.velmebex.express.R

/**
 * Ignores clicks that come sooner after the last one than the interval stored in the view's tag.
 *
 * @param action Action to execute.
 */
class DebouncedClickListener(
    private val view: View, private val action: (View) -> Unit,
    // which extension created this listener; both are handled the same way
    private val variant: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val curTime = System.currentTimeMillis()
        // The tags must hold Long values or the casts fail. A missing last time counts as 0.
        val lastTime_ =
            if (view.getTag(R.id.normal_tag_last_click_time_key) != null) {
                view.getTag(R.id.normal_tag_last_click_time_key) as Long
            } else {
                0L
            }
        val minInterval =
            if (view.getTag(R.id.normal_tag_click_interval_key) != null) {
                view.getTag(R.id.normal_tag_click_interval_key) as Long
            } else {
                -1L
            }
        val isNotFrequently = curTime - lastTime_ >= minInterval
        // Stored even when the click is ignored, so rapid taps keep extending the block. Example:
        // with an interval of 500, a tap at 1300 after one at 1000 is dropped, and so is one at
        // 1700.
        view.setTag(R.id.normal_tag_last_click_time_key, curTime)
        if (isNotFrequently) {
            action.invoke(v as View)
        }
    }
}
