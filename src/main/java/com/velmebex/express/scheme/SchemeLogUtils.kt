/*
 * Sends a diagnostic record to Firebase Crashlytics when a scheme URI arrives. reportStart
 * collects the branch, a reduced form of the URI, the URI's length, whether it has leading or
 * trailing whitespace, the user id and the ROM build into an ordered map. It formats that map as
 * key=value pairs with SchemeEntryFormatter, then passes the message and the map to
 * logDiagnostics.
 */
package com.velmebex.express.scheme

import android.net.Uri
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Records scheme-arrival diagnostics for [uri] reached through [branch].
 */
fun reportStart(uri: Uri?, branch: String) {
    // Any failure while gathering or formatting is swallowed, so diagnostics never disrupt the
    // caller.
    runCatching {
        val intentUri = uri?.toString()
        // The linked map keeps insertion order for the message, and user_id is the uid divided by
        // 100000.
        val diag = linkedMapOf(
            "branch" to branch,
            "uri" to sanitizeUri(intentUri),
            "uri_len" to (intentUri?.length?.toString() ?: "null"),
            "uri_padded" to (intentUri != null && intentUri != intentUri.trim()).toString(),
            "user_id" to (Process.myUid() / 100_000).toString(),
            "rom" to Build.VERSION.INCREMENTAL
        )
        val msg = "start ${diag.entries.joinToString(" ", transform = SchemeEntryFormatter)}"
        logDiagnostics(msg, diag)
    }
}

// Keeps scheme, host and path; drops user info, query and fragment.
fun sanitizeUri(raw: String?): String {
    if (raw.isNullOrBlank()) return "none"
    val colon = raw.indexOf(':')
    if (colon <= 0) return "invalid"
    val scheme = raw.substring(0, colon).take(20)
    val rest = raw.substring(colon + 1).substringBefore('#').substringBefore('?')
    // A URI with no "//" after the scheme, such as "mailto:x", keeps only its scheme.
    if (!rest.startsWith("//")) return "$scheme:"
    val afterSlashes = rest.substringAfter("//")
    val authority = afterSlashes.substringBefore('/')
    val host = authority.substringAfterLast('@')
    return "$scheme://$host${afterSlashes.substring(authority.length)}".take(200)
}

/** Logs the message and records each entry under a "scheme_"-prefixed key. */
fun logDiagnostics(msg: String, event: LinkedHashMap<String, String>) {
    val line = "SchemeDiag $msg"
    // Errors thrown by Crashlytics are swallowed here as well.
    runCatching {
        val reporter = FirebaseCrashlytics.getInstance()
        reporter.log(line)
        event.forEach { (key, value) -> reporter.setCustomKey("scheme_$key", value) }
    }
}
