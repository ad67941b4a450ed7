/*
 * Holds a list of image strings together with an Int index.
 */
package com.velmebex.express.web.image

import androidx.annotation.Keep

@Keep
data class WebImageData(val imageArr: List<String>, val index: Int)
