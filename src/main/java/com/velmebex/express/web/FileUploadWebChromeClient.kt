/*
 * Bridges a WebView's file-input and permission prompts to native UI. onShowFileChooser stores the
 * page's callback, accept types and multiple-selection flag, then either asks for missing camera
 * or storage permissions or goes straight to openFileChooser. openFileChooser reads and resets the
 * pending types and flag, sorts them into a MediaAcceptMode, and opens either the system any-file
 * picker or a full-width popup whose buttons are wired to an ImageChoosePop. onPermissionRequest
 * turns a page's resource request into an OK/Cancel dialog on the UI thread.
 */
package com.velmebex.express.web

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.velmebex.express.R
import com.velmebex.express.web.dialog.ImageChoosePop
import com.velmebex.express.web.dialog.MediaChooserClickListener

open class FileUploadWebChromeClient(open val fragment: WebViewFragment?) : WebChromeClient() {
    internal var chooserDialog: ImageChoosePop? = null
    /**
     * Read once per openFileChooser call and handed to showPopup together with the callback that
     * clears the fragment's file callback.
     */
    var keepPopupOpen: Boolean = false
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Pending values set by onShowFileChooser; openFileChooser consumes and resets them, so a
     * later call without a new chooser request sees no types and falls back to OTHER.
     */
    var acceptTypes: Array<String>? = null
    var allowMultiple: Boolean = false

    fun openFileChooser() {
        val webFragment = fragment
        val types = acceptTypes
        val rawTypes = types ?: emptyArray()
        val normalized = rawTypes.flatMap { it.split(',') }.map { it.trim().lowercase() }.filter { it.isNotEmpty() }
        // Substring checks run in order: an image-like entry plus a video-like entry gives
        // IMAGE_AND_VIDEO, e.g. ["image/png", "video/mp4"]; only "image/jpeg" gives IMAGE_ONLY;
        // "application/pdf" gives OTHER.
        val mode = when {
            normalized.isEmpty() -> MediaAcceptMode.OTHER
            normalized.any { it.contains("image") || it.contains("png") || it.contains("jpg") || it.contains("jpeg") || it.contains("gif") || it.contains("webp") } &&
                normalized.any { it.contains("video") || it.contains("mp4") || it.contains("3gp") || it.contains("webm") || it.contains("mov") } -> MediaAcceptMode.IMAGE_AND_VIDEO
            normalized.any { it.contains("image") || it.contains("png") || it.contains("jpg") || it.contains("jpeg") || it.contains("gif") || it.contains("webp") } -> MediaAcceptMode.IMAGE_ONLY
            normalized.any { it.contains("video") || it.contains("mp4") || it.contains("3gp") || it.contains("webm") || it.contains("mov") } -> MediaAcceptMode.VIDEO_ONLY
            else -> MediaAcceptMode.OTHER
        }
        val requestMultiple = allowMultiple
        // Reset before any early return, so the types of this request never carry over into the
        // next one.
        acceptTypes = null
        allowMultiple = false

        // Non-media types skip the popup and let the system picker return any file type; with a
        // null fragment nothing is launched.
        if (mode == MediaAcceptMode.OTHER) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, requestMultiple)
            webFragment?.startActivityForResult(Intent.createChooser(intent, "choose file"), 1)
            return
        }

        if (webFragment == null || webFragment.activity == null) {
            return
        }
        // A new ImageChoosePop is built on every call and replaces any earlier one in
        // chooserDialog.
        val dialog = ImageChoosePop(webFragment, mode, requestMultiple, types).also {
            chooserDialog = it
        }
        val callback = { webFragment.clearFileCallback() }
        val shouldKeepPopupOpen = keepPopupOpen
        val host = webFragment.activity ?: return

        // If the dialog already holds a popup, the call toggles it: a showing popup is dismissed,
        // a hidden one is shown again.
        val existingPopup = dialog.popupWindow
        if (existingPopup != null) {
            if (existingPopup.isShowing) {
                existingPopup.dismiss()
            } else {
                dialog.showPopup(existingPopup, host.window.decorView, callback, shouldKeepPopupOpen)
            }
            return
        }

        val currentHost = webFragment.activity ?: return
        val rootView = currentHost.window.decorView
        val resources = currentHost.resources
        val popupView = LayoutInflater.from(rootView.context).inflate(R.layout.pop_choose, null)
        // Full screen width, content height; focusable and outside-touchable with a background
        // set, so a tap outside dismisses it.
        val popup = PopupWindow(popupView, resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.popupWindow = popup
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        popup.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
        val btnTakePhoto = popupView.findViewById<View>(R.id.btn_take_photo)
        // The take-photo button appears only when images are accepted, so video-only requests
        // offer album and cancel.
        btnTakePhoto.visibility = if (mode == MediaAcceptMode.IMAGE_ONLY || mode == MediaAcceptMode.IMAGE_AND_VIDEO) View.VISIBLE else View.GONE
        dialog.showPopup(popup, rootView, callback, shouldKeepPopupOpen)
        popupView.findViewById<View>(R.id.btn_cancel).setOnClickListener { popup.dismiss() }
        btnTakePhoto.setOnClickListener(MediaChooserClickListener(dialog, 0))
        popupView.findViewById<View>(R.id.btn_choose_album).setOnClickListener(MediaChooserClickListener(dialog, 1))
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // requireActivity throws when the fragment is detached, so the null check below only
        // covers a null fragment.
        val activity: Activity? = fragment?.requireActivity()
        val host = activity ?: return
        host.runOnUiThread {
            if (request == null) return@runOnUiThread
            // Requests that arrive while the activity is finishing or destroyed are denied instead
            // of left unanswered.
            if (host.isFinishing || host.isDestroyed) {
                request.deny()
                return@runOnUiThread
            }
            // OK grants every requested resource at once; the Cancel button and a cancelled dialog
            // both deny the request.
            AlertDialog.Builder(host)
                .setMessage("${request.origin} requests access to: ${request.resources.joinToString()}")
                .setPositiveButton(android.R.string.ok) { _, _ -> request.grant(request.resources) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> request.deny() }
                .setOnCancelListener { request.deny() }
                .show()
        }
    }

    /**
     * Always returns true, telling the WebView the chooser is handled here, even when no activity
     * is available and nothing is shown.
     */
    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        this.filePathCallback = filePathCallback
        acceptTypes = fileChooserParams.acceptTypes
        // Mode 1 is FileChooserParams.MODE_OPEN_MULTIPLE.
        allowMultiple = fileChooserParams.mode == 1
        val activity = fragment?.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return true
        }

        // Camera is always checked, write storage only below API 33; any result other than
        // PERMISSION_GRANTED (0) counts as missing.
        val missingPermissions = ArrayList<String>().apply { clear() }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != 0) {
            missingPermissions.add(Manifest.permission.CAMERA)
        }
        if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // When permissions are requested, openFileChooser is not called here, and the stored types
        // and callback stay in the fields.
        if (missingPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missingPermissions.toTypedArray(), 3)
        } else {
            openFileChooser()
        }
        return true
    }
}
