package com.velmebex.express.main.ui

import com.velmebex.express.flp.WalletCacheImpl
import com.velmebex.express.login.api.impl.LoginApiImpl
import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl
import com.velmebex.express.record.ParcelRecordHomeFragment
import com.velmebex.express.session.SessionTimeoutHandler
import com.velmebex.express.user.api.UserCacheService
import config.AppConfigDelegateImpl
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.split.ThViewVisibilitySwitch
/**
 * Same injection steps as BMainActivity, minus the four hand-built tab fragments. Only base-class
 * fields are set.
 */
@AndroidEntryPoint
class UserMainActivity : BaseMainActivity() {

    var injected: Boolean = false

    /**
     * Injection runs when the context becomes available, before onCreate proceeds.
     */
    init {
        this.addOnContextAvailableListener { inject() }
    }

    /**
     * Guarded by injected, so repeated calls leave the first instances in place.
     */
    override fun inject() {
        if (!injected) {
            this.injected = true

            (generatedComponent() as UserMainActivity_GeneratedInjector).injectUserMainActivity(this)
        }
    }

}
