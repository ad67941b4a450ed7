/*
 * Callback for a send request; the nullable resultCallback receives the outcome.
 */
package com.velmebex.widget.code

interface OnSendCallback {
    fun onSend(resultCallback: SendResultCallback?)
}
