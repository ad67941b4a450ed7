package print.textbox.listeners

/**
 * Where TextOperationView's controls send their changes; PrintBoardFragment implements it and
 * applies them to the text it edits. Style codes: 17 bold, 18 italic, 19 underline, 20 strikethrough.
 */
interface TextOperationListener {
    fun setTextGravity(gravity: Int)

    fun setTextStyle(styles: Set<Any?>)
}
