/*
 * ReLoginProvider casts the ExpressEntryPointSeven lookup to AppComponent, which throws on
 * mismatch. It then returns provideReLogin(), called on AppComponent itself, not on the looked-up
 * result.
 */
package com.velmebex.express.core

import app.di.AppComponent
import app.util.c_2
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.ExpressEntryPointSeven
import session.SessionConfig

internal object ReLoginProvider : () -> SessionConfig {

    override fun invoke(): SessionConfig {
        val instance = ExpressApplication.instance!!
        c_2.d(instance, ExpressEntryPointSeven::class.java) as AppComponent

        return AppComponent.provideReLogin()
    }
}
