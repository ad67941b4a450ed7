/*
 * Extension functions that find the Activity behind a Context and open FlashWebActivity from it.
 * Each lookup accepts either the activity itself or Hilt's FragmentContextWrapper, whose
 * baseContext is unwrapped one level. The start functions rely on getParentActivity and pass their
 * key-value pairs through Anko as intent extras.
 */
package com.velmebex.express.utils

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.velmebex.express.web.FlashWebActivity

import dagger.hilt.android.internal.managers.ViewComponentManager

import me.yokeyword.fragmentation.SupportActivity

import org.jetbrains.anko.internals.AnkoInternals

fun Context.getParentActivity(): Activity? {
    var parentActivity: Activity? = null
    // Views inside Hilt fragments get this wrapper rather than the activity. Any other wrapper
    // type, such as a theme wrapper, falls through both branches and yields null.
    if (this is ViewComponentManager.FragmentContextWrapper) {
        val activity = this.baseContext
        parentActivity = activity as? Activity
    } else if (this is Activity) {
        parentActivity = this
    }
    return parentActivity
}

fun Context.getParentFragmentActivity(): FragmentActivity? {
    var parentActivity: FragmentActivity? = null
    if (this is ViewComponentManager.FragmentContextWrapper) {
        parentActivity = this.baseContext as? androidx.fragment.app.FragmentActivity
    } else if (this is androidx.fragment.app.FragmentActivity) {
        parentActivity = this
    }
    return parentActivity
}

/**
 * Same unwrapping as above, but the result is also null when the activity is not a
 * SupportActivity.
 */
fun Context.getParentSupportActivity(): SupportActivity? {
    var parentActivity: SupportActivity? = null
    if (this is ViewComponentManager.FragmentContextWrapper) {
        val ctx = this.baseContext
        parentActivity= ctx as? SupportActivity
    } else if (this is SupportActivity) {
        parentActivity  = this
    }
    return parentActivity
}


/**
 * Start web activity
 *  本地化的 h5 页面 开启 Activity 方式
 * @param url path of h5 local path
 */
fun Context.startWebActivity(url: String) {
    // When no activity is found the call does nothing, so no page opens and no error is raised.
    this.getParentActivity()?.apply {
        AnkoInternals.internalStartActivity(
            this,
            FlashWebActivity::class.java,
            arrayOf(FlashWebActivity.WEB_PARAM_URL to url)
        )
    }
}

/**
 * Start web activity
 *  本地化的 h5 页面 开启 Activity 方式
 * @param params for intent to start an activity
 */
fun Context.startWebActivity(vararg params: Pair<String, Any?>) {
    this.getParentActivity()?.apply {
        AnkoInternals.internalStartActivity(this, FlashWebActivity::class.java, params)
    }
}

/**
 * Start web activity for result
 * 本地化的 h5 页面 开启 Activity 方式
 */
fun Context.startWebActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) {
    // The result comes back to that activity's onActivityResult with the given requestCode.
    this.getParentActivity()?.apply {
        AnkoInternals.internalStartActivityForResult(
            this,
            FlashWebActivity::class.java,
            requestCode,
            params
        )
    }
}
