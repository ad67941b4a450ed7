package app.widget.tag

/**
 * Told by TagAdapter when its data changed, to build the tags again.
 */
interface OnDataChangedListener {
    fun populateTags()
}
