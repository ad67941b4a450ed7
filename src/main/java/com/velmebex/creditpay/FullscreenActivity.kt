package com.velmebex.creditpay

import android.os.Bundle
import android.view.WindowManager
import com.velmebex.core.activity.ShellActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The credit pay shell of the scan-to-pay result pages: the hosted fragment fills the screen,
 * without the status bar.
 */
@AndroidEntryPoint
class FullscreenActivity : ShellActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
    }
}
