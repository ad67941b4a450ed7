package com.velmebex.express.main.ui

import com.velmebex.creditpay.impl.FcpCacheApiImpl
import com.velmebex.enterpriseuser.main.MainHomeFragment
import com.velmebex.enterpriseuser.main.MainPageClasses
import com.velmebex.enterpriseuser.record.KAParcelHomeFragment
import com.velmebex.enterpriseuser.set.KAMineHomeFragment
import com.velmebex.express.flp.WalletCacheImpl
import com.velmebex.express.login.api.impl.LoginApiImpl
import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl
import com.velmebex.express.record.ParcelRecordHomeFragment
import com.velmebex.express.session.SessionTimeoutHandler
import com.velmebex.express.user.api.UserCacheService
import config.AppConfigDelegateImpl
import dagger.hilt.android.AndroidEntryPoint
import app.network.UcsSignHelper
import app.fragment.BaseAppFragment
import app.fragment.IndexFragmentBase
import app.fragment.LocationFragmentBase
import app.fragment.PhotoPermissionFragment
import com.velmebex.split.ThViewVisibilitySwitch
/**
 * Hilt entry point. Its fields are filled by inject() below, not by generated field injection.
 */
@AndroidEntryPoint
class BMainActivity : BaseMainActivity() {

    lateinit var homeFragment: MainHomeFragment

    lateinit var deliverFragment: MainPageClasses

    lateinit var recordFragment: KAParcelHomeFragment

    lateinit var mineFragment: KAMineHomeFragment

    var injected: Boolean = false

    /**
     * Injection is tied to context availability, so the fields are set early in onCreate, before
     * code in this class reads them.
     */
    init {
        this.addOnContextAvailableListener { inject() }
    }

    /**
     * The injected flag makes later calls no-ops. Only the first call builds the fields, so the
     * same instances persist.
     */
    override fun inject() {
        if (!injected) {
            this.injected = true

            (generatedComponent() as BMainActivity_GeneratedInjector).injectBMainActivity(this)
        }
    }

    /**
     * These return lateinit fragments. Calling any of them before inject() has run throws
     * UninitializedPropertyAccessException.
     */
    final override fun deliverPage(): BaseAppFragment = this.deliverFragment

    final override fun homePage(): LocationFragmentBase = this.homeFragment

    final override fun minePage(): PhotoPermissionFragment = this.mineFragment

    final override fun recordPage(): IndexFragmentBase = this.recordFragment

}
