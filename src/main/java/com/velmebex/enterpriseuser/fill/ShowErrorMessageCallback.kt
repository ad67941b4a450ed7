package com.velmebex.enterpriseuser.fill

import kotlin.reflect.x_2

internal class ShowErrorMessageCallback(private val fragment: BaseFillFragment)
    : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // A null error, or one without a message, shows nothing.
        e?.message?.let { message ->
            x_2.l(fragment, message)
        }
    }
}
