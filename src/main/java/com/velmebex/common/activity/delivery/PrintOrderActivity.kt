/*
 * Print-order screen that injects its dependencies once. On Android 10, for device models listed
 * in deviceModels, it sets this app's ClassLoader on the saved-state Bundle before the base class
 * restores from it.
 */
package com.velmebex.common.activity.delivery

import com.velmebex.express.base.UserBaseActivity
import com.velmebex.express.utils.deviceModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrintOrderActivity : UserBaseActivity() {
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as PrintOrderActivity_GeneratedInjector).injectPrintOrderActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Android 10 上对列表中的机型，恢复状态前先给 Bundle 设置本应用的 ClassLoader。
        if (savedInstanceState != null
            && android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.Q
            && android.os.Build.MODEL in deviceModels
        ) {
            // Set before super.onCreate reads the Bundle. With a null Bundle (first launch),
            // another API level or a model not in the list, the Bundle is left as it is.
            savedInstanceState.classLoader = classLoader
        }
        super.onCreate(savedInstanceState)
    }
}
