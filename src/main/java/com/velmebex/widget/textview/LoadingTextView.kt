package com.velmebex.widget.textview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.velmebex.express.R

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

    /**
     * Each tick adds one dot after the text, back to none after dotCount, and ticks again.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            dotIndex = if (dotIndex >= dotCount) DEFAULT_STATE else dotIndex + 1
            setText(defaultText + ".".repeat(dotIndex))
            postDelayed(this, 500)
        }
    }


    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingTextView)
        // Falls back to 3 dots when the attribute is not set.
        dotCount = ta.getInteger(R.styleable.LoadingTextView_loading_text_dot_count, 3)
        ta.recycle()
    }

    /**
     * Shows the text and starts the dots after it; the text is also what stopLoading falls back to.
     */
    fun startLoading(text: String) {
        removeCallbacks(mRunnable)
        defaultText = text
        dotIndex = DEFAULT_STATE
        setText(text)
        postDelayed(mRunnable, 500)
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
