/*
 * Activity base that localizes its context and hosts one root fragment in android.R.id.content.
 * onCreate runs initContainer only on first creation. initContainer hands the root fragment to a
 * SupportFragment already in the content view, or else calls loadRootFragment. loadRootFragment
 * finishes the activity when setRootFragment returns null.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import app.locale.LocaleHelper
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment
import com.velmebex.core.fragment.BaseFragment

abstract class BaseContainerActivity : SupportActivity() {

    abstract fun setRootFragment(): BaseFragment?

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(getNewBase(newBase))
    }

    /**
     * Open so subclasses can supply another context; by default it wraps newBase in the locale
     * that LocaleHelper reports.
     */
    open fun getNewBase(newBase: Context): Context? {
        return LocaleHelper.createLocalizedContext(newBase, LocaleHelper.getAppLocale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation from saved state the fragment manager restores the fragments, so no second
        // root fragment is added.
        if (savedInstanceState != null) return
        initContainer(savedInstanceState)
    }

    open fun loadRootFragment() {
        val rootFragment = setRootFragment()
        if (rootFragment == null) {
            finish()
        } else {
            loadRootFragment(android.R.id.content, rootFragment)
        }
    }

    open fun initContainer(savedInstanceState: Bundle?) {
        val fragment = supportFragmentManager.findFragmentById(android.R.id.content)
        val container = fragment as? SupportFragment
        if (container != null) {
            container.replaceFragment(setRootFragment(), false)
            return
        }
        if (savedInstanceState == null) {
            loadRootFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
        System.runFinalization()
    }
}
