/*
 * Builds the settings screen for the B-side app. getLayoutView inflates the binding, and
 * onViewPrepared then wires each row to a SettingClickListener. Each listener carries a numeric
 * action code, so the screen's behaviour lives in that listener's dispatch. The fragment exposes
 * its session handler, user cache, host activity and a few helpers, which the listener's logout
 * and navigation branches call back into. A red dot on the version row flags when the installed
 * version name differs from the configured one.
 */
package com.velmebex.enterpriseuser.set

import android.os.Bundle
import android.view.View
import app.imaging.AppContextHolder
import com.velmebex.common.HomeLogReporter
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.SessionHandlerEntryPoint
import com.velmebex.express.R
import com.velmebex.express.UserCacheEntryPoint
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.core.BaseURL
import com.velmebex.express.settings.AccountSafeFragment
import com.velmebex.express.user.api.pub.VersionInfo
import com.velmebex.express.utils.openWebUrl
import com.velmebex.express.utils.setDebouncedClickListener
import config.ConfigManager
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.databinding.FragmentBsettingBinding
import navigation.ActivityNavigator

@AndroidEntryPoint
class BSettingFragment : SettingHiltFragment() {

    /**
     * Assigned only in getLayoutView, so onViewPrepared and any listener that reads binding rely
     * on the layout being inflated first.
     */
    lateinit var binding: FragmentBsettingBinding

    /**
     * Resolved through a Hilt entry point on first access; the !! throws if
     * ExpressApplication.instance is null at that moment. The logout branch of
     * SettingClickListener reads this to clear session data.
     */
    val sessionHandler by lazy {
        EntryPoints.get(ExpressApplication.instance!!, SessionHandlerEntryPoint::class.java).sessionHandler()
    }
    /**
     * Resolved lazily the same way; the logout flow calls cleanUser on it.
     */
    val userCacheService by lazy {
        EntryPoints.get(ExpressApplication.instance!!, UserCacheEntryPoint::class.java).userCacheService()
    }

    override fun getLayoutView(): View {
        binding = FragmentBsettingBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewPrepared(rootView: View, savedInstanceState: Bundle?) {
        binding.titleBar.setOnClickListener(SettingClickListener(this,1))
        binding.logoutBtn.setOnClickListener(SettingClickListener(this,0))

        // The version row is only restyled when the config holds a "version_info" entry; otherwise
        // the layout's defaults stay.
        val versionInfo = ConfigManager.get(VersionInfo::class.java, "version_info")
        if (versionInfo != null) {
            // Size in pixels is 60 times density, e.g. density 3.0 gives 180.
            binding.versionUpdate.tvMiddle.layoutParams.width = (60.00f * requireActivity().resources.displayMetrics.density).toInt()
            binding.versionUpdate.tvMiddle.layoutParams.height = (60.00f * requireActivity().resources.displayMetrics.density).toInt()
            // Resource id 0 clears the background, so the dot shows only while the versions
            // differ.
            val middleId = if (AppContextHolder.getVersionName() != versionInfo.version) R.drawable.red_dot else 0
            binding.versionUpdate.tvMiddle.setBackgroundResource(middleId)
            // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not shift
            // when versions match.
            binding.versionUpdate.ivRight.visibility = if (AppContextHolder.getVersionName() == versionInfo.version) View.INVISIBLE else View.VISIBLE
        }

        binding.aboutFlash.setOnClickListener(SettingClickListener(this,2))
        // Personal Information
        binding.personalInfo.setOnClickListener(SettingClickListener(this,3))
        // Language Settings
        binding.languageSetting.setOnClickListener(SettingClickListener(this,4))
        // User Agreement
        binding.serviceAgreement.setOnClickListener(SettingClickListener(this,5))
        // Account security is not routed through SettingClickListener. It opens the shell activity
        // and names the fragment to host by its canonical class name.
        binding.accountSafeSet.setDebouncedClickListener {
            val cls = arrayOf(Pair("fragment_class_name", AccountSafeFragment::class.java.canonicalName))
            ActivityNavigator.startActivity(requireActivity(), UserShellActivity::class.java, *cls)
        }
    }

    /**
     * Logs the click, then opens the customer URL with showBeneficiary=1 appended. Nothing opens
     * when _mActivity is null.
     */
    fun openCustomerPage() {
        HomeLogReporter.reportWithAccount(
            clickKey = "A05004_Change_Personal_Information",
        )
        _mActivity?.openWebUrl(BaseURL.kaCustomerUrl() + "?showBeneficiary=1")
    }

    fun finishHost() {
        _mActivity.finish()
    }

    /**
     * Lets SettingClickListener build the restart intent from the host activity's context.
     */
    fun getHostActivity() = _mActivity
}
