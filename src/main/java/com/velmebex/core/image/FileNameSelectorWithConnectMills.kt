/*
 * Function value that maps a LocalFileData to its file_name, usable as a selector or key.
 */
package com.velmebex.core.image

val FileNameSelectorWithConnectMills: (LocalFileData) -> CharSequence = { it: LocalFileData -> it.file_name }
