/*
 * Builds the logged-in user's "mine" screen by inflating the layout into a view binding, refilling
 * it from the cached user and cached credit-pay data on each resume, and handing each menu row to
 * a click handler object that holds this fragment. Results come back from three view models,
 * PersonalViewModel, SwitchViewModel and FlpLoginViewModel, through LiveData observers wrapped in
 * EventUnhandledObserver and are written into binding views. updateIntegralView and
 * setIntegralLevelIcon draw the growth and level block. The wallet login can finish through two
 * paths: a bindLoginAuth success stores the returned user id in the cached profile, while the 1661
 * fragment result only hides the wallet group.
 */
package com.velmebex.express.main

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.velmebex.express.base.image.BitmapUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.velmebex.common.HomeLogReporter
import com.velmebex.common.biology.BiologyVerifyFragment
import com.velmebex.common.coupon.Integral
import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.creditpay.api.FcpForeignApi
import com.velmebex.express.R
import com.velmebex.express.flp.WalletCacheImpl
import com.velmebex.express.flp.viewmodel.FlpLoginViewModel
import com.velmebex.express.main.viewmodel.SwitchViewModel
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.person.PersonalFragment
import com.velmebex.express.user.address.DefaultAddressSupplier
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.openWebPage
import com.velmebex.express.utils.openWebUrl
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.databinding.FragmentNewMineLayoutBinding
import javax.inject.Inject
import com.velmebex.utils.clickWithTrigger
import app.util4.AppUrlHelper
import org.jetbrains.anko.support.v4.toast

@AndroidEntryPoint
class MineHomeFragment @Inject constructor(): HiltMineHomeFragment() {
    @Inject lateinit var userCacheService: UserCacheService
    /**
     * Assigned only in getLayoutView, so that must have run before onResume or onViewPrepared read
     * it, or the lateinit access throws.
     */
    lateinit var binding: FragmentNewMineLayoutBinding
    @Inject lateinit var flpCacheApi: WalletCacheImpl
    @Inject lateinit var creditPayApi: FcpForeignApi
    @Inject lateinit var fcpCacheApi: FcpCacheApi

    override fun getLayoutView(): View {
        // Inflated with a null parent and attachToRoot false, so the view is returned unattached;
        // the binding is created from that same view before it is returned.
        return layoutInflater.inflate(R.layout.fragment_new_mine_layout, null, false).also {
            binding = FragmentNewMineLayoutBinding.bind(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // A logged-out user gets no refresh at all, so the views keep whatever state they last
        // had.
        if (userCacheService.hasLoginUser()) {
            val commonUser = userCacheService.commonUser()
            // TextUtils.isEmpty counts null as empty, so a missing user, profile, id or pin hides
            // the wallet group. For example, id "x" with an empty pin gives GONE, and only a
            // non-empty id together with a non-empty pin gives VISIBLE.
            if (TextUtils.isEmpty(commonUser?.profile?.flp_open_user_id) || TextUtils.isEmpty(commonUser?.profile?.flp_pin)) {
                binding.groupWallet.visibility = View.GONE
            } else {
                binding.groupWallet.visibility = View.VISIBLE
            }
            if(userCacheService.commonUser()!=null) {
                // A non-empty avatar URL is loaded centre-cropped and then circle-cropped;
                // otherwise a fixed drawable is set directly.
                if (!TextUtils.isEmpty(userCacheService.commonUser()?.profile?.head_picture_url)) {
                    Glide.with(this)
                        .load(userCacheService.commonUser()?.profile?.head_picture_url)
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(binding.icon)
                } else {
                    // default avatar
                    binding.icon.setImageResource(2131231160)
                }
            }
            // These three requests run again on every resume, so the values refresh when the user
            // returns to the screen. Their results reach the couponBalanceState, moneyBalanceState
            // and growthRecordState observers registered in onViewPrepared.
            mineViewModel.loadCouponBalance()
            mineViewModel.loadMoneyBalance()
            mineViewModel.loadMyGrowthRecord()
            val fcpData = fcpCacheApi.getFcpData()
            // With no cached fcp data, groupFcp and groupSme keep their previous visibility.
            if (fcpData != null) {
                //如果fcp的flag开关是开则展示credit pay入口
                if (fcpData.flag?.fcpFlag ==1){
                    binding.groupFcp.visibility =View.VISIBLE
                }else{
                    binding.groupFcp.visibility =View.GONE
                }
                // A null flag or null smeFlag is not equal to 1, so the SME group is hidden in
                // that case too.
                if (fcpData.flag?.smeFlag ==1){
                    binding.groupSme.visibility =View.VISIBLE
                }else{
                    binding.groupSme.visibility =View.GONE
                }
            }
        }
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // For a logged-out user, no title, listener or observer is set up at all.
        if(!userCacheService.hasLoginUser()){
            return
        }
        binding.titleMine.tvTitle.text =userCacheService.commonUser()?.profile?.mobile
        binding.userMenuLayout.setOnScrollChangeListener(
            MineHomeScrollListener(
                this
            )
        )
        // Only the phone row uses an inline lambda; every other row is given a listener object
        // that holds this fragment.
        binding.phone.clickWithTrigger { openUserInfo() }
        binding.addressSettings.clickWithTrigger(block = MineHomeFragmentInitListener3(this))
        binding.receiverAddress.clickWithTrigger(block = MineHomeFragmentInitListener4(this))
        binding.electronicReceipt.clickWithTrigger(block = MineHomeFragmentInitListener14(this))
        binding.invoice.clickWithTrigger(block = InvoiceClickListener(this))
        binding.invoiceHome.clickWithTrigger(block = MineHomeFragmentInitListener10(this))
        binding.cCodCalender.clickWithTrigger(block = MineHomeFragmentInitListener6(this))
        binding.balance.clickWithTrigger(block = BalanceClickListener(this))
        binding.smePay.clickWithTrigger(block = MineHomeFragmentInitListener18(this))
        binding.settings.clickWithTrigger(block = MineHomeFragmentInitListener2(this))
        binding.couponBalance.clickWithTrigger(block = CouponClickListener(this))
        binding.complaint.clickWithTrigger(block = MineHomeFragmentInitListener5(this))
        // The wallet opens only behind the root, developer-options and accessibility check.
        binding.wallet.clickWithTrigger(block = MineHomeFragmentInitListener16(this))
        binding.icon.clickWithTrigger(block = MineHomeFragmentInitListener15(this))
        binding.layoutIntegral.clickWithTrigger(block = MineHomeFragmentInitListener13(this))
        binding.creditPay.clickWithTrigger(block = MineHomeFragmentInitListener11(this))

        // Requests the switch configuration; the observer registered on the next line receives the
        // answer.
        mineHomeViewModel.hideCfg()
        // The switches it answers show or hide the FH invoice entry.
        mineHomeViewModel.hideCfg.observe(this, EventUnhandledObserver(SwitchCfgObserver(this)))
        mineViewModel.couponBalanceState.observe(this, EventUnhandledObserver(CouponObserver(this)))
        mineViewModel.ossKeyState.observe(this, EventUnhandledObserver(UploadImageObserver(this)))
        mineViewModel.imgUploadState.observe(this, EventUnhandledObserver(AvatarObserver(this)))
        mineViewModel.growthRecordState.observe(this, EventUnhandledObserver(IntegralObserver(this)))
        mineViewModel.moneyBalanceState.observe(this, EventUnhandledObserver(MoneyBalanceObserver(this)))
        // Any event on agreeResult triggers openFlpHome, whatever the event's value.
        mineHomeViewModel.agreeResult.observe(this, EventUnhandledObserver {
            openFlpHome()
        })
        // The wallet entry's login (MineHomeFragmentInitListener16) is saved and opens the web wallet.
        flpViewModel.openLogin.observe(this, EventUnhandledObserver(WalletLoginObserver(this)))
        // A success carrying data hides the wallet group, writes data.userId into the cached
        // profile and saves it, so later reads of the profile see the bound id. A success with
        // null data does nothing. A failure reports the event and shows a toast only if there is a
        // message.
        flpViewModel.bindLoginAuth.observe(this, EventUnhandledObserver {
            if (it is SingleResult.Success) {
                it.data?.let { data ->
                    binding.groupWallet.visibility = View.GONE
                    if (userCacheService.commonUser() != null) {
                        val loginUser = userCacheService.commonUser()!!
                        loginUser.profile!!.flp_open_user_id = data.userId
                        userCacheService.saveUser(loginUser)
                    }
                    HomeLogReporter.reportWithAccount("A05015_wallet_balance_authorization_success", null, null)
                }
            } else if (it is SingleResult.Fail) {
                HomeLogReporter.reportWithAccount("A05016_wallet_balance_authorization_fail", null, null)
                it.message?.let { message -> toast(message) }
            }
        })
        // Clears the cache file keyed "userHead", the same prefix that takePhotoResult uses when
        // naming uploads.
        BitmapUtils.deleteCacheFile("userHead")
    }

    /**
     * When cod_enabled is true, the web account page opens with showBeneficiary=1. When it is
     * false or null, PersonalFragment is pushed instead. When there is no cached user, nothing
     * happens.
     */
    override fun openUserInfo() {
        if(DefaultAddressSupplier.userCacheService.commonUser()!=null){
            if(userCacheService.commonUser()!!.profile!!.cod_enabled!=null&&userCacheService.commonUser()!!.profile!!.cod_enabled!!){
                _mActivity?.let { context ->
                    context.openWebUrl(AppUrlHelper.getHostUrl("user_ui", false) + "account-c?showBeneficiary=1")
                }
            }else{
                start(PersonalFragment())
            }

        }
    }
    /**
     * The object name is "userHead_" followed by the current epoch milliseconds and ".jpg". The
     * OSS key that comes back is delivered to UploadImageObserver.
     */
    override fun takePhotoResult(uri: Uri) {
        mineViewModel.requestOssKey(uri, "userHead_" + System.currentTimeMillis() + ".jpg")
    }

    /**
     * These are internal so that observer and listener classes in this package can reach them;
     * viewModels scopes each one to this fragment.
     */
    internal val mineViewModel by viewModels<PersonalViewModel>()
    private val mineHomeViewModel by viewModels<SwitchViewModel>()
    internal val flpViewModel by viewModels<FlpLoginViewModel>()

    /**
     * The max is set before the progress because ProgressBar clamps progress to the current max.
     * With an old max of 100, setting progress 300 first would store 100 even after the max is
     * raised to 500.
     */
    fun setGameProgress(progress: Int, max: Int) {
        binding.gamePro.max = max
        binding.gamePro.progress = progress
    }

    internal fun updateIntegralView(it: Integral) {
        binding.userName.text = it.userName
        val growthFormat = resources.getString(R.string.growth_value)
        // For example, a total of 120 and a max of 500 fills the growth_value format with
        // "120/500". The progress bar is then set in the same max-first order as in
        // setGameProgress.
        binding.growthValue.text = String.format(growthFormat, "${it.growthTotalValue}/${it.maxGrowthValue}")
        binding.gamePro.max = it.maxGrowthValue
        binding.gamePro.progress = it.growthTotalValue
        setIntegralLevelIcon(it)
    }

    private fun setIntegralLevelIcon(it: Integral) {
        // grade badge drawable
        var gradeIcon: Int
        // Grades 1 to 5 each pick their own badge; any other value, including 0 or a negative
        // number, falls back to the grade 1 badge.
        when (it.gradeCategory) {
            1 -> {
                gradeIcon = 2131231073
            }
            2 -> {
                gradeIcon = 2131231287
            }
            3 -> {
                gradeIcon = 2131231153
            }
            4 -> {
                gradeIcon = 2131231236
            }
            5 -> {
                gradeIcon = 2131231237
            }
            else -> {
                gradeIcon = 2131231073
            }
        }

        // default avatar drawable for the grade
        var headIcon: Int
        // Picks a grade-specific default avatar in the same way, with unknown grades falling back
        // to the grade 1 drawable.
        when (it.gradeCategory) {
            1 -> {
                headIcon = 2131231160
            }
            2 -> {
                headIcon = 2131231161
            }
            3 -> {
                headIcon = 2131231162
            }
            4 -> {
                headIcon = 2131231163
            }
            5 -> {
                headIcon = 2131231164
            }
            else -> {
                headIcon = 2131231160
            }
        }
        binding.grade.setImageResource(gradeIcon)

        // The integral's own picture URL takes precedence. Without one, the grade's default
        // drawable goes through Glide with the same circle crop, which replaces whatever image
        // onResume had set.
        if (!TextUtils.isEmpty(it.headPictureUrl)) {
            Glide.with(this)
                .load(it.headPictureUrl)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.icon)
        } else {
            Glide.with(this)
                .load(headIcon)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.icon)
        }

        // A positive total shows the number large, for example "350" at 24sp, with the exchange
        // label. A total of zero or less swaps in the family promotion texts and sizes instead.
        if (it.integralTotalValue > 0) {
            binding.myIntegralTxt.text = resources.getString(R.string.my_integral)
            binding.myIntegralTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            binding.myIntegral.text = "${it.integralTotalValue}"
            binding.myIntegral.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            binding.goExchange.text = resources.getString(R.string.go_exchange)
        } else {
            binding.myIntegralTxt.text = resources.getString(R.string.flash_family)
            binding.myIntegralTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            binding.myIntegral.text = resources.getString(R.string.quick_look_benefit)
            binding.myIntegral.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            binding.goExchange.text = resources.getString(R.string.look_benefit)
        }
    }

    /**
     * The click is always reported, but the bind screen opens only when there is no open user id;
     * if the id is already set, this method does nothing further.
     */
    private fun openFlpHome() {
        val commonUser = userCacheService.commonUser()
        HomeLogReporter.reportWithAccount("A05013_wallet_assets_click", null, null)
        if (TextUtils.isEmpty(commonUser?.profile?.flp_open_user_id)) {
            // The app's own login-bind screen, as the scheme's openBiometricAuth opens it.
            startForResult(BiologyVerifyFragment().apply { arguments = Bundle().apply { putInt("BIOLOGY_VERIFY_FROM", 1) } }, 1661)
        }
    }

    /** openFlpHome's bind screen answers RESULT_OK once the wallet has bound the login key (its bind data stays there). */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // 1661 matches the request code used in openFlpHome. Unlike the bindLoginAuth path, this
        // path does not write an id into the cached profile.
        if (requestCode == 1661 && resultCode == RESULT_OK) {
            binding.groupWallet.visibility = View.GONE
            HomeLogReporter.reportWithAccount("A05015_wallet_balance_authorization_success", null, null)
        }
    }

    /**
     * Opens the integral home page by passing its URL under the web_param_url key, and does
     * nothing if _mActivity is null.
     */
    internal fun openFlashFamily() {
        HomeLogReporter.reportWithAccount("A05012_my_flash_family", null, null)
        _mActivity?.let { context ->
            context.openWebPage(
                "web_param_url" to (AppUrlHelper.getHostUrl("user_ui", false) + "integral/home")
            )
        }
    }

    companion object {
        /** The host activity, or null once the fragment is detached. */
        @JvmStatic
        fun getActivityOf(fragment: MineHomeFragment) = fragment.activity
    }
}
