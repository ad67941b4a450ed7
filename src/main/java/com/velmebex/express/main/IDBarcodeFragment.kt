/*
 * Shows the user's ID code as a barcode and as grouped text on a full-brightness screen, and
 * refreshes it once a minute. onViewPrepared schedules IdCodeRefreshTask on the fragment's Timer.
 * That task posts IdCodeTextUpdater to the UI thread, which calls getIdCode and writes the result
 * into the views held by binding. getIdCode builds the code from the cached user's profile and a
 * TOTP value. onDestroy cancels the Timer, and finishHost closes the host activity from the back
 * button and from DeliveryMenuClickListener.
 */
package com.velmebex.express.main

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.express.databinding.IdNumberBarcodeLayoutBinding
import app.imaging.ViewFinder
import com.google.android.apps.authenticator.AccountHelper
import com.google.android.apps.authenticator.OtpProvider
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.widget.titlebar.TitleBar
import com.google.android.apps.authenticator.OtpType
import com.google.android.apps.authenticator.TotpClock
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer

@AndroidEntryPoint
open class IDBarcodeFragment : HiltCreditBase() {
    /**
     * Only getLayoutView sets this, and only after all four required views are found; the timer
     * callbacks read it, so that method must have run first.
     */
    lateinit var binding: IdNumberBarcodeLayoutBinding
    lateinit var userCacheService: UserCacheService
    lateinit var fcpForeignApi: com.velmebex.creditpay.api.FcpForeignApi
    /**
     * Each instance has one Timer, whose background thread runs the refresh task; once onDestroy
     * cancels it, this Timer accepts no further schedule calls.
     */
    val timer = Timer()

    final override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.id_number_barcode_layout, null, false)
        // id always holds the view being looked up, so the error names the first one missing. For
        // example, a layout without barcodeNumber fails with that view's resource name.
        var id = R.id.barcodeImage
        val barcodeImage = ViewFinder.findChildViewById(R.id.barcodeImage, view) as ImageView?
        if (barcodeImage != null) {
            id = R.id.barcodeNumber
            val barcodeNumber = ViewFinder.findChildViewById(R.id.barcodeNumber, view) as TextView?
            if (barcodeNumber != null) {
                id = R.id.bgView
                val bgView = ViewFinder.findChildViewById(R.id.bgView, view)
                if (bgView != null) {
                    id = R.id.titleBar
                    val titleBar = ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar?
                    if (titleBar != null) {
                        val constraintLayout = view as ConstraintLayout
                        binding = IdNumberBarcodeLayoutBinding.bind(view)
                        return constraintLayout
                    }
                }
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(id)
        throw NullPointerException(message)
    }

    final override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    final override fun onViewPrepared(view: View, bundle: Bundle?) {
        val attributes = _mActivity.window.attributes
        // 1.0f is the top of the window brightness range, and the change takes effect only when
        // the attributes are assigned back to the window.
        attributes.screenBrightness = 1.0f
        _mActivity.window.attributes = attributes
        binding.titleBar.back.setOnClickListener { finishHost(this) }
        val refreshTask = IdCodeRefreshTask(this)
        // The task runs at once (delay 0) and then every 60000 ms, which is once a minute, until
        // onDestroy cancels the timer.
        timer.schedule(refreshTask, 0L, 60000L)
    }

    /**
     * Returns null without a user, profile or OTP token, or when no code is generated. Otherwise returns the TokenBuilder result
     * followed by the TOTP code.
     */
    open fun getIdCode(): String? {
        val data = userCacheService.commonUser()
        if (data != null) {
            val profile = data.profile
            if (profile != null && profile.otp_token != null) {
                var code: String? = null
                // Without Google services but with Huawei services the code is generated the same way
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ExpressApplication.instance!!) != 0 &&
                    HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(ExpressApplication.instance!!) == 0
                ) {
                    val otpToken = profile.otp_token!!
                    val applicationContext = _mActivity.applicationContext
                    // A failure here leaves code null, so getIdCode returns null and the updater
                    // clears the text.
                    try {
                        code = OtpProvider(TotpClock(applicationContext)).getNextCode(otpToken, OtpType.TOTP)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                } else {
                    val otpToken = profile.otp_token!!
                    val applicationContext = _mActivity.applicationContext
                    try {
                        code = OtpProvider(TotpClock(applicationContext)).getNextCode(otpToken, OtpType.TOTP)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
                if (code == null) return null
                // AccountHelper.generateIDNumber receives 1, the profile id and the code. The raw code is then
                // appended after its result.
                return AccountHelper.generateIDNumber(1, profile.id, code) + code
            }
        }
        return null
    }

    companion object {
        @JvmStatic
        fun finishHost(fragment: IDBarcodeFragment) {
            fragment._mActivity.finish()
        }
    }
}
