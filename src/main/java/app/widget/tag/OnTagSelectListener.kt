package app.widget.tag

/**
 * TagAdapter's callback when one tag is selected or deselected.
 */
interface OnTagSelectListener {
    fun onSelect(position: Int)

    fun onDisSelect(position: Int)
}
