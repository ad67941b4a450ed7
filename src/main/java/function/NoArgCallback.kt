package function

/**
 * A callback that takes nothing, e.g. a click or a text change handed on to its owner.
 */
fun interface NoArgCallback {
    fun invoke()
}
