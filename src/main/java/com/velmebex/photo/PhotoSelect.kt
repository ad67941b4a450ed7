/*
 * Lets an Activity or Fragment get images from the gallery (one or several) or from the system
 * camera, and hands them back as file Uris through onImageResult or onImageListResult. init must
 * run first: it sets up the permission launcher and registers every result launcher, and every
 * launching method uses those launchers. A launching method first passes through PermissionCheck,
 * records the chooser and starts a launcher. The launcher's callback then passes each returned Uri
 * through ImageUploadHelper.imageUri2File with mCachePrefix and reports Uri.fromFile of the
 * result. photoUri and tempFile carry the capture target from launch to callback.
 */
package com.velmebex.photo

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.content.contentValuesOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.ExpressApplication
import com.velmebex.permission.PermissionCheck
import com.velmebex.photo.common.CacheCleaner
import com.velmebex.photo.common.ChooserPopup
import com.velmebex.photo.common.ImageUploadHelper
import com.velmebex.photo.common.TakePictureCustomContract
import java.io.File

/**
 * Both callbacks are nullable vars, so they can be set after construction; while one is null its
 * results are dropped without notice.
 */
class PhotoSelect(
    var onImageResult: ((Uri) -> Unit)? = null,
    var onImageListResult: ((List<Uri>) -> Unit)? = null
) {

    /**
     * Call this while the fragment is still being created, because AndroidX refuses launcher
     * registration later in its lifecycle. The fragment callbacks use viewLifecycleOwner, so
     * results are delivered only while the fragment has a view.
     */
    fun init(fragment: Fragment) {
        permissionCheck.initPermissionLauncher(fragment)
        registerFragmentLaunchers(fragment)
    }

    /**
     * Call this from the activity's creation, before it is started, or AndroidX rejects the
     * launcher registration.
     */
    fun init(activity: ComponentActivity) {
        permissionCheck.initPermissionLauncher(activity)
        registerActivityLaunchers(activity)
    }

    /**
     * The popup's camera choice goes to takePhotoAndSaveAlbum and its album choice to chooseAlbum,
     * and both pass chooser through. Note that chooser defaults to 0 here, while mChooser starts
     * at -1.
     */
    fun choosePop(activity: ComponentActivity, anchorView: View, chooser: Int = 0) {
        ChooserPopup().choosePop(
            activity,
            anchorView,
            { takePhotoAndSaveAlbum(activity, chooser) },
            { chooseAlbum(activity, chooser) }
        )
    }

    /**
     * If the fragment has no view this does nothing, because the popup is anchored to the
     * fragment's root view. The activity inside each lambda is looked up only when that choice is
     * picked.
     */
    fun choosePop(fragment: Fragment, chooser: Int = 0) {
        if (fragment.view != null) {
            val activity = fragment.requireActivity()
            ChooserPopup().choosePop(
                activity,
                fragment.requireView(),
                { takePhotoAndSaveAlbum(fragment.requireActivity(), chooser) },
                { chooseAlbum(fragment.requireActivity(), chooser) }
            )
        }
    }

    /**
     * This one instance is set up in init and then guards each launching method; the launching
     * code runs only in the block handed to its handle methods.
     */
    private val permissionCheck = PermissionCheck()

    /**
     * 调用方标识，用于区分不同的返回情况，默认 -1 不指定
     */
    var mChooser = -1

    /**
     * All launchers are lateinit and are assigned only by the register methods, so calling any
     * launching method before init throws UninitializedPropertyAccessException.
     */
    private lateinit var mTakePictureLauncher: ActivityResultLauncher<Uri>

    /**
     * TakePictureCustomContract yields a pair: first is the success flag and second is a nullable
     * Uri, which the callbacks convert on success and delete on failure.
     */
    private lateinit var mTakePictureTrainingLauncher: ActivityResultLauncher<Uri>

    private lateinit var mChooseAlbumLauncher: ActivityResultLauncher<Intent>

    /**
     * Its callback reads the result's ClipData, not its single data Uri.
     */
    private lateinit var chooseAlbumClipLauncher: ActivityResultLauncher<Intent>

    /**
     * Its input is the array of MIME types passed to the document picker.
     */
    private lateinit var mMultiImageLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Holds the MediaStore row that takePhotoAndSaveAlbum inserted before starting the camera. The
     * TakePicture callback reads it, and the next capture overwrites it.
     */
    private var photoUri: Uri? = null

    /**
     * Set by takePhotoTraining; on success the custom-contract callback uses it only to build the
     * media-scan broadcast.
     */
    private var tempFile: File? = null

    /**
     * Cached by getPictureDirectory, so the version branch and mkdirs run only until a non-null
     * directory has been found.
     */
    private var pictureDir: File? = null

    /**
     * Below Android Q the public Pictures directory is used; from Q on, the app-specific external
     * Pictures directory is used. getExternalFilesDir can return null, and then null is returned
     * and nothing is cached.
     */
    private fun getPictureDirectory(activity: ComponentActivity): File? {
        if (pictureDir != null) {
            return pictureDir
        }
        // 做版本判定
        pictureDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 沙盒目录
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            // 老版本的系统保存在公共目录
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        }
        // Creates the directory on first use so File.createTempFile has somewhere to write.
        if (pictureDir != null) {
            if (!pictureDir!!.exists()) {
                pictureDir!!.mkdirs()
            }
        }
        return pictureDir
    }

    /**
     * 照片访问
     */
    fun chooseAlbum(activity: ComponentActivity, chooser: Int = 0) {
        // The block runs only once storage access has been handled. It records the chooser and
        // opens an ACTION_PICK over external images; the result arrives in the
        // mChooseAlbumLauncher callback.
        permissionCheck.storagePermissionHandle(activity) {
            this.mChooser = chooser
            val imgPick = Intent(Intent.ACTION_PICK, null)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            mChooseAlbumLauncher.launch(imgPick)
        }
    }

    /**
     * 多选照片
     */
    fun chooseAlbumMultiImage(activity: ComponentActivity, chooser: Int = 0) {
        permissionCheck.storagePermissionHandle(activity) {
            this.mChooser = chooser
            mMultiImageLauncher.launch(arrayOf("image/*"))
        }
    }

    /**
     * The same prefix names camera files, names temp files and is passed to imageUri2File.
     * deleteCacheImgByPrefix uses it by default, so changing it also changes what a later default
     * cleanup targets.
     */
    var mCachePrefix = "flash_img"

    /**
     * 删除指定前缀的缓存文件
     */
    fun deleteCacheImgByPrefix(prefix: String = mCachePrefix) {
        // Deletion itself is delegated to CacheCleaner.
        CacheCleaner.deleteCacheFile(prefix)
    }

    /**
     * 使用系统相机拍照并保存到相册
     *
     * 插入相册失败时改用 [takePhotoTraining]，取消拍照时删除系统库中的记录
     */
    fun takePhotoAndSaveAlbum(activity: ComponentActivity, chooser: Int = 0) {
        permissionCheck.cameraPermissionHandle(activity) {
            this.mChooser = chooser
            // For example, with mCachePrefix "flash_img" and a clock reading of 12345 ms, the
            // display name is "flash_img_12345.jpg".
            val values = contentValuesOf().apply {
                val displayName = "${mCachePrefix}_${System.currentTimeMillis()}.jpg"
                put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                // From Q on, the row is placed by RELATIVE_PATH under DCIM/Pictures. On older
                // versions the absolute target path in the public Pictures directory goes into the
                // DATA column.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Pictures")
                } else {
                    val imageDir = File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        ), displayName
                    )
                    put(MediaStore.Images.Media.DATA, imageDir.absolutePath)
                }
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            // insert returns null when the row cannot be created. In that case the capture falls
            // back to a FileProvider temp file, and takePhotoTraining checks camera permission
            // again and sets mChooser again.
            photoUri = activity.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            if (photoUri == null) {
                takePhotoTraining(activity, chooser)
                return@cameraPermissionHandle
            }
            // TakePicture writes the photo into this MediaStore row and reports only whether it
            // saved.
            mTakePictureLauncher.launch(photoUri)
        }
    }


    /**
     * 使用系统相机拍照，保存到图片目录下的临时文件
     *
     * 取消拍照时删除系统库中的记录
     */
    fun takePhotoTraining(activity: ComponentActivity, chooser: Int = 0) {
        permissionCheck.cameraPermissionHandle(activity) {
            this.mChooser = chooser
            // Java inserts random characters between the prefix and ".jpg", so repeated calls in
            // the same millisecond still get distinct files. If the directory is null, the system
            // temp directory is used instead.
            tempFile = File.createTempFile(
                "${mCachePrefix}_${System.currentTimeMillis()}",
                ".jpg",
                getPictureDirectory(activity)
            )
            // The authority is the package name, so a FileProvider with that authority must expose
            // this directory. If it does not, getUriForFile throws.
            val uriForFile = FileProvider.getUriForFile(
                activity,
                ExpressApplication.instance().packageName,
                tempFile!!
            )
            mTakePictureTrainingLauncher.launch(uriForFile)
        }
    }

    private fun registerFragmentLaunchers(fragment: Fragment) {
        // On success the inserted row is converted and reported. On cancel or failure the inserted
        // row is deleted, so no empty gallery entry is left, and its path is then rescanned.
        mTakePictureLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) { isSave ->
                if (isSave && photoUri != null) {
                    // The conversion runs in a coroutine tied to the view lifecycle, so it is
                    // cancelled if the view is destroyed first.
                    fragment.viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                        ImageUploadHelper
                            .imageUri2File(photoUri!!, mCachePrefix)
                            ?.let {
                                onImageResult?.invoke(Uri.fromFile(it))
                            }
                    }
                } else {
                    photoUri?.let {
                        // 删除掉
                        fragment.requireActivity().contentResolver.delete(it, null, null)
                        // 刷新相册，通知媒体库更新
                        MediaScannerConnection.scanFile(
                            fragment.requireContext(),
                            arrayOf(it.path),
                            arrayOf("image/jpeg", "image/png", "image/jpg")
                        ) { _, _ -> }
                    }
                }
            }
        mTakePictureTrainingLauncher =
            fragment.registerForActivityResult(TakePictureCustomContract()) { pair ->
                if (!pair.first) {
                    pair.second?.let {
                        // 删除掉
                        fragment.requireActivity().contentResolver.delete(it, null, null)
                        // 刷新相册，通知媒体库更新
                        MediaScannerConnection.scanFile(
                            fragment.requireContext(),
                            arrayOf(it.path),
                            arrayOf("image/jpeg", "image/png", "image/jpg")
                        ) { _, _ -> }
                    }
                } else {
                    // On success the temp file is announced to the media scanner, and only after
                    // that is the returned Uri converted and reported.
                    val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    scanIntent.data = Uri.fromFile(tempFile)
                    fragment.context?.sendBroadcast(scanIntent)
                    pair.second?.let { photoUri ->
                        fragment.viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                            ImageUploadHelper
                                .imageUri2File(photoUri, mCachePrefix)
                                ?.let {
                                    onImageResult?.invoke(Uri.fromFile(it))
                                }
                        }
                    }
                }
            }

        mChooseAlbumLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only RESULT_OK with a non-null data Uri reaches onImageResult; a cancel or an empty
            // result calls nothing.
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data != null) {
                    val resUri = it.data!!.data
                    if (resUri != null) {
                        fragment.viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                            ImageUploadHelper
                                .imageUri2File(resUri, mCachePrefix)
                                ?.let {
                                    onImageResult?.invoke(Uri.fromFile(it))
                                }
                        }
                    }
                }
            }
        }

        chooseAlbumClipLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            var resUri: Uri?
            var clipData: ClipData?
            val list = mutableListOf<Uri>()
            // With RESULT_OK but no Intent or no ClipData, the list stays empty and
            // onImageListResult still gets an empty list.
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data != null) {
                    clipData = it.data!!.clipData
                    if (clipData != null) {
                        for (i in 0 until clipData.itemCount) {
                            resUri = clipData.getItemAt(i).uri
                            list.add(resUri)
                        }
                    }
                }
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    // Each entry is replaced in place by its converted file Uri. If any conversion
                    // returns null, the coroutine returns and no list is delivered. For example,
                    // with three picks where the second fails, the callback is never called.
                    for ((index, i) in list.withIndex()) {
                        ImageUploadHelper
                            .imageUri2File(i, mCachePrefix)
                            ?.let { uri ->
                                list[index] = Uri.fromFile(uri)
                            } ?: return@launchWhenCreated
                    }
                    onImageListResult?.invoke(list)
                }
            }
        }

        mMultiImageLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.OpenMultipleDocuments()
        ) { puriList ->
            val list = mutableListOf<Uri>()
            // A null or empty result gives an empty list, which is still delivered.
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                puriList?.forEach {
                    // The first null conversion ends the coroutine, so onImageListResult is called
                    // either with every image or not at all.
                    ImageUploadHelper.imageUri2File(it, mCachePrefix)
                        ?.let { uri ->
                            list.add(Uri.fromFile(uri))
                        } ?: return@launchWhenCreated
                }
                onImageListResult?.invoke(list)
            }
        }
    }

    /**
     * Registers the same five launchers with the same callbacks, but uses the activity as context
     * and the activity's lifecycleScope, so delivery does not depend on any view.
     */
    private fun registerActivityLaunchers(activity: ComponentActivity) {
        mTakePictureLauncher =
            activity.registerForActivityResult(ActivityResultContracts.TakePicture()) { isSave ->
                if (isSave && photoUri != null) {
                    activity.lifecycleScope.launchWhenCreated {
                        ImageUploadHelper
                            .imageUri2File(photoUri!!, mCachePrefix)?.let {
                                onImageResult?.invoke(Uri.fromFile(it))
                            }
                    }
                } else {
                    photoUri?.let {
                        // 删除掉
                        activity.contentResolver.delete(it, null, null)
                        // 刷新相册，通知媒体库更新
                        MediaScannerConnection.scanFile(
                            activity,
                            arrayOf(it.path),
                            arrayOf("image/jpeg", "image/png", "image/jpg")
                        ) { _, _ -> }
                    }
                }
            }
        mTakePictureTrainingLauncher =
            activity.registerForActivityResult(TakePictureCustomContract()) { pair ->
                if (!pair.first) {
                    pair.second?.let {
                        // 删除掉
                        activity.contentResolver.delete(it, null, null)
                        // 刷新相册，通知媒体库更新
                        MediaScannerConnection.scanFile(
                            activity,
                            arrayOf(it.path),
                            arrayOf("image/jpeg", "image/png", "image/jpg")
                        ) { _, _ -> }
                    }
                } else {
                    // Here the broadcast goes through the activity directly rather than through an
                    // optional fragment context.
                    val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    scanIntent.data = Uri.fromFile(tempFile)
                    activity.sendBroadcast(scanIntent)
                    pair.second?.let { photoUri ->
                        activity.lifecycleScope.launchWhenCreated {
                            ImageUploadHelper
                                .imageUri2File(photoUri, mCachePrefix)?.let {
                                    onImageResult?.invoke(Uri.fromFile(it))
                                }
                        }
                    }
                }
            }

        mChooseAlbumLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data != null) {
                    val resUri = it.data!!.data
                    if (resUri != null) {
                        activity.lifecycleScope.launchWhenCreated {
                            ImageUploadHelper
                                .imageUri2File(resUri, mCachePrefix)?.let {
                                    onImageResult?.invoke(Uri.fromFile(it))
                                }
                        }
                    }
                }
            }
        }

        chooseAlbumClipLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            var resUri: Uri?
            var clipData: ClipData?
            val list = mutableListOf<Uri>()
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data != null) {
                    clipData = it.data!!.clipData
                    if (clipData != null) {
                        for (i in 0 until clipData.itemCount) {
                            resUri = clipData.getItemAt(i).uri
                            list.add(resUri)
                        }
                    }
                }
                // Same behavior as the fragment version: RESULT_OK always delivers, possibly an
                // empty list, unless one conversion fails.
                activity.lifecycleScope.launchWhenCreated {
                    for ((index, i) in list.withIndex()) {
                        ImageUploadHelper
                            .imageUri2File(i, mCachePrefix)?.let { uri ->
                                list[index] = Uri.fromFile(uri)
                            } ?: return@launchWhenCreated
                    }
                    onImageListResult?.invoke(list)
                }
            }
        }

        mMultiImageLauncher = activity.registerForActivityResult(
            ActivityResultContracts.OpenMultipleDocuments()
        ) { puriList ->
            val list = mutableListOf<Uri>()
            // Conversions run in order, and a null from any of them skips the callback entirely.
            activity.lifecycleScope.launchWhenCreated {
                puriList?.forEach {
                    ImageUploadHelper
                        .imageUri2File(it, mCachePrefix)?.let { uri ->
                            list.add(Uri.fromFile(uri))
                        } ?: return@launchWhenCreated
                }
                onImageListResult?.invoke(list)
            }
        }
    }
}
