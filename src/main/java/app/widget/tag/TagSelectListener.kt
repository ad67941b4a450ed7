package app.widget.tag

/**
 * The positions selected in a TagFlowLayout, after each change.
 */
interface TagSelectListener {
    fun onSelected(selectPosSet: MutableSet<Int>)
}
