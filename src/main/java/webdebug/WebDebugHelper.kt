package webdebug

/**
 * Holds whether web debugging help is on; AppConfigImp sets it once at start from the env type.
 */
class WebDebugHelper private constructor() {

    var enabled: Boolean = false
        private set

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        private val instance = WebDebugHelper()

        @JvmStatic
        fun getInstance(): WebDebugHelper = instance
    }
}
