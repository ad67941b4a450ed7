package app.log

import android.util.Log

/**
 * The app's log: each message goes to Android's log under one tag.
 */
class Logger private constructor() {

    fun log(message: String) {
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "VelmeBex"
        private val instance = Logger()

        @JvmStatic
        fun getInstance(): Logger = instance
    }
}
