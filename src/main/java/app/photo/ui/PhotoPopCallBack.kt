package app.photo.ui

import popup.PopCallBack

/**
 * The PhotoView popup's callback under the names IdCardFragment gives it: the camera item calls
 * onPickPhoto, the album item ensureSelectPhoto, and clearing the picture onPhotoChanged.
 */
interface PhotoPopCallBack : PopCallBack {
    fun ensureSelectPhoto(pickPhotoId: Int)

    fun onPickPhoto(type: Int)

    fun onPhotoChanged()

    override fun openCamera(position: Int) = onPickPhoto(position)

    override fun openAlbum(position: Int) = ensureSelectPhoto(position)

    override fun onPopDismissed() = onPhotoChanged()
}
