/*
 * Fills in the home screen's COD badge and navigation targets for the enterprise user. Both page
 * openers start UserShellActivity and pass the fragment's canonical class name under
 * "fragment_class_name".
 */
package com.velmebex.enterpriseuser.main

import android.view.View
import com.bumptech.glide.Glide
import com.velmebex.enterpriseuser.record.RecordListIndexFragment
import com.velmebex.express.base.ui.UserShellActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.ActivityNavigator
@AndroidEntryPoint
class MainHomeFragment @Inject constructor() : HiltHomeFragment() {

    /**
     * The badge shows only when a cached profile exists and cod_enabled is exactly false; a null
     * or true cod_enabled hides it.
     */
    override fun updateCodButton() {
        val kaUser = userCacheService.kaUser()
        if (kaUser?.profile == null) {
            binding.codLayout.visibility = View.GONE
            return
        }
        if (kaUser?.profile?.cod_enabled != false) {
            binding.codLayout.visibility = View.GONE
        } else {
            binding.codLayout.visibility = View.VISIBLE
            Glide.with(_mActivity).load(2131231104).into(binding.codStatusImage)
        }
    }

    override fun openUserMainPage() {
        // OtpCodeFragment is the page that shows the OTP code.
        val classCanonicalName = OtpCodeFragment::class.java
            .canonicalName
        ActivityNavigator.startActivity(
            requireActivity(),
            UserShellActivity::class.java,
            kotlin.Pair("fragment_class_name", classCanonicalName)
        )
    }

    override fun openRecordPage() {
        val classCanonicalName = RecordListIndexFragment::class.java.canonicalName
        ActivityNavigator.startActivity(
            requireActivity(),
            UserShellActivity::class.java,
            kotlin.Pair("fragment_class_name", classCanonicalName)
        )
    }
}
