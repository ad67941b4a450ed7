/*
 * Declares three callbacks: delete, plus takePhoto and chooseAlbum, which each receive an Int view
 * tag.
 */
package com.velmebex.identity.widget

interface PopClickCallBack {
    fun delete()
    fun takePhoto(viewTag: Int)
    fun chooseAlbum(viewTag: Int)
}
