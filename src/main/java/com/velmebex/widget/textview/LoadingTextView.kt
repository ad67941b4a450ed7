package com.velmebex.widget.textview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import styleable.AttrStyleables
import me.yokeyword.fragmentation.j_2

class LoadingTextView(context: Context, attrs: AttributeSet): TextView(context, attrs) {
    companion object {

        /**
         * 默认状态
         */
        const val DEFAULT_STATE = 0
    }

    /**
     * 记录当前 . 的个数
     */
    private var dotIndex = 0

    /**
     * 默认文字
     */
    private var defaultText = ""

    /**
     * . 的最大个数，默认为 3 个
     */
    private val dotCount: Int

    private val mRunnable: j_2 = j_2(this, 19)


    init {
        val ta = context.obtainStyledAttributes(attrs, AttrStyleables.loadingTextViewAttrs)
        // Falls back to 3 dots when the attribute is not set.
        dotCount = ta.getInteger(0, 3)
        ta.recycle()
    }

    /**
     * 停止动画，显示传入的文字（为空时显示默认文字）
     */
     fun stopLoading(text: String?) {
        // A pending post of mRunnable is dropped first, so it cannot run after the final text is
        // set.
        removeCallbacks(mRunnable)
        // Null or empty text falls back to defaultText.
        setText(if (!TextUtils.isEmpty(text)) text else defaultText)
    }
}
