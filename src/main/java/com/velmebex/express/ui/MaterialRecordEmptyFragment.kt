/*
 * Reports kind, 2, as startPage to the base list fragment and, in initData2, hides the search
 * field, top view and search cancel button.
 */
package com.velmebex.express.ui

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.velmebex.widget.input.ClearImageEditText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MaterialRecordEmptyFragment : MaterialRecordListHiltBase() {
    val kind: Int = 2

    override val startPage: Int get() = kind

    override fun initData2() {
        (requireBinding().etSearchOrder as ClearImageEditText).isVisible = false
        (requireBinding().topView as View).isVisible = false
        (requireBinding().searchCancel as TextView).isVisible = false
    }
}
