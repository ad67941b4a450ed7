package com.velmebex.core.image

/**
 * Returns file_name unchanged, typed as CharSequence rather than String.
 */
fun LocalFileData.getFileName(): CharSequence = file_name
