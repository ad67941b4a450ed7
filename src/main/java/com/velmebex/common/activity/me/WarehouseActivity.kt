package com.velmebex.common.activity.me

import com.velmebex.express.base.UserBaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WarehouseActivity : UserBaseActivity() {
    var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    /**
     * inject() can run more than once; after the first call the flag makes it return without
     * touching the component.
     */
    override fun inject() {
        // Only the first call reaches the component cast; every later call returns at once.
        if (injected) return
        injected = true
        // the component has nothing to inject; the cast only checks it is present
        (generatedComponent() as WarehouseActivity_GeneratedInjector).injectWarehouseActivity(this)
    }
}
