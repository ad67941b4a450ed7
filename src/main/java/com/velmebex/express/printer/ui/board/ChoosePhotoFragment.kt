/*
 * An abstract fragment that opens the system gallery to pick an image once storage permission is
 * granted, and shows alert dialogs when camera or storage permission is refused. The
 * PermissionsDispatcher annotations drive the flow. The request and the grant check go through the
 * library's generated helpers. The system's permission callback is then forwarded back to them.
 * The picked image returns to the host fragment's onActivityResult under PHOTO_REQUEST_CODE.
 */
package com.velmebex.express.printer.ui.board

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.provider.MediaStore
import com.velmebex.core.fragment.BaseFragment
import com.velmebex.express.R
import org.jetbrains.anko.alert
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

/**
 *@description: 选择照片
 */
@RuntimePermissions
abstract class ChoosePhotoFragment : BaseFragment() {
    companion object {
        //相册请求码
        const val PHOTO_REQUEST_CODE = 256
    }

    private fun openCameraRequireDialog() {
        requireActivity()
                .alert(getString(R.string.needCameraPermission), resources.getString(R.string.warning)) {
                    positiveButton(getString(R.string.confirm)) {}
                }
                .show()
    }

    /**
     * Callers use the generated WithPermissionCheck variant, which runs this body only when
     * storage permission is already held or has just been granted.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun choosePhotoFromAlbum() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, PHOTO_REQUEST_CODE)
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun onCameraPermissionDenied() {
        openCameraRequireDialog()
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun onCameraPermissionNeverAsk() {
        requireActivity()
                .alert(getString(R.string.startCameraPermissionHint), resources.getString(R.string.warning)) {
                    positiveButton(getString(R.string.confirm)) {
                        it.dismiss()
                    }
                }
                .show()
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The two-argument overload is the generated dispatcher; it routes the grant results to
        // the annotated method or to the denied and never-ask callbacks, none of which run without
        // this forwarding.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Runs after a permanent denial, when the system will no longer prompt, so the dialog can only
     * inform the user.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onWriteStoragePermissionNeverAsk() {
        requireActivity()
                .alert(getString(R.string.reject_tip), resources.getString(R.string.warning)) {
                    positiveButton(getString(R.string.confirm)) {
                        it.dismiss()
                    }
                }
                .show()
    }

}
