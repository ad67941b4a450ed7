/*
 * Shows a bottom popup for choosing media for a web page, and can start camera or video capture
 * directly. showPopup dims the host window, shows the popup and installs a DialogDismissListener.
 * That listener receives the window attributes, the activity, this helper and a caller callback.
 * When told to skip the chooser, it launches capture right away: video for VIDEO_ONLY, and a photo
 * otherwise, including when acceptMode is null. Photo capture writes to a temp file exposed
 * through a FileProvider whose authority comes from manifest meta-data.
 */
package com.velmebex.express.web.dialog

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.FileProvider
import com.velmebex.core.image.PictureHelper
import com.velmebex.express.web.MediaAcceptMode
import com.velmebex.express.web.WebViewFragment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

internal class ImageChoosePop(
    @JvmField val webViewFragment: WebViewFragment,
    @JvmField val acceptMode: MediaAcceptMode?,
    @JvmField val multiple: Boolean,
    @JvmField val acceptTypes: Array<String>?
) {
    @JvmField var dismissed: Boolean = false
    /**
     * dismiss() only closes this window, and only while it is showing. showPopup works on the
     * window passed to it instead.
     */
    var popupWindow: PopupWindow? = null

    fun dismiss() {
        popupWindow?.takeIf { it.isShowing }?.dismiss()
    }

    companion object {
        // Opens the camera with a temp picture file shared through the FileProvider.
        fun takePhoto(helper: ImageChoosePop) {
            // Nothing happens unless the fragment is added and its activity exists and is not
            // finishing.
            helper.webViewFragment.activity?.takeIf { !it.isFinishing && helper.webViewFragment.isAdded }
                ?.apply {
                    // The FileProvider authority is read from the application's manifest
                    // meta-data. A missing or empty value throws, since the photo URI cannot be
                    // built without it.
                    val authorities = packageManager.getApplicationInfo(
                        packageName,
                        PackageManager.GET_META_DATA
                    ).metaData.getString(
                        "com.velmebex.fileprovider.authority"
                    )
                    if (TextUtils.isEmpty(authorities)) {
                        throw RuntimeException("============> meta data must set for key com.velmebex.fileprovider.authority <=============")
                    }
                    val authority: String = authorities!!
                    val takePhotoCallback: (Intent) -> Unit = { intent ->
                        helper.webViewFragment.startActivityForResult(intent, 164)
                    }
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                        takePictureIntent.resolveActivity(packageManager)?.also {
                            val photoFile: File? = try {
                                val timeStamp: String =
                                    SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                                // createTempFile adds random digits between the JPEG_<timestamp>_
                                // prefix and .jpg. The absolute path is stored in the shared
                                // PictureHelper.currentPhotoPath.
                                getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.let { storageDir ->
                                    File.createTempFile(
                                        "JPEG_${timeStamp}_",
                                        ".jpg",
                                        storageDir
                                    ).also {
                                        PictureHelper.currentPhotoPath = it.absolutePath
                                    }
                                }
                            } catch (ex: IOException) {
                                // A null storage directory or an IOException both leave photoFile
                                // null, which dismisses the popup without starting the camera.
                                null
                            }
                            photoFile?.also {
                                val photoURI: Uri =
                                    FileProvider.getUriForFile(
                                        this,
                                        authority,
                                        it
                                    )
                                // EXTRA_OUTPUT makes the camera write the full-size image to the
                                // file's content URI. The result comes back to the fragment with
                                // request code 164.
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                                takePhotoCallback(takePictureIntent)
                            } ?: helper.dismiss()
                        }
                    }
                }
        }
    }

    fun showPopup(
        popupWindow: PopupWindow,
        parent: View,
        dismissCall: () -> Unit,
        show: Boolean
    ) {
        val activity = webViewFragment.activity ?: return
        val lp = activity.window.attributes
        // Dims the whole activity window to half opacity while the popup is up.
        lp.alpha = 0.5f
        activity.window.attributes = lp

        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        // The listener is given the same attributes object, the activity and this helper along
        // with the caller's callback.
        popupWindow.setOnDismissListener(DialogDismissListener(lp, activity, this, dismissCall))
        if (show) {
            when (acceptMode) {
                MediaAcceptMode.VIDEO_ONLY -> {
                    webViewFragment.activity?.takeIf { !it.isFinishing && webViewFragment.isAdded }
                        ?.apply {
                            webViewFragment.startActivityForResult(
                                Intent(MediaStore.ACTION_VIDEO_CAPTURE),
                                166
                            )
                        }
                }
                else -> {
                    takePhoto(this)
                }
            }
            // In direct-capture mode the popup stays shown but its content is invisible. This
            // keeps the dimming and the dismiss listener in place while the capture app runs.
            popupWindow.contentView.visibility = View.INVISIBLE
        } else {
            popupWindow.contentView.visibility = View.VISIBLE
        }
    }
}
