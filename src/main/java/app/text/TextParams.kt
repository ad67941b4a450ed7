package app.text

/**
 * A newTextSize of 0 means no whole-text size span is applied. The specialTextMap keys are the
 * substrings searched for in the view text.
 */
data class TextParams(
    val textSize: Float = 0f,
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
)
