package com.velmebex.express.identify

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velmebex.identity.certification.CertificationCallback
import com.velmebex.identity.widget.PhotoView
import me.yokeyword.fragmentation.SupportActivity

class AppIdCertificationImpl : CertificationCallback {

    private val mUserCacheService by lazy {
        createUserCacheService()
    }

    /**
     * 认证成功
     */
    override fun afterSucceeded(activity: SupportActivity) {
        // The block runs only while the activity is at least CREATED. The user is saved before
        // finish.
        activity.lifecycleScope.launchWhenCreated {
            canOpenCod()
            val commonUser = mUserCacheService.commonUser()
            if (commonUser != null) {
                // Approve state is set only when a profile exists, but the user is saved either
                // way.
                commonUser.profile?.setApprove_state(1)
                mUserCacheService.saveUser(commonUser)
            }
            activity.finish()
        }

    }

    /**
     * 审核结果，更新缓存的用户数据
     */
    override fun approveResult(result: Boolean) {
        // With no cached user, nothing is changed or saved.
        val commonUser = mUserCacheService.commonUser()
        commonUser?.apply {
            profile?.setHas_num_and_images(result)
        }
        commonUser?.let {
            mUserCacheService.saveUser(it)
        }
    }

    override fun codResult(result: Boolean) {
        val commonUser = mUserCacheService.commonUser()
        commonUser?.apply {
            profile?.setCod_enabled(result)
        }
        commonUser?.let {
            mUserCacheService.saveUser(it)
        }
    }

    override fun chooseAlbumNewApi(fragment: Fragment, viewTag: Int, view: PhotoView) {
        val fragmentManager = fragment.childFragmentManager
        // Reusing the tagged helper keeps repeated picks from adding a second helper fragment.
        var helper = fragmentManager.findFragmentByTag("PHOTO_HELPER") as? PhotoPickerHelper

        if (helper == null) {
            helper = PhotoPickerHelper()
            fragmentManager.beginTransaction().apply {
                add(helper, "PHOTO_HELPER")
                // commitNow attaches the helper at once, so launchPicker below runs on a fragment
                // that is already added.
                commitNow()
            }
        }

        helper.launchPicker(PickerCallback(fragment, this, view))
    }
}
