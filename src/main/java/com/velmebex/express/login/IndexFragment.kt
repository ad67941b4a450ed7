/*
 * Runs the login entry screen: a tab strip drives a pager of user-type pages, and an auth key in
 * the arguments can finish login directly. getLayoutView inflates and checks the layout, then
 * onViewPrepared wires the back button, the observers and the pager, in that order. A non-empty
 * auth key starts an auth-link login in the shared LoginViewModel. Its result, chosen by customer
 * type category, starts a regular or KA re-login. That result is saved, FCP and wallet login state
 * are updated according to the visibility flag, the matching main screen opens, the notification
 * token is registered and the activity finishes.
 */
package com.velmebex.express.login

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.velmebex.express.modules.databinding.FragmentIndexBinding
import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.creditpay.api.FcpForeignApi
import com.velmebex.creditpay.api.OpenLoginBody
import com.velmebex.express.R
import com.velmebex.express.flp.api.FlpForeignApi
import com.velmebex.express.flp.api.WalletCacheApi
import com.velmebex.express.login.adapter.IndexPagerAdapter
import com.velmebex.express.login.data.BusinessReLoginBody
import com.velmebex.express.login.data.ReLoginRequestBody
import com.velmebex.express.login.viewmodel.LoginViewModel
import com.velmebex.express.main.api.IMainApi
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.notification.TokenRegister
import com.velmebex.notification.TokenRequestFrom
import com.velmebex.widget.titlebar.TitleBar
import com.velmebex.widget.viewpager.NoScrollViewPager
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import androidx.viewpager.widget.ViewPager
import app.util3.AppUtils.handleSingleSuccess
import app.imaging.ViewFinder
import javax.inject.Inject

@AndroidEntryPoint
class IndexFragment : Hilt_IndexFragment() {

    /**
     * Scoped to the host activity, so this view model instance is shared with other fragments of
     * the same activity.
     */
    private val loginViewModel by activityViewModels<LoginViewModel>()

    @Inject
    lateinit var userCacheService: UserCacheService

    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    @Inject
    lateinit var fcpCacheApi: FcpCacheApi

    @Inject
    lateinit var fcpForeignApi: FcpForeignApi

    @Inject
    lateinit var walletCacheApi: WalletCacheApi

    @Inject
    lateinit var flpForeignApi: FlpForeignApi

    @Inject
    lateinit var mainApi: IMainApi

    private lateinit var binding: FragmentIndexBinding

    /**
     * Read from the arguments in initView; a null or empty value skips the auth-link login.
     */
    private var authKey: String? = null

    override fun getLayoutView(): View? {
        val view = layoutInflater.inflate(R.layout.fragment_index, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.filterUserType
        // Each lookup runs only if the previous one succeeded, and missingId is moved forward
        // before each, so the thrown message names the first absent view; imageView is checked but
        // not kept.
        val filterUserType = ViewFinder.findChildViewById(R.id.filterUserType, view) as TabLayout?
        if (filterUserType != null) {
            missingId = R.id.imageView
            if ((ViewFinder.findChildViewById(R.id.imageView, view) as ImageView?) != null) {
                missingId = R.id.titleBar
                val titleBar = ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar?
                if (titleBar != null) {
                    missingId = R.id.userTypeViewPager
                    val userTypeViewPager =
                        ViewFinder.findChildViewById(R.id.userTypeViewPager, view) as NoScrollViewPager?
                    if (userTypeViewPager != null) {
                        // Binding is assigned only when all four views exist; a root that is not a
                        // ConstraintLayout throws ClassCastException here.
                        val root = view as ConstraintLayout
                        binding = FragmentIndexBinding.bind(root)
                        return root
                    }
                }
            }
        }
        // For example, if titleBar is absent, missingId is still R.id.titleBar, so the message
        // carries that resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Binding must already be set by getLayoutView, or the lateinit access throws; initObserver
     * runs before initView, which may start the auth-link request these observers handle.
     */
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        binding.titleBar.back.setOnClickListener { onBackClicked(it) }
        initObserver()
        initView()
    }

    private fun initObserver() {

        // A regular re-login result is saved here and passed to gotoMain, which saves it a second
        // time before navigating.
        loginViewModel.reLoginResult.observe(this, EventUnhandledObserver {
            handleSingleSuccess(it) { _, _, result ->
                userCacheService.saveUser(result)
                gotoMain(result)
            }
        })

        // Same flow for KA users: saved here, then saved again inside gotoKaMain.
        loginViewModel.kaReLoginResult.observe(this, EventUnhandledObserver {
            handleSingleSuccess(it) { _, _, result ->
                userCacheService.saveKaUser(result)
                gotoKaMain(result)
            }
        })

        // Auth Link login success
        loginViewModel.authLinkLoginResult.observe(this, EventUnhandledObserver {
            handleSingleSuccess(it) { _, _, result ->
                result?.let {
                    // Any other category, or a null result, does nothing, so the screen stays
                    // open; a null tid or sessionId is sent as an empty string.
                    when (it.customerTypeCategory) {
                        // 1: regular user
                        1 -> loginViewModel.reLogin(
                            ReLoginRequestBody(
                                it.tid ?: "",
                                it.sessionId ?: ""
                            )
                        )
                        // 2: KA (business) user
                        2 -> loginViewModel.kaReLogin(
                            BusinessReLoginBody(
                                it.tid ?: "",
                                it.sessionId ?: ""
                            )
                        )
                    }
                }
            }
        })
    }

    private fun initView() {
        binding.userTypeViewPager.adapter =
            IndexPagerAdapter(_mActivity, childFragmentManager, visibilitySwitch.haveKa())
        binding.userTypeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                binding.userTypeViewPager.setCurrentItem(position)
            }

        })

        // The true argument is autoRefresh, so the tabs are rebuilt from the pager adapter
        // whenever its data changes.
        binding.filterUserType.setupWithViewPager(
            binding.userTypeViewPager, true
        )

        // TextUtils.isEmpty treats null as empty, so only a key with at least one character starts
        // the request.
        authKey = arguments?.getString("authKey")
        if (!TextUtils.isEmpty(authKey)) {
            loginViewModel.authLinkLoginResult(authKey)
        }

    }


    /**
     * FCP state is touched only for flag 1 or 2: FCP login runs when both open_user_id and
     * user_pin are present, and is cleared otherwise. Unlike gotoMain, this sets RESULT_OK before
     * finishing.
     */
    private fun gotoKaMain(data: KAUserData) {
        userCacheService.saveKaUser(data)
        // FCP login
        if (listOf(
                1,
                2
            ).contains(visibilitySwitch.flag)
        ) {
            // The !! operators are reached only after both values passed the isEmpty check, which
            // also rejects null, so they cannot throw here.
            if (!TextUtils.isEmpty(data.profile?.open_user_id) && !TextUtils.isEmpty(data.profile?.user_pin)) {
                fcpForeignApi.fcpLogin(OpenLoginBody(data.profile?.open_user_id!!, data.profile?.user_pin!!))
            } else {
                fcpCacheApi.clearFcpLogin()
            }
        }

        mainApi.startKaMain(_mActivity)
        TokenRegister.sendRegistrationToServer(TokenRequestFrom.THIRD_LOGIN.description)
        _mActivity.setResult(Activity.RESULT_OK)
        _mActivity.finish()
    }

    /**
     * Flag 1 or 2 handles both FCP and wallet state, flag 4 handles only the wallet check, and any
     * other flag changes neither. For example, flag 4 with a null flp_pin clears the wallet login.
     * The wallet login is only ever cleared here, never started.
     */
    private fun gotoMain(userData: UserData) {
        userCacheService.saveUser(userData)
        // FCP and wallet login state
        if (listOf(
                1,
                2,
                4
            ).contains(visibilitySwitch.flag)
        ) {


            // login FCP
            if (listOf(
                    1,
                    2
                ).contains(visibilitySwitch.flag)
            ) {
                if (!TextUtils.isEmpty(userData.profile?.open_user_id ?: "") && !TextUtils.isEmpty(
                        userData.profile?.user_pin ?: ""
                    )
                ) {
                    fcpForeignApi.fcpLogin(OpenLoginBody(userData.profile?.open_user_id!!, userData.profile?.user_pin!!))
                } else {
                    fcpCacheApi.clearFcpLogin()
                }
            }

            // clear wallet login when the FLP credentials are missing
            if (TextUtils.isEmpty(userData.profile?.flp_open_user_id)
                || TextUtils.isEmpty(userData.profile?.flp_pin)
            ) {
                walletCacheApi.clearWalletLogin()
            }

        }


        mainApi.startUserMain(_mActivity)
        TokenRegister.sendRegistrationToServer(TokenRequestFrom.THIRD_LOGIN.description)
        // The activity finishes without setting a result, so the caller receives the default
        // result code.
        _mActivity.finish()
    }

    private fun onBackClicked(view: View) {
        hideSoftInput()
        // Pops back to the previous fragment when preFragment is non-null; otherwise back handling
        // falls through to the activity.
        if (preFragment != null) {
            pop()
        } else _mActivity.onBackPressed()
    }
}
