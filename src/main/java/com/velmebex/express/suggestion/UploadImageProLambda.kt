/*
 * Stores the third argument it receives in the shared ObjectRef and ignores the index and name, so
 * the holder of the ref can read the last ImagePreItem afterwards.
 */
package com.velmebex.express.suggestion

import com.velmebex.common.evaluate.data.ImagePreItem
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class UploadImageProLambda(private val data: Ref.ObjectRef<ImagePreItem>) : Lambda<kotlin.Unit>(3), Function3<kotlin.Int, kotlin.String, ImagePreItem, kotlin.Unit> {
    override fun invoke(index: kotlin.Int, name: kotlin.String, result: ImagePreItem) {
        data.element= result
    }
}
