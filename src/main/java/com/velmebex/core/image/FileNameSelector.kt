/*
 * Exposes LocalFileData's file_name both as extension function and lambda.
 */
package com.velmebex.core.image

fun LocalFileData.getFileName(): CharSequence = file_name

val FileNameSelector: (LocalFileData) -> CharSequence = { it: LocalFileData -> it.file_name }
