/*
 * Toasts the throwable's message. A null throwable or a null message shows nothing.
 */
package com.velmebex.enterpriseuser.fill

import org.jetbrains.anko.support.v4.toast

internal class ShowErrorMessageCallback(private val fragment: BaseFillFragment)
    : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.message?.let { message ->
            fragment.toast(message)
        }
    }
}
