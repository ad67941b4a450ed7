/*
 * Lets a user start the COD application. getLayoutView inflates the screen, checks that four
 * required views exist and sets binding, which later code reads. onViewPrepared wires the back
 * button and the apply button. A tap calls openCodPage unless the cached user's profile already
 * has cod_enabled. openCodPage may first show an identification dialog. If no dialog is needed, it
 * opens the COD web page with request code 30. When that page returns with cod_enable set,
 * onActivityResult marks the cached profile, saves it and closes the host activity.
 */
package com.velmebex.common

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.imaging.ViewFinder as ViewBindingHelper
import com.velmebex.express.R
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.identity.certification.ApproveState
import com.velmebex.identity.certification.IdCardFragment
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.widget.titlebar.TitleBar
import com.velmebex.express.databinding.FragmentCodApplyBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.alert
import navigation.ActivityNavigator
import app.util4.AppUrlHelper
import com.velmebex.express.main.api.ViewVisibilitySwitch
@AndroidEntryPoint
class CodApplyFragment : CodApplyHiltFragment() {

    lateinit var binding: FragmentCodApplyBinding

    @Inject
    lateinit var userCacheService: com.velmebex.express.user.api.UserCacheService

    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    /**
     * binding is assigned only when all four views are found, so it must not be read before this
     * method returns successfully.
     */
    override fun getLayoutView(): View {
            val view = layoutInflater.inflate(R.layout.fragment_cod_apply, null, false)
            val btnCodApply = ViewBindingHelper.findChildViewById(R.id.btn_cod_apply, view) as TextView?
            val codBg = ViewBindingHelper.findChildViewById(R.id.cod_bg, view) as LinearLayout?
            val title = ViewBindingHelper.findChildViewById(R.id.cod_title, view) as TitleBar?
            val svCodApply = ViewBindingHelper.findChildViewById(R.id.sv_cod_apply, view) as NestedScrollView?

            if (btnCodApply != null && codBg != null && title != null && svCodApply != null) {
                binding = FragmentCodApplyBinding.bind(view)
                return view
            }
            // The checks run in the same order as the condition above, so the exception names the
            // first missing view.
            val missingId = when {
                btnCodApply == null -> R.id.btn_cod_apply
                codBg == null -> R.id.cod_bg
                title == null -> R.id.cod_title
                svCodApply == null -> R.id.sv_cod_apply
                else -> 0
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every condition must hold: RESULT_OK, the request code 30 used by openCodPage, a
        // non-null intent and a true cod_enable extra. An absent extra counts as false.
        if (resultCode == Activity.RESULT_OK && requestCode == 30 && data != null && data.getBooleanExtra("cod_enable", false)) {
            val commonUser = userCacheService.commonUser()
            val kaUser = userCacheService.kaUser()
            // The common user takes precedence, so only one cached profile is updated. A user
            // whose profile is null is saved unchanged.
            if (commonUser != null) {
                userCacheService.commonUser()?.also { it.profile?.cod_enabled = true }?.let {
                    userCacheService.saveUser(it)
                }
            } else if (kaUser != null) {
                userCacheService.kaUser()?.also { it.profile?.cod_enabled = true }?.let {
                    userCacheService.saveKaUser(it)
                }
            }
            // The activity closes only after a successful result, whether or not a cached user
            // existed.
            _mActivity?.finish()
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Both users are read once here, and the click listener below uses these references.
        val commonUser = userCacheService.commonUser()
        val kaUser = userCacheService.kaUser()

        (binding.codTitle as TitleBar).back.setOnClickListener { _mActivity.finish() }
        (binding.btnCodApply as TextView).setOnClickListener {
            // With no cached user at all, every tap opens the page. A user whose cod_enabled is
            // already true gets no response.
            if (commonUser != null) {
                if (commonUser.profile?.cod_enabled != true) openCodPage()
            } else if (kaUser != null) {
                if (kaUser.profile?.cod_enabled != true) openCodPage()
            } else {
                openCodPage()
            }
        }
        // Throws if the switch was not injected
        visibilitySwitch
        (binding.codBg as LinearLayout).setBackgroundResource(2131230861)
    }

    /**
     * Returns true after showing the dialog, which makes openCodPage stop; returns false when
     * identification is not needed.
     */
    fun checkIdentificationDialog(): Boolean {
        // Throws if the switch was not injected
        visibilitySwitch
        // Only the common user is checked. approve_enabled must be true, and approve_state must
        // equal the ordinal of TO_BE_UPLOAD or REJECT; a null state matches neither ordinal.
        val needToIdentificate = userCacheService.commonUser()?.profile?.approve_enabled == true &&
            userCacheService.commonUser()?.profile?.approve_state.let {
                it == ApproveState.TO_BE_UPLOAD.ordinal || it == ApproveState.REJECT.ordinal
            }

        if (needToIdentificate) {
            // The ref receives the dialog returned by show(). The close and confirm handlers read
            // it later, when they run, so they can cancel the dialog built in this block.
            val ref = Ref.ObjectRef<Any?>()
            ref.element = _mActivity.alert {
                val v = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_cod_identification, null)
                customView = v
                v.findViewById<TextView>(R.id.info_text)?.setText(R.string.cod_to_identification)
                v.findViewById<ImageView>(R.id.info_image_check).setImageResource(R.drawable.de_img_pop_up_6)
                v.findViewById<ImageView>(R.id.info_image_close).setOnClickListener {
                    (ref.element as? Dialog)?.cancel()
                }
                val btn = v.findViewById<TextView>(R.id.up_date_bt)
                btn?.setText(R.string.approve_parcel_auth_click)
                btn?.setOnClickListener {
                    (ref.element as? Dialog)?.cancel()
                    // The confirm button closes the host activity and logs the tap. It also sets
                    // the approve-from-web flag and then opens the identity page with the skip
                    // text hidden and show_input set to 1.
                    _mActivity.finish()
                    HomeLogReporter.reportWithAccount("A011524_uploadphoto", null, null)
                    visibilitySwitch.setApproveFromWeb(true)
                    // The identity page, as the home's and the main tabs' identification prompts open it.
                    ActivityNavigator.startActivity(_mActivity, UserShellActivity::class.java, "fragment_class_name" to IdCardFragment::class.java.canonicalName,
                        "params" to Bundle().apply { putBoolean("show_right_text_skip", false); putInt("show_input", 1) })
                }
            }.show()
            return true
        }
        return false
    }

    /**
     * Does nothing while the fragment has no context or after the identification dialog has been
     * shown. Otherwise the web page is started with request code 30, which onActivityResult
     * matches.
     */
    fun openCodPage() {
        if (context == null || checkIdentificationDialog()) return
        startActivityForResult(
            ActivityNavigator.createIntent(requireActivity(), FlashWebActivity::class.java, "web_param_url" to AppUrlHelper.getHostUrl("user_ui", false) + "start-cod"),
            30
        )
    }
}
