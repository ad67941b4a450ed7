package app.text

/**
 * A newTextSize of 0 means no whole-text size span is applied. The specialTextMap keys are the
 * substrings searched for in the view text.
 */
data class TextParams(
    var textSize: Float = 0f,
    var newTextSize: Float = 0f,
    var bold: Boolean = false,
    var italic: Boolean = false,
    var underline: Boolean = false,
    var deleteLine: Boolean = false,
    var gravity: Int = 0,
    var lineSpacingExtraMul: Float = 0f,
    val baseLineSpacingExtraMul: Double = 1.0,
    var paddingLeft: Int = 0,
    var paddingRight: Int = 0,
    val specialTextMap: MutableMap<String, SpecialText> = mutableMapOf(),
    var textSizeProgress: Int = 0,
    var lineSpacingExtraMulProgress: Int = 0
) {
    /**
     * Horizontal scale of the text's paint; 1 is unscaled.
     */
    var scaleX: Float = 1f

    /**
     * Back to the defaults a new TextParams has (textSize and the base spacing are fixed).
     */
    fun clear() {
        newTextSize = 0f
        bold = false
        italic = false
        underline = false
        deleteLine = false
        gravity = 0
        lineSpacingExtraMul = 0f
        paddingLeft = 0
        paddingRight = 0
        specialTextMap.clear()
        textSizeProgress = 0
        lineSpacingExtraMulProgress = 0
        scaleX = 1f
    }
}
