/*
 * Shows a welcome screen for three seconds, then sends a logged-in user into the main flow and
 * anyone else to login, and finishes the host activity. When the view is prepared, a logged-in
 * user may see a remote splash image in place of the default welcome group. The image shows at
 * most once per calendar month, and SchemeFromUtil records the month it was shown. The delayed
 * task checks login state again when it fires, so routing follows the state at that moment.
 */
package com.beldalio.express.launcher

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.Group

import com.bumptech.glide.Glide
import com.beldalio.express.launcher.index.AppIndexFragment
import com.beldalio.express.launcher.index.LoginActivity
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.main.api.IMainApi
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.SchemeFromUtil

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager

import java.util.Calendar

import javax.inject.Inject

import org.jetbrains.anko.internals.AnkoInternals
import com.velmebex.express.R

import com.velmebex.core.fragment.BaseFragment

@AndroidEntryPoint
class WelcomeFragment @Inject constructor() : BaseFragment() {

  @Inject
  lateinit var mainApi: IMainApi

  @Inject
  lateinit var userCacheService: UserCacheService

  override fun getLayoutRes(): Int = R.layout.fragment_main

  /** No Hilt base fills the fields: the host activity's fragment component does, on attach. */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    (FragmentComponentManager(this).generatedComponent() as WelcomeFragment_GeneratedInjector).injectWelcomeFragment(this)
  }

  override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
    syncResourceAndToNext()
  }

  private fun syncResourceAndToNext() {
    relogin()
  }

  private fun relogin() {
    if (userCacheService.hasLoginUser()) {
      // Show the splash screen image once per month when one is configured
      val currentLoadMonth = SchemeFromUtil(ExpressApplication.instance()).getScreen()
      // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12. For example, March becomes
      // "3", and that string is compared with the stored month.
      val currentMonth = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()
      val screenUrl = SchemeFromUtil(ExpressApplication.instance()).getScreenUrl()
      // The image shows only when the stored month differs from this one and a URL is set;
      // otherwise the default group is shown.
      if (currentLoadMonth != currentMonth && !TextUtils.isEmpty(screenUrl)) {
        view?.findViewById<Group>(R.id._group_welcome)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id._screen_welcome)?.visibility = View.VISIBLE
        screenUrl?.run {
          Glide.with(this@WelcomeFragment)
              .load(this)
              .centerCrop()
              .placeholder(R.drawable.shape_transparent)
              .into(view?.findViewById<ImageView>(R.id._screen_welcome)!!)
          // The month is saved right after the load is queued, so later launches in the same month
          // take the else branch.
          SchemeFromUtil(ExpressApplication.instance()).saveOpenScreenPage((Calendar.getInstance().get(Calendar.MONTH) + 1).toString())
        }
      } else {
        view?.findViewById<Group>(R.id._group_welcome)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id._screen_welcome)?.visibility = View.GONE
      }
    }
    // The task is scheduled whether or not a user is logged in; if the view is already null,
    // nothing is posted and no navigation happens.
    view?.postDelayed({
      // The activity may finish, or the view may be destroyed, during the 3000 ms delay.
      if (_mActivity == null || _mActivity.isFinishing)
        return@postDelayed
      if (view == null)
        return@postDelayed
      if (userCacheService.hasLoginUser()) {
        mainApi.start(_mActivity, _mActivity.intent.extras)
      } else {
        AnkoInternals.internalStartActivity(
                requireActivity(),
                LoginActivity::class.java,
                arrayOf("fragment_class_name" to AppIndexFragment::class.java.canonicalName)
        )
      }
      // Checked again after the next screen is launched: the host is finished only if it is still
      // alive and the view still exists.
      if (_mActivity == null
          || _mActivity.isFinishing) return@postDelayed

      if (view == null) return@postDelayed

      _mActivity.finish()
    }, 3000)
  }
}
