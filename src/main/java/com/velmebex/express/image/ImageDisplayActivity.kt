/*
 * Extends the picker's preview-and-delete screen so that it can survive being launched without
 * images. Before the parent sets up, onCreate checks the intent. If the intent is bad, it logs a
 * diagnostic report once, puts an empty list into the intent and later shows an error dialog. The
 * delete button asks for confirmation through a dialog shown at most once under a key. onResume
 * hides or shows that button from an intent flag.
 */
package com.velmebex.express.image

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.velmebex.core.app.DialogActionListener
import com.velmebex.express.R
import com.velmebex.express.utils.showDialogOnce
import com.lzy.imagepicker.ui.ImagePreviewDelActivity
import app.locale.LocaleHelper
import reporting.LaunchReporter

class ImageDisplayActivity : ImagePreviewDelActivity() {

    @JvmField
    var dialog: AlertDialog? = null

    // The preview's state under the names the delete action reads
    val imageList get() = mImageItems
    val currentPosition get() = mCurrentPosition
    val adapter get() = mAdapter
    val countView get() = mTitleCount

    /**
     * Wraps the base context in the app locale before attaching it, so resources resolve in that
     * language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.createLocalizedContext(newBase, LocaleHelper.getAppLocale()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val startIntent = intent!!
        // True only when the flag extra is true and the serializable extra is a non-empty
        // ArrayList. For example, a flag of true with an empty list gives false. Any exception
        // while reading the extras also gives false.
        val hasImages = runCatching {
            startIntent.getBooleanExtra("extra_from_items", false) &&
                startIntent.getSerializableExtra("extra_image_items")
                    .let { items ->
                        val list = items as? ArrayList<*>
                        list?.isNotEmpty() == true
                    }
        }.getOrDefault(false)

        // Launched without images: log the launch, supply an empty list and show an error dialog
        var showPageError = false
        if (!hasImages) {
            // Reports only on first creation, so a recreation with saved state does not log the
            // same launch again.
            if (savedInstanceState == null) {
                // Any failure while building or sending the report is swallowed so the screen
                // still opens. Each field has its own fallback to "<error>", so one failing probe
                // does not lose the others.
                runCatching {
                    val fields = linkedMapOf(
                        "activity" to ImageDisplayActivity::class.java.name,
                        "referrer" to runCatching { referrer?.toString() ?: "<null>" }.getOrDefault("<error>"),
                        "calling_package" to runCatching { callingPackage ?: "<null>" }.getOrDefault("<error>"),
                        "action" to runCatching { intent?.action ?: "<null>" }.getOrDefault("<error>"),
                        "flags" to runCatching {
                            // Renders the flags in hex, e.g. 268435456 becomes "0x10000000".
                            intent?.let { "0x${Integer.toHexString(it.flags)}" } ?: "<null>"
                        }.getOrDefault("<error>"),
                        "extra_keys" to runCatching { intent?.extras?.keySet()?.toList()?.joinToString(",") ?: "<null>" }.getOrDefault("<error>"),
                        "task_root" to runCatching { isTaskRoot.toString() }.getOrDefault("<error>"),
                        "process_uptime_ms" to runCatching {
                            (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()).toString()
                        }.getOrDefault("<error>"),
                        "test_lab" to runCatching {
                            Settings.System.getString(contentResolver, "firebase.test.lab") ?: "<null>"
                        }.getOrDefault("<error>"),
                        "test_harness" to runCatching {
                            // This check only exists from API 29, so older devices record "n/a".
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                ActivityManager.isRunningInUserTestHarness().toString()
                            } else {
                                "n/a"
                            }
                        }.getOrDefault("<error>"),
                        "monkey" to runCatching { ActivityManager.isUserAMonkey().toString() }.getOrDefault("<error>"),
                        "build_type" to runCatching { Build.TYPE ?: "<null>" }.getOrDefault("<error>"),
                        "build_tags" to runCatching { Build.TAGS ?: "<null>" }.getOrDefault("<error>")
                    )
                    // linkedMapOf keeps insertion order, so the message lists fields as they were
                    // added, e.g. "activity=... referrer=<null> ...". The map is also passed as
                    // structured data.
                    LaunchReporter.report(
                        "launch_without_images ${fields.entries.joinToString(separator = " ", transform = EntryFormatter)}",
                        fields
                    )
                }
            }
            // Rewrites the intent before super.onCreate, so the parent reads the flag and an empty
            // list instead of missing extras.
            startIntent.putExtra("extra_from_items", true)
            val imageItems = ArrayList<Any>()
            startIntent.putExtra("extra_image_items", imageItems)
            showPageError = true
        }
        // Must run after the intent is repaired. The dialog is built only once the parent has
        // initialised.
        super.onCreate(savedInstanceState)
        if (showPageError) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("page error")
            builder.setPositiveButton(R.string.confirm, null)
            builder.setOnDismissListener(ImageDisplayDismissListener(this))
            dialog = builder.show()
        }
    }

    /**
     * Clears the listener before dismissing, so tearing down the screen does not trigger the
     * dismiss handling, and the dialog does not outlive the activity.
     */
    override fun onDestroy() {
        dialog?.run {
            setOnDismissListener(null)
            dismiss()
        }
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        // Confirming hands the action to DialogActionListener with code 1. The dialog is created
        // lazily and shown via showDialogOnce under the key "delete_image".
        if (v!!.id == R.id.btn_del) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getText(R.string.hint).toString())
            builder.setMessage(getString(R.string.hintDelete).toString())
            builder.setNegativeButton(getString(R.string.cancel).toString(), null)
            builder.setPositiveButton(getString(R.string.confirm).toString(), DialogActionListener(this, 1))
            showDialogOnce(this, "delete_image") { builder.create() }
        } else if (v.id == R.id.btn_back) {
            //点击返回按钮
            onBackPressed()
        }
    }

    companion object {
        const val STATE_NONE = 0
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. If the extras or the key are missing, the default is false, which
        // leaves the delete button visible.
        val extras = intent.extras
        val isDisplay = extras?.getBoolean("isDisplay", false) ?: false
        topBar.requireViewById<View>(R.id.btn_del).visibility = if (isDisplay) View.GONE else View.VISIBLE //是否显示删除按钮
    }
}
