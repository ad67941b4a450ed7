/*
 * Android CountDownTimer that forwards each tick and the finish to an optional CountCallback. It
 * also mirrors the remaining milliseconds into the TimeInstance singleton, so the latest value can
 * be read without holding the timer.
 */
package com.velmebex.widget.code

import android.os.CountDownTimer

class SmsCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    var mCountCallback: CountCallback? = null


    fun setCountCallback(countCallback: CountCallback) {
        mCountCallback = countCallback
    }

    override fun onFinish() {
        if (mCountCallback != null) {
            mCountCallback!!.onFinish()
        }
        // Storing 0 here marks that no countdown is running any more.
        TimeInstance.getInstance().saveCurrentTimeMillus(0)
    }

    override fun onTick(millisUntilFinished: Long) {
        if (mCountCallback != null) {
            mCountCallback!!.onTick(millisUntilFinished)
        }
        TimeInstance.getInstance().saveCurrentTimeMillus(millisUntilFinished)
    }

    interface CountCallback {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }

}
