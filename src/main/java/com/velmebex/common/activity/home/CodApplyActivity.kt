/*
 * COD-apply screen that only injects its dependencies once through the Hilt-generated component.
 */
package com.velmebex.common.activity.home

import com.velmebex.express.base.UserBaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CodApplyActivity : UserBaseActivity() {
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    /**
     * Triggered from the context-available listener. The injected flag ensures the injector runs a
     * single time.
     */
    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as CodApplyActivity_GeneratedInjector).injectCodApplyActivity(this)
        }
    }
}
