/*
 * Base activity that runs launch diagnostics on every creation of its subclasses.
 */
package com.velmebex.express.base

import android.os.Bundle
import app.activity.BaseActivity
import com.velmebex.express.core.ShellLaunchDiagnostics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class UserBaseActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so diagnostics see the activity and saved state before base
        // setup.
        ShellLaunchDiagnostics.beforeCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
    }
}
