package com.velmebex.express.base.ui

import app.base.ContextListener
import app.base.ShellComponent
import com.velmebex.express.base.UserBaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserShellActivity : UserBaseActivity() {
    @JvmField
    var injected = false

    init {
        // Registered in init, so the listener is in place before onCreate makes the context
        // available.
        addOnContextAvailableListener(
            ContextListener(this, 0),
        )
    }

    override fun inject() {
        // Guard makes inject() run once. Later calls return immediately.
        if (injected) {return}
        injected = true
        // Only checks that the generated component is present.
        (generatedComponent() as ShellComponent).let {}
    }
}
