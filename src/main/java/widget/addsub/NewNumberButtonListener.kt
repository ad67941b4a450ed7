package widget.addsub

/**
 * Told of each change NewNumberAddSubView's buttons or its number dialog make, with the value
 * after the change.
 */
fun interface NewNumberButtonListener {
    fun onButtonClick(value: Int)
}
