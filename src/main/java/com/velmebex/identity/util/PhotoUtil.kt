/*
 * Starts the camera or an image picker from a fragment, corrects bitmap orientation, uploads an
 * image to Alibaba OSS and turns a Uri into a file path. The picker helpers only launch
 * activities, so the caller gets the result in the fragment's onActivityResult under the request
 * code it passed. The two upload functions build a fresh OSSClient for each call with a signature
 * the caller has already computed, and delete any compressed copy once the upload ends.
 * getRealFilePath reads the application context from ApplicationHolder, while the uploads take
 * theirs from ExpressApplication.
 */
package com.velmebex.identity.util

import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.velmebex.core.app.ApplicationHolder
import com.velmebex.core.app.ExpressApplication
import com.wildma.idcardcamera.camera.CameraActivity
import com.wildma.idcardcamera.camera.FullCameraActivity
import java.io.File

const val file_name = "file_name"
const val file_path = "file_path"
const val object_key = "object_key"

/**
 * Request codes 162 and 163 open CameraActivity and 164 and 165 open FullCameraActivity; any other
 * code falls through the when and nothing is launched.
 */
fun toTakePhoto(fragment: Fragment, requestCode: Int) {
    when (requestCode) {
        162, 163 -> CameraActivity.toCameraActivity(fragment, requestCode)
        164, 165 -> FullCameraActivity.toCameraActivity(fragment, requestCode)
    }

}

/**
 * file must be non-null, or the !! throws, and decodable, or bitmap.width throws. Only EXIF 90,
 * 180 and 270 rotate; every other orientation keeps the identity matrix.
 */
fun checkRotate(file: File?): Bitmap {
    val mat = Matrix()
    val bitmap = BitmapFactory.decodeFile(file!!.absolutePath)
    val ei = ExifInterface(file.absolutePath)
    val orientation = ei.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL
    )
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> mat.postRotate(90f)

        ExifInterface.ORIENTATION_ROTATE_180 -> mat.postRotate(180f)

        ExifInterface.ORIENTATION_ROTATE_270 -> mat.postRotate(270f)

    }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, mat, true)
}

/**
 * A portrait bitmap is turned by -90 degrees, so an 600x800 input comes back as 800x600. A
 * landscape or square bitmap still goes through createBitmap with a zero rotation.
 */
fun rotate(file: Bitmap): Bitmap {
    val mat = Matrix()
    mat.setRotate(if (file.height > file.width) -90f else 0f)
    return Bitmap.createBitmap(file, 0, 0, file.width, file.height, mat, true)
}


/**
 * ACTION_PICK on the external images collection, restricted to image MIME types; the picked Uri
 * comes back in the fragment's onActivityResult under requestCode.
 */
fun toChooseAlbum(fragment: Fragment, requestCode: Int) {
    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    intent.type = "image/*"
    fragment.startActivityForResult(intent, requestCode)
}

/**
 * Returns null without contacting OSS when compression yields no file; otherwise it returns the
 * result of putObject, and any exception from putObject reaches the caller after the finally block
 * has run.
 */
fun uploadFile(
    endpoint: String,
    access_key_id: String,
    signature: String,
    bucket_name: String,
    object_key: String,
    filePath: Uri,
    date: String,
    withCompress: Boolean = true
): PutObjectResult? {
    // With compression on, the upload sends the file that BitmapUtils.compressPixel produces; with
    // it off, it sends the file at the Uri's own path.
    val tempFile = if (withCompress) BitmapUtils.compressPixel(filePath) else File(filePath.path)
    if (tempFile == null) {
        return null;
    }
    // The signer ignores the string-to-sign it is given and always returns the header "OSS
    // id:signature" built from the caller's values. The signature must therefore already cover the
    // bucket, the key and the Date header sent below, or OSS rejects the request.
    val credentialProvider: OSSCredentialProvider =
        object : OSSCustomSignerCredentialProvider() {

            override fun signContent(content: String): String {
                return "OSS $access_key_id:$signature"
            }
        }
    // A new client is built on every call, with the timeouts and retry limits from
    // getClientConfiguration.
    val oss = OSSClient(
        ExpressApplication.instance().applicationContext,
        endpoint,
        credentialProvider,
        getClientConfiguration()
    );
    val uploadFilePath = tempFile.getAbsolutePath()
    val metadata = ObjectMetadata();
    // The Date header has to be exactly the string the caller signed, because OSS checks the
    // signature against it.
    metadata.setHeader("Date", date);
    val put = try {
        oss.putObject(PutObjectRequest(bucket_name, object_key, uploadFilePath, metadata))
    } finally {
        // The compressed copy goes whether or not putObject throws.
        if (withCompress && tempFile.exists()) tempFile.delete()
    }

    if (tempFile.exists()) {
        tempFile.delete();
    }
    return put
}


/**
 * Same flow as uploadFile, but passes false to compressPixel and takes the context from ExpressApplication.
 */
fun uploadFileUnRotate(
    endpoint: String,
    access_key_id: String,
    signature: String,
    bucket_name: String,
    object_key: String,
    filePath: Uri,
    date: String,
    withCompress: Boolean = true
): PutObjectResult? {
    val tempFile =
        if (withCompress) BitmapUtils.compressPixel(filePath, false) else File(filePath.path)
    if (tempFile == null) {
        return null;
    }
    val credentialProvider: OSSCredentialProvider =
        object : OSSCustomSignerCredentialProvider() {

            override fun signContent(content: String): String {
                return "OSS $access_key_id:$signature"
            }
        }
    val oss =
        OSSClient(ExpressApplication.appContext, endpoint, credentialProvider, getClientConfiguration());
    val uploadFilePath = tempFile.getAbsolutePath()
    val metadata = ObjectMetadata();
    metadata.setHeader("Date", date);
    val put = try {
        oss.putObject(PutObjectRequest(bucket_name, object_key, uploadFilePath, metadata))
    } finally {
        if (withCompress && tempFile.exists()) tempFile.delete()
    }

    if (tempFile.exists()) {
        tempFile.delete();
    }
    return put
}


/**
 * Each OSS client gets 15-second connect and socket timeouts, up to 5 concurrent requests and at
 * most 2 retries after an error.
 */
private fun getClientConfiguration(): ClientConfiguration {
    val conf = ClientConfiguration();
    conf.connectionTimeout = 15 * 1000;
    conf.socketTimeout = 15 * 1000;
    conf.maxConcurrentRequest = 5;
    conf.maxErrorRetry = 2;
    return conf;
}

/**
 * Returns null for a null Uri, for a scheme other than file or content, and for a content Uri
 * whose query gives no row or lacks the DATA column. A Uri with no scheme, or with the file
 * scheme, returns its path unchanged.
 */
fun getRealFilePath(uri: Uri?): String? {

    if (null == uri) {
        return null
    }
    val scheme = uri.scheme
    var data: String? = null
    if (scheme == null) {
        data = uri.path
    } else if (ContentResolver.SCHEME_FILE == scheme) {
        data = uri.path
    } else if (ContentResolver.SCHEME_CONTENT == scheme) {
        val cursor: Cursor? = ApplicationHolder.applicationContext().contentResolver
            .query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
        if (null != cursor) {
            // use closes the cursor even if reading the row throws.
            cursor.use {
                if (cursor.moveToFirst())
                    cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA).let {
                        if (it > -1) {
                            data = cursor.getString(it)
                        }
                    }
            }
        }
    }
    return data
}
