/*
 * Hosts the main screen, where five tab buttons switch between five root fragments in one
 * container. Tab clicks are gated by login, identity approval and a server radar check. onCreate
 * inflates the binding, loads every root fragment, wires the tab listeners and selects home. It
 * then handles the launching intent after a delay, replays any stored scheme link and runs device
 * and signature checks. Intent extras pick a tab or action, or pass a URI to the scheme service
 * and queue a push worker, while view model observers report the radar check and the
 * untreated-parcel count.
 */
package com.velmebex.express.main.ui

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.fragment.BaseFragment
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.base.ui.location.LocationPermission
import com.velmebex.express.base.ui.location.RequestLocationFragment
import com.velmebex.express.flp.api.WalletCacheApi
import com.velmebex.express.image.GlideImageLoader
import com.velmebex.express.login.api.ILoginApi
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.main.viewmodel.MainViewModel
import com.velmebex.express.main.viewmodel.SwitchViewModel
import com.velmebex.express.modules.databinding.ActivityMainBinding
import com.velmebex.express.network.result.ResultObserver
import com.velmebex.express.parcel.query.api.ParcelQueryApi
import com.velmebex.express.scheme.api.SchemeApi
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.qualifier.CommonUser
import com.velmebex.express.utils.BundleUtils
import com.velmebex.express.utils.DeviceUtils
import com.velmebex.express.utils.SchemeStore
import com.velmebex.express.utils.SignatureVerifier
import com.velmebex.express.web.WebViewFragment
import com.velmebex.identity.certification.ApproveState
import com.velmebex.identity.certification.IdCardFragment
import com.velmebex.notification.PushWorker
import com.velmebex.widget.button.TabButton
import com.velmebex.widget.dialog.LoadingDialog
import com.velmebex.widget.dialog.MessageDialog
import com.huawei.hms.ml.scan.HmsScan

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import tabs.DeliverFragment
import tabs.HomeFragment
import tabs.MineFragment
import tabs.RecordFragment

import locale.LocaleManager

import results.onError
import results.onFail
import results.onSuccess

import imageloader.ImageLoaderHolder

import launcher.LauncherApi

import session.SessionApi

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportActivity
import com.velmebex.widget.toast.userToast
import com.velmebex.express.R

@AndroidEntryPoint
abstract class MainActivity : MainActivityBase() {
    /**
     * Set only by a successful radar check in onCreate's observer; once true, later radar tab
     * clicks switch tabs directly for the life of this activity.
     */
    var radarChecked = false

    var customerInfoKeys = listOf("CUSTOMER_SERVICE_INFO", "CUSTOMER_BASE_INFO", "CUSTOMER_PRIVACY_INFO")

    @Inject
    lateinit var schemeService: SchemeApi

    @Inject
    lateinit var parcelQueryApi: ParcelQueryApi

    @Inject
    lateinit var launcherApi: LauncherApi

    /**
     * The four injected fragments fill slots 0, 1, 2 and 4 of tabFragments, and slot 3 is the
     * locally built radarFragment.
     */
    @Inject
    @CommonUser
    internal open lateinit var homeFragment: HomeFragment

    @Inject
    @CommonUser
    internal open lateinit var recordFragment: RecordFragment

    @Inject
    @CommonUser
    internal open lateinit var deliverFragment: DeliverFragment

    @Inject
    @CommonUser
    internal open lateinit var mineFragment: MineFragment

    @Inject
    lateinit var loginApi: ILoginApi

    @Inject
    lateinit var userCacheService: UserCacheService

    @Inject
    lateinit var sessionApi: SessionApi

    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    @Inject
    lateinit var walletCacheApi: WalletCacheApi

    private val mainViewModel: MainViewModel by viewModels()
    private val switchViewModel: SwitchViewModel by viewModels()
    protected lateinit var binding: ActivityMainBinding
    /**
     * Updated on every tab switch and read by onActivityResult to route location results to the
     * visible tab.
     */
    private var currentFragment: ISupportFragment? = null
    /**
     * Created lazily on the first radar click and reused, then dismissed by the radarCheckResult
     * observer whatever the result.
     */
    private var radarDialog: LoadingDialog? = null
    /**
     * Built when the activity object is constructed rather than injected, and its title is set
     * later in onCreate once resources are available.
     */
    private var radarFragment = WebViewFragment().apply(::radarFragmentSetup)

    /**
     * Returns true only when the common user has approve_enabled set and approve_state matches the
     * TO_BE_UPLOAD or REJECT ordinal; a missing user or profile gives false.
     */
    private fun needIdentification(): Boolean {
        val approveEnable = userCacheService.commonUser()?.profile?.approve_enabled == true
        if (approveEnable) {
            val approveState = userCacheService.commonUser()?.profile?.approve_state
            return (approveState == ApproveState.TO_BE_UPLOAD.ordinal || approveState == ApproveState.REJECT.ordinal)
        }
        return false
    }

    /**
     * Consumes a stored scheme link once and clears it afterwards in both branches, so a later
     * onCreate does not replay it.
     */
    private fun processScheme() {
        val schemeStore = SchemeStore()
        val scheme = schemeStore.getScheme()
        if (scheme != null) {
            // For a cardsearch link the encoded query is turned into a Bundle, and each key found
            // triggers its own action. For example, a query holding both pno and delivery starts
            // the quick inquiry and also switches to the deliver tab.
            if (scheme.contains("cardsearch")) {
                val query = BundleUtils.serialBundle(Uri.parse(scheme).encodedQuery)
                val pno = query?.getString("pno")
                val delivery = query?.getString("delivery")
                if (!TextUtils.isEmpty(pno)) {
                    val bundle = Bundle()
                    bundle.putString("pno", pno)
                    parcelQueryApi.startQuickInquire(this, bundle)
                }
                if (!TextUtils.isEmpty(delivery)) {
                    // The tab click is posted rather than run now, so it happens after the current
                    // onCreate work has finished.
                    post {
                        binding.tabBoot.deliverTabButton?.performClick()
                    }

                }

            } else {
                schemeService.process(Uri.parse(scheme))
            }
            schemeStore.clear()
        }

    }

    /**
     * An empty or missing index extra selects the push path. Index values 0 to 3 map to the home,
     * search, deliver and me tabs, so the radar tab has no index.
     */
    private fun handleIntent(intent: Intent?) {
        val tab = intent?.getBooleanExtra("TAB", false)
        // The tab value is a nullable Boolean because intent may be null, so both the null check
        // and the true check are needed.
        if (tab != null && tab) {
            binding.tabBoot.homeTabButton.performClick()
        }
        val index = intent?.extras?.getString("index", null)

        if (TextUtils.isEmpty(index)) {
            intent?.extras?.getString(PUSH_MESSAGE)?.let {
                schemeService.process(Uri.parse(it))
                // Marks the home fragment's arguments only if arguments already exist; with no
                // arguments the flag is silently skipped.
                homeFragment.arguments?.putBoolean("isBackTask", true)
            }
            // Reads the intent passed in, not the activity's own intent. After onNewIntent the two
            // can differ, because setIntent is not called here.
            val pushId: String? = intent?.extras?.getString(PUSH_ID)
            //将push ID和用户ID交给PushWorker处理
            if (!TextUtils.isEmpty(pushId)) {
                // A logged-in user gives the common user's profile id as a string, falling back to
                // the ka user's id. Without a login the id is empty, and a null result becomes an
                // empty string in the work data.
                val userId = if (userCacheService.hasLoginUser()) {
                    userCacheService.commonUser()?.profile?.id?.toString() ?: userCacheService.kaUser()?.profile?.id
                } else {
                    ""
                }

                val workData = Data.Builder()
                    .putString("push_id", pushId)
                    .putString("uesr_id", userId ?: "")
                    .build()

                val worker = OneTimeWorkRequest.Builder(PushWorker::class.java)
                    .setInputData(workData)
                    .build()
                // Each push id queues a separate one-time PushWorker request; nothing here
                // deduplicates repeated deliveries of the same intent.
                WorkManager.getInstance(this).enqueue(worker)
            }
        } else {
            when (index) {
                "0" -> {
                    // The click goes through the tab listener, so home is shown and selected
                    // before the action below runs on homeFragment.
                    binding.tabBoot.homeTabButton.performClick()
                    val action = intent?.extras?.getString("action", "")
                    when (action) {
                        "scan" -> homeFragment.scanPage()
                        "idcode" -> homeFragment.barCodePage()
                        "customer_service" -> homeFragment.callCenter()
                        "branches" -> homeFragment.branches()
                    }
                }

                "1" -> {
                    // The search click runs the login check first, but the compensation action
                    // below switches into the sent-parcel view regardless of that click's outcome.
                    binding.tabBoot.searchTabButton.performClick()
                    val action = intent?.extras?.getString("action", "")
                    if (action == "apply_compensation") {
                        index2MySentParcelFragment()
                    }
                }

                "2" -> binding.tabBoot.deliverTabButton.performClick()
                "3" -> binding.tabBoot.meTabButton.performClick()
            }
        }


    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the stored locale before anything else reads resources, so
        // strings and layouts load in the chosen language.
        super.attachBaseContext(LocaleManager.setLocal(newBase, LocaleManager.getLocal()))
    }

    /**
     * Returns true when the identity dialog was shown, which tells the deliver tab click to stop;
     * it returns false when no identification is needed.
     */
    fun checkIdentificationDialog(): Boolean {
        if (needIdentification()) {
            // The variable is declared before the alert is built so the confirm listener can
            // capture it. It holds the shown dialog by the time a click can happen.
            var dialog: DialogInterface? = null
            dialog = alert {
                val view = LayoutInflater.from(this@MainActivity)
                    .inflate(R.layout.tips_layout, null).apply {
                        // The state is compared as a string against each ordinal's string, so only
                        // the two states that needIdentification accepts change the hint text.
                        when (userCacheService.commonUser()?.profile?.approve_state.toString()) {
                            ApproveState.TO_BE_UPLOAD.ordinal.toString() -> {
                                findViewById<TextView>(R.id.tvHint).text =
                                    getString(R.string.need_identify)
                            }
                            ApproveState.REJECT.ordinal.toString() -> {
                                findViewById<TextView>(R.id.tvHint).text =
                                    getString(R.string.need_retry_identify)
                            }
                        }
                        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                            dialog?.dismiss()
                            // Opens the id card fragment inside UserShellActivity, passing the
                            // skip-text and input options as a nested params bundle.
                            startActivity<UserShellActivity>(
                                "fragment_class_name" to IdCardFragment::class.java.canonicalName,
                                "params" to Bundle().apply {
                                    putBoolean("show_right_text_skip", false)
                                    putInt("show_input", 1)
                                }
                            )
                        }
                    }
                customView = view
            }.show()
            return true
        }
        return false
    }

    /**
     * Returns true when a user is logged in. Otherwise it shows a two-button prompt and returns
     * false, and its confirm button starts the launcher and closes the prompt.
     */
    fun checkLogin(): Boolean {
        if (!isLoggedIn()) {
            var dialog: DialogInterface? = null
            dialog = alert {
                val view = LayoutInflater.from(this@MainActivity)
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
                            launcherApi.start(this@MainActivity)
                            dialog?.dismiss()
                        }
                    }
                customView = view
            }.show()
            return false
        }
        return true
    }

    private fun isLoggedIn(): Boolean {
        return userCacheService.hasLoginUser()
    }

    private fun canShowHome(): Boolean {
        return true
    }

    /**
     * Each button's listener runs these checks in order, and any failing check returns before the
     * fragment switch. Home skips the login check, and only deliver checks identification.
     */
    private fun setupTabClicks() {
        for (i in tabButtons.indices) {
            tabButtons[i].setOnClickListener {

                if (it != binding.tabBoot.homeTabButton && !checkLogin()) {
                    return@setOnClickListener
                }

                if (it == binding.tabBoot.deliverTabButton && checkIdentificationDialog()) {
                    return@setOnClickListener
                }

                if (it != binding.tabBoot.homeTabButton && !canShowHome()) {
                    return@setOnClickListener
                }
                // The first radar click does not switch tabs. It shows the loading dialog and
                // starts the server check, and the observer clicks the button again once the flag
                // is confirmed.
                if (it == binding.tabBoot.radarTabButton && !radarChecked) {
                    if (radarDialog == null) {
                        radarDialog = LoadingDialog(this).apply {
                            setCanceledOnTouchOutside(false)
                        }
                    }
                    radarDialog?.show()
                    mainViewModel.radarCheck()
                    return@setOnClickListener
                }
                // Clicking the tab that is already visible calls its double-click hook, then still
                // runs the show and select logic.
                if (tabFragments[i].isVisible) {
                    tabFragments[i].onTabDoubleClick()
                }
                showHideFragment(i)
                // After switching to deliver, an OK-only alert appears when has_num_and_images is
                // exactly false and the approval state is ADOPT; a null flag shows nothing.
                if (it == binding.tabBoot.deliverTabButton) {
                    if (userCacheService.commonUser()?.profile?.has_num_and_images == false) {
                        val showApprove =
                            userCacheService.commonUser()?.profile?.approve_state == ApproveState.ADOPT.ordinal
                        if (showApprove) {
                            var dialog: DialogInterface? = null
                            dialog = alert {
                                positiveButton(android.R.string.ok) {
                                    dialog?.dismiss()
                                }
                            }.show()
                        }
                    }
                }

            }
        }
    }

    private fun radarFragmentSetup(radarFragment: BaseFragment) {
    }

    /**
     * Acts on the application's top activity, not necessarily this one. It runs only when that
     * activity is a SupportActivity whose top fragment is not an instance of the named class.
     */
    private fun redirectToLogin() {
        val top = ExpressApplication.instance().mTopActivity
        if (top is SupportActivity) {
            val topFragment = top.topFragment
            topFragment?.let {
                val clzName = "com.beldalio.express.launcher.index.AppIndexFragment"
                if (!Class.forName(clzName).isInstance(it)) {
                    // Runs once the top activity's lifecycle reaches CREATED. It clears the cached
                    // user and wallet login, then restarts the task with the named activity as its
                    // new root.
                    top.lifecycleScope.launchWhenCreated {
                        userCacheService.cleanUser()
                        walletCacheApi.clearWalletLogin()
                        val intent = Intent.makeRestartActivityTask(
                            ComponentName(
                                top,
                                "com.beldalio.express.launcher.index.LoginActivity"
                            )
                        )
                        intent.putExtra("fragment_class_name", clzName)
                        top.startActivity(intent)
                    }
                }
            }
        }

    }

    /**
     * Selects the search tab through its listener, then moves the record fragment to its
     * received-parcel view.
     */
    fun index2MyReceivedParcelFragment() {
        binding.tabBoot.searchTabButton.performClick()
        recordFragment.index2ReceivedFragment()
    }

    fun index2MySentParcelFragment() {
        binding.tabBoot.searchTabButton.performClick()
        recordFragment.index2SentFragment()
    }

    fun homeTabClick() {
        binding.tabBoot.homeTabButton.performClick()
    }

    /**
     * Lazy so the injected fragments are read after Hilt has filled them. The order must match
     * tabButtons, because both arrays share the same index.
     */
    private val tabFragments: Array<BaseFragment> by lazy {
        arrayOf(
            homeFragment,
            recordFragment,
            deliverFragment,
            radarFragment,
            mineFragment
        )
    }

    /**
     * Lazy because binding exists only after onCreate inflates it; reading this earlier would
     * throw for the uninitialized binding.
     */
    private val tabButtons: Array<TabButton> by lazy {
        arrayOf(
            binding.tabBoot.homeTabButton,
            binding.tabBoot.searchTabButton,
            binding.tabBoot.deliverTabButton,
            binding.tabBoot.radarTabButton,
            binding.tabBoot.meTabButton
        )
    }

    /**
     * Calls the inherited showHideFragment overload for the fragment at this index, records it as
     * current and leaves exactly one button selected.
     */
    private fun showHideFragment(index: Int) {
        showHideFragment(tabFragments[index])
        currentFragment = tabFragments[index]
        for (i in tabButtons.indices) {
            tabButtons[i].isSelected = index == i
        }
    }

    protected open fun initViews() {
        // The listeners must be set before the click below, or the home click would neither show
        // nor select the home fragment.
        setupTabClicks()
        binding.tabBoot.homeTabButton.performClick()
    }

    protected open fun loadRootView() {
        // Loads all five fragments into pageContainer at once, with index 0, the home fragment, as
        // the one first shown.
        loadMultipleRootFragment(R.id.pageContainer, 0, *tabFragments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before loadRootView and initViews, because both read tabButtons
        // or tabFragments through it.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        loadRootView()
        initViews()
        // The launching intent is handled only after a post and then another 800 ms delay, so its
        // tab clicks come after the initial home selection.
        post { handleIntentDelayed(intent) }

        radarFragment.setTitleText(getString(R.string.radar))
        ImageLoaderHolder.getInstance().setImageLoader(GlideImageLoader())

        mainViewModel.untreatNumResult.observe(this, ResultObserver {
            it.onSuccess {
                if (it != null) {
                    recordFragment.setProblemPart(it)
                    // A count above zero turns on the search tab's red dot and clears its sub
                    // text; zero or less turns the dot off and leaves the sub text alone.
                    if (it.num > 0) {
                        binding.tabBoot.searchTabButton.showRedDot = true
                        binding.tabBoot.searchTabButton.subText = ""
                    }else {
                        binding.tabBoot.searchTabButton.showRedDot = false
                    }
                }
            }
            it.onFail {

            }
            it.onError {

            }
        })

        mainViewModel.radarCheckResult.observe(this, ResultObserver {
            radarDialog?.dismiss()
            it.onSuccess {
                // Only a flag of exactly 1 marks the radar as checked and repeats the click. Any
                // other value or a failed call just leaves the dialog dismissed.
                if (it != null && it.user_radar_flag == 1) {
                    radarChecked = true
                    binding.tabBoot.radarTabButton.performClick()
                }
            }
        })

        switchViewModel.agreeAgreement.observe(this, ResultObserver {
            it.onSuccess {
            }
        })

        processScheme()
        // On an emulator the signature check is skipped, and the callback passed to MessageDialog
        // sends the top activity to login.
        if (DeviceUtils.isEmulator(ExpressApplication.instance())) {
            val tips = getString(R.string.root_tips)
            MessageDialog(this, tips) {
                redirectToLogin()
            }
        } else {
            lifecycleScope.launch {
                try {
                    // The signature is verified only when the visibility switch returns 1, and a
                    // failed verification builds a dialog whose callback finishes this activity.
                    if (visibilitySwitch.getFlag() == 1 && !SignatureVerifier.verifySignature(
                            ExpressApplication.instance()
                        )
                    ) {
                        val message = getString(R.string.not_safe_source)
                        MessageDialog(this@MainActivity, message) {
                            finish()
                        }
                    }
                } catch (e: Exception) {

                }

            }
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Uses the same delayed path as onCreate, and handles the new intent without replacing
        // getIntent.
        handleIntentDelayed(intent)
    }

    private fun handleIntentDelayed(intent: Intent?) {
        // Safe-called on pageContainer, so if the container is null the intent is dropped without
        // being handled.
        binding.pageContainer?.postDelayed({ handleIntent(intent) }, 800)
    }

    override fun onResume() {
        super.onResume()
        // Skips the refresh without a login; otherwise the untreated count is requested on every
        // resume while the switch flag equals 3.
        if (!isLoggedIn()) {
            return
        }
        //获取未处理数量
        if (visibilitySwitch.getFlag() == 3) {
            mainViewModel.untreatNum()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            //设备定位设置返回
            273 -> {
                // For the device location request code, OK re-requests location through the
                // permission check and cancel reports denial to the current tab; other result
                // codes do nothing.
                if (resultCode == RESULT_OK) {
                    (currentFragment as? RequestLocationFragment)
                        ?.let(LocationPermission::requestLocationWithPermissionCheck)
                } else if (resultCode == RESULT_CANCELED) {
                    (currentFragment as? RequestLocationFragment)?.onDeviceLocationPermissionDenied()
                }
            }

            //应用定位权限设置返回
            274 -> {
                // For the app permission request code, the result code is ignored and the
                // fine-location permission is checked again directly.
                if (ContextCompat.checkSelfPermission(
                        ExpressApplication.instance(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    (currentFragment as? RequestLocationFragment)?.onAppLocationPermissionDenied()
                } else {
                    (currentFragment as? RequestLocationFragment)
                        ?.let(LocationPermission::requestLocationWithPermissionCheck)
                }
            }

            //扫码结果
            280 -> {
                // For the scan request code, a missing scan result returns from the whole method
                // before the super call below. A parse or processing exception shows the
                // invalid-code toast instead.
                if (data != null) {
                    try {
                        val hmsScan: HmsScan =
                            data.getParcelableExtra("SCAN_RESULT") ?: return

                        schemeService.process(Uri.parse(hmsScan.originalValue))
                    } catch (e: Exception) {
                        this.userToast(getString(R.string.invalidate_qrcode))
                    }
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressedSupport() {
        // Back from any other tab first returns to home; only back on home clears session data and
        // goes on to the default handling.
        if (!binding.tabBoot.homeTabButton.isSelected) {
            binding.tabBoot.homeTabButton.performClick()
            return
        }
        sessionApi.clearData()
        super.onBackPressedSupport()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The stored locale is forced onto the new configuration before super handles it, then
        // applied again, so a system locale change does not override the app's choice.
        newConfig.setLocale(LocaleManager.getLocal())
        super.onConfigurationChanged(newConfig)
        LocaleManager.setLocal(this, LocaleManager.getLocal())
    }

    companion object {
        /**
         * PUSH_MESSAGE and PUSH_ID are the extra keys read on the push path of handleIntent.
         */
        const val PUSH_MESSAGE = "push_message"
        const val PUSH_ID = "push_id"
        const val OPEN_URL = "open_url"
    }

}
