package com.velmebex.express.main.ui

import dagger.hilt.android.AndroidEntryPoint
import app.fragment.BaseAppFragment
import app.fragment.IndexFragmentBase
import app.fragment.LocationFragmentBase
import app.fragment.PhotoPermissionFragment
/**
 * Hilt entry point. Its fields are filled by the component through Hilt_BMainActivity's inject(),
 * the B-side tab fragments last.
 */
@AndroidEntryPoint
class BMainActivity : Hilt_BMainActivity() {

    /**
     * These return lateinit fragments. Calling any of them before inject() has run throws
     * UninitializedPropertyAccessException.
     */
    final override fun deliverPage(): BaseAppFragment = this.deliverFragment

    final override fun homePage(): LocationFragmentBase = this.homeFragment

    final override fun minePage(): PhotoPermissionFragment = this.mineFragment

    final override fun recordPage(): IndexFragmentBase = this.recordFragment

}
