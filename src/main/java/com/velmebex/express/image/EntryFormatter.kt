/*
 * Turns a map entry into key=value text for joining into report lines.
 */
package com.velmebex.express.image

internal val EntryFormatter: (Map.Entry<String, String>) -> CharSequence = { entry -> "${entry.key}=${entry.value}" }
