/*
 * Hosts the image-and-text printing screen. onCreate hands the Application to NativeLoader, then
 * inflates the container layout and loads PrintBoardFragment as the root fragment. onDestroy
 * reports a usage event carrying the session duration and the account name. Locale handling wraps
 * the base context in the app's chosen locale.
 */
package com.velmebex.express.printer.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import app.locale.LocaleHelper

import com.velmebex.express.R
import com.velmebex.express.printer.ui.board.PrintBoardFragment

import dagger.hilt.android.AndroidEntryPoint

import appholder.NativeLoader

import config.ConfigManager

import com.velmebex.express.log.AnalysisUtil

import com.velmebex.common.HomeLogReporter
import com.velmebex.common.HiltSupportActivity

import me.yokeyword.fragmentation.SupportActivity

@AndroidEntryPoint
class PrintMainActivity : HiltSupportActivity(){

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.createLocalizedContext(newBase,LocaleHelper.getAppLocale()))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        newConfig.setLocale(LocaleHelper.getAppLocale())
        super.onConfigurationChanged(newConfig)
        LocaleHelper.createLocalizedContext(this,LocaleHelper.getAppLocale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before the layout and root fragment are created.
        NativeLoader.application = application

        setContentView(R.layout.print_activity_main)
        loadRootFragment(R.id.activity_print_main_container, PrintBoardFragment())
    }

    override fun onDestroy() {
        val bundle = Bundle()
        // The stored value is read as a start time in epoch milliseconds. The !! throws if the key
        // returns null, and an empty string skips the duration.
        val startTime = ConfigManager.getString("image_text_print_time")!!
        if (startTime.isNotEmpty()) {
            // Integer division drops the remainder: a start of 1,000,000 and a current time of
            // 1,045,900 give 45, sent as "45s".
            val time = (System.currentTimeMillis() - startTime.toLong()) / 1000
            bundle.putString("image_text_print_time", "${time}s")
        }
        bundle.putString("account", HomeLogReporter.getAccountName())
        // The event goes out before super.onDestroy.
        AnalysisUtil.report("B0001_Image_Text_Printing", bundle)
        super.onDestroy()
    }
}
