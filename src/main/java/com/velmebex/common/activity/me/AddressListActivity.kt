package com.velmebex.common.activity.me

import com.velmebex.express.base.UserBaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * inject() can run more than once; after the first call the flag makes it return without touching
 * the component.
 */
@AndroidEntryPoint
class AddressListActivity : UserBaseActivity() {
    var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        // Only the first call reaches the component cast; every later call returns at once.
        if (injected) return
        injected = true
        // the component has nothing to inject; the cast only checks it is present
        (generatedComponent() as AddressListActivity_GeneratedInjector).injectAddressListActivity(this)
    }
}
