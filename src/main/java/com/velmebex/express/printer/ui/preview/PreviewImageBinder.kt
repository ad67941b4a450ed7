package com.velmebex.express.printer.ui.preview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.askjeffreyliu.floydsteinbergdithering.Utils
import com.velmebex.express.R
import com.velmebex.express.printer.util.ImageFloydFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows page index of the adapter in its row as it will print: the decoded page (kept in
 * bitmapCache) dithered off the main thread the way the print run does it for the adapter's mode
 * (1 Floyd, else black and white).
 */
internal fun bindPreviewImage(
    holder: PrintPreviewViewHolder,
    index: Int,
    adapter: PreviewImageAdapter,
): suspend CoroutineScope.() -> Unit = {
    val imageView = holder.itemView.findViewById<ImageView>(R.id.item_preview_image_iv)
    val path = adapter.items.getOrNull(index)
    if (path != null) {
        val mode = adapter.spanMode
        val shown = withContext(Dispatchers.IO) {
            val page = adapter.bitmapCache.get(index) as? Bitmap
                ?: BitmapFactory.decodeFile(path)?.also { adapter.bitmapCache.put(index, it) }
            page?.let { if (mode == 1) ImageFloydFilter.dither(it) else Utils.floydSteinbergDithering(it) }
        }
        imageView.setImageBitmap(shown)
    }
}
