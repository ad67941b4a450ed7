/*
 * Lets a fragment offer a bottom popup for taking a photo or picking an image, and hands
 * subclasses a file Uri for the chosen picture. choosePop builds a popup or toggles the one held
 * in a SoftReference, and its buttons pick a camera or gallery route by API level. The camera
 * routes insert a MediaStore row and launch the capture contract on it; the gallery routes use the
 * system photo picker or an ACTION_PICK intent. Each result is turned into a file by
 * ImageUploadHelper.convertUriToFile or getFileFromUri, and only a non-null file reaches
 * chosePhotoResult or takePhotoResult. Permission outcomes come back through the annotated
 * callbacks or through the request-code switch in onRequestPermissionsResult.
 */
package com.velmebex.express.base.ui.photo

import android.Manifest
import android.Manifest.permission
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.R
import com.velmebex.express.base.image.ImageUploadHelper
import com.velmebex.express.base.image.TakePhotoContract
import com.velmebex.express.utils.setDebouncedClickListener
import app.common.StreamUtils
import app.component.dpToPx
import kotlinx.coroutines.launch
import org.jetbrains.anko.support.v4.alert
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import com.velmebex.core.fragment.BaseFragment
import java.io.File
import java.lang.ref.SoftReference

/**
 * Subclasses must implement takePhotoResult and may override onCamera, onCameraOld,
 * chosePhotoResult and openUserInfo; all launchers are registered as property initializers, so
 * they exist before the fragment is started.
 */
@RuntimePermissions
abstract class CameraPermissionFragment : BaseFragment() {

    /**
     * A soft reference lets the popup be reclaimed under memory pressure, and choosePop rebuilds
     * it when get() returns null.
     */
    private var softReferenceSelect: SoftReference<PopupWindow>? = null
    /**
     * When true, the next popup build uses mLayoutContentView and adds the user-info button;
     * showInfoChoosePop clears it after one build.
     */
    var isShowBtnInfo = false
    /**
     * Must contain the btn_user_info, btn_user_info_line, btn_take_photo, btn_choose_album and
     * btn_cancel views; if it is null, showInfoChoosePop shows nothing.
     */
    var mLayoutContentView: View? = null
    /**
     * Receives the Uri the camera wrote to; a null Uri, taken as a cancelled capture, is ignored.
     */
    private val mTakePictureLauncher = registerForActivityResult(
        TakePhotoContract()
    ) { resultUri ->
        if (resultUri != null) {
            // The conversion is a suspend call, so it runs in lifecycleScope and is cancelled if
            // the fragment's lifecycle is destroyed before it finishes.
            lifecycleScope.launch {
                ImageUploadHelper.convertUriToFile(resultUri, mCachePrefix)?.let {
                    takePhotoResult(it.toUri())
                }
            }
        }
    }

    /**
     * Result handler for the ACTION_PICK intent used on older devices; anything but RESULT_OK is
     * dropped.
     */
    private val mChooseAlbumLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A successful result can still carry no Intent, and then there is no image Uri to
                // read.
                if (it.data == null) {
                    return@registerForActivityResult
                }
                it.data?.data?.let { resultUri ->
                    lifecycleScope.launch {
                        ImageUploadHelper.convertUriToFile(resultUri, mCachePrefix)?.let {
                            chosePhotoResult(it.toUri())
                        }
                    }
                }
            }
        }
    var mChooser = -1
    /**
     * Used as the start of the MediaStore display name in takePhoto and takePhotoOld and passed to
     * convertUriToFile for every camera and ACTION_PICK result.
     */
    var mCachePrefix = ""
    /**
     * Photo-picker results are copied straight into the cache directory by getFileFromUri instead
     * of going through ImageUploadHelper.
     */
    val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) {
                getFileFromUri(_mActivity, uri)?.let {
                    chosePhotoResult(it.toUri())
                }
            }
        }

    /**
     * Acts as a toggle: a live cached popup is dismissed if showing and shown again otherwise,
     * while a missing one is rebuilt, and building already shows it.
     */
    fun choosePop(chooser: Int = 0) {
        mChooser = chooser
        // Either the popup was never built or the soft reference was cleared, so a fresh popup is
        // needed.
        if (softReferenceSelect == null || softReferenceSelect!!.get() == null) {
            if (isShowBtnInfo) {
                showInfoChoosePop()
                return
            }

            initChoosePop()
            return
        }
        // Safe to unwrap here because the branch above returned whenever the reference or its
        // target was null.
        val dialog = softReferenceSelect!!.get()!!
        if (dialog.isShowing) {
            dialog.dismiss()
            return
        }
        // Re-showing a cached popup does not go through initCommon, so the dimming has to be set
        // here as well.
        dialog.showAtLocation(this.view, Gravity.BOTTOM, 0, 0)
        dimWindow(0.5F)
    }

    /**
     * Defaults to the camera handler so a subclass only has to implement takePhotoResult unless it
     * treats album images differently.
     */
    open fun chosePhotoResult(uri: Uri) {
        takePhotoResult(uri)
    }

    fun initChoosePop() {
        val titleViewX = LayoutInflater.from(activity).inflate(R.layout.pop_choose, null)
        // Full screen width and a fixed 160dp height, e.g. 160dp is 480px at a density of 3.
        val selectPopView = PopupWindow(
            titleViewX,
            resources.displayMetrics.widthPixels,
            160.dpToPx(),
        )
        // Cached before initCommon shows it, so a second choosePop call finds this popup and
        // dismisses it.
        softReferenceSelect = SoftReference(selectPopView)
        initCommon(selectPopView, titleViewX)
        val takePhotoBtn: TextView = titleViewX.findViewById(R.id.btn_take_photo)
        takePhotoBtn.setDebouncedClickListener {
            // Camera requests split at API 33; the two entry points request different permission
            // sets, matching the onCamera and onCameraOld annotations.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                takePhotoWithPermissionCheck()
            } else {
                takePhotoOldWithPermissionCheck()
            }
            selectPopView.dismiss()
        }

        val chooseAlbumBtn: TextView = titleViewX.findViewById(R.id.btn_choose_album)
        chooseAlbumBtn.setDebouncedClickListener {
            // This popup switches to the photo picker from API 31, whereas showInfoChoosePop
            // switches at API 33.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                chooseAlbum()
            } else {
                chooseAlbumOldWithPermissionCheck()
            }
            selectPopView.dismiss()
        }
    }

    /**
     * Shows the popup at once, dims the window to 0.5 and wires the cancel button; the dismiss
     * listener restores full opacity however the popup closes.
     */
    fun initCommon(
        selectPopView: PopupWindow,
        titleViewX: View
    ) {
        selectPopView.run {
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
            // Anchored to the fragment's root view, so this must only be called while that view
            // exists.
            showAtLocation(this@CameraPermissionFragment.view, Gravity.BOTTOM, 0, 0)
            setOnDismissListener {
                // 后得点击，背景变色
                dimWindow(1F)
            }
            dimWindow(0.5F)
        }
        val cancelBtn: TextView = titleViewX.findViewById(R.id.btn_cancel)
        cancelBtn.setDebouncedClickListener {
            selectPopView.dismiss()
        }
    }

    /**
     * Changes the alpha of the host activity's whole window by writing its layout params back;
     * callers pass 0.5 while a popup is shown and 1 when it closes.
     */
    fun dimWindow(alpha: Float) {
        _mActivity.window.apply {
            val lp =
                _mActivity.window.attributes
            lp.alpha = alpha
            this.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = lp
        }
    }

    /**
     * Left empty for subclasses; the shown request-code switch calls it after request code 5 is
     * granted.
     */
    @NeedsPermission(permission.CAMERA)
    open fun onCamera() {
        // 具体相机的操作逻辑在子类中实现onCamera()的时候可以重写，这里只做一个权限判断处理
    }

    @NeedsPermission(permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE)
    open fun onCameraOld() {
        // 具体相机的操作逻辑在子类中实现onCamera()的时候可以重写，这里只做一个权限判断处理
    }

    /**
     * Shows an informational dialog only; the user must tap the entry point again to be asked once
     * more.
     */
    @OnPermissionDenied(permission.CAMERA)
    fun onCameraPermissionDenied() {
        alert {
            messageResource = R.string.needCameraPermission
            titleResource = R.string.warning
            isCancelable = false
            positiveButton(R.string.confirm) { dialog -> dialog.dismiss() }
        }.show()
    }

    @OnNeverAskAgain(permission.CAMERA)
    fun onCameraPermissionNeverAsk() {
        // A value of -1 is PackageManager.PERMISSION_DENIED, so the first dialog appears while
        // camera access is still denied and the reject_tip dialog otherwise; both send the user to
        // the app settings page.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == -1) {
            alert {
                messageResource = R.string.startCameraPermissionHint
                titleResource = R.string.warning
                isCancelable = false
                positiveButton(R.string.confirm) { dialog ->
                    toSelfSetting(requireActivity())
                    dialog.dismiss()
                }
            }.show()
        } else {
            alert {
                messageResource = R.string.reject_tip
                titleResource = R.string.warning
                isCancelable = false
                positiveButton(R.string.confirm) { dialog ->
                    toSelfSetting(requireActivity())
                    dialog.dismiss()
                }
            }.show()
        }
    }

    // 打开本应用的系统设置页面
    private fun toSelfSetting(context: Context) {
        // NEW_TASK lets startActivity run from a non-activity Context; the package Uri makes
        // Settings open this app's details screen.
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    /**
     * Request codes are matched by hand here, and each branch decides between the success call,
     * the never-ask dialog and the denied dialog.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any code other than 4 to 8 is ignored after passing to the superclass.
        when (requestCode) {
            4 -> {
                // 相册选择（访问本地存储）
                when {
                    PermissionUtils.verifyPermissions(*grantResults) -> {
                        chooseAlbumOld()
                    }
                    // After a refusal, no rationale to show means the system will not ask again,
                    // so only a settings hint helps; a plain refusal with rationale does nothing
                    // for code 4.
                    !PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermission) -> {
                        // 用户勾选了不再询问
                        onWriteStoragePermissionNeverAsk()
                    }
                }
            }
            5 -> {
                // 拍照
                when {
                    PermissionUtils.verifyPermissions(*grantResults) -> {
                        onCamera()
                    }
                    !PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermission) -> {
                        // 用户勾选了不再询问
                        onCameraPermissionNeverAsk()
                    }
                    else -> {
                        // 禁止相机权限
                        onCameraPermissionDenied()
                    }
                }
            }
            // Codes 6 and 8 only act on a full grant; a refusal produces no dialog.
            6 -> {
                when {
                    PermissionUtils.verifyPermissions(*grantResults) -> {
                        onCameraOld()
                    }
                }
            }
            // Follows the same three-way pattern as code 5, but a grant goes straight to takePhoto
            // instead of the overridable onCamera.
            7 -> {
                when {
                    PermissionUtils.verifyPermissions(*grantResults) -> {
                        takePhoto()
                    }
                    !PermissionUtils.shouldShowRequestPermissionRationale(this, *takePhotoPermission) -> {
                        // 用户勾选了不再询问
                        onCameraPermissionNeverAsk()
                    }
                    else -> {
                        onCameraPermissionDenied()
                    }
                }
            }
            8 -> {
                when {
                    PermissionUtils.verifyPermissions(*grantResults) -> {
                        takePhotoOld()
                    }
                }
            }

        }
    }

    /**
     * The dialog only informs; unlike the camera never-ask case it does not open settings.
     */
    @OnNeverAskAgain(permission.WRITE_EXTERNAL_STORAGE)
    fun onWriteStoragePermissionNeverAsk() {
        alert {
            messageResource = R.string.reject_tip
            titleResource = R.string.warning
            isCancelable = false
            positiveButton(R.string.confirm) { dialog -> dialog.dismiss() }
        }.show()
    }

    /**
     * Called by the user-info button of the extended popup; does nothing unless a subclass
     * overrides it.
     */
    open fun openUserInfo() {
    }

    /**
     * 选择界面，可再多一个个人信息界面，用于个人信息发起流程
     */
    fun showInfoChoosePop() {
        // Builds a taller 210dp popup from the caller-supplied layout, revealing the user-info
        // button and its divider, and caches it like initChoosePop does.
        mLayoutContentView?.let { titleView ->
            val selectPopView = PopupWindow(
                titleView,
                titleView.resources.displayMetrics.widthPixels,
                210.dpToPx(),
            )
            softReferenceSelect = SoftReference(selectPopView)
            initCommon(selectPopView, titleView)
            // Cleared after building, so later choosePop calls reuse this cached popup while it
            // lives and fall back to the plain layout once it has been reclaimed.
            isShowBtnInfo = false
            val uploadInfoBtn: TextView = titleView.findViewById(R.id.btn_user_info)
            uploadInfoBtn.visibility = View.VISIBLE
            val uploadInfoBtnLine: View = titleView.findViewById(R.id.btn_user_info_line)
            uploadInfoBtnLine.visibility = View.VISIBLE
            uploadInfoBtn.setDebouncedClickListener {
                openUserInfo()
                selectPopView.dismiss()
            }

            val takePhotoBtn: TextView = titleView.findViewById(R.id.btn_take_photo)
            takePhotoBtn.setDebouncedClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    takePhotoWithPermissionCheck()
                } else {
                    takePhotoOldWithPermissionCheck()
                }
                selectPopView.dismiss()
            }

            val chooseAlbumBtn: TextView = titleView.findViewById(R.id.btn_choose_album)
            chooseAlbumBtn.setDebouncedClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    chooseAlbum()
                } else {
                    chooseAlbumOldWithPermissionCheck()
                }
                selectPopView.dismiss()
            }
        }
    }

    /**
     * The photo picker needs no storage permission and is limited to images; its result arrives in
     * pickMedia.
     */
    fun chooseAlbum() {
        pickMedia.launch(PickVisualMediaRequest.Builder().apply {
            setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
        }.build())
    }

    /**
     * Used before the photo picker is chosen; the picked image comes back through
     * mChooseAlbumLauncher.
     */
    @NeedsPermission(permission.WRITE_EXTERNAL_STORAGE)
    fun chooseAlbumOld() {
        val intent = Intent(Intent.ACTION_PICK, null)
            .setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*"
            )
        mChooseAlbumLauncher.launch(intent)
    }

    /**
     * The camera app writes into a MediaStore row created here, so the photo lands in shared
     * storage before it is converted.
     */
    @NeedsPermission(permission.CAMERA)
    fun takePhoto() {
        val cameraValues = ContentValues()
        // The timestamp keeps names unique per millisecond, e.g. prefix avatar gives
        // avatar_<millis>.jpg.
        val photoName = "${mCachePrefix}_${System.currentTimeMillis()}.jpg"
        cameraValues.put(MediaStore.Images.Media.DISPLAY_NAME, photoName)
        // From API 29 the location is set through RELATIVE_PATH; earlier versions need an absolute
        // path in the DATA column.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android Q: 无需写权限，将存储到此分类目录下
            cameraValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + "/Pictures"
            )
        } else {
            val dcimPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val fullPath = File(dcimPath, photoName).absolutePath
            cameraValues.put(MediaStore.Images.Media.DATA, fullPath)
        }
        cameraValues.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
        // insert may return null, and then the camera is never launched and no result callback
        // fires.
        requireActivity().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            cameraValues
        )?.let { uri ->
            mTakePictureLauncher.launch(uri)
        }
    }

    /**
     * Same steps as takePhoto; it differs only in the permissions declared for the check and is
     * reached through the code 8 branch.
     */
    @NeedsPermission(permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE)
    fun takePhotoOld() {
        val cameraValues = ContentValues()
        val photoName = "${mCachePrefix}_${System.currentTimeMillis()}.jpg"
        cameraValues.put(MediaStore.Images.Media.DISPLAY_NAME, photoName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android Q: 无需写权限，将存储到此分类目录下
            cameraValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + "/Pictures"
            )
        } else {
            val dcimPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val fullPath = File(dcimPath, photoName).absolutePath
            cameraValues.put(MediaStore.Images.Media.DATA, fullPath)
        }
        cameraValues.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
        requireActivity().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            cameraValues
        )?.let { uri ->
            mTakePictureLauncher.launch(uri)
        }
    }

    /**
     * Receives the file Uri of a captured photo and, by default, of a chosen one too.
     */
    abstract fun takePhotoResult(it: Uri)

    // 将 URI 转换为文件路径的函数
    fun getFileFromUri(context: Context, uri: Uri): File? {
        // Copies the content Uri into the app cache so callers get a plain file; any failure
        // returns null.
        try {
            val cr = context.contentResolver
            // The extension comes from the reported MIME type, e.g. image/png gives
            // temp_media_<millis>.png, and an unknown type falls back to jpg.
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(uri))
            val fileName = "temp_media_${System.currentTimeMillis()}.${extension ?: "jpg"}"
            val file = File(context.cacheDir, fileName)
            // A provider that yields no stream makes the method return null before a file is
            // written.
            val inputStream = cr.openInputStream(uri) ?: return null
            inputStream.use { input ->
                file.outputStream().use { output ->
                    StreamUtils.copyStream(input, output)
                }
            }
            // An empty copy counts as failure, so callers never receive a zero-length file.
            return if (file.exists() && file.length() != 0L) {
                file
            } else {
                null
            }
        } catch (e: Exception) {
            // Errors are only printed; callers see the same null as for an empty copy.
            e.printStackTrace()
        }
        return null
    }


}
