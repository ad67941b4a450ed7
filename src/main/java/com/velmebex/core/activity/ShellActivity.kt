/*
 * Hosts one fragment chosen by the launching intent: the class name under FRAGMENT_KEY is created
 * by reflection, and the PARAMS_KEY bundle becomes its arguments. Touch events go first to the top
 * fragment, which can consume them before normal dispatch.
 */
package com.velmebex.core.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import app.ui.base.BaseContainerActivity
import com.velmebex.core.fragment.BaseFragment
open class ShellActivity : BaseContainerActivity() {

  companion object {

    const val FRAGMENT_KEY = "fragment_class_name"
    const val PARAMS_KEY = "params"

  }

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    // A BaseFragment returning true stops the event here, so the activity's own views never
    // receive it.
    if (topFragment is BaseFragment && (topFragment as BaseFragment).dispatchTouchEvent(ev)) {
      return true
    }
    return super.dispatchTouchEvent(ev)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Set before super.onCreate so dark status-bar icons are in place before the base class builds
    // its content.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    super.onCreate(savedInstanceState)
  }

  override fun setRootFragment(): BaseFragment {
    val fragmentName = intent.getStringExtra(FRAGMENT_KEY)
    if (TextUtils.isEmpty(fragmentName)) {
      throw RuntimeException("fragment class must not nul")
    }
    // The fragment class needs a public no-argument constructor; a wrong name or type throws and
    // ends creation.
    val fragment = Class.forName(fragmentName!!).newInstance() as BaseFragment
    val arguments = intent.getBundleExtra(PARAMS_KEY)
    if (arguments != null) {
      fragment.setArguments(arguments)
    }
    return fragment
  }
}
