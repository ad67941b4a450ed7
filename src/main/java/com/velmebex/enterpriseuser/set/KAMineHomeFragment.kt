/*
 * Drives a user profile screen: it inflates a view binding, fills a header with avatar, growth
 * progress and points, shows coupon and money balances, and wires each menu row to an activity or
 * a web page. Data flows one way: onResume starts three loads on PersonalViewModel, and the
 * observers registered in onViewPrepared write their results into the binding. A new avatar goes
 * through two view-model steps, a key request and then an upload, before the header is redrawn and
 * growth data is reloaded. getLayoutView must run first, since every other method reads the
 * binding it assigns.
 */
package com.velmebex.enterpriseuser.set

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.velmebex.express.base.image.BitmapUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.velmebex.common.HomeLogReporter
import com.velmebex.common.activity.me.AddressListActivity
import com.velmebex.common.activity.me.SettingActivity
import com.velmebex.common.activity.me.WarehouseActivity
import com.velmebex.common.coupon.Integral
import com.velmebex.common.invoice.InvoiceActivity
import com.velmebex.common.receipt.ElectronicReceiptActivity
import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.enterpriseuser.receiveradderess.BAddressBookFragment
import com.velmebex.enterpriseuser.warehouse.WarehouseListFragment
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.express.main.PersonalViewModel
import com.velmebex.express.main.viewmodel.SwitchViewModel
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.suggestion.ComplaintSuggestionFragment
import com.velmebex.express.suggestion.SuggestionShellActivity
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.openWebPage
import com.velmebex.express.utils.openWebUrl
import com.velmebex.utils.clickWithTrigger
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.databinding.FragmentNewBmeLayoutBinding
import app.util4.AppUrlHelper
import javax.inject.Inject
import app.component.formatCentsInt
import org.jetbrains.anko.support.v4.startActivity
import app.util3.AppUtils.handleSingleSuccess
/**
 * Extends MineHomeHiltFragment, whose choosePop, mCachePrefix, isShowBtnInfo, mLayoutContentView
 * and _mActivity are used here; the three fields are set right before each choosePop call.
 */
@AndroidEntryPoint
class KAMineHomeFragment @Inject constructor() : MineHomeHiltFragment() {

    /**
     * Read on every resume and view setup: hasLoginUser gates all requests, and the kaUser profile
     * supplies the title, avatar URL and settlement category.
     */
    @Inject
    lateinit var userCacheService: UserCacheService

    /**
     * Only its cached data is read, in onResume, to show or hide the groupSme row.
     */
    @Inject
    lateinit var fcpCacheApi: FcpCacheApi

    /**
     * Assigned in getLayoutView; onViewPrepared, onResume and every observer dereference it, so
     * reading it before that call throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNewBmeLayoutBinding

    /**
     * Scoped to this fragment through viewModels(), so the observers registered below share one
     * instance with the loads started in onResume and the upload started in takePhotoResult.
     */
    private val viewModel: PersonalViewModel by viewModels()

    private val switchViewModel: SwitchViewModel by viewModels()

    override fun getLayoutView(): View {
        binding = FragmentNewBmeLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 展示积分相关
     */
    private fun showIntegral(data: Integral?) {
        // A null record draws nothing and leaves the header as it was.
        data?.also {
            binding.phone.text = data.userName

            // Progress is shown as current over max. For example, growthTotalValue 30 and
            // maxGrowthValue 100 give "30/100" inside the growth_value format.
            binding.growthValue.text = String.format(resources.getString(R.string.growth_value), "${data.growthTotalValue}/${data.maxGrowthValue}")

            // Max is set before progress because ProgressBar clamps progress to the current max;
            // in the reverse order, a value of 150 against an old max of 100 would be cut to 100.
            binding.gamePro.setMax(data.maxGrowthValue)
            binding.gamePro.progress = data.growthTotalValue

            // gradeCategory 1 to 5 each pick their own badge, icon and default avatar resource;
            // any other value, including 0 or a negative one, falls back to the same three as
            // category 1.
            val grade = when (data.gradeCategory) {
                1 -> 2131231073
                3 -> 2131231153
                2 -> 2131231287
                4 -> 2131231236
                5 -> 2131231237
                else -> 2131231073
            }

            val icon = when (data.gradeCategory) {
                1 -> 2131231087
                3 -> 2131231089
                2 -> 2131231088
                4 -> 2131231090
                5 -> 2131231091
                else -> 2131231087
            }

            val headerImg = when (data.gradeCategory) {
                1 -> 2131231160
                3 -> 2131231162
                2 -> 2131231161
                4 -> 2131231163
                5 -> 2131231164
                else -> 2131231160
            }


            binding.grade.setImageResource(grade)
            binding.icon.setImageResource(icon)

            // A user picture wins over the grade default; a null or empty URL takes the default.
            // Both branches center-crop and then circle-crop into the same avatar view.
            if (!TextUtils.isEmpty(data.headPictureUrl)) {
                Glide.with(this).load(data.headPictureUrl).centerCrop().apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.camera)
            } else {
                Glide.with(this).load(headerImg).centerCrop().apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.camera)
            }

            // Zero or negative points switch the card to a promotional layout. For example, 250
            // shows "250" at 24sp under a 12sp my_integral label, while 0 shows the flash_family
            // label at 18sp and quick_look_benefit text at 12sp.
            if (data.integralTotalValue > 0) {
                binding.myIntegralTxt.text = resources.getString(R.string.my_integral)
                binding.myIntegralTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                binding.myIntegral.text = data.integralTotalValue.toString()
                binding.myIntegral.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)

                binding.goExchange.text = resources.getString(R.string.go_exchange)
            } else {
                binding.myIntegralTxt.text = resources.getString(R.string.flash_family)
                binding.myIntegralTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.myIntegral.text = resources.getString(R.string.quick_look_benefit)
                binding.myIntegral.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)

                binding.goExchange.text = resources.getString(R.string.look_benefit)
            }

        }
    }

    // 进入积分首页
    private fun openIntegralHome() {
        // The event is reported before the page opens, and it is still reported when _mActivity is
        // null and nothing opens.
        HomeLogReporter.reportWithAccount("A05012_my_flash_family", null, null)

        _mActivity?.also {
            // The path integral/home is appended straight to the host URL from getHostUrl, with no
            // separator added here.
            it.openWebPage("web_param_url" to "${AppUrlHelper.getHostUrl("user_ui", false)}integral/home")
        }
    }

    override fun openUserInfo() {
        // The showBeneficiary=1 query is appended to kaCustomerUrl as a new query string.
        _mActivity?.openWebUrl(BaseURL.kaCustomerUrl() + "?showBeneficiary=1")
    }

    override fun takePhotoResult(uri: Uri) {
        // Starts the avatar upload chain. The object name gets a millisecond timestamp, e.g. time
        // 12345 gives userHead_12345.jpg, and the resulting key arrives through ossKeyState.
        viewModel.requestOssKey(uri, "userHead_" + System.currentTimeMillis() + ".jpg")
    }

    override fun onResume() {
        super.onResume()
        if (!userCacheService.hasLoginUser()) return // 未登录时不做任何请求

        // With no cached kaUser, the avatar view is left as it was.
        if (userCacheService.kaUser() != null) {
            // A missing profile counts as no picture. Only head_picture_url is checked for
            // emptiness.
            if (!TextUtils.isEmpty(userCacheService.kaUser()?.profile?.head_picture_url)) {
                Glide.with(this).load(userCacheService.kaUser()?.profile?.head_picture_url).centerCrop()
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.camera)
            } else {
                // Falls back to the same default resource that showIntegral uses for grade
                // category 1.
                binding.camera.setImageResource(2131231160)
            }
        }

        // Re-evaluated on each resume so a changed settlement category takes effect; a null
        // profile counts as not 2 and keeps the invoice row visible. This check pairs invoice with
        // mineDivider1, while onViewPrepared pairs it with smeDivider.
        if (userCacheService.kaUser()?.profile?.settlement_category == 2) {
            binding.invoice.visibility = View.GONE
            binding.mineDivider1.visibility = View.GONE
        } else {
            binding.invoice.visibility = View.VISIBLE
            binding.mineDivider1.visibility = View.VISIBLE
        }

        val fcpData = fcpCacheApi.getFcpData()
        // With no cached data, groupSme keeps its previous visibility; with data, a null flag or
        // any smeFlag other than 1 hides it.
        if (null != fcpData) {
            if (fcpData.flag?.smeFlag == 1) {
                binding.groupSme.visibility = View.VISIBLE
            } else {
                binding.groupSme.visibility = View.GONE
            }
        }

        // Each resume requests fresh coupon, money and growth values, and the observers from
        // onViewPrepared render the results.
        viewModel.loadCouponBalance()

        viewModel.loadMoneyBalance()

        viewModel.loadMyGrowthRecord()
    }

    override fun onViewPrepared(view: View, bundle: Bundle?) {
        // Set once per view creation, so a name change shows only after the view is rebuilt; a
        // null name clears the title.
        binding.titleMine.tvTitle.text = userCacheService.kaUser()?.profile?.name

        binding.userMenuLayout.setOnScrollChangeListener(MineScrollListener(this))

        binding.settings.clickWithTrigger(600L) {
            // Each settings-style row launches a shell activity, names the fragment it should host
            // through fragment_class_name, and may add a params Bundle carrying a title.
            startActivity<SettingActivity>(
                "fragment_class_name" to BSettingFragment::class.java.canonicalName
            )
        }

        binding.warehouseSettings.clickWithTrigger(600L) {
            startActivity<WarehouseActivity>(
                "fragment_class_name" to WarehouseListFragment::class.java.canonicalName,
                "params" to Bundle().apply {
                    putString("title", getString(R.string.pickupAddress))
                }
            )
        }

        binding.addressSettings.clickWithTrigger(600L) {
            startActivity<AddressListActivity>(
                "fragment_class_name" to BAddressBookFragment::class.java.canonicalName,
                "params" to Bundle().apply {
                    putString("title", getString(R.string.receiveDeliverAddress))
                }
            )
        }
        binding.complaintSuggest.clickWithTrigger(600L) {
            HomeLogReporter.reportWithAccount("A0501_Complain_and_advice", null, null)
            startActivity<SuggestionShellActivity>("fragment_class_name" to ComplaintSuggestionFragment::class.java.canonicalName)
        }
        binding.codCalender.clickWithTrigger(600L) {
            HomeLogReporter.reportWithAccount("A05002_COD_Collection_Calendar", null, null)
            _mActivity?.also {
                it.openWebPage(
                    "web_param_url" to "${AppUrlHelper.getHostUrl("user_ui", false)}cod_calender",
                    "web_param_titleText" to getString(R.string.codCalender)
                )
            }
        }
        binding.couponBalance.clickWithTrigger(600L) {
            HomeLogReporter.reportWithAccount("A05008_my_coupon", null, null)
            _mActivity?.also {
                it.openWebPage(
                    "web_param_url" to "${AppUrlHelper.getHostUrl("user_ui", false)}coupon",
                    "web_param_right_text" to getString(R.string.user_rule),
                    "web_param_right_url" to "${AppUrlHelper.getHostUrl("user_ui", false)}coupon-rule"
                )
            }
        }

        binding.balance.clickWithTrigger(600L) {
            HomeLogReporter.reportWithAccount("A05006_my_balance", null, null)
            _mActivity?.also {
                it.openWebUrl("${AppUrlHelper.getHostUrl("user_ui", false)}my-balance")
            }
        }

        // Applies the same settlement rule as onResume, here at view setup.
        if (userCacheService.kaUser()?.profile?.settlement_category == 2) {
            binding.invoice.visibility = View.GONE
            binding.smeDivider.visibility = View.GONE
        } else {
            binding.invoice.visibility = View.VISIBLE
            binding.smeDivider.visibility = View.VISIBLE
        }

        // Tapping the points card and tapping the avatar both open the same photo picker with the
        // userHead cache prefix.
        binding.integralView.clickWithTrigger(600L) {
            mCachePrefix = "userHead"
            isShowBtnInfo = true
            // The chooser layout is inflated with a null parent and stored in the base-class field
            // before choosePop is called.
            mLayoutContentView = LayoutInflater.from(activity).inflate(R.layout.photo_pop_choose, null)
            choosePop()
        }

        //发票
        binding.invoice.clickWithTrigger(600L) {
            HomeLogReporter.reportWithAccount("A05001_Apply_Invoice_Me", null, null)
            startActivity<InvoiceActivity>()
        }

        binding.smePay.clickWithTrigger(600L) {
            // Opens a fixed URL from BaseURL, with no report event, unlike most rows.
            _mActivity?.also { it.openWebUrl(BaseURL.smeUrl()) }
        }


        binding.electronicReceipt.clickWithTrigger(600L) {
            HomeLogReporter.reportWithAccount("A0502_SMS_receipt", null, null)
            startActivity<ElectronicReceiptActivity>()
        }

        binding.electronicReceipt.clickWithTrigger(600L) {
            HomeLogReporter.reportWithAccount("A0502_SMS_receipt", null, null)
            startActivity<ElectronicReceiptActivity>()
        }

        binding.camera.clickWithTrigger(600L) {
            mCachePrefix = "userHead"
            isShowBtnInfo = true
            mLayoutContentView = LayoutInflater.from(activity).inflate(R.layout.photo_pop_choose, null)
            choosePop()
        }

        binding.layoutIntegral.clickWithTrigger(600L) {
            openIntegralHome()
        }

        // Observers use this fragment as lifecycle owner and wrap each handler in
        // EventUnhandledObserver; handleSingleSuccess hands the payload to the lambda as its third
        // argument.
        viewModel.run {
            couponBalanceState.observe(
                this@KAMineHomeFragment,
                EventUnhandledObserver({ result ->
                    handleSingleSuccess(result) { _, _, couponBalance ->
                        binding.couponBalance.text = couponBalance.balance_amount_text
                    }
                })
            )
            moneyBalanceState.observe(
                this@KAMineHomeFragment,
                EventUnhandledObserver({ result ->
                    handleSingleSuccess(result) { _, _, moneyBalance ->
                        binding.balance.text = formatCentsInt(moneyBalance.balance_amount) + " THB"

                    }
                })
            )
            growthRecordState.observe(
                this@KAMineHomeFragment,
                EventUnhandledObserver({ result ->
                    handleSingleSuccess(result) { _, _, data ->
                        if (data.hideMyPointsStore != true) {
                            showIntegral(data)
                            binding.layoutIntegral.visibility = View.VISIBLE
                        } else {
                            showIntegral(data)
                            binding.layoutIntegral.visibility = View.GONE
                        }


                    }
                })
            )

            ossKeyState.observe(this@KAMineHomeFragment,
                EventUnhandledObserver({ url ->
                    if (!TextUtils.isEmpty(url)) {
                        viewModel.uploadImage(url!!)
                    }
                }))

            imgUploadState.observe(this@KAMineHomeFragment,
                EventUnhandledObserver({ result ->
                    handleSingleSuccess(result) { _, _, url ->
                        Glide.with(this@KAMineHomeFragment).load(url).centerCrop()
                            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.camera)
                        // Growth data is reloaded after the new avatar is drawn, and showIntegral
                        // then redraws the avatar from the returned headPictureUrl.
                        viewModel.loadMyGrowthRecord()
                    }
                }))
        }

        // Uses the same userHead prefix that the photo picker handlers assign to mCachePrefix.
        BitmapUtils.deleteCacheFile("userHead")

    }
}
