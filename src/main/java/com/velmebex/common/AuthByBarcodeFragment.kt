/*
 * Shows a screen that lets the user confirm a login authorization from a scanned QR code.
 * getLayoutView inflates and checks the layout and sets up the binding. onViewPrepared then wires
 * the buttons. Confirming sends the "url" argument to the auth API and closes the activity on
 * success.
 */
package com.velmebex.common

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.auth.api.AuthApi
import com.velmebex.common.auth.data.AuthReqBody
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.R
import com.velmebex.express.databinding.AuthUserLoginLayoutBinding
import com.velmebex.widget.titlebar.TitleBar
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import com.velmebex.core.app.fetchCallUrl
import org.jetbrains.anko.support.v4.toast
import kotlinx.coroutines.launch
import retrofit2.converter.gson.GsonConverterFactory
import com.velmebex.core.fragment.BaseFragment
import app.imaging.ViewFinder

class AuthByBarcodeFragment : BaseFragment() {
    /**
     * Assigned only in getLayoutView, so onViewPrepared and the click handlers depend on that call
     * having run first.
     */
    lateinit var binding: AuthUserLoginLayoutBinding

    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.auth_user_login_layout, null, false)
        // Bind the required child views; the id of the first missing one is reported
        var id = R.id.authUser
        val authUser = ViewFinder.findChildViewById(R.id.authUser, view) as Button?
        if (authUser != null) {
            id = R.id.cancelLogin
            val cancelLogin = ViewFinder.findChildViewById(R.id.cancelLogin, view) as TextView?
            if (cancelLogin != null) {
                id = R.id.loginPcImage
                // This view is checked for presence but not kept.
                if (ViewFinder.findChildViewById(R.id.loginPcImage, view) as ImageView? != null) {
                    id = R.id.titleBar
                    val titleBar = ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar?
                    if (titleBar != null) {
                        // The root must be a ConstraintLayout, or this cast throws.
                        val layout = view as ConstraintLayout
                        binding = AuthUserLoginLayoutBinding.bind(layout)
                        return layout
                    }
                }
            }
        }
        // id holds the last view checked, which is the first one found missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewPrepared(root: View, savedInstanceState: Bundle?) {
        // Strips the back view's drawables and padding; its click still finishes the activity like
        // cancel does.
        binding.titleBar.back.setCompoundDrawables(null,null,null,null)
        binding.titleBar.back.setCompoundDrawablePadding(0)
        binding.titleBar.back.setOnClickListener {
            _mActivity.finish()
        }
        binding.cancelLogin.setOnClickListener {
            _mActivity.finish()
        }
        binding.authUser.setOnClickListener {
            authUserLogin()
        }
    }

    private fun authUserLogin() {
        val data = arguments
        // The token is null when there are no arguments or no "url" key, and it is sent unchanged
        // either way.
        val token = data?.getString("url")

        // The dialog is shown before the request starts and dismissed once the response arrives.
        val progress = ProgressDialog(_mActivity)
        progress.show()
        lifecycleScope.launch {
            val config = RetrofitBuilder(5)
            config.client = NetClientUtils.getHttpClient(); config.addConverterFactory(GsonConverterFactory.create())
            CommonHelper.createApi(config, fetchCallUrl(), AuthApi::class.java)
                .requestAuthQrcode(AuthReqBody(token)).awaitFlashResponse()
                .also {
                    progress.dismiss()
                    // Only code 1 counts as success; a null response or any other code dismisses
                    // the dialog and leaves the screen open.
                    if (it?.code == 1) {
                        this@AuthByBarcodeFragment.toast(_mActivity.getString(R.string.qrcode_auth_success))
                        _mActivity.finish()
                    }

                }
        }
    }

}
