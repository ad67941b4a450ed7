package com.velmebex.express.freight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.velmebex.enterpriseuser.fill.FillTextWatcher

class RegionNumberEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    var maxLast = 0
    /**
     * Each call adds another watcher and earlier ones stay attached, so call this once per view.
     */
    fun setTextWatcher(mPrintStatusBlock: ((Boolean) -> Unit)?) {
        addTextChangedListener(FillTextWatcher(1,this, mPrintStatusBlock))
    }
}
