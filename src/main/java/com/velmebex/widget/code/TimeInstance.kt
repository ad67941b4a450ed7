/*
 * Process-wide singleton that owns at most one SmsCountDownTimer and the remaining milliseconds it
 * last reported. getTimer cancels and replaces any previous timer, and the caller must still call
 * start() on the timer it returns.
 */
package com.velmebex.widget.code

class TimeInstance private constructor() {
    var currentTimeMillus: Long = 0
    private var mCountDownTimer: SmsCountDownTimer? = null
    fun saveCurrentTimeMillus(timeMillus: Long) {
        currentTimeMillus = timeMillus
    }

    fun getTimer(time: Long, interval: Int): SmsCountDownTimer? {
        releaseTimer()
        mCountDownTimer = SmsCountDownTimer(time, interval.toLong())
        return mCountDownTimer
    }

    fun releaseTimer() {
        if (null != mCountDownTimer) {
            mCountDownTimer!!.cancel()
            mCountDownTimer = null
        }
        // Cancelling an Android CountDownTimer does not trigger onFinish, so the stored time is
        // zeroed here directly.
        currentTimeMillus = 0
    }

    companion object {
        fun getInstance(): TimeInstance {
            return instance
        }

        private val instance = TimeInstance()
    }
}
