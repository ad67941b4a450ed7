package callback

/**
 * What the material dialogs call when their confirming button is tapped (they pass no value).
 */
typealias DialogCallback = (Any?) -> Unit
