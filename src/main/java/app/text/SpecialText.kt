/*
 * Per-phrase style for applySpecialTexts; a textSize of 0 adds no size span.
 */
package app.text

data class SpecialText(
    var bold: Boolean = false,
    var italic: Boolean = false,
    var underline: Boolean = false,
    var deleteLine: Boolean = false,
    var select: String = "",
    var textSize: Float = 0f
)
