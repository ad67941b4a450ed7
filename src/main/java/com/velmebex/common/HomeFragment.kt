/*
 * Runs the home screen: it wires each tile to an activity, web page, dialog or expandable panel,
 * auto-scrolls a banner pager and observes the view models' LiveData. It also asks for phone,
 * notification and camera permissions and shows popup ad banners. onViewPrepared sets up listeners
 * and observers and starts the first loads. onResume refreshes the COD tile and may fetch banners.
 * showPopupBanner holds banners back while the fragment is hidden, and onSupportVisible replays
 * them. Permission results are routed by request code, and activity results 1877 and 30 carry the
 * COD sign-up flow that finally marks the cached user as COD-enabled.
 */
package com.velmebex.common

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.velmebex.common.activity.home.CodApplyActivity
import com.velmebex.common.adapter.BannerPagerAdapter
import com.velmebex.common.advertisement.AdvertisementActivity
import com.velmebex.common.advertisement.AdvertisementFragment
import com.velmebex.common.banner.data.BannerItem
import com.velmebex.common.loadHomeBanners as fetchHomeBanners
import com.velmebex.common.invoice.InvoiceActivity
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.databinding.UserHomeLayoutBinding
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.main.IDBarcodeFragment
import com.velmebex.express.main.viewmodel.SwitchViewModel
import com.velmebex.express.main.PersonalViewModel
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.main.ui.BaseMainActivity
import com.velmebex.express.main.ui.NotifyEnableDialogView
import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl
import com.velmebex.express.record.CRecordListIndexFragment
import com.velmebex.express.scheme.SchemeServiceImpl
import com.velmebex.express.suggestion.ComplaintFragment
import com.velmebex.express.suggestion.SuggestionShellActivity
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.SchemeFromUtil
import org.jetbrains.anko.startActivity
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.identity.certification.ApproveState
import com.velmebex.utils.clickWithTrigger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import app.util4.AppUrlHelper
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.alert
import org.jetbrains.anko.okButton
import org.jetbrains.anko.support.v4.alert
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.support.v4.startActivityForResult
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import config.ConfigManager
import java.util.Calendar
import kotlin.jvm.internal.Ref
import javax.inject.Inject

/**
 * 首页
 */
@AndroidEntryPoint
@RuntimePermissions
open class HomeFragment @Inject constructor() : HomeHiltFragment() {
    /** The host activity under the name the permission prompts beside this fragment read. */
    internal val hostActivity get() = _mActivity


    /**
     * Many methods read this field as a bare expression. Reading a lateinit property before it is
     * assigned throws UninitializedPropertyAccessException, so each such line fails early if
     * injection has not happened.
     */
    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    @Inject
    lateinit var schemeService: SchemeServiceImpl

    @Inject
    lateinit var mParcelQueryApi: ParcelQueryApiImpl

    @Inject
    lateinit var userCacheService: UserCacheService
    @Inject lateinit var materialActionApi: com.velmebex.express.api.MaterialActionApi

    /**
     * All four view models are scoped to this fragment through viewModels(), so they outlive
     * configuration changes but not the fragment itself.
     */
    private val homeViewModel: CallCenterViewModel by viewModels()
    private val switchViewModel: SwitchViewModel by viewModels()
    private val personalViewModel: PersonalViewModel by viewModels()
    private val materialViewModel: MaterialViewModel by viewModels()

    // 轮播图自动翻页
    private val pagerAutoScroll: Runnable = object : Runnable {
        // Advances one page and wraps with modulo, then schedules itself again 8000 ms later. For
        // example, with 3 pages and current item 2, (2+1)%3 = 0 returns to the first page. With no
        // adapter it returns before rescheduling, which ends the loop.
        override fun run() {
            val adapter = binding.viewPager.adapter ?: return
            if (adapter.count > 0) {
                binding.viewPager.currentItem = (binding.viewPager.currentItem + 1) % adapter.count
            }
            binding.viewPager.postDelayed(this, 8000L)
        }
    }

    /**
     * Set to true in onResume before the banner fetch and never reset here, so each fragment
     * instance fetches popup banners at most once.
     */
    var bannersLoaded = false
    /**
     * Banners that arrived while the fragment was hidden or its activity was missing or finishing.
     * onSupportVisible hands them back to showPopupBanner.
     */
    private var pendingBanners: ArrayList<BannerItem>? = null

    /**
     * The checks run in a fixed order: background task, one-shot hide flag, empty input, then
     * visibility. Only a visible fragment with a live activity stores the banners and launches the
     * ad screen.
     */
    fun showPopupBanner(banners: ArrayList<BannerItem>?) {
        // 后台任务不弹出广告对话框
        if (arguments?.getBoolean("isBackTask") == true) {
            return
        }
        // The hide_adv flag works once. It clears any stored popup_banner, resets itself to false
        // and skips this call, so the next call shows banners again.
        if (SchemeFromUtil(ExpressApplication.instance!!).schemePreferences.getBoolean("hide_adv", false)) {
            ConfigManager.preferences.edit().remove("popup_banner").commit()
            SchemeFromUtil(ExpressApplication.instance!!).schemePreferences.edit().putBoolean("hide_adv", false).commit()
            return
        }

        // A null or empty list also clears the stored popup_banner, so no stale banners remain
        // saved.
        if(banners == null || banners.isEmpty()){
            //将popup_banner的值移除
            ConfigManager.preferences.edit().remove("popup_banner").commit()
            return
        }

        val hostActivity = activity
        // Deferred instead of dropped. The latest list replaces any earlier pending one.
        if (!isSupportVisible || hostActivity == null || hostActivity.isFinishing) {
            pendingBanners = banners
            return
        }
        // The JSON is written before the activity starts. saveBannerHashes comes after
        // startActivity inside the try, so hashes are saved only if the launch does not throw.
        ConfigManager.putString("popup_banner", Gson().toJson(banners))
        try {
            startActivity<AdvertisementActivity>(
                    "fragment_class_name" to AdvertisementFragment::class.java.canonicalName,
                    "params" to Bundle())
            saveBannerHashes(banners)
        }catch (e: RuntimeException){
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pager runnable reposts itself every 8 s, so it must be removed here or it keeps
        // running against this fragment's binding.
        binding.viewPager.removeCallbacks(pagerAutoScroll)
    }

    /**
     * Assigned in getLayoutView. Any access before that throws because the property is lateinit.
     */
    lateinit var binding: UserHomeLayoutBinding

    override fun getLayoutView(): View {
        binding = UserHomeLayoutBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    /**
     * Called once the layout view exists. It connects every tile, starts the banner timer,
     * registers the LiveData observers, then triggers the loads and permission prompts.
     */
    override fun onViewPrepared(v: View, savedInstanceState: Bundle?) {
        binding.shopTip.text = getString(R.string.flash_toy_shop)
        binding.scanView.setOnClickListener {
            // With camera permission already granted the camera opens at once. Otherwise request
            // code 16 is used, and onRequestPermissionsResult resolves it.
            if (PermissionUtils.hasSelfPermissions(requireActivity(), *PermissionConstants.cameraPermissions)) {
                startCameraActivity()
            } else {
                requestPermissions(PermissionConstants.cameraPermissions, 16)
            }
        }
        binding.applyPaymentView.setOnClickListener {
            openApplyPayment()
        }
        binding.packageApply.clickWithTrigger(600L, ApplyClaimClick(this))
        binding.packageApplyProgress.clickWithTrigger(600L, ClaimProgressClick(this))
        binding.shipTrackingView.setOnClickListener {
            startParcelQuery()
        }
        binding.checkPriceView.setOnClickListener {
            openCheckPrice()
        }
        binding.callCenterView.setOnClickListener {
            openCallCenter()
        }
        // 确保开关已注入
        visibilitySwitch
        binding.callCenterView.visibility = View.VISIBLE
        binding.shop.setOnClickListener {
            openSmartShop()
        }
        binding.qAndA.setOnClickListener {
            openQNA()
        }
        binding.branchLocation.setOnClickListener {
            requestLocation()
        }
        // Computed once when the view is prepared. The type is "ka" only when a KA user exists and
        // no common user does. If both exist, it is "common". Later cache changes are not seen
        // until the view is prepared again.
        val type = if (userCacheService.kaUser() == null || userCacheService.commonUser() != null) "common" else "ka"
        binding.applyInvoice.setOnClickListener {
            openApplyInvoice(type)
        }
        updateCodButton()
        binding.clTabNav.setOnClickListener {
            openCodAccount()
        }
        binding.modifyPackage.setOnClickListener {
            openModifyPackageDialog()
        }
        binding.modifyDeliveryTime.setOnClickListener {
            openChangeDeliveryTimeDialog()
        }
        binding.modifyPackageInfo.setOnClickListener {
            openChangeParcelInfoDialog()
        }
        binding.packageReminder.setOnClickListener {
            openReminderDialog()
        }
        binding.complaintSuggestion.setOnClickListener {
            openComplaintSuggestion()
        }
        binding.complaintReportCOD.setOnClickListener {
            openCodComplaint()
        }
        binding.pickupComplaint.setOnClickListener {
            HomeLogReporter.reportWithAccount("A01120101_Pickingup", null, null)
            openRecordPage()
        }
        binding.deliveryComplaint.setOnClickListener {
            openDeliveryTab()
        }
        binding.exceptionComplaint.setOnClickListener {
            openComplaint()
        }
        binding.other.clickWithTrigger(600L) {
            openComplaint()
        }
        binding.idCodeView.setOnClickListener {
            HomeLogReporter.reportWithAccount("A01062902_ID_code", null, null)
            if ((_mActivity as BaseMainActivity).ensureLoggedIn()) {
                openUserMainPage()
            }
        }
        binding.materialSys.clickWithTrigger(600L) {
            openMaterialSys()
        }

        (_mActivity as BaseMainActivity).refreshTab()
        // The pager starts with one local drawable. The auto-scroll runnable first fires 8000 ms
        // later.
        binding.viewPager.adapter = BannerPagerAdapter(_mActivity, false, 0f).apply{
            this.addResources(R.drawable.adv_center_banner)
        }
        binding.viewPager.postDelayed(pagerAutoScroll, 8000L)

        // 请求配置开关接口
        homeViewModel.getCallCenterFlag().observe(this, EventUnhandledObserver { CallCenterFlagObserver(this)(it as SingleResult<Boolean>) })

        // Each observer is wrapped in EventUnhandledObserver. The casts to SingleResult are
        // unchecked, so a value of another type fails only when it is used.
        homeViewModel.getCallCenterPh().observe(this, EventUnhandledObserver { CallCenterPhoneObserver(it as SingleResult<Any>) })

        // Receives the result of homeViewModel.getRedirect, which openCallCenter triggers.
        homeViewModel.getGetRedirect().observe(this, EventUnhandledObserver { RedirectObserver(this)(it as SingleResult<Int>) })

        // The observers below are registered before the loads further down are started, so their
        // results are delivered to them.
        personalViewModel.openScreenState.observe(this, EventUnhandledObserver(OpenScreenPageObserver(this)))

        switchViewModel.hideCfg.observe(this, EventUnhandledObserver(HideConfigObserver(this)))

        materialViewModel.config.observe(this, EventUnhandledObserver(MaterialConfigObserver))

        switchViewModel.unpaid.observe(this, EventUnhandledObserver(UnpaidBillObserver(this)))

        // The open-screen page loads when the stored month string differs from the current month
        // (1–12) and a user is logged in. For example, a stored "3" in April gives "4" ≠ "3", so
        // it loads. The default "" never matches any month, so it also loads.
        val savedMonth = SchemeFromUtil(ExpressApplication.instance!!).schemePreferences.getString("open_screen_page","")
        val month = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()
        visibilitySwitch
        if(savedMonth != month && userCacheService.hasLoginUser()){
            personalViewModel.loadOpenScreenPage()
        }

        visibilitySwitch
        if(userCacheService.hasLoginUser()){
            // The call center phone is requested only for logged-in users. openCallCenter later
            // reads it from SchemeFromUtil.
            homeViewModel.callCenterPh()
        }

        // The hide configuration is requested regardless of login state. HideConfigObserver
        // handles the result.
        switchViewModel.hideCfg()

        visibilitySwitch
        // These visibilities are fixed here: the material tile is hidden, and the shop tile with
        // its tip is shown.
        binding.materialSys.visibility = View.GONE
        visibilitySwitch
        binding.shop.visibility = View.VISIBLE
        binding.shopTip.visibility = View.VISIBLE

        // 发送商店图标曝光
        if(userCacheService.hasLoginUser()){
            switchViewModel.unpaid()
        }

        // 获取皮肤配置
        val skinConfigArray = listOf(1, 2, 4)
        visibilitySwitch
        // The list holds 1, so this request depends only on whether a user is logged in.
        if(skinConfigArray.contains(1) && userCacheService.hasLoginUser()){
            materialViewModel.config()
        }

        // Request codes 12–14 and 16 must match the branches in onRequestPermissionsResult (15 is RequestLocationFragment's location request).
        if (!PermissionUtils.hasSelfPermissions(requireActivity(), *PermissionConstants.phonePermissions)) {
            // The result arrives under code 12 and needs no further handling.
            requestPermissions(PermissionConstants.phonePermissions, 12)
        }

        // On API 33 and above, notifications use a runtime permission requested under code 13.
        // Older versions instead check whether notifications are enabled and may show a custom
        // dialog.
        if (Build.VERSION.SDK_INT >= 33) {
            // 请求通知权限
            if (!PermissionUtils.hasSelfPermissions(requireActivity(), *PermissionConstants.notificationPermissions)) {
                requestPermissions(PermissionConstants.notificationPermissions, 13)
            }
        }else if(!NotificationManagerCompat.from(ExpressApplication.instance!!).areNotificationsEnabled()){
            // The stored value is the day of year when the dialog was last shown. The dialog shows
            // if none is stored, if more than 7 days have passed, or if today is earlier in the
            // year than the stored day. For example, stored 100 with today 107 stays quiet, while
            // 108 shows it. Stored 360 with today 3 shows it because the year wrapped.
            val enableTime = ConfigManager.get(Int::class.java, "notify_enable") as Int?
            // 7天提示一次
            val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            if(enableTime == null || day - enableTime > 7 || day < enableTime){
                val notifyEnableDialogView = NotifyEnableDialogView(_mActivity)
                val dialog: Dialog = AlertDialog.Builder(_mActivity, R.style.hint_dialog)
                    .setView(notifyEnableDialogView)
                    .show()
                notifyEnableDialogView.findViewById<ImageView>(R.id.dialogClose).setOnClickListener {
                    dialog.dismiss()
                }
                notifyEnableDialogView.findViewById<Button>(R.id.enableNotify).setOnClickListener {
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireContext().packageName, null)))
                }
                // The width is set after show(), at three quarters of the screen width. For
                // example, 1080 px gives 810 px.
                dialog.window?.setLayout(_mActivity.resources.displayMetrics.widthPixels * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The current day is saved whenever the dialog is shown, which starts the next
                // 7-day wait.
                ConfigManager.save(day,"notify_enable")
            }
        }
    }

    private fun loadHomeBanners() {
        // launchWhenStarted suspends the fetch until the lifecycle is at least STARTED.
        lifecycleScope.launchWhenStarted {
            fetchHomeBanners()
        }
    }

    /**
     * When a common user with a profile exists, the COD tile is hidden if cod_enabled is anything
     * but false (true or null). It is also hidden if register_cod_enabled is not true. Otherwise,
     * including when no common profile exists, the tile is shown with a red-point image.
     */
    open fun updateCodButton() {
        visibilitySwitch
        val commonUser = userCacheService.commonUser()
        if(commonUser?.profile != null){
            if (commonUser.profile?.cod_enabled != false) {
                binding.clTabNav.visibility = View.GONE
                return
            }
            if (commonUser.profile?.register_cod_enabled != true) {
                binding.clTabNav.visibility = View.GONE
                return
            }
        }

        binding.clTabNav.visibility = View.VISIBLE
        Glide.with(_mActivity)
                .load(R.drawable.redpoint)
                .into(binding.imTabNav)
    }

    private fun openReminderDialog() {
        // The host must be a BaseMainActivity. The method stops here when ensureLoggedIn does not
        // confirm a login.
        if (!(_mActivity as? BaseMainActivity)!!.ensureLoggedIn()) {
            return
        }
        HomeLogReporter.reportWithAccount("A010903_Reminder", null, null)
        // Held in a Ref so the guide's close mark can dismiss the dialog it belongs to. No dialog
        // appears when there is no current activity.
        val dialog = Ref.ObjectRef<DialogInterface?>()
        dialog.element = ExpressApplication.instance!!.currentActivity?.alert(ChangeReminderDialogAlert(this, dialog))?.show()
    }

    private fun openChangeParcelInfoDialog() {
        if (!(_mActivity as? BaseMainActivity)!!.ensureLoggedIn()) {
            return
        }
        HomeLogReporter.reportWithAccount("A010902_Change_parcel_info", null, null)
        val dialog = Ref.ObjectRef<DialogInterface?>()
        // Follows the same Ref pattern as openReminderDialog. The dialog is built on the
        // application's current activity, not necessarily this fragment's host.
        dialog.element = ExpressApplication.instance!!.currentActivity?.alert(ModifyPackageInfoDialogAlert(this, dialog))?.show()
    }

    private fun openChangeDeliveryTimeDialog() {
        if (!(_mActivity as? BaseMainActivity)!!.ensureLoggedIn()) {
            return
        }
        HomeLogReporter.reportWithAccount("A010901_Change_delivery_time", null, null)
        val dialog = Ref.ObjectRef<DialogInterface?>()
        dialog.element = ExpressApplication.instance!!.currentActivity?.alert(ModifyDeliveryTimeDialogAlert(this, dialog))?.show()
    }

    private fun openCodComplaint() {
        if (!(_mActivity as? BaseMainActivity)!!.ensureLoggedIn()) {
            return
        }
        // ComplaintFragment is opened with a title of "reported COD" in its params bundle.
        // openComplaint opens the same fragment without params.
        startActivity<SuggestionShellActivity>(
                "fragment_class_name" to ComplaintFragment::class.java.canonicalName,
                "params" to Bundle().also { it.putString("title", getString(R.string.reported_cod)) })
    }

    private fun openComplaint() {
        startActivity<SuggestionShellActivity>(
                "fragment_class_name" to ComplaintFragment::class.java.canonicalName)
    }

    private fun openCodAccount() {
        if (!(_mActivity as? BaseMainActivity)!!.ensureLoggedIn()) {
            return
        }
        HomeLogReporter.reportWithAccount("A0113_Apply_cod_account", null, null)
        // The tracking event is logged only after the login check passes.
        startActivity<CodApplyActivity>("fragment_class_name" to CodApplyFragment::class.java.canonicalName)
    }

    /**
     * The payment panel, modify panel and csAction panel act as an accordion. Each opener toggles
     * its own panel and hides the other two, so these methods never leave two open at once.
     */
    private fun openApplyPayment(){
        if (!(_mActivity as? BaseMainActivity)!!.ensureLoggedIn()) {
            return
        }
        binding.modifyLayout.visibility = View.GONE
        binding.llPackagePayContainer.visibility =
                if (binding.llPackagePayContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.csAction.visibility = View.GONE
    }

    private fun openModifyPackageDialog() {
        // Toggles the modify panel and needs no login, unlike the payment and complaint panels.
        binding.modifyLayout.visibility =
                if (binding.modifyLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.llPackagePayContainer.visibility = View.GONE
        binding.csAction.visibility = View.GONE
    }

    /**
     * Both events are reported before the login check, so they are logged even when login is not
     * confirmed.
     */
    private fun openComplaintSuggestion() {
        HomeLogReporter.reportWithAccount("A0112_Complaints_and_suggestions", null, null)
        HomeLogReporter.reportWithAccount("A011201_Complaints", null, null)
        if (!(_mActivity as? BaseMainActivity)!!.ensureLoggedIn()) {
            return
        }
        binding.modifyLayout.visibility = View.GONE
        binding.llPackagePayContainer.visibility = View.GONE
        binding.csAction.visibility = if (binding.csAction.visibility != View.VISIBLE) View.VISIBLE else View.GONE
        visibilitySwitch
    }

    private fun openDeliveryTab() {
        HomeLogReporter.reportWithAccount("A01120102_Delivery", null, null)
        val mainActivity = _mActivity as BaseMainActivity
        // The search tab is clicked first so the record page is showing before it is told to
        // switch to its received fragment.
        mainActivity.binding.tabBoot.searchTabButton.performClick()
        mainActivity.recordPage().index2ReceivedFragment()
    }

    open fun openRecordPage() {
        startActivity<UserShellActivity>(
                "fragment_class_name" to CRecordListIndexFragment::class.java.canonicalName)
    }

    private fun openMaterialSys(){
        if (!(_mActivity as? BaseMainActivity)!!.ensureLoggedIn()) {
            return
        }
        // Opens the material system web page in FlashWebActivity, but only after a confirmed
        // login.
        startActivity<FlashWebActivity>("web_param_url" to AppUrlHelper.getHostUrl("material", false))
    }

    private fun openCheckPrice(){
        startActivity<com.velmebex.common.activity.home.CheckPriceActivity>("fragment_class_name" to com.velmebex.common.estimate.StandardPriceFragment::class.java.canonicalName)
    }

    private fun openSmartShop() {
        visibilitySwitch
        HomeLogReporter.reportWithAccount("A0107_Smartshop", null, null)
        val mainActivity = _mActivity as? BaseMainActivity
        // Here a host that is not a BaseMainActivity skips the action quietly instead of failing.
        if (mainActivity != null && mainActivity.ensureLoggedIn()) {
            _mActivity?.let {
                it.startActivity<FlashWebActivity>(
                        "web_param_url" to AppUrlHelper.getHostUrl("shop", false),
                        "web_param_titleText" to getString(R.string.shop))
            }
        }
    }

    private fun openCallCenter() {
        if ((_mActivity as? BaseMainActivity)!!.ensureLoggedIn()) {
            HomeLogReporter.reportWithAccount("A0106_Live_chat", null, null)
            visibilitySwitch
            // A redirect is requested only when a call center phone is stored. The result reaches
            // the getGetRedirect observer registered in onViewPrepared.
            if (!TextUtils.isEmpty(SchemeFromUtil(ExpressApplication.instance!!).callCenterPhone)) {
                val from = SchemeFromUtil(ExpressApplication.instance!!).callCenterPhone
                homeViewModel.getRedirect(from ?: "")
            }
        }
    }

    private fun startParcelQuery() {
        mParcelQueryApi.start(_mActivity)
    }

    private fun openApplyInvoice(type: String) {
        HomeLogReporter.reportWithAccount("A0110_Apply_invoice", null, null)
        if (!(_mActivity as? BaseMainActivity)!!.ensureLoggedIn()) {
            return
        }
        // A KA user whose settlement_category is 2 gets an alert and no invoice screen. Common
        // users always reach InvoiceActivity once logged in.
        if (TextUtils.equals("ka", type)) {
            val kaProfile = userCacheService.kaUser()?.profile
            if (kaProfile != null && kaProfile.settlement_category == 2){
                alert(R.string.ka_regular_settlement_title) { okButton { } }.show()
                return
            }
        }

        startActivity<InvoiceActivity>()
    }

    private fun openQNA() {
        startActivity<FlashWebActivity>("web_param_url" to AppUrlHelper.getHostUrl("QA", false))
    }

    open fun openUserMainPage() {
        startActivity<UserShellActivity>(
                "fragment_class_name" to IDBarcodeFragment::class.java.canonicalName)
    }

    /**
     * Each location callback simulates a tap on a tile. The tile's own listener runs, including
     * its login checks and logging. This one taps the ID code tile.
     */
    override fun onLocationGranted() {
        binding.idCodeView.performClick()
    }

    /**
     * Logs the branch-finder event and opens the findBranch web page.
     */
    override fun requestLocation() {
        HomeLogReporter.reportWithAccount("A0114_find_branches", null, null)
        startActivity<FlashWebActivity>("web_param_url" to AppUrlHelper.getHostUrl("findBranch", false))
    }

    override fun refreshLocation() {
        binding.scanView.performClick()
    }

    override fun onLocationDenied() {
        binding.branchLocation.performClick()
    }

    override fun requestLocationPermission() {
        binding.callCenterView.performClick()
    }

    /**
     * Codes 12 and 13 need no follow-up. Code 14 opens the scanner on grant, and code 16 has three
     * outcomes for the camera.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 授权结果无需后续处理
            12 -> PermissionUtils.verifyPermissions(*grantResults)
            13 -> PermissionUtils.verifyPermissions(*grantResults)
            14 -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                startScanActivity()
            }
            16 -> {
                // If the permission is denied and the rationale check returns false, the user
                // chose not to be asked again, so only Settings can grant it. If the rationale is
                // still allowed, a dialog explains the need and asks again under code 16.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    startCameraActivity()
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PermissionConstants.cameraPermissions)) {
                    onCameraPermissionNeverAsk()
                } else {
                    openCameraRequireDialog()
                }
            }
        }
    }

    fun onCameraPermissionNeverAsk() {
        // The OK button opens this app's details page in system Settings, where the camera
        // permission can be granted by hand.
        alert(getString(R.string.startCameraPermissionHint), resources.getString(R.string.warning)) {
            okButton {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)))
            }
        }.show()
    }

    fun openCameraRequireDialog() {
        alert(getString(R.string.needCameraPermission), resources.getString(R.string.warning)) {
            okButton { requestPermissions(PermissionConstants.cameraPermissions, 16) }
        }.show()
    }

    /**
     * The request is started on the activity, not the fragment, so result 280 goes to the
     * activity's onActivityResult. The camera path launches the same activity with the same code.
     */
    fun startScanActivity() {
        _mActivity.startActivityForResult(Intent(_mActivity, DefinedActivity::class.java), 280)
    }

    fun startCameraActivity() {
        _mActivity.startActivityForResult(Intent(_mActivity, DefinedActivity::class.java), 280)
    }

    override fun onResume() {
        super.onResume()
        // The COD tile is refreshed on every resume so that profile changes made elsewhere show
        // up.
        updateCodButton()
        // 30分钟内不重复请求弹窗广告
        if (bannersLoaded || System.currentTimeMillis() - PermissionConstants.lastTimestamp < 1800000L) {
            return
        }
        bannersLoaded = true
        loadHomeBanners()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // pendingBanners is cleared before the replay. If the fragment is still not shown,
        // showPopupBanner stores the banners again.
        pendingBanners?.let {
            pendingBanners = null
            showPopupBanner(it)
        }
    }

    /**
     * Only RESULT_OK is handled. Cancelled or failed results fall through silently.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == Activity.RESULT_OK -> {
                when (requestCode) {
                    1877 -> {
                        // If the identification dialog was shown, the COD web flow does not start.
                        // Otherwise the start-cod page opens and reports back under code 30.
                        if (!homeCheckIdentificationDialog()) {
                            startActivityForResult<FlashWebActivity>(30,
                                    "web_param_url" to AppUrlHelper.getHostUrl("user_ui", false) + "start-cod")
                        }
                    }
                    30 -> {
                        data ?: return
                        // A missing intent or a false cod_enable extra changes nothing. Otherwise
                        // the common user is updated when present, or the KA user if not. The
                        // cached profile is saved, and the COD tile is hidden.
                        if (data.getBooleanExtra("cod_enable", false)) {
                            val commonUser = userCacheService.commonUser()
                            val kaUser = userCacheService.kaUser()
                            when {
                                commonUser != null -> userCacheService.commonUser()?.let {
                                    it.profile?.cod_enabled = true
                                    userCacheService.saveUser(it)
                                }
                                kaUser != null -> userCacheService.kaUser()?.let {
                                    it.profile?.cod_enabled = true
                                    userCacheService.saveKaUser(it)
                                }
                            }
                            binding.clTabNav.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when it shows the dialog. That happens when identification is enabled and
     * approve_state, an integer compared with enum ordinals, is TO_BE_UPLOAD or REJECT. Callers
     * continue only on false.
     */
    fun homeCheckIdentificationDialog(): Boolean {
        visibilitySwitch
        if (userCacheService.commonUser()?.profile?.approve_enabled == true) {
            val approveState = userCacheService.commonUser()?.profile?.approve_state
            if (approveState == ApproveState.TO_BE_UPLOAD.ordinal || approveState == ApproveState.REJECT.ordinal) {
                var dialog: DialogInterface? = null
                // The var is captured by the OK action so the button can dismiss the dialog it
                // belongs to.
                dialog = _mActivity.alert {
                    message = getString(R.string.account_identification_description)
                    okButton { dialog?.dismiss() }
                }.show()
                return true
            }
        }
        return false
    }

    /**
     * Does nothing when no user is logged in. The MMKV key is the common profile's id if present,
     * otherwise the KA profile's id. A null id becomes the key "null".
     */
    fun saveBannerHashes(banners: ArrayList<BannerItem>) {
        if(!userCacheService.hasLoginUser())
            return

        val commonProfile = userCacheService.commonUser()?.profile
        val userId = if (commonProfile != null) commonProfile.id else userCacheService.kaUser()?.profile?.id

        // 登陆用户保存hash值
        MMKV.defaultMMKV().putStringSet(userId.toString(),
                banners.map { (it.img_url?.hashCode() ?: 0).toString() }.toSet())
    }
}
