/*
 * Builds an account security screen that shows the cached user's phone and password status, lists
 * the external accounts bound to it, and lets the user bind, unbind, set a password or start
 * account cancellation. getLayoutView must run first, because it assigns the lateinit binding that
 * every later step reads. onViewPrepared fills labels from UserCacheService, then registers
 * observers on the activity-scoped LoginViewModel and wires click handlers. The infos observer
 * writes boundInfos, and the Google tab's click handler reads it to choose between binding and
 * unbinding. An authKey argument triggers authLinkResult, and a successful result or unbind
 * reloads infos, so the labels refresh after every change.
 */
package com.velmebex.express.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import databinding.AccountSafeBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.imaging.ViewFinder
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.login.SetPasswordFragment
import com.velmebex.express.login.data.Infos
import com.velmebex.express.login.viewmodel.LoginViewModel
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.openWebUrl
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.split.ThViewVisibilitySwitch
import javax.inject.Inject
import navigation.ActivityNavigator
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import app.util4.AppUrlHelper

@AndroidEntryPoint
class AccountSafeFragment : AccountSafeFragmentHiltBase() {

    /**
     * Inflates the layout without attaching it to a parent and looks up each required child. The
     * first missing child makes the run block yield its id, and the method then throws
     * NullPointerException naming that resource. email_msg is only checked for presence; it is not
     * passed to the binding.
     */
    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_account_safe, null, false)
        // id of the first required view the layout lacks
        val missingId = run {
            val bindApple = ViewFinder.findChildViewById(R.id.bind_apple, view) as UserTabView?
                ?: return@run R.id.bind_apple
            val bindGoogle = ViewFinder.findChildViewById(R.id.bind_google, view) as UserTabView?
                ?: return@run R.id.bind_google
            if ((ViewFinder.findChildViewById(R.id.email_msg, view) as UserTabView?) == null) {
                return@run R.id.email_msg
            }
            val logoff = ViewFinder.findChildViewById(R.id.logoff, view) as TextView?
                ?: return@run R.id.logoff
            val phoneMsg = ViewFinder.findChildViewById(R.id.phone_msg, view) as UserTabView?
                ?: return@run R.id.phone_msg
            val setPassword = ViewFinder.findChildViewById(R.id.set_password, view) as UserTabView?
                ?: return@run R.id.set_password
            val titleBar = ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar?
                ?: return@run R.id.titleBar
            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            val layout = view as ConstraintLayout
            binding = AccountSafeBinding(layout, bindApple, bindGoogle, logoff, phoneMsg, setPassword, titleBar)
            // This return leaves getLayoutView itself with the root, so the throw below runs only
            // when a lookup failed.
            return layout
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Assigned only in getLayoutView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AccountSafeBinding
    /**
     * Scoped to the host activity, so the same instance and its LiveData are shared with other
     * fragments in that activity.
     */
    val loginViewModel by activityViewModels<LoginViewModel>()

    /**
     * Read from the "authKey" argument on each onViewPrepared.
     */
    private var authKey: String? = null
    @Inject
    lateinit var userCacheService: UserCacheService

    /**
     * Holds the first infos entry with externalType 1, or null when there is none or the request
     * failed.
     */
    private var boundInfos: Infos? = null
    @Inject
    lateinit var visibilitySwitch: ThViewVisibilitySwitch

    /**
     * A commonUser sets both the phone and the password label; otherwise only kaUser's phone is
     * set and the password label keeps its layout text.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        if (userCacheService.commonUser() != null) {
            userCacheService.commonUser()?.let { commonUser ->
                commonUser.profile?.let { profile ->
                    (binding.phoneMsg as UserTabView).tvMiddle.apply {
                        text = profile.mobile
                    }
                    (binding.setPassword as UserTabView).tvMiddle.apply {
                        // A null set_password counts as false, so the label shows not_bind_msg.
                        text = if (profile.set_password ?: false) {
                            getString(R.string.txt_setted)
                        } else {
                            getString(R.string.not_bind_msg)
                        }
                    }
                }
            }
        } else {
            userCacheService.kaUser()?.let { kaUser ->
                kaUser.profile?.let { profile ->
                    (binding.phoneMsg as UserTabView).tvMiddle.apply {
                        text = profile.mobile
                    }
                }
            }
        }
        // the injected switch must be set; these entries stay hidden
        (binding.bindGoogle as UserTabView).visibility = visibilitySwitch.let { View.GONE }
        (binding.bindApple as UserTabView).visibility = visibilitySwitch.let { View.GONE }
        (binding.setPassword as UserTabView).visibility = visibilitySwitch.let { View.GONE }
        (binding.logoff as TextView).visibility =
            if (userCacheService.commonUser() == null) View.GONE else View.VISIBLE
        // 判断是否带authKey，如果带，则调用
        authKey = arguments?.getString("authKey")
        // The let block always runs; the request is sent only when authKey is non-null and
        // non-empty.
        visibilitySwitch.let {
            if (!TextUtils.isEmpty(authKey)) {
                loginViewModel.authLinkResult(authKey)
            }
        }
        // On success with a non-empty authLink, opens the link with ACTION_VIEW and finishes the
        // host activity.
        loginViewModel.authLink.observe(this, EventUnhandledObserver{
            it.handleSingleSuccess { code, message, data ->
                if (!TextUtils.isEmpty(data?.authLink)) {
                    try {
                        val url = data?.authLink ?: ""
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                        // If no app can handle the URI, the exception skips finish() and is only
                        // printed, so the screen stays open.
                        startActivity(intent)
                        // 成功的时候，finish自己
                        _mActivity.finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
        // Type 1 entries fill the Google tab and type 2 entries fill the Apple tab, using only the
        // first match of each type. Each label prefers the email, then the name, then txt_setted.
        // For example, a type 2 entry with an empty email and the name "A" shows "A" and makes the
        // Apple tab visible.
        loginViewModel.infos.observe(this, EventUnhandledObserver{
            it.handleSingleSuccess { code, message, data ->
                val googleInfos = data?.filter {
                    it.externalType == 1
                }
                if (googleInfos != null && googleInfos.isNotEmpty()) {
                    boundInfos = googleInfos[0]
                    (binding.bindGoogle as UserTabView).tvMiddle.text =
                        if (!TextUtils.isEmpty(boundInfos?.email)) {
                            boundInfos?.email
                        } else if (!TextUtils.isEmpty(boundInfos?.name)) {
                            boundInfos?.name
                        } else {
                            getString(R.string.txt_setted)
                        }
                } else {
                    // Clearing this makes the next Google tap request a new link instead of an
                    // unbind.
                    boundInfos = null
                    (binding.bindGoogle as UserTabView).tvMiddle.text = getString(R.string.not_bind_msg)
                }
                val appleInfos = data?.filter {
                    it.externalType == 2
                }
                if (appleInfos != null && appleInfos.isNotEmpty()) {
                    val appleInfo = appleInfos[0]
                    (binding.bindApple as UserTabView).tvMiddle.text =
                        if (!TextUtils.isEmpty(appleInfo.email)) {
                            appleInfo.email
                        } else if (!TextUtils.isEmpty(appleInfo.name)) {
                            appleInfo.name
                        } else {
                            getString(R.string.txt_setted)
                        }
                    (binding.bindApple as UserTabView).visibility = View.VISIBLE
                } else {
                    (binding.bindApple as UserTabView).tvMiddle.text = getString(R.string.not_bind_msg)
                    (binding.bindApple as UserTabView).visibility = View.GONE
                }
            }
            // On failure, both labels reset and the Apple tab is hidden; the Google tab's
            // visibility is left unchanged.
            it.handleSingleFailure { code, message ->
                boundInfos = null
                (binding.bindGoogle as UserTabView).tvMiddle.text = getString(R.string.not_bind_msg)
                (binding.bindApple as UserTabView).tvMiddle.text = getString(R.string.not_bind_msg)
                (binding.bindApple as UserTabView).visibility = View.GONE
            }
        })
        // After an unbind succeeds, infos is reloaded so the labels and boundInfos match the
        // server.
        loginViewModel.authLinkUnBind.observe(this, EventUnhandledObserver{
            it.handleSingleSuccess { code, message, data ->
                loginViewModel.infos()
            }
        })
        // Completing the authKey flow also reloads infos.
        loginViewModel.authLinkResult.observe(this, EventUnhandledObserver{
            it.handleSingleSuccess { code, message, data ->
                loginViewModel.infos()
            }
        })
        (binding.titleBar as TitleBar).back.setDebouncedClickListener {
            _mActivity.finish()
        }
        (binding.bindGoogle as UserTabView).setDebouncedClickListener {
            // With no bound Google account, authLink is requested, and the authLink observer above
            // handles the result.
            if (boundInfos == null) {
                loginViewModel.authLink()
            } else { // 直接取消绑定
                // The unbind request is sent only when AddressEntryOriginP invokes the callback it
                // receives.
                AddressEntryOriginP(_mActivity) {
                    loginViewModel.authLinkUnBind()
                }
            }
        }
        (binding.setPassword as UserTabView).setDebouncedClickListener {
            // UserShellActivity receives the fragment to show through the "fragment_class_name"
            // extra.
            ActivityNavigator.startActivity(
                requireActivity(),
                UserShellActivity::class.java,
                arrayOf<Pair<String, Any?>>("fragment_class_name" to SetPasswordFragment::class.java.canonicalName)
            )
        }
        // The two strings are shown in one TextView, each in its own colour, through HTML font
        // tags.
        val logoff = getString(R.string.logoff_current_account)
        val logoffNotice = getString(R.string.please_handle_with_caution)
        (binding.logoff as TextView).text = Html.fromHtml(
            String.format("<font color=#FF6A6A>%s</font> <font color=#303133>%s</font>", logoff, logoffNotice)
        )
        (binding.logoff as TextView).setDebouncedClickListener {
            // Only commonUser's mobile is used; if it is empty or absent, the tap does nothing.
            // The cancellation page URL is the "user_ui" host followed by
            // "cancel-reminder?mobile=" and the number.
            val mobile = userCacheService.commonUser()?.profile?.mobile
            if (!TextUtils.isEmpty(mobile)) {
                _mActivity?.let { activity ->
                    activity.openWebUrl(AppUrlHelper.getHostUrl("user_ui", false) + "cancel-reminder?mobile=" + mobile)
                }
            }
        }
    }
}
