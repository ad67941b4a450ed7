package state

import android.os.Bundle

/**
 * Process-wide values that an activity writes into its saved instance state and reads back when
 * it is recreated, so they outlive the process being killed in the background.
 */
class ActivityStateStore private constructor() {

    private val values = Bundle()

    fun saveState(outState: Bundle) {
        outState.putBundle(KEY_STATE, Bundle(values))
    }

    fun restoreState(savedState: Bundle) {
        savedState.getBundle(KEY_STATE)?.let { values.putAll(it) }
    }

    companion object {
        private const val KEY_STATE = "activity_state_store"
        private val instance = ActivityStateStore()

        fun get(): ActivityStateStore = instance
    }
}
