/*
 * Reports whether a send attempt succeeded or failed, carrying no data.
 */
package com.velmebex.widget.code

interface SendResultCallback {
    /**
     * 发送成功
     */
    fun onSuccess()

    /**
     * 发送失败
     */
    fun onFail()
}
