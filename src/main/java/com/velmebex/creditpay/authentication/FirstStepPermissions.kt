package com.velmebex.creditpay.authentication

import android.Manifest

/**
 * The permissions FirstStepFragment asks for before it opens the camera or the album.
 */
object FirstStepPermissions {
    val CAMERA = arrayOf(Manifest.permission.CAMERA)
    val STORAGE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
