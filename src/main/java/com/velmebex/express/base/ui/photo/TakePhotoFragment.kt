/*
 * An abstract base fragment that lets the user choose where a photo comes from, using a bottom
 * popup, and passes the chosen image to a subclass. choosePop builds or toggles the popup. Its
 * buttons call the permission-checked functions that PermissionsDispatcher generates from the
 * @NeedsPermission methods. Those methods open either the image picker in capture mode or the
 * system gallery picker. onActivityResult turns the returned data into a Uri and calls
 * takePhotoResult or chosePhotoResult. Permission results must be forwarded to the generated
 * dispatcher for the annotated callbacks to run at all.
 */
package com.velmebex.express.base.ui.photo

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.PopupWindow
import com.velmebex.core.fragment.BaseFragment
import com.velmebex.express.web.WebResourceIds
import com.velmebex.widget.dialog.LoadingDialog
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import util.DimenUtils
import app.AppResourceIds
import common.CommonResourceIds
import org.jetbrains.anko.alert
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions
import java.io.File
import java.lang.ref.SoftReference

@RuntimePermissions
abstract class TakePhotoFragment : BaseFragment() {

    /**
     * Set in onViewPrepared; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: LoadingDialog

    /**
     * Held softly so the popup can be reclaimed under memory pressure; choosePop rebuilds it when
     * the reference is null or cleared.
     */
    private var popupRef: SoftReference<PopupWindow>? = null

    @SuppressLint("InflateParams")
    private fun createPopup(parent: View?) {
        val popView = LayoutInflater.from(activity).inflate(AppResourceIds.LayoutRes.pop_choose, null)

        // The popup spans the full screen width and is 160dp high.
        val popWindow = PopupWindow(popView, resources.displayMetrics.widthPixels, DimenUtils.getDp(160))
        popupRef = SoftReference<PopupWindow>(popWindow)

        // With outside touches and focus enabled, tapping elsewhere dismisses the popup, which
        // runs the dismiss listener that restores full window opacity.
        popWindow.isOutsideTouchable = true
        popWindow.isFocusable = true
        popWindow.setBackgroundDrawable(resources.getDrawable(WebResourceIds.DrawableRes.transparent_bg))

        // Shown before the buttons are wired, but listeners are attached in the same call, so no
        // click can arrive unhandled.
        showPopupWindow(popWindow, parent)

        val cancel = popView.findViewById<Button>(AppResourceIds.IdRes.btn_cancel)
        val takePhoto = popView.findViewById<Button>(AppResourceIds.IdRes.btn_take_photo)
        val chooseAlbum = popView.findViewById<Button>(AppResourceIds.IdRes.btn_choose_album)


        cancel.setOnClickListener {
            onCancelClick(popWindow, it)
        }
        takePhoto.setOnClickListener {
            onTakePhotoClick(popWindow, it)
        }
        chooseAlbum.setOnClickListener {
            onChooseAlbumClick(popWindow, it)
        }
    }

    /**
     * 打开[android.Manifest.permission.CAMERA]权限需要弹框告诉用户应用需要改权限
     */
    private fun openCameraRequireDialog() {
        requireActivity().alert(
            getString(AppResourceIds.StringRes.needCameraPermission),
            resources.getString(AppResourceIds.StringRes.warning)

        ) {
            positiveButton(getString(CommonResourceIds.StringRes.confirm)) {

            }
        }.show()
    }

    private fun onCancelClick(popWindow: PopupWindow, view: View) {
        popWindow.dismiss()
    }

    private fun onTakePhotoClick(popWindow: PopupWindow, view: View) {
        // API 33 and above uses the variant that asks for CAMERA plus the media-read permissions;
        // older versions ask for CAMERA plus WRITE_EXTERNAL_STORAGE. The popup is dismissed at
        // once, whatever the permission outcome.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) takePhotoNewWithPermissionCheck() else takePhotoWithPermissionCheck()
        popWindow.dismiss()
    }

    private fun onChooseAlbumClick(popWindow: PopupWindow, view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) chooseAlbumNewWithPermissionCheck() else chooseAlbumWithPermissionCheck()
        popWindow.dismiss()
    }

    /**
     * Dims the host window to alpha 0.5 while the popup shows. The same attributes object is
     * changed back to 1.0 on dismiss. The listener is set again on every show, so reshowing a
     * cached popup also restores opacity.
     */
    private fun showPopupWindow(popupWindow: PopupWindow, parent: View?) {
        // 背景半透明
        val lp = _mActivity.window.attributes
        lp.alpha = 0.5f
        _mActivity.window.attributes = lp

        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        // 当PopupWindow消失的时候，将背景从半透明调整为不透明
        popupWindow.setOnDismissListener {
            lp.alpha = 1.0f
            _mActivity.window.attributes = lp
        }
    }


    /**
     * 拍照
     */
    @NeedsPermission(
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Starts ImageGridActivity with the TAKE flag; its result returns under REQUEST_TAKE_PHOTO and
     * is read as extra_result_items in onActivityResult.
     */
    open fun takePhoto() {
        val intent = Intent(_mActivity, ImageGridActivity::class.java)
        intent.putExtra("TAKE", true)
        startActivityForResult(intent, REQUEST_TAKE_PHOTO)
    }


    /**
     * 拍照
     */
    @NeedsPermission(
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.READ_MEDIA_IMAGES,
        android.Manifest.permission.READ_MEDIA_AUDIO,
    )
    open fun takePhotoNew() {
        val intent = Intent(_mActivity, ImageGridActivity::class.java)
        intent.putExtra("TAKE", true)
        startActivityForResult(intent, REQUEST_TAKE_PHOTO)
    }

    /**
     * 选择相册
     */
    @NeedsPermission(
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun chooseAlbum() {
        // Asks any gallery app for an image from external media; the picked item's Uri comes back
        // as the result intent's data.
        val intent = Intent(Intent.ACTION_PICK, null).apply {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }
        startActivityForResult(intent, REQUEST_CHOOSE_ALBUM)
    }

    /**
     * 选择相册
     */
    @NeedsPermission(
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.READ_MEDIA_IMAGES,
        android.Manifest.permission.READ_MEDIA_AUDIO,
    )
    fun chooseAlbumNew() {
        val intent = Intent(Intent.ACTION_PICK, null).apply {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }
        startActivityForResult(intent, REQUEST_CHOOSE_ALBUM)
    }

    /**
     * This method handles three cases. If the popup was never built or was reclaimed, it is
     * created and shown. If it is cached and visible, a second tap dismisses it. If it is cached
     * and hidden, it is shown again with dimming.
     */
    fun choosePop(rootView: View) {
        if (popupRef == null) {
            createPopup(rootView)
        } else {
            if (popupRef?.get() == null) {
                createPopup(rootView)
            } else {
                val popWindow = popupRef?.get()!!
                if (popWindow.isShowing) {
                    popWindow.dismiss()
                } else {
                    showPopupWindow(popWindow, rootView)
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no intent, as can happen on cancel, reaches neither subclass callback.
        if (data == null) {
            return
        }
        if (requestCode == REQUEST_TAKE_PHOTO) {
            val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
            val path = images[0].path
            takePhotoResult(Uri.fromFile(File(path)))
        }
        if (requestCode == REQUEST_CHOOSE_ALBUM) {
            chosePhotoResult(data.data)
        }
    }

    /**
     * Subclass hooks: a captured photo always arrives as a file Uri, while a gallery pick passes
     * whatever Uri the picker returned, possibly null.
     */
    abstract fun takePhotoResult(uri: Uri)
    abstract fun chosePhotoResult(uri: Uri?)

    @OnPermissionDenied(
        android.Manifest.permission.CAMERA
    )
    /**
     * Called when CAMERA is refused; shows an explanatory alert whose confirm button just closes
     * it.
     */
    fun onCameraPermissionDenied() {
        openCameraRequireDialog()
    }

    @OnNeverAskAgain(
        android.Manifest.permission.CAMERA
    )
    fun onCameraPermissionNeverAsk() {
        requireActivity().alert(
            getString(AppResourceIds.StringRes.startCameraPermissionHint),
            resources.getString(AppResourceIds.StringRes.warning)
        ) {
            positiveButton(getString(CommonResourceIds.StringRes.confirm)) { dialog ->
                dialog.dismiss()
            }
        }.show()
    }


    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Hands the grant results to the generated dispatcher, which then runs the pending
        // @NeedsPermission method or the denied and never-ask handlers; without this call none of
        // them would run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // Built with the host activity once the view is ready.
        this.loadingDialog = LoadingDialog(_mActivity)
    }


    /**
     * Shown when storage permission is permanently refused.
     */
    @OnNeverAskAgain(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onWriteStoragePermissionNeverAsk() {
        requireActivity().alert(getString(AppResourceIds.StringRes.reject_tip), resources.getString(AppResourceIds.StringRes.warning)) {
            positiveButton(getString(CommonResourceIds.StringRes.confirm)) { dialog ->
                dialog.dismiss()
            }
        }.show()
    }

    companion object {
        /**
         * Distinct request codes let onActivityResult tell a camera capture from a gallery pick.
         */
        const val REQUEST_TAKE_PHOTO = 0x1112
        const val REQUEST_CHOOSE_ALBUM = 0x1113
    }
}
