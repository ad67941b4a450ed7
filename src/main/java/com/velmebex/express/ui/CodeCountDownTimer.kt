/*
 * Drives a countdown label for one of two screens, picked by which constructor ran and fixed in
 * mode. Mode 0 holds the receiver fragment, writes the remaining seconds to its send-code button,
 * then restores the click-to-send text. Mode 1 never sets target, so the caller must assign an
 * SmsCodeCountdown whose own target is an SmsCodeInputView. Ticks then write seconds to its
 * request view, and finish re-enables sending. The inherited start() drives onTick and onFinish.
 */
package com.velmebex.express.ui

import android.os.CountDownTimer
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.widget.code.SmsCodeInputView
import app.sms.SmsCodeCountdown

class CodeCountDownTimer : CountDownTimer {
    /**
     * 0 for the fragment constructor, 1 for the plain one; any value but 0 takes the SMS path.
     */
    val mode: Int
    @JvmField
    var target: Any? = null

    constructor(millisInFuture: Long, timestep: Long) : super(millisInFuture, timestep) {
        this.mode = 1
    }

    constructor(target: AddMaterialReceiverFragment, millisInFuture: Long, timestep: Long) : super(millisInFuture, timestep) {
        this.mode = 0
        this.target = target
    }

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            0 -> {
                // Integer division truncates: 59500 ms left shows "59 s".
                val remainingSeconds = millisUntilFinished / 1000
                (target as AddMaterialReceiverFragment).binding.sendCode.text = "$remainingSeconds s"
            }

            else -> {
                smsCodeCountdown(millisUntilFinished)
            }
        }
    }

    override fun onFinish() {
        when (mode) {
            0 -> {
                val fragment = target as AddMaterialReceiverFragment
                fragment.binding.sendCode.text = fragment.getString(R.string.click_send)
            }

            else -> {
                // A null target makes finish do nothing, as ticks also do.
                val countdown = target as SmsCodeCountdown?
                if (countdown != null) {
                    val inputView = countdown.target as SmsCodeInputView
                    inputView.sendEnabled = true
                    inputView.refreshSendEnabled()
                    inputView.findViewById<TextView>(R.id.smsCodeRequestView).text =
                        inputView.context.getText(R.string.resendCheckCode)
                    inputView.countdownMillis = 90000L
                }
            }
        }
    }

    private fun smsCodeCountdown(millisUntilFinished: Long) {
        val countdown = target as SmsCodeCountdown?
        if (countdown != null) {
            val remainingSeconds = (millisUntilFinished / 1000).toInt()
            (countdown.target as SmsCodeInputView).findViewById<TextView>(R.id.smsCodeRequestView).text =
                "${remainingSeconds}s"
        }
    }

}
