/*
 * An invoice screen that hosts two root fragments in one container and swaps which one is visible,
 * with Hilt's activity component wiring written out by hand. onCreate first runs injectOnCreate,
 * which calls super.onCreate and prepares the SavedStateHandleHolder, then builds the layout. The
 * invoice fragment's pendingAction opens the data fragment, and that fragment's date callback
 * sends the chosen range back to the invoice fragment. LocaleHelper's app locale is applied both
 * when the base context is attached and on configuration changes.
 */
package com.velmebex.common.invoice

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.velmebex.express.R
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.locale.LocaleHelper
import me.yokeyword.fragmentation.SupportActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

@AndroidEntryPoint
class InvoiceActivity : SupportActivity(), GeneratedComponentManager<Any> {

    val invoiceFragment    = InvoiceFragment()
    val secondaryFragment = InvoiceDataFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        // injectOnCreate calls super.onCreate itself, so it must run before setContentView and no
        // second super.onCreate call may be added.
        injectOnCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Show position 0 makes invoiceFragment visible at start while secondaryFragment is added
        // hidden; the order here sets the indices showFragmentAt uses.
        loadMultipleRootFragment(R.id.pageContainer, 0, invoiceFragment, secondaryFragment)

        invoiceFragment.pendingAction = { showFragmentAt(1) }
        // The chosen range goes to invoiceFragment, but the visible fragment does not change here.
        secondaryFragment.setDataClick { start, end ->
            invoiceFragment.setDateRange(start, end)
        }
    }



    /**
     * Any index other than 0 or 1 does nothing.
     */
    fun showFragmentAt(index: Int) {
        when (index) {
            0 -> showHideFragment(invoiceFragment)
            1 -> showHideFragment(secondaryFragment)
        }
    }

    // ── Activity-level Hilt component wiring ──
    var extrasHolder: SavedStateHandleHolder? = null

    /**
     * The holder is set only when the application is a GeneratedComponentManager; otherwise it stays
     * null and onDestroy skips clearing it.
     */
    fun injectOnCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); if (application is GeneratedComponentManager<*>) { extrasHolder = componentManager().savedStateHandleHolder; if (extrasHolder!!.isInvalid) extrasHolder!!.setExtras(defaultViewModelCreationExtras) } }

    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    @Volatile var cachedComponentManager: ActivityComponentManager? = null
    val lock = Any()
    var injected = false

    // Lazily creates the component manager with double-checked locking
    fun componentManager(): ActivityComponentManager { if (cachedComponentManager == null) { synchronized(lock) { if (cachedComponentManager == null) { cachedComponentManager = ActivityComponentManager(this) } } }; return cachedComponentManager!! }

    override fun generatedComponent(): Any { return componentManager().generatedComponent() }

    /**
     * Hilt's activity factory wraps the superclass factory, which it receives as the default.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory { return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()) }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context here means resources loaded later, including the layout, use
        // the app locale.
        super.attachBaseContext(LocaleHelper.createLocalizedContext(newBase, LocaleHelper.getAppLocale()))
    }
    override fun onDestroy() {
        super.onDestroy()
        extrasHolder?.clear()
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The app locale replaces the one in the incoming configuration before the superclass
        // handles the change.
        newConfig.setLocale(LocaleHelper.getAppLocale())
        super.onConfigurationChanged(newConfig)
        LocaleHelper.createLocalizedContext(this, LocaleHelper.getAppLocale())
    }
}
