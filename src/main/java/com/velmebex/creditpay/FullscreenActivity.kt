package com.velmebex.creditpay

import android.os.Bundle
import android.view.WindowManager
import app.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The credit pay shell of the scan-to-pay result pages: the hosted fragment fills the screen,
 * without the status bar. Its pages take their view models and fields from Hilt, as on CreditPayShellActivity.
 */
@AndroidEntryPoint
class FullscreenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
    }
}
