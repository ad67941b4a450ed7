/*
 * Shows a full-screen image preview built on the picker's preview-and-delete screen, in the app's
 * chosen locale. The delete button is hidden when the intent sets isDisplay, and tapping it never
 * deletes.
 */
package com.velmebex.express.web

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.velmebex.express.R
import com.lzy.imagepicker.ui.ImagePreviewDelActivity
import app.locale.LocaleHelper

class WebImageDisplayActivity : ImagePreviewDelActivity() {
    override fun attachBaseContext(newBase: Context) {
        // Wrapping the context here makes resources resolve in the app locale.
        super.attachBaseContext(LocaleHelper.createLocalizedContext(newBase, LocaleHelper.getAppLocale()))
    }

    override fun onClick(v: View?) {
        v?.let {
            // Only back is handled, and the parent's click handling is never called.
            if (it.id == R.id.btn_del) {
                //点击删除按钮
                return
            } else if (v.id == R.id.btn_back) {
                onBackPressed()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this runs before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        val extras = intent.extras
        val isDisplay = extras?.getBoolean("isDisplay", false) ?: false
        // requireViewById throws if the top bar has no btn_del.
        val deleteBtn: View = topBar.requireViewById<View>(R.id.btn_del)
        deleteBtn.visibility = if (isDisplay) View.GONE else View.VISIBLE
    }
}
