/*
 * Builds the scanner screen in code, with no layout file. It holds a FrameLayout with a full-size
 * RemoteView whose scan box is centred on the display. Each activity lifecycle callback is
 * forwarded to the view, so the scanner starts and stops with the screen.
 */
package com.velmebex.common

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan

/**
 * The home page's code scanner (request 280): a full-screen scan view that returns the first
 * decoded code as the HmsScan extra "SCAN_RESULT", which the main tabs' onActivityResult reads.
 */
class DefinedActivity : AppCompatActivity() {

    private lateinit var remoteView: RemoteView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val frameLayout = FrameLayout(this)
        setContentView(frameLayout)
        // A 240dp square in the middle of the screen.
        val frameSize = (240 * resources.displayMetrics.density).toInt()
        val centerX = resources.displayMetrics.widthPixels / 2
        val centerY = resources.displayMetrics.heightPixels / 2
        // Centring trace: a 1080x1920 screen at density 3 gives frameSize 720, so the box runs
        // from (180, 600) to (900, 1320).
        val rect = Rect(centerX - frameSize / 2, centerY - frameSize / 2,
                centerX + frameSize / 2, centerY + frameSize / 2)
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect)
                .setFormat(HmsScan.ALL_SCAN_TYPE).build()
        remoteView.setOnResultCallback { result ->
            val scan = result?.firstOrNull { it?.originalValue != null } ?: return@setOnResultCallback
            // The view is paused before the result is set, so scanning stops as soon as one code
            // is accepted.
            remoteView.onPause()
            setResult(Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", scan))
            finish()
        }
        // The RemoteView gets onCreate with the same saved state before it is added to the layout.
        remoteView.onCreate(savedInstanceState)
        frameLayout.addView(remoteView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView.onDestroy()
    }
}
