/*
 * Hosts one root fragment that fills android.R.id.content, and wraps the base context in the app's
 * chosen locale. On a fresh create, initContainer either swaps content inside an existing
 * SupportFragment or loads setRootFragment's result as the root. Subclasses supply that root by
 * overriding setRootFragment.
 */
package com.velmebex.core.activity

import android.content.Context
import android.os.Bundle
import com.velmebex.core.fragment.ExpressFragment
import app.locale.LocaleHelper
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment

open class ProxyActivity : SupportActivity() {

    /**
     * 必须实现, 设置Activity根Fragment
     */
    protected open fun setRootFragment(): ExpressFragment? {
        // With this default null, loadRootFragment finishes the activity at once.
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored activity skips this, so the fragments the manager restored are reused instead
        // of a second root being stacked.
        if (savedInstanceState == null) {
            initContainer(savedInstanceState)
        }
    }

    open fun initContainer(savedInstanceState: Bundle?) {
        val container = supportFragmentManager.findFragmentById(android.R.id.content)

        if (container is SupportFragment) {
            container.replaceFragment(setRootFragment(), false)
        } else if (savedInstanceState == null) {
            // 创建根Fragment
            loadRootFragment()
        }
    }

    open fun loadRootFragment() {
        setRootFragment()?.let {
            loadRootFragment(android.R.id.content, it)
        } ?: finish()
    }

    override fun attachBaseContext(newBase: Context) {
        val base = getNewBase(newBase)
        super.attachBaseContext(base)
    }

    open fun getNewBase(newBase: Context): Context {
        // The !! throws if LocaleHelper returns no context, failing activity creation.
        return LocaleHelper.createLocalizedContext(newBase, LocaleHelper.getAppLocale())!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // After teardown, it asks the VM to collect garbage and run pending finalizers.
        System.gc()
        System.runFinalization()
    }
}
