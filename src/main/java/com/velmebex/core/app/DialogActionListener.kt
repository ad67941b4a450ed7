/*
 * Handles dialog clicks in one of two modes chosen at construction. Mode 0 treats the clicked item
 * index as the new environment name. It saves that name, refreshes the shared config entries,
 * relaunches the app and ends the current process. Any other mode deletes the image at the current
 * position of an ImageDisplayActivity.
 */
package com.velmebex.core.app

import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.os.Process
import config.ConfigManager
import com.velmebex.common.CommonHelper
import com.velmebex.express.image.ImageDisplayActivity

class DialogActionListener(private val context: ContextWrapper, private val mode: Int) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, id: Int) {
    when (mode) {
      0 -> {
        val application = context as ExpressApplication
        // The item index becomes the name, so choosing item 2 stores "2".
        ExpressApplication.envName = id.toString()
        ConfigManager.put("env", id.toString())

        //切换环境必须重启应用
        val ctx = ExpressApplication.context!!
        AppConfigStore.configMap[ConfigType.APPLICATION_CONTEXT.name] = ctx.applicationContext
        AppConfigStore.configMap[ConfigType.API_HOST.name] = application.getAppConfig().getAppHostUrl(true, "common")
        val intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        ctx.startActivity(intent)
        // Ending the process after queuing the launch intent means the restarted app reads the
        // saved environment.
        Process.killProcess(Process.myPid())
      }
      else -> {
        val imageActivity = context as ImageDisplayActivity
        dialog.dismiss()
        val imageListSize = imageActivity.imageList.size
        val currentPosition = imageActivity.currentPosition
        // An out-of-range position leaves the list unchanged, though the dialog is already
        // dismissed.
        if (currentPosition < 0 || currentPosition >= imageListSize) {
          return
        }
        imageActivity.imageList.removeAt(currentPosition)
        if (imageActivity.imageList.size > 0) {
          imageActivity.adapter.setData(imageActivity.imageList)
          imageActivity.adapter.notifyDataSetChanged()
          // The counter is one-based: position 1 with three images left shows "2/3".
          CommonHelper.setFormattedText(arrayOf<Any?>(imageActivity.currentPosition + 1, imageActivity.imageList.size), 2, "%s/%s", imageActivity.countView)
        } else {
          // Removing the last image closes the viewer.
          imageActivity.onBackPressed()
        }
      }
    }
  }
}
