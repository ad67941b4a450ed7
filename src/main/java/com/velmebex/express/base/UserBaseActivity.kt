package com.velmebex.express.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.velmebex.core.activity.ShellActivity
import com.velmebex.express.core.ShellLaunchDiagnostics
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
open class UserBaseActivity : ShellActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    /** Subclasses with injected fields fill them here, through their activity entry point. */
    open fun inject() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so diagnostics see the bundle before the base class handles
        // the restored state.
        ShellLaunchDiagnostics.beforeCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
    }
}
