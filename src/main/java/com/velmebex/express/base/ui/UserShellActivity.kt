/*
 * Shell activity that injects its Hilt dependencies at most once.
 */
package com.velmebex.express.base.ui

import com.velmebex.express.base.UserBaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserShellActivity : UserBaseActivity() {
    @JvmField
    var injected = false

    init {
        // Injection runs when the context becomes available, which happens before onCreate's body.
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        // The flag makes any later call to inject a no-op.
        if (injected) {return}
        injected = true
        (generatedComponent() as UserShellActivity_GeneratedInjector).injectUserShellActivity(this)
    }
}
