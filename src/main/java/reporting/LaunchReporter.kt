package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Records an unexpected launch: the message goes to the crash log and each field is kept as a
 * custom key, as the scheme diagnostics do.
 */
object LaunchReporter {

    fun report(message: String, fields: Map<String, String>) {
        val reporter = FirebaseCrashlytics.getInstance()
        reporter.log(message)
        fields.forEach { (key, value) -> reporter.setCustomKey(key, value) }
    }
}
