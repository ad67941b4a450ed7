package app.fragment.strictmode

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation

class StrictModePolicy(
    val flags: Set<FragmentStrictMode.Flag>,
    allowedViolations: Map<String, Set<Class<out Violation>>>
) {
    /**
     * This is the policy's own mutable copy, so later changes to the map passed in do not reach
     * it, though the value sets are still shared.
     */
    val allowedViolations = mutableMapOf<String, Set<Class<out Violation>>>()

    init {
        for ((key, value) in allowedViolations) {
            this.allowedViolations[key] = value
        }
    }

    companion object {
        // Create a default policy that does not log violations and hence does not dispatch any policies
        val DEFAULT = StrictModePolicy(flags = setOf(), allowedViolations = mapOf())
    }
}
