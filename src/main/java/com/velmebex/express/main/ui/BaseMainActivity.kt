/*
 * Hosts the app's main tabbed screen, with five tab pages switched by a row of tab buttons.
 * onCreate builds the layout, adds or recovers the pages and wires each button to its page index.
 * It also consumes a pending scheme link saved in SharedPreferences and observes the view models.
 * The activity routes location and scan results back to the current page and sends back presses to
 * the home tab before exiting. needsIdentification and ensureLoggedIn guard actions with prompt
 * dialogs. Subclasses supply inject(), which fills the @Inject fields.
 */
package com.velmebex.express.main.ui

import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.ContentFrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.modules.databinding.ActivityMainBinding
import app.fragment.BaseAppFragment as DeliverPage
import app.fragment.IndexFragmentBase as RecordPage
import app.fragment.LocationFragmentBase as HomePage
import app.fragment.PhotoPermissionFragment as MinePage
import com.beldalio.express.launcher.index.AppIndexFragment
import com.velmebex.express.launcher.api.ILauncherApi
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.dialog.CreditPayDialog
import com.velmebex.express.R
import com.velmebex.express.base.ui.location.LocationPermissionHelper
import com.velmebex.express.base.ui.location.RequestLocationFragment
import com.velmebex.express.flp.WalletCacheImpl
import com.velmebex.express.image.GlideImageLoader
import com.velmebex.express.login.api.ILoginApi
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.main.viewmodel.MainViewModel
import com.velmebex.express.main.viewmodel.SwitchViewModel
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.parcel.query.api.ParcelQueryApi
import com.velmebex.express.scheme.api.SchemeService
import com.velmebex.express.session.api.ISessionApi
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.isEmulator
import com.velmebex.express.utils.parseQueryToBundle
import com.velmebex.express.utils.showOnce
import org.jetbrains.anko.AndroidAlertBuilder
import com.velmebex.identity.certification.ApproveState
import com.velmebex.widget.button.TabButton
import com.huawei.hms.ml.scan.HmsScan
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.imaging.ViewFinder as ViewBindingUtils
import javax.inject.Inject
import org.jetbrains.anko.alert
import app.util3.AppUtils.handleSingleSuccess
import org.jetbrains.anko.toast
import org.jetbrains.anko.startActivity
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.identity.certification.IdCardFragment
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportActivity
import app.dialog.LoadingDialog
import com.lzy.imagepicker.ImagePicker
import com.velmebex.core.fragment.BaseFragment
import app.locale.LocaleHelper
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class BaseMainActivity : SupportActivity(), GeneratedComponentManagerHolder {

    @Volatile
    var componentManager: ActivityComponentManager? = null
    /**
     * Monitor used only to create componentManager.
     */
    val lock = Any()

    init {
        // Context-available listeners fire inside the super.onCreate call that initComponent
        // makes. Until then every @Inject field below is unset, and reading one throws
        // UninitializedPropertyAccessException.
        addOnContextAvailableListener { inject() }
    }

    @Inject lateinit var parcelQueryApi: ParcelQueryApi
    @Inject lateinit var schemeService: SchemeService
    @Inject lateinit var loginApi: ILoginApi
    @Inject lateinit var launcherApi: ILauncherApi
    @Inject lateinit var userCacheService: UserCacheService

    @Inject
    lateinit var sessionApi: ISessionApi
    @Inject lateinit var visibilitySwitch: ViewVisibilitySwitch
    @Inject lateinit var locationProvider: WalletCacheImpl
    /**
     * The tab page fields are var so onCreate can swap in the instances a restored fragment
     * manager already holds.
     */
    @Inject lateinit var homeFragment: HomePage
    @Inject lateinit var deliverFragment: DeliverPage
    @Inject lateinit var recordFragment: RecordPage
    @Inject lateinit var mineFragment: MinePage
    /**
     * Reuses a radar page restored under its class-name tag, else creates one. It is not injected,
     * so the restore branch in onCreate leaves it alone.
     */
    val radarFragment by lazy { supportFragmentManager.findFragmentByTag(RadarTabFragment::class.java.name) as? RadarTabFragment ?: RadarTabFragment() }
    /**
     * Set by selectTab and null before the first selection. onActivityResult sends location
     * outcomes to it only when it is a RequestLocationFragment.
     */
    var currentFragment: BaseFragment? = null
    /**
     * Index-aligned with tabViews: index 2 is recordFragment and searchTabButton, and selectTab
     * and refreshTab rely on this. Being lazy, it is built on first use, which in onCreate comes
     * after the restore swap, so it holds the live instances.
     */
    val tabFragments by lazy {
        arrayOf<BaseFragment>(homeFragment, deliverFragment, recordFragment, mineFragment, radarFragment)
    }
    /**
     * Needs binding, so it must not be read before onCreate binds the layout.
     */
    val tabViews by lazy {
        val tabs = binding.tabBoot
        arrayOf(
                tabs.homeTabButton as TabButton,
                tabs.deliverTabButton as TabButton,
                tabs.searchTabButton as TabButton,
                tabs.meTabButton as TabButton,
                tabs.radarTabButton as TabButton,
        )
    }
    /**
     * Dismissed when a radar result arrives; nothing in this class assigns it.
     */
    var dialogManager: LoadingDialog? = null
    internal val mainViewModel: MainViewModel by viewModels()
    internal val identityViewModel: SwitchViewModel by viewModels()
    val customerInfoKeys = listOf(
            "CUSTOMER_SERVICE_INFO",
            "CUSTOMER_BASE_INFO",
            "CUSTOMER_PRIVACY_INFO",
    )

    lateinit var binding: ActivityMainBinding
    var flag: Boolean = false
    /**
     * Holds the saved-state holder from initComponent so onDestroy can clear it.
     */
    var extrasHolder: SavedStateHandleHolder? = null

    /**
     * Wraps the base context in the app's chosen locale, so resources resolve in that language
     * rather than the system one.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.createLocalizedContext(newBase, LocaleHelper.getAppLocale()))
    }

    /**
     * Delegates to the lazily created manager, so the first call creates it.
     */
    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Wraps the default factory with Hilt's, so the by viewModels() delegates above can create
     * injected view models.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
            DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    /**
     * The open accessors let subclasses substitute pages; showSentRecords reaches the record page
     * only through recordPage().
     */
    open fun deliverPage(): DeliverPage = deliverFragment

    open fun homePage(): HomePage = homeFragment

    open fun minePage(): MinePage = mineFragment

    open fun recordPage(): RecordPage = recordFragment

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Forces the app locale onto the incoming configuration before super applies it, so a
        // system language change does not override the app's choice.
        newConfig.setLocale(LocaleHelper.getAppLocale())
        super.onConfigurationChanged(newConfig)
        LocaleHelper.createLocalizedContext(this, LocaleHelper.getAppLocale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay first: it runs super.onCreate, which triggers inject() and populates every
        // field used below.
        initComponent(savedInstanceState)

        // Builds the error thrown when a required view is absent, naming the id by its full
        // resource name.
        fun missingView(parent: View, id: Int) =
                NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Each required view is looked up before bind, so a layout lacking one fails with that
        // id's name instead of a less specific error.
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        val pageContainer = ViewBindingUtils.findChildViewById(R.id.pageContainer, rootView) as ContentFrameLayout?
                ?: throw missingView(rootView, R.id.pageContainer)
        val tabBoot = ViewBindingUtils.findChildViewById(R.id.tab_boot, rootView)
                ?: throw missingView(rootView, R.id.tab_boot)
        val blankLine = ViewBindingUtils.findChildViewById(R.id.blank_line, tabBoot)
                ?: throw missingView(tabBoot, R.id.blank_line)
        val bottomBg = ViewBindingUtils.findChildViewById(R.id.bottomBg, tabBoot)
                ?: throw missingView(tabBoot, R.id.bottomBg)
        val deliverTabButton = ViewBindingUtils.findChildViewById(R.id.deliverTabButton, tabBoot) as TabButton?
                ?: throw missingView(tabBoot, R.id.deliverTabButton)
        val homeTabButton = ViewBindingUtils.findChildViewById(R.id.homeTabButton, tabBoot) as TabButton?
                ?: throw missingView(tabBoot, R.id.homeTabButton)
        val meTabButton = ViewBindingUtils.findChildViewById(R.id.meTabButton, tabBoot) as TabButton?
                ?: throw missingView(tabBoot, R.id.meTabButton)
        val radarTabButton = ViewBindingUtils.findChildViewById(R.id.radarTabButton, tabBoot) as TabButton?
                ?: throw missingView(tabBoot, R.id.radarTabButton)
        val searchTabButton = ViewBindingUtils.findChildViewById(R.id.searchTabButton, tabBoot) as TabButton?
                ?: throw missingView(tabBoot, R.id.searchTabButton)
        binding = ActivityMainBinding.bind(rootView)
        setContentView(binding.root as LinearLayout)

        // Dark status bar icons
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // On a fresh start all five tab fragments are added up front and only DEFAULT_INDEX is
        // shown. Switching tabs then only shows and hides fragments.
        if (savedInstanceState == null) {
            // DEFAULT_INDEX is 0, so the home page starts visible and the other four start hidden.
            loadMultipleRootFragment(R.id.pageContainer, DEFAULT_INDEX, *tabFragments)
        } else {
            // After a restore the manager already holds the tab pages: they replace the injected ones.
            supportFragmentManager.run {
                (findFragmentByTag(homeFragment.javaClass.name) as? HomePage)?.let { homeFragment = it }
                (findFragmentByTag(deliverFragment.javaClass.name) as? DeliverPage)?.let { deliverFragment = it }
                (findFragmentByTag(recordFragment.javaClass.name) as? RecordPage)?.let { recordFragment = it }
                (findFragmentByTag(mineFragment.javaClass.name) as? MinePage)?.let { mineFragment = it }
            }
        }

        // Gives each button a listener carrying its index, 0 through 4, matching tabFragments.
        tabViews.indices.forEach { index ->
            tabViews[index].setOnClickListener(TabClickListener(this, index))
        }

        (binding.tabBoot.homeTabButton as TabButton).performClick()

        // post defers the runnable until the main thread finishes the current work, so it runs
        // after onCreate returns.
        binding.pageContainer.post(TabLaunchRunnable(this, 0))
        radarFragment.tabTitle = getString(R.string.radar)

        // Sets the loader on a process-wide singleton, so every later ImagePicker use gets Glide.
        ImagePicker.getInstance().imageLoader = GlideImageLoader()

        mainViewModel.radarProgress.observe(this, EventUnhandledObserver { })

        // Dismisses the loading dialog before handling the result. On success it passes code,
        // message (null becomes "") and data to RadarCheckCallback.
        mainViewModel.radarResult.observe(this, EventUnhandledObserver { dialogManager?.dismiss(); it.handleSingleSuccess { code, message, data -> RadarCheckCallback(this)(code, message ?: "", data) } })

        identityViewModel.hideCfgResult.observe(this, EventUnhandledObserver { })

        // A pending link may wait here under "Scheme_key". Links containing "cardsearch" are
        // handled locally; any other link goes to schemeService.
        val spf: SharedPreferences = ExpressApplication.instance!!.getSharedPreferences("Scheme_file", Context.MODE_PRIVATE)
        val key: String? = spf.getString("Scheme_key", null)
        if (key != null) {
            if (key.contains("cardsearch")) {
                val uri: Uri = Uri.parse(key)
                val queryParameter: String? = uri.encodedQuery
                // The encoded query becomes a Bundle. A null query or bundle makes pno and
                // delivery null, which skips both actions below.
                val extrasBundle = queryParameter.parseQueryToBundle()
                val pno: String? = extrasBundle?.getString("pno")

                // Check for delivery parameter
                val delivery: String? = extrasBundle?.getString("delivery")

                // TextUtils.isEmpty treats null and "" alike. For the query pno=AB12&delivery=1,
                // this starts a quick inquiry for AB12 and the block below posts a launch for tab
                // index 1.
                if (!TextUtils.isEmpty(pno)) {
                    val intent = Bundle().apply {
                        putString("pno", pno)
                    }
                    parcelQueryApi.startQuickInquire(this, intent)
                }

                if (!TextUtils.isEmpty(delivery)) {
                    binding.pageContainer.post(TabLaunchRunnable(this, 1))
                }
            } else {
                val uri: Uri = Uri.parse(key)
                schemeService.process(uri)
            }

            // Clear the key from SharedPreferences
            val spfEdit: SharedPreferences = ExpressApplication.instance!!.getSharedPreferences("Scheme_file", Context.MODE_PRIVATE)
            // commit writes synchronously and runs after either branch, so a stored link is acted
            // on once and not again on the next launch.
            spfEdit.edit().remove("Scheme_key").commit()
        }

        // The check comes after the link has been consumed. The early return skips the rest of
        // onCreate, and the dialog's callback finishes the activity.
        if (isEmulator(ExpressApplication.instance!!)) {
            CreditPayDialog(this as Context, getString(R.string.root_tips)) { finish() }
            return
        }

        lifecycleScope.launch {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the holder captured in initComponent; null when the application was not a
        // GeneratedComponentManager.
        extrasHolder?.clear()
    }

    override fun onNewIntent(intent: Intent) {
        // Defers the new intent to LaunchIntentHandler by 800 ms on the page container, which
        // relies on binding having been set in onCreate.
        super.onNewIntent(intent)
        (binding.pageContainer).postDelayed(LaunchIntentHandler(intent, this), 800)
    }

    override fun onResume() {
        super.onResume()
        if (!userCacheService.hasLoginUser()) return
        // Fails fast when the switch was never injected
        visibilitySwitch
    }

    override fun onBackPressedSupport() {
        // The first back press away from home only returns to the home tab. A press while home is
        // selected clears session data and then runs the default back handling.
        if (!(binding.tabBoot.homeTabButton as TabButton).isSelected) {
            (binding.tabBoot.homeTabButton as TabButton).performClick()
        } else {
            sessionApi.clearData()
            super.onBackPressedSupport()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // After any of these branches (or none), the call reaches super so page fragments also
        // receive the result.
        when (requestCode) {
            273 -> {
                // Only RESULT_OK and RESULT_CANCELED act; other result codes fall through
                // silently.
                if (resultCode == RESULT_OK) {
                    // Ask for location permission start
                    (currentFragment as? RequestLocationFragment)?.let {
                        LocationPermissionHelper.requestLocationWithPermission(it)
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    // Cancel location
                    (currentFragment as? RequestLocationFragment)?.onDeviceLocationPermissionDenied()
                }
            }

            // The result code is ignored here. The branch re-reads the fine location grant
            // directly, where 0 is PackageManager.PERMISSION_GRANTED.
            274 -> {
                // Permission result handled by app level check
                if (androidx.core.content.ContextCompat.checkSelfPermission(
                            ExpressApplication.instance!!,
                            "android.permission.ACCESS_FINE_LOCATION"
                    ) != 0
                ) {
                    (currentFragment as? RequestLocationFragment)?.onAppLocationPermissionDenied()
                } else {
                    (currentFragment as? RequestLocationFragment)?.let { fragment ->
                        LocationPermissionHelper.requestLocationWithPermission(fragment)
                    }
                }
            }

            280 -> {
                // The scan result arrives as an HmsScan extra whose raw text is treated as a link
                // for schemeService.
                if (data != null) {
                    // process scan result by url
                    try {
                        val hmsScan = data.getParcelableExtra<HmsScan>("SCAN_RESULT") ?: return
                        val parse = Uri.parse(hmsScan.originalValue)
                        schemeService.process(parse)
                    } catch (e: Exception) {
                        // Any exception while reading, parsing or processing the scan shows the
                        // invalid code toast instead of crashing.
                        val invalidMessage = getString(R.string.invalidate_qrcode)
                        toast(invalidMessage)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun selectTab(index: Int) {
        // Shows the chosen page and hides the others. An index outside 0..4 throws
        // ArrayIndexOutOfBoundsException.
        showHideFragment(tabFragments[index])
        currentFragment = tabFragments[index]

        // Exactly one button ends up selected; for index 3, only meTabButton is.
        tabViews.indices.forEach { j ->
            tabViews[j].isSelected = (index == j)
        }
    }

    /**
     * Marks each tab button selected exactly when its page is the one shown. The home page calls
     * it once its view is ready, which also follows a restore, when the pages come back but the
     * buttons start unselected.
     */
    fun refreshTab() {
        tabViews.indices.forEach { j ->
            tabViews[j].isSelected = tabFragments[j].isAdded && !tabFragments[j].isHidden
        }
    }

    fun showSentRecords() {
        (binding.tabBoot.searchTabButton as TabButton).performClick()
        recordPage().index2SentFragment()
    }

    fun needsIdentification(): Boolean {
        // A missing user or profile makes this false, so the method returns false without a
        // dialog.
        val isApprove = userCacheService.commonUser()?.profile?.approve_enabled == true

        // Only the TO_BE_UPLOAD and REJECT states, compared by ordinal, need identification, and
        // only when approval is enabled.
        val needsIdentification = isApprove &&
                (userCacheService.commonUser()?.profile?.approve_state == ApproveState.TO_BE_UPLOAD.ordinal ||
                        userCacheService.commonUser()?.profile?.approve_state == ApproveState.REJECT.ordinal)
        return if (needsIdentification) {
            // The prompt as main/ui/MainActivity.checkIdentificationDialog (the twin out of the build) builds it.
            var dialog: DialogInterface? = null
            dialog = alert {
                customView = LayoutInflater.from(this@BaseMainActivity).inflate(R.layout.tips_layout, null).apply {
                    // Compares string forms of the state and the ordinals; any other state keeps
                    // the layout's own hint text.
                    when (userCacheService.commonUser()?.profile?.approve_state.toString()) {
                        ApproveState.TO_BE_UPLOAD.ordinal.toString() -> findViewById<TextView>(R.id.tvHint).text = getString(R.string.need_identify)
                        ApproveState.REJECT.ordinal.toString() -> findViewById<TextView>(R.id.tvHint).text = getString(R.string.need_retry_identify)
                    }
                    findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                        dialog?.dismiss()
                        // Opens UserShellActivity hosting IdCardFragment, with the skip text
                        // hidden and show_input set to 1.
                        startActivity<UserShellActivity>(
                            "fragment_class_name" to IdCardFragment::class.java.canonicalName,
                            "params" to Bundle().apply {
                                putBoolean("show_right_text_skip", false)
                                putInt("show_input", 1)
                            })
                    }
                }
            }.show()
            true
        } else {
            false
        }
    }

    fun ensureLoggedIn(): Boolean {
        // Returns true straight away for a logged-in user. Otherwise it offers the login hint and
        // returns false without waiting for the user's choice.
        if (!userCacheService.hasLoginUser()) {
            // The hint's view and buttons as MainActivity.checkLogin builds them.
            var dialog: DialogInterface? = null
            dialog = (alert {
                val view = LayoutInflater.from(this@BaseMainActivity)
                    .inflate(R.layout.hint_onebtn, null).apply {
                        findViewById<TextView>(R.id.tvHint).text =
                            getString(R.string.unLoginHint)
                        findViewById<TextView>(R.id.tvCancel).text =
                            this.resources?.getString(R.string.cancel)
                        findViewById<TextView>(R.id.tvConfirm).text =
                            getString(R.string.gotoLogin)
                        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                            dialog?.dismiss()
                        }
                        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                            // Starts the launcher flow before closing the hint.
                            launcherApi.start(this@BaseMainActivity)
                            dialog?.dismiss()
                        }
                    }
                customView = view
            } as AndroidAlertBuilder).showOnce(this, "login_hint")
            return false
        }
        return true
    }

    /**
     * Views are not built here. The saved-state holder is set up only when the application is a
     * GeneratedComponentManager. An invalid holder is seeded with the default creation extras.
     */
    fun initComponent(savedInstanceState: Bundle?) {
        // The only super.onCreate call, so onCreate must not call super again.
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().getSavedStateHandleHolder()
            extrasHolder = holder
            // The holder is seeded with creation extras only when it is invalid; a valid one keeps
            // its state.
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    protected abstract fun inject()

    companion object {
        const val DEFAULT_INDEX: Int = 0

        fun redirectToLogin(activity: BaseMainActivity) {
            // Works on the application's current activity and returns when it is absent or not a
            // SupportActivity.
            val topActivity = ExpressApplication.instance!!.currentActivity as? SupportActivity ?: return
            val topFragment = topActivity.topFragment
            // Starts AppIndexFragment only when a top fragment exists and is not one already, so
            // repeated calls do not stack it. launchWhenCreated defers the start until the
            // activity is at least CREATED.
            if (topFragment != null && topFragment !is AppIndexFragment) {
                topActivity.lifecycleScope.launchWhenCreated {
                    topActivity.start(AppIndexFragment())
                }
            }
        }
    }
}
