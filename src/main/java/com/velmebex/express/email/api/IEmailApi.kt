/*
 * Declares two ways to start the email flow, from an ExpressFragment or from a Context, each
 * taking an optional Bundle of arguments.
 */
package com.velmebex.express.email.api

import android.content.Context
import android.os.Bundle
import com.velmebex.core.fragment.ExpressFragment

interface IEmailApi {

    companion object {
        const val KEY_EMAIL: String = "email"
    }

    fun start(fragment: ExpressFragment, params: Bundle? = null)

    fun start(context: Context, params: Bundle? = null)
}
