package popup

/**
 * What a PhotoView's popup asks its host for; position is the view's tag, the request code of the
 * side it fills.
 */
interface PopCallBack {
    fun openCamera(position: Int)

    fun openAlbum(position: Int)

    /**
     * The picked image was cleared from the view.
     */
    fun onPopDismissed()
}
