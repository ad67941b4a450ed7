/*
 * A callback that stores only the result into the shared ObjectRef and ignores the code and
 * message. The caller reads data.element afterwards.
 */
package com.velmebex.express.suggestion

import com.velmebex.common.evaluate.data.ImagePreItem
import kotlin.jvm.internal.Ref

internal class ImagePreResultCapture(private val data: Ref.ObjectRef<ImagePreItem>) :
    (Int, String, ImagePreItem) -> Unit {
    override fun invoke(code: Int, message: String, result: ImagePreItem) {
        data.element = result
    }
}
