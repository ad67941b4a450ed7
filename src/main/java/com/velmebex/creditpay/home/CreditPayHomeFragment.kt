/*
 * Drives the credit-pay home screen. It inflates the layout, checks every required child view, and
 * subscribes to the view model's home-info and config results. It then shows one of four status
 * panels according to the returned credit and overdue status. Home info is requested on each
 * resume and on pull-to-refresh, and each successful result is kept in homeInfo, where it drives
 * both rendering and the click handlers that open shell-activity screens. The config result is
 * saved on the stored user, may trigger a resource download, and is read by onResume to decide
 * whether the privacy agreement dialog appears.
 */
package com.velmebex.creditpay.home

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.velmebex.utils.clickWithTrigger as throttleClick
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.core.persistence.ClientStore
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.authentication.AuthenticationFragment
import com.velmebex.creditpay.authentication.AuthenticationViewModel
import com.velmebex.creditpay.authentication.BiopsyFragment
import com.velmebex.creditpay.authentication.CreditNotifyEnableDialogView
import com.velmebex.creditpay.authentication.credit.PrivacyUtil
import com.velmebex.creditpay.authentication.credit.data.BannerData
import com.velmebex.creditpay.authentication.credit.data.DeviceApp
import com.velmebex.creditpay.authentication.credit.data.DeviceParamsBody
import com.velmebex.creditpay.authentication.credit.data.HomeInfo
import com.velmebex.creditpay.bill.CreditPayBillFragment
import com.velmebex.creditpay.dialog.HomePop
import com.velmebex.creditpay.dialog.PrivacyDialog
import com.velmebex.creditpay.login.CreditUserDataService
import com.velmebex.creditpay.repayment.RepaymentFragment
import com.velmebex.express.R
import com.velmebex.widget.titlebar.TitleBar
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import config.ConfigManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.AmountViews
import databinding.CreditPayHomeBinding
import com.velmebex.creditpay.utils.MonthUtil.getDateText as formatMonthDay
import app.util3.AppUtils.handleSingleSuccess
import app.util3.AppUtils.logContentSelect as logEvent
import holder.StatusViews
import javax.inject.Inject
import org.jetbrains.anko.alert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import navigation.ActivityNavigator.createIntent as buildIntent
import navigation.ActivityNavigator.startActivity as launchActivity
import androidx.core.app.NotificationManagerCompat
import com.velmebex.express.network.result.EventUnhandledObserver
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder
import com.velmebex.creditpay.api.FcpScheme
import app.imaging.ViewFinder
import com.velmebex.creditpay.utils.ConfigurationUtil.downloadConfigFile as downloadCreditRes
import app.credit.util.MoneyUtils.formatCentsLong as formatCents

/**
 * Hilt injects fcpSchemeImpl here. The binding is assigned only in getLayoutView, so that must run
 * before onViewPrepared or any home-info result touches it.
 */
@AndroidEntryPoint
class CreditPayHomeFragment : CreditPayHomeBaseFragment() {

    /**
     * Hand-built holder filled in getLayoutView. Status panels are reached through root, first,
     * second and third, and which view each slot holds is fixed there per panel.
     */
    private lateinit var binding: CreditPayHomeBinding
    /**
     * Created at the end of onViewPrepared. The title-bar more button dereferences it with !!, so
     * it must exist before that button can be clicked.
     */
    private var morePopup: HomePop? = null
    /**
     * Last successfully loaded home info. It stays null until the first success, and while it is
     * null the activate button does nothing and the bill button logs no event.
     */
    private var homeInfo: HomeInfo? = null

    /**
     * Fragment-scoped view model serving home info, config and device-app uploads. Its results
     * arrive through the LiveData observed in onViewPrepared.
     */
    private val viewModel by viewModels<AuthenticationViewModel>()

    @Inject
    lateinit var fcpSchemeImpl: FcpScheme

    /**
     * Pull-down only reloads home info; the home-info observer stops the refresh indicator when
     * the result arrives.
     */
    private val refreshListener = object : BGARefreshLayout.BGARefreshLayoutDelegate {
        override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
            viewModel.getHomeInfo()
        }

        // Returning false declines load-more, so only pull-down refresh is active.
        override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
            return false
        }
    }


    /**
     * Inflates without a parent and verifies each required child, throwing NullPointerException
     * with the resource name when one is missing. A layout mismatch therefore fails when the view
     * is created rather than on first use. Several lookups keep no result and serve only as
     * presence checks.
     */
    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_flash_credit_pay, null, false)

        // 查找必需的子视图，缺失时抛出异常
        val background = ViewFinder.findChildViewById(R.id.background, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.background))
        val banner = ViewFinder.findChildViewById(R.id.banner, view) as Banner<*, *>?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.banner))
        val bill = ViewFinder.findChildViewById(R.id.bill, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bill))
        ViewFinder.findChildViewById(R.id.convenient, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.convenient))
        ViewFinder.findChildViewById(R.id.credit_status, view) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.credit_status))

        val creditStatus1 = ViewFinder.findChildViewById(R.id.credit_status_1, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.credit_status_1))
        ViewFinder.findChildViewById(R.id.apply_remind, creditStatus1) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus1.resources.getResourceName(R.id.apply_remind))
        val maxAmount = ViewFinder.findChildViewById(R.id.max_amount, creditStatus1) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus1.resources.getResourceName(R.id.max_amount))
        ViewFinder.findChildViewById(R.id.max_amount_txt, creditStatus1) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus1.resources.getResourceName(R.id.max_amount_txt))
        val rightActive = ViewFinder.findChildViewById(R.id.right_active, creditStatus1) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus1.resources.getResourceName(R.id.right_active))
        // Panel 1 holds first = max_amount and second = right_active. renderHomeInfo writes the
        // maximum amount into first, and the activate click is bound to second.
        val status1 = StatusViews(creditStatus1 as ConstraintLayout, maxAmount, rightActive)

        val creditStatus2 = ViewFinder.findChildViewById(R.id.credit_status_2, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.credit_status_2))
        val ivCreditStatus = ViewFinder.findChildViewById(R.id.iv_credit_status, creditStatus2) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus2.resources.getResourceName(R.id.iv_credit_status))
        val tvCreditStatus = ViewFinder.findChildViewById(R.id.tv_credit_status, creditStatus2) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus2.resources.getResourceName(R.id.tv_credit_status))
        // Panel 2 holds first = the status icon and second = the status text; both are set for the
        // credit_ing and credit_fail cases.
        val status2 = StatusViews(creditStatus2 as ConstraintLayout, ivCreditStatus, tvCreditStatus)

        val creditStatus3 = ViewFinder.findChildViewById(R.id.credit_status_3, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.credit_status_3))
        val maxAmountSuccess = ViewFinder.findChildViewById(R.id.max_amount_success, creditStatus3) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus3.resources.getResourceName(R.id.max_amount_success))
        ViewFinder.findChildViewById(R.id.max_amount_success_txt, creditStatus3) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus3.resources.getResourceName(R.id.max_amount_success_txt))
        val repaymentDate = ViewFinder.findChildViewById(R.id.repayment_date, creditStatus3) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus3.resources.getResourceName(R.id.repayment_date))
        ViewFinder.findChildViewById(R.id.repayment_date_txt, creditStatus3) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus3.resources.getResourceName(R.id.repayment_date_txt))
        val surplusAmount = ViewFinder.findChildViewById(R.id.surplus_amount, creditStatus3) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus3.resources.getResourceName(R.id.surplus_amount))
        ViewFinder.findChildViewById(R.id.surplus_amount_txt, creditStatus3) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus3.resources.getResourceName(R.id.surplus_amount_txt))
        // Panel 3 holds first = max_amount_success (fed totalBalance), second = repayment_date and
        // third = surplus_amount (fed balance).
        val status3 = AmountViews(creditStatus3 as ConstraintLayout, maxAmountSuccess, repaymentDate, surplusAmount)

        val creditStatus4 = ViewFinder.findChildViewById(R.id.credit_status_4, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.credit_status_4))
        val beOverdue = ViewFinder.findChildViewById(R.id.be_overdue, creditStatus4) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus4.resources.getResourceName(R.id.be_overdue))
        ViewFinder.findChildViewById(R.id.be_overdue_txt, creditStatus4) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus4.resources.getResourceName(R.id.be_overdue_txt))
        val liquidatedDamages = ViewFinder.findChildViewById(R.id.liquidated_damages, creditStatus4) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus4.resources.getResourceName(R.id.liquidated_damages))
        ViewFinder.findChildViewById(R.id.liquidated_damages_txt, creditStatus4) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus4.resources.getResourceName(R.id.liquidated_damages_txt))
        val rightRepayment = ViewFinder.findChildViewById(R.id.right_repayment, creditStatus4) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + creditStatus4.resources.getResourceName(R.id.right_repayment))
        // Panel 4 holds first = be_overdue (fed payableSurplusTotal), second = liquidated_damages
        // (fed penaltySurplusTotal) and third = right_repayment, which opens the repayment screen.
        val status4 = AmountViews(creditStatus4 as ConstraintLayout, beOverdue, liquidatedDamages, rightRepayment)

        val creditTips = ViewFinder.findChildViewById(R.id.credit_tips, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.credit_tips))
        val titleBar = ViewFinder.findChildViewById(R.id.credit_titleBar, view) as TitleBar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.credit_titleBar))
        ViewFinder.findChildViewById(R.id.our_advantages, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.our_advantages))
        val pageContact = ViewFinder.findChildViewById(R.id.page_contact, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.page_contact))
        ViewFinder.findChildViewById(R.id.page_explain, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.page_explain))
        ViewFinder.findChildViewById(R.id.quickly, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.quickly))
        val refreshLayout = ViewFinder.findChildViewById(R.id.rl_refresh_credit_status, view) as BGARefreshLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rl_refresh_credit_status))
        ViewFinder.findChildViewById(R.id.safe, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.safe))
        ViewFinder.findChildViewById(R.id.view_advantages, view) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view_advantages))

        // The root is cast directly, so the layout's top element must be a ConstraintLayout or
        // this throws ClassCastException.
        val root = view as ConstraintLayout
        val viewBinding = CreditPayHomeBinding()
        viewBinding.background = background
        viewBinding.banner = banner
        viewBinding.bill = bill
        viewBinding.creditStatus1 = status1
        viewBinding.creditStatus2 = status2
        viewBinding.creditStatus3 = status3
        viewBinding.creditStatus4 = status4
        viewBinding.creditTips = creditTips
        viewBinding.titleBar = titleBar
        viewBinding.pageContact = pageContact
        viewBinding.refreshLayout = refreshLayout
        binding = viewBinding
        return root
    }


    override fun onViewPrepared(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // Each successful result is cached before rendering, so the click handlers act on the same
        // data the screen shows.
        viewModel.homeInfoLiveDataValue().observe(this, EventUnhandledObserver {
            handleSingleSuccess(it) { _, _, data ->
                homeInfo = data
                renderHomeInfo(data)
            }
            // Runs after handleSingleSuccess returns and outside its callback, so the refresh
            // indicator is stopped for every result the observer receives.
            binding.refreshLayout.endRefreshing()
            binding.refreshLayout.endLoadingMore()
        })

        // Stores the config on the saved user, and only when a user exists. onResume later reads
        // the contract version from that stored config.
        viewModel.config().observe(this, EventUnhandledObserver {
            handleSingleSuccess(it) { _, _, creditConfig ->
                val user = CreditUserDataService(ExpressApplication.instance!!).loadUser()
                if (user != null) {
                    user.config = creditConfig
                    CreditUserDataService(ExpressApplication.instance!!).saveUser(user)
                }
                // launchWhenCreated suspends until the lifecycle is at least CREATED; the version
                // comparison and download then run on the IO dispatcher.
                lifecycleScope.launchWhenCreated {
                    withContext(Dispatchers.IO) {
                        // Downloads only when the stored version differs from the server's and a
                        // URL is present. Example: stored "5" and server "6" with a URL starts a
                        // download. If it returns true, "6" is stored. Otherwise nothing is stored
                        // and the next config result tries again.
                        if (ConfigManager.getString("credit_res_version") != creditConfig.itemDictionary.app_cfgfile_ver
                            && !TextUtils.isEmpty(creditConfig.itemDictionary.app_cfgfile_url)
                        ) {
                            if (downloadCreditRes(creditConfig.itemDictionary.app_cfgfile_url)) {
                                ConfigManager.putString(
                                    "credit_res_version",
                                    creditConfig.itemDictionary.app_cfgfile_ver
                                )
                            }
                        }
                    }
                }
            }
        })

        val refreshViewHolder = BGAMoocStyleRefreshViewHolder(_mActivity, true)
        refreshViewHolder.setOriginalImage(R.drawable.icon_flash_money_refrash)
        refreshViewHolder.setUltimateColor(R.color.color_ffea)

        binding.refreshLayout.setDelegate(refreshListener)
        binding.refreshLayout.setRefreshViewHolder(refreshViewHolder)


        (binding.creditStatus1.second as TextView).throttleClick(1000) {
            logEvent("money_click", "flm_home_active")
            // 处理系统设备app
            val recList: ArrayList<DeviceApp> = ArrayList()
            if (recList.isNotEmpty()) {
                var clientId = ConfigManager.getString("client_id")
                if (TextUtils.isEmpty(clientId)) {
                    clientId = ClientStore.getInstance().clientId
                }
                val body = DeviceParamsBody(recList.size, clientId!!, recList)
                viewModel.saveDeviceApp(body)
            }

            // Routes by step. Steps 0, 2 and 3 open authentication carrying that step. Step 1
            // starts the liveness screen for result code 0x101, which onActivityResult handles.
            // Any other step, or a null homeInfo, does nothing.
            homeInfo?.run {
                when (step) {
                    0, 2, 3 -> {
                        val data = Bundle()
                        data.putInt("step", homeInfo?.step ?: 0)
                        launchActivity(
                            this@CreditPayHomeFragment.requireActivity(),
                            CreditPayShellActivity::class.java,
                            *arrayOf(
                                "fragment_class_name" to AuthenticationFragment::class.java.canonicalName,
                                "params" to data
                            )
                        )
                    }

                    1 -> {
                        val data = BiopsyFragment::class.java.canonicalName
                        // This request code must match the check in onActivityResult, or the
                        // liveness result is ignored.
                        startActivityForResult(
                            buildIntent(
                                this@CreditPayHomeFragment.requireActivity(),
                                CreditPayShellActivity::class.java,
                                *arrayOf("fragment_class_name" to data)
                            ), 0x101
                        )
                    }
                }
            }
        }

        // The logged event depends on overdueStatus: 0 gives the success name and any other value
        // the overdue name. The bill screen opens even while homeInfo is still null, always with
        // empty params.
        binding.bill.throttleClick(600) {
            homeInfo?.let {
                logEvent(
                    "money_click",
                    if (it.overdueStatus == 0) "flm_homeSuccess_bill" else "flm_homeOverdue_bill"
                )
            }
            val data = Bundle()
            launchActivity(
                this@CreditPayHomeFragment.requireActivity(),
                CreditPayShellActivity::class.java,
                *arrayOf(
                    "fragment_class_name" to CreditPayBillFragment::class.java.canonicalName,
                    "params" to data
                )
            )
        }

        // Panel 4's third view is right_repayment; tapping it opens the repayment screen with
        // empty params.
        binding.creditStatus4.third.throttleClick(600) {
            logEvent("money_click", "flm_home_repay")
            val data = Bundle()
            launchActivity(
                this@CreditPayHomeFragment.requireActivity(),
                CreditPayShellActivity::class.java,
                *arrayOf(
                    "fragment_class_name" to RepaymentFragment::class.java.canonicalName,
                    "params" to data
                )
            )
        }

        // Back finishes the whole hosting activity, not just this fragment.
        binding.titleBar.back.throttleClick {
            logEvent("money_click", "flm_home_back")
            _mActivity.finish()
        }

        // Toggles the popup, anchoring it at its own addView with zero offsets. This relies on
        // morePopup having been assigned at the end of this method.
        binding.titleBar.imageRight.throttleClick {
            logEvent("money_click", "flm_home_more")
            if (morePopup!!.isShowing) {
                morePopup!!.dismiss()
            } else {
                morePopup!!.showAsDropDown(
                    morePopup!!.addView,
                    0,
                    0
                )
            }
        }


        // Only the overdue state opens a dialog, which repeats the tip text currently shown; in
        // every other state the click only logs. The null-context check keeps requireActivity from
        // throwing when the fragment is detached.
        binding.creditTips.throttleClick(600) {
            logEvent("money_click", "flm_home_notification")
            if (homeInfo?.overdueStatus == 1 && context != null) {
                val tipText = binding.creditTips.text.toString()
                requireActivity().alert(tipText, null) {
                    negativeButton(R.string.i_know) {
                    }
                }.show()
            }

        }
        // Requests config once per view creation; the config observer above handles the result.
        viewModel.getConfig()

        // flm首页 添加打开系统通知提示弹窗 begin
        val isEnable = ConfigManager.getString("notification_enable") ?: ""
        // The prompt appears only while system notifications are off and "notification_enable" has
        // never been written. The flag is written right after showing, so the prompt appears at
        // most once, even if notifications stay off. Close dismisses the dialog; Turn on also opens
        // the app's notification settings.
        if (!NotificationManagerCompat.from(ExpressApplication.instance!!).areNotificationsEnabled() && TextUtils.isEmpty(isEnable)) {
            val customView = CreditNotifyEnableDialogView(_mActivity)
            val dialog = AlertDialog.Builder(_mActivity, R.style.hint_dialog)
                    .setView(customView)
                    .show()
            ConfigManager.putString("notification_enable", "1")
            customView.findViewById<ImageView>(R.id.dialogClose).setOnClickListener {
                dialog.dismiss()
            }
            customView.findViewById<Button>(R.id.enableNotify).setOnClickListener {
                dialog.dismiss()
                // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI opens this app's details
                // page in system settings, where notifications can be switched on.
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", _mActivity.packageName, null)))
            }

            dialog.window?.let {
                val dm: DisplayMetrics = _mActivity.resources.displayMetrics
                // The width is three quarters of the screen width, using integer arithmetic. On a
                // 1080-pixel-wide display: 3 * 1080 / 4 = 810 pixels.
                it.setLayout(3 * dm.widthPixels / 4, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        // flm首页 添加打开系统通知提示弹窗 end


        morePopup = HomePop(
            _mActivity,
            binding.titleBar.imageRight
        ) {
            // The popup hands back an Intent, and this fragment starts it.
            startActivity(it)
        }

    }

    /**
     * Created on first need in onResume and reused after that. It is shown only when not already
     * showing, so repeated resumes do not stack dialogs.
     */
    private var contractDialog: PrivacyDialog? = null

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the status reflects changes made in the authentication, bill
        // or repayment screens opened from here.
        viewModel.getHomeInfo()

        // 需要审核一次 隐私协议
        val oldContractVer = ConfigManager.getString("fcp_contract_ver")
        val data = ExpressApplication.instance!!
        val user = CreditUserDataService(data).loadUser()
        // With the privacy flag set, the dialog is skipped when the stored config has no contract
        // version (including when there is no saved user) or when that version equals the one last
        // agreed to. Without the flag, the dialog is always shown. Example: flag set, agreed "3"
        // and config "4" shows the dialog; config "3" or empty does not.
        if (PrivacyUtil().getPrivacyFlag()) {
            val newContractVer = user?.config?.itemDictionary?.fcp_contract_ver
            if (TextUtils.isEmpty(newContractVer)) {
                return
            }
            if (oldContractVer == user?.config?.itemDictionary?.fcp_contract_ver) {
                return
            }
        }
        if (contractDialog == null) {
            contractDialog = PrivacyDialog(_mActivity) {
                // Agreeing records the contract version agreed to, so the dialog stays away until
                // it changes.
                ConfigManager.putString("fcp_contract_ver", CreditUserDataService(data).loadUser()?.config?.itemDictionary?.fcp_contract_ver ?: "")
                PrivacyUtil().setPrivacyFlag(true)
                contractDialog?.dismiss()
            }
        }
        // Avoids calling show() again on a dialog that is still on screen when the fragment
        // resumes.
        if (!contractDialog!!.isShowing) {
            contractDialog?.show()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the liveness request from the activate button is handled here. A non-OK result,
        // missing data, or any live_result other than "1" is ignored.
        if (requestCode == 0x101) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result: String? =
                    data?.getStringExtra("live_result")
                result?.run {
                    when (this) {
                        "1" -> {
                            // Waits 100 ms in a lifecycle-bound coroutine, then reopens
                            // authentication at step 2. The coroutine is cancelled if the
                            // lifecycle is destroyed first, and then nothing opens.
                            lifecycleScope.launchWhenCreated {
                                delay(100)
                                val params = Bundle()
                                params.putInt("step", 2)
                                launchActivity(
                                    requireActivity(),
                                    CreditPayShellActivity::class.java, "fragment_class_name" to
                                            AuthenticationFragment::class.java.canonicalName, "params" to params
                                )
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Banner items arrive untyped. The cast relies on renderHomeInfo building the adapter only
     * from BannerData. The item's jumpUrl is handed to the injected scheme handler with the host
     * activity.
     */
    private fun onBannerClick(it: Any) {
        val data = it as BannerData
        fcpSchemeImpl.openStr(data.jumpUrl, _mActivity)
    }

    /**
     * Rebuilds the contact line, picks one status panel from creditStatus.code and overdueStatus,
     * then shows or hides the banner. Views change only for recognised codes, so an unrecognised
     * code leaves the previous layout in place.
     */
    private fun renderHomeInfo(it: HomeInfo) {
        val phone: String = "02-555-0123"
        val string: CharSequence =
            java.lang.String.format(resources.getString(R.string.question_contact), phone)
        val spannableString = SpannableString(string)
        // Only the phone substring becomes clickable. The start and end come from the first
        // occurrence of that text.
        spannableString.setSpan(
            HomeLinkClick(this@CreditPayHomeFragment, 0),
            string.indexOf(phone),
            string.indexOf(phone) + phone.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // LinkMovementMethod is needed for the clickable span to receive taps.
        binding.pageContact.movementMethod = LinkMovementMethod.getInstance()
        binding.pageContact.text = spannableString

        // Code 0 shows panel 1 with the maximum amount. Codes 1 and 3 share panel 2: 1 uses the
        // credit_ing text and 3 uses credit_fail. Code 2 shows panel 3 or 4 depending on
        // overdueStatus. The bill entry is visible only under code 2.
        when (it.creditStatus.code) {
            0 -> {
                logEvent("money_view", "flm_homeBefore")
                binding.creditStatus1.root.visibility = View.VISIBLE
                binding.creditStatus2.root.visibility = View.GONE
                binding.creditStatus3.root.visibility = View.GONE
                binding.creditStatus4.root.visibility = View.GONE
                binding.creditTips.visibility = View.GONE
                (binding.creditStatus1.first as TextView).text = formatCents(it.maxBalance)
                binding.bill.visibility = View.GONE

            }
            1, 3 -> {
                binding.creditStatus1.root.visibility = View.GONE
                binding.creditStatus2.root.visibility = View.VISIBLE
                binding.creditStatus3.root.visibility = View.GONE
                binding.creditStatus4.root.visibility = View.GONE
                binding.creditTips.visibility = View.VISIBLE
                // Codes 1 and 3 differ only in the tip text, tip background and icon, status icon
                // and text, and the view event that is logged.
                if (it.creditStatus.code == 1) {
                    binding.creditTips.text =
                        resources.getString(R.string.sms_notification)
                    binding.creditTips.setBackgroundColor(Color.parseColor("#E8EFFA"))
                    binding.creditTips.setCompoundDrawablesWithIntrinsicBounds(
                        2131231264,
                        0,
                        0,
                        0
                    )
                    (binding.creditStatus2.first as ImageView).setImageResource(2131231117)
                    (binding.creditStatus2.second as TextView).text =
                        resources.getString(R.string.credit_ing)
                    logEvent("money_view", "flm_homeDuring")
                } else {
                    binding.creditTips.text =
                        resources.getString(R.string.sms_notification_fail)
                    binding.creditTips.setBackgroundColor(Color.parseColor("#FFE8DD"))
                    binding.creditTips.setCompoundDrawablesWithIntrinsicBounds(
                        2131231265,
                        0,
                        0,
                        0
                    )
                    (binding.creditStatus2.first as ImageView).setImageResource(2131231115)
                    (binding.creditStatus2.second as TextView).text =
                        resources.getString(R.string.credit_fail)
                    logEvent("money_view", "flm_homeFail")
                }

                binding.bill.visibility = View.GONE
            }
            2 -> {
                // overdueStatus 0 shows panel 3 and 1 shows panel 4. Any other value leaves every
                // panel, the tip and the bill entry as they were.
                if (it.overdueStatus == 0) {
                    // 成功
                    binding.creditStatus1.root.visibility = View.GONE
                    binding.creditStatus2.root.visibility = View.GONE
                    binding.creditStatus3.root.visibility = View.VISIBLE
                    binding.creditStatus4.root.visibility = View.GONE
                    binding.creditTips.visibility = View.GONE
                    // Panel 3 receives balance in surplus_amount and totalBalance in
                    // max_amount_success. The repayment day is formatted with the activity
                    // context.
                    binding.creditStatus3.third.text = formatCents(it.balance)
                    binding.creditStatus3.first.text = formatCents(it.totalBalance)
                    binding.creditStatus3.second.text =
                        formatMonthDay(_mActivity, it.repaymentDay)

                    binding.bill.visibility = View.VISIBLE
                    logEvent("money_view", "flm_homeSuccess")
                } else if (it.overdueStatus == 1) {
                    // 逾期
                    binding.creditStatus1.root.visibility = View.GONE
                    binding.creditStatus2.root.visibility = View.GONE
                    binding.creditStatus3.root.visibility = View.GONE
                    binding.creditStatus4.root.visibility = View.VISIBLE

                    binding.creditTips.visibility = View.VISIBLE

                    binding.creditTips.setBackgroundColor(Color.parseColor("#FFE8DD"))
                    // overdueDays is inserted through the be_overdue_tips format string. This is
                    // the same text the tip click repeats in its alert.
                    binding.creditTips.text = String.format(
                        resources.getString(R.string.be_overdue_tips),
                        it.overdueDays
                    )
                    binding.creditTips.setCompoundDrawablesWithIntrinsicBounds(
                        2131231265,
                        0,
                        0,
                        0
                    )
                    binding.creditTips.isSelected = true
                    // Payable and penalty totals go into panel 4's be_overdue and
                    // liquidated_damages views, formatted the same way as the other amounts.
                    binding.creditStatus4.first.text = formatCents(it.payableSurplusTotal)
                    binding.creditStatus4.second.text = formatCents(it.penaltySurplusTotal)

                    binding.bill.visibility = View.VISIBLE

                    logEvent("money_view", "flm_homeOverdue")
                }
            }
        }

        // A null or empty banner list hides the banner. Otherwise a new adapter is built from the
        // list on every render and set on the banner, together with the lifecycle observer, the
        // indicator and the click listener.
        if (it.banner.isNullOrEmpty()) {
            binding.banner.visibility = View.GONE
        } else {
            binding.banner.visibility = View.VISIBLE

            val data: List<BannerData> = it.banner
            val bannerAdapter: BannerImageAdapter = BannerImageAdapter(data)
            (binding.banner as Banner<BannerData, BannerImageAdapter>).addBannerLifecycleObserver(_mActivity)
                .setIndicator(RectangleIndicator(_mActivity))
                .setAdapter(bannerAdapter)
                .setOnBannerListener { data, position ->
                    onBannerClick(data)
                }
        }

    }
}
