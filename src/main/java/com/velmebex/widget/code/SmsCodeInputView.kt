/*
 * An SMS code field with a request button. A tap while sendEnabled is true clears the flag, starts
 * an SmsCodeCountdown built with this view, disables the button and hands the countdown to the
 * registered SmsSendListener. Nothing in this class sets sendEnabled back to true. Whoever does
 * must then call refreshSendEnabled so the button follows the flag.
 */
package com.velmebex.widget.code

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.sms.SmsCodeCountdown
import app.sms.SmsSendListener
import com.velmebex.express.R
import com.velmebex.widget.input.ClearImageEditText

/**
 * 短信验证码输入
 */
@SuppressLint("CustomViewStyleable")
class SmsCodeInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {

    private var sendCallback: SmsSendListener? = null

    // 当是否可在发送
    @JvmField
    var sendEnabled: Boolean = true
    /**
     * Built during property initialization, before inflation and before countdownMillis becomes
     * 90000.
     */
    private val countdown = SmsCodeCountdown(this)
    @JvmField
    var countdownMillis:Long = 0

    lateinit var mCodeInputEditView: ClearImageEditText

    init {
        LayoutInflater.from(context).inflate(R.layout.sms_code_input_layout, this, true)

        mCodeInputEditView = this.findViewById(R.id.codeInputEditView)
        context.obtainStyledAttributes(attrs, R.styleable.SmsCodeInputView).apply {
            try {
                val hint = getString(R.styleable.SmsCodeInputView_android_hint)
                mCodeInputEditView.hint = hint
            } finally {
                recycle()
            }
        }
        // 90000 ms is 90 seconds.
        countdownMillis = 90000L
    }

    fun refreshSendEnabled() {
        findViewById<TextView>(R.id.smsCodeRequestView).isEnabled = sendEnabled
    }

    /**
     * Android calls onFinishInflate only when this view is inflated from XML. A SmsCodeInputView
     * created in code never gets this click handler.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // 点击后开始倒计时并通知回调
        findViewById<TextView>(R.id.smsCodeRequestView).apply {
            setOnClickListener {
                // 倒计时中不可再次发送
                if (!sendEnabled) return@setOnClickListener
                // The flag is cleared before the countdown and callback run, so repeat taps return
                // early until it is set true again.
                sendEnabled = false
                countdown.startCountdown()
                refreshSendEnabled()
                sendCallback?.onSend(countdown)
            }
        }
    }

    /**
     * A null callback is ignored, which keeps any earlier listener, so this cannot clear it.
     */
    fun setOnSendCallback(callback: SmsSendListener?){
        callback?.apply {
            sendCallback = this
        }
    }
}
