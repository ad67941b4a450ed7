/*
 * Starts LoginActivity as the root of a fresh task and passes AppIndexFragment's canonical name
 * for it to host.
 */
package com.beldalio.express.launcher.api.impl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.beldalio.express.launcher.index.AppIndexFragment
import com.beldalio.express.launcher.index.LoginActivity
import com.velmebex.express.launcher.api.ILauncherApi

import javax.inject.Inject

class LauncherApiImpl @Inject constructor() : ILauncherApi {

  override fun start(context: Context, params: Bundle?) {
    // makeRestartActivityTask adds the new-task and clear-task flags, so any existing task stack
    // is cleared.
    val intent = Intent.makeRestartActivityTask(ComponentName(context, LoginActivity::class.java))
    intent.putExtra("fragment_class_name", AppIndexFragment::class.java.canonicalName)
    context.startActivity(intent)
  }
}
