/*
 * Order-history screen whose own code is limited to one-time injection through the Hilt-generated
 * component.
 */
package com.velmebex.common.activity.delivery

import com.velmebex.express.base.UserBaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderHistoryActivity : UserBaseActivity() {
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    /**
     * The injected flag makes this idempotent, so repeated calls after the listener has fired do
     * nothing.
     */
    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as OrderHistoryActivity_GeneratedInjector).injectOrderHistoryActivity(this)
        }
    }
}
