package com.velmebex.photo.common

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.OpenDocument
import androidx.activity.result.contract.ActivityResultContracts.OpenMultipleDocuments
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.fragment.app.Fragment

/**
 * 启动Activity并获取结果
 */
fun ComponentActivity.requestForResult(block: (ActivityResult) -> Unit) =
    registerForActivityResult(StartActivityForResult()) { block(it) }

/**
 * 拍照，返回是否成功
 */
fun ComponentActivity.requestTakePhoto(block: (Boolean) -> Unit) =
    registerForActivityResult(TakePicture()) { block(it) }

/**
 * 拍照，返回是否成功及图片Uri
 */
fun ComponentActivity.requestTakePhotoCustom(block: (Pair<Boolean, Uri?>) -> Unit) =
    registerForActivityResult(TakePhotoContract()) { block(it) }

/**
 * 单个文档
 */
fun ComponentActivity.requestDocument(block: (Uri?) -> Unit) =
    registerForActivityResult(OpenDocument()) { block(it) }

/**
 * 多个文档
 */
fun ComponentActivity.requestMultipleDocument(block: (List<Uri>?) -> Unit) =
    registerForActivityResult(OpenMultipleDocuments()) { block(it) }


/**
 * 启动Activity并获取结果
 */
fun Fragment.requestForResult(block: (ActivityResult) -> Unit) =
    registerForActivityResult(StartActivityForResult()) { block(it) }

/**
 * 拍照，返回是否成功
 */
fun Fragment.requestTakePhoto(block: (Boolean) -> Unit) =
    registerForActivityResult(TakePicture()) { block(it) }

/**
 * 拍照，返回是否成功及图片Uri
 */
fun Fragment.requestTakePhotoCustom(block: (Pair<Boolean, Uri?>) -> Unit) =
    registerForActivityResult(TakePhotoContract()) { block(it) }

/**
 * 单个文档
 */
fun Fragment.requestDocument(block: (Uri?) -> Unit) =
    registerForActivityResult(OpenDocument()) { block(it) }

/**
 * 多个文档
 */
fun Fragment.requestMultipleDocument(block: (List<Uri>?) -> Unit) =
    registerForActivityResult(OpenMultipleDocuments()) { block(it) }
