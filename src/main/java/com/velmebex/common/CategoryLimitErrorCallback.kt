/*
 * Shows the category-limit request's failure message in the tip view; a null message leaves the
 * visible tip empty.
 */
package com.velmebex.common

import android.view.View

internal class CategoryLimitErrorCallback(private val fragment: TypeAndWeightFragment) : Function2<Int, String?, Unit> {
    override fun invoke(code: Int, message: String?) {
        fragment.binding.twTips.setVisibility(View.VISIBLE)
        fragment.binding.twTips.text = message
    }
}
