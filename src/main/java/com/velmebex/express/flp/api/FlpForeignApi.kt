/*
 * An abstract contract only: subclasses supply every behaviour, including how unbind reports its
 * result.
 */
package com.velmebex.express.flp.api

import android.content.Context

abstract class FlpForeignApi {

    abstract fun start(context: Context)

    abstract fun stop()

    abstract fun openLogin(body: WalletLoginBody)

    abstract fun openLogout()

    /**
     * onResult defaults to null, so callers may leave it out.
     */
    abstract fun unbind(
        bizType: Int,
        passwordInfo: PasswordPaymentInfo,
        onResult: ((Any?) -> Unit)? = null
    )
}
