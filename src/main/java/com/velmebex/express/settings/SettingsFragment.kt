/*
 * Settings screen fragment that binds its layout by hand and routes row clicks to their actions.
 * getLayoutView inflates the layout and must finish first, because it assigns binding, which
 * onViewPrepared then reads to attach click handlers. Most rows get a SettingsClickListener that
 * carries a numeric code. The privacy-manager and account-safety rows use throttled clicks
 * directly instead. Static companion helpers hold the personal-info, back and host-activity
 * actions. LogoutDialogBuilder uses these helpers together with the injected cache services
 * exposed as public fields.
 */
package com.velmebex.express.settings

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import databinding.SettingsLayoutBinding
import com.velmebex.common.HomeLogReporter
import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.creditpay.api.FcpForeignApi
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.flp.api.WalletCacheApi
import com.velmebex.express.login.viewmodel.LoginViewModel
import com.velmebex.express.person.PersonalFragment
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.Profile
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.utils.openWebUrl
import com.velmebex.utils.ViewClickUtils
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import app.imaging.ViewFinder as ViewBindingUtils
import com.velmebex.express.main.api.ViewVisibilitySwitch
import javax.inject.Inject
import navigation.ActivityNavigator
import app.util4.AppUrlHelper

/**
 * @content 设置界面
 */
@AndroidEntryPoint
class SettingsFragment : SettingsFragmentHiltBase() {

    /**
     * The helpers take the fragment explicitly and are JvmStatic, so they can be called from
     * outside the fragment without an instance method; LogoutDialogBuilder uses hostActivity this
     * way.
     */
    companion object {
        /** 个人信息: 开通 COD 的用户打开网页账户页, 其余进入个人信息页 */
        @JvmStatic
        fun openPersonalInfo(fragment: SettingsFragment) {
            // The event is reported before the user checks, so it is sent even when the
            // double-bang calls below then throw.
            HomeLogReporter.reportWithAccount("A05004_Change_Personal_Information", null, null)
            // When no user or profile is cached, the double-bang calls throw NullPointerException.
            val data: UserData = fragment.userCacheService.commonUser()!!
            val profile: Profile = data.profile!!
            // Only a cod_enabled value of true takes the web branch. For example, true opens the
            // web account page, while null or false falls through to PersonalFragment.
            if (profile.cod_enabled != null && data.profile!!.cod_enabled != false) {
                fragment.visibilitySwitch
                // When _mActivity is null nothing opens, but the method still returns without
                // starting PersonalFragment.
                fragment._mActivity?.let {
                    // The URL is the host URL for user_ui with account-c?showBeneficiary=1
                    // appended.
                    it.openWebUrl(AppUrlHelper.getHostUrl("user_ui", false) + "account-c?showBeneficiary=1")
                }
                return
            }
            fragment.start(PersonalFragment())
        }

        /** 返回: 有上一级页面则出栈, 否则关闭宿主界面 */
        @JvmStatic
        fun onBackClick(fragment: SettingsFragment) {
            // When there is no previous fragment to pop back to, the host activity is finished.
            if (fragment.preFragment != null) {
                fragment.pop()
                return
            }
            fragment._mActivity.finish()
        }

        /**
         * LogoutDialogBuilder uses this activity as the package context for the ComponentName of
         * LoginActivity.
         */
        @JvmStatic
        fun hostActivity(fragment: SettingsFragment) = fragment._mActivity
    }

    /**
     * Hilt injects the fields in this group, so they are usable only after injection;
     * LogoutDialogBuilder reads the wallet, Fcp and user cache fields directly.
     */
    @Inject
    lateinit var walletCacheApi: WalletCacheApi

    @Inject
    lateinit var userCacheService: UserCacheService
    @Inject lateinit var reLogin: com.velmebex.express.session.api.IReLogin

    @Inject
    lateinit var fcpForeignApi: FcpForeignApi
    @Inject lateinit var flpForeignApi: com.velmebex.express.flp.api.FlpForeignApi

    @Inject
    lateinit var fcpCacheApi: FcpCacheApi

    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    /**
     * getLayoutView assigns this; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsLayoutBinding

    /**
     * activityViewModels scopes the view model to the host activity, so other fragments of that
     * activity share the same instance.
     */
    val loginViewModel: LoginViewModel by activityViewModels()

    override fun getLayoutView(): View {
        // The layout is inflated without a parent; getLayoutView returns its root to the caller.
        val view = layoutInflater.inflate(R.layout.fragment_settings, null, false)
        // 依次查找必需的子控件, 缺失时报告第一个缺失控件的资源名
        var id = R.id.aboutFlash
        // Each lookup leaves id pointing at the view it needs, and return@bind stops at the first
        // null. For example, if logoutBtn is absent, id still holds R.id.logoutBtn when the error
        // below is thrown.
        run bind@{
            // A view that exists but has the wrong type throws ClassCastException here instead of
            // reaching the missing-view error.
            val aboutFlash = ViewBindingUtils.findChildViewById(id, view) as UserTabView? ?: return@bind
            id = R.id.account_safe_set
            val accountSafeSet = ViewBindingUtils.findChildViewById(id, view) as UserTabView? ?: return@bind
            id = R.id.divider
            val divider = ViewBindingUtils.findChildViewById(id, view) ?: return@bind
            id = R.id.group_privacy
            // group_privacy and versionUpdate are only checked for presence; they are not passed
            // into the binding.
            ViewBindingUtils.findChildViewById(id, view) as Group? ?: return@bind
            id = R.id.languageSetting
            val languageSetting = ViewBindingUtils.findChildViewById(id, view) as UserTabView? ?: return@bind
            id = R.id.logoutBtn
            val logoutBtn = ViewBindingUtils.findChildViewById(id, view) as Button? ?: return@bind
            id = R.id.person_privacy_manager
            val personPrivacyManager = ViewBindingUtils.findChildViewById(id, view) as UserTabView? ?: return@bind
            id = R.id.personalInfo
            val personalInfo = ViewBindingUtils.findChildViewById(id, view) as UserTabView? ?: return@bind
            id = R.id.serviceAgreement
            val serviceAgreement = ViewBindingUtils.findChildViewById(id, view) as UserTabView? ?: return@bind
            id = R.id.titleBar
            val titleBar = ViewBindingUtils.findChildViewById(id, view) as TitleBar? ?: return@bind
            id = R.id.versionUpdate
            ViewBindingUtils.findChildViewById(id, view) as UserTabView? ?: return@bind
            id = R.id.view2
            val view2 = ViewBindingUtils.findChildViewById(id, view) ?: return@bind
            id = R.id.view3
            val view3 = ViewBindingUtils.findChildViewById(id, view) ?: return@bind
            id = R.id.view4
            val view4 = ViewBindingUtils.findChildViewById(id, view) ?: return@bind
            id = R.id.view5
            val view5 = ViewBindingUtils.findChildViewById(id, view) ?: return@bind
            id = R.id.view6
            val view6 = ViewBindingUtils.findChildViewById(id, view) ?: return@bind
            id = R.id.view_as
            val viewAs = ViewBindingUtils.findChildViewById(id, view) ?: return@bind
            // The inflated root must be a ConstraintLayout, because the binding takes it as its
            // root.
            val layout = view as ConstraintLayout
            binding = SettingsLayoutBinding(
                layout,
                aboutFlash, accountSafeSet, divider, languageSetting, logoutBtn,
                personPrivacyManager, personalInfo, serviceAgreement, titleBar, view2, view3,
                view4, view5, view6, viewAs
            )
            // Because run is inline, this return exits getLayoutView itself, so the code after the
            // block runs only when a lookup failed.
            return layout
        }
        // getResourceName turns the remembered id into a readable name for the error message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewPrepared(contentView: View, savedInstanceState: Bundle?) {

        // Each code selects the action inside SettingsClickListener: 1 for back, 2 for personal
        // info, 0 for logout, 5 for language, 4 for about and 3 for the service agreement.
        binding.titleBar.back.setOnClickListener(SettingsClickListener(this, 1))
        binding.personalInfo.setOnClickListener(SettingsClickListener(this, 2))
        binding.logoutBtn.setOnClickListener(SettingsClickListener(this, 0))
        binding.languageSetting.setOnClickListener(SettingsClickListener(this, 5))
        binding.aboutFlash.setOnClickListener(SettingsClickListener(this, 4))
        binding.serviceAgreement.setOnClickListener(SettingsClickListener(this, 3))

        binding.personPrivacyManager.apply {
            // Clicks arriving within 600 ms of the previous one are dropped, so a fast double tap
            // opens only one screen.
            ViewClickUtils.onThrottledClick(this, 600L) {
                start(PrivacyManagerFragment())
            }
        }

        binding.accountSafeSet.apply {
            ViewClickUtils.onThrottledClick(this, 600L) {
                // The fragment to show is passed as its canonical class name under
                // fragment_class_name, the same key the logout intent uses.
                ActivityNavigator.startActivity(
                    requireActivity(),
                    UserShellActivity::class.java,
                    arrayOf("fragment_class_name" to AccountSafeFragment::class.java.canonicalName)
                )
            }
        }
    }
}
