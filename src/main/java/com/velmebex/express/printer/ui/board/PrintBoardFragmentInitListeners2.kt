/*
 * Handles a tap on the board's image button by dismissing the keyboard and selection, then either
 * rejecting an empty board or rendering it for preview. The shared pending flag, checked and set
 * under a lock, lets a render start only while it is false. The coroutine saves a full capture of
 * printerFrameLayout. On the IO dispatcher it captures the layout again, cuts it into slices of at
 * most half the screen height and saves each slice to its own file. Both the full path and the
 * slice list go to PrintPreviewSeniorFragment, opened for a result.
 */
package com.velmebex.express.printer.ui.board

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.R
import com.velmebex.express.printer.ui.preview.PrintPreviewSeniorFragment
import com.velmebex.express.utils.getSafeConfig
import app.image.util.BitmapUtils
import org.jetbrains.anko.support.v4.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class PrintBoardFragmentInitListeners2(private val fragment: PrintBoardFragment) : (ImageView) -> Unit {
    /**
     * Everything before the blank check runs on every tap, including taps that are rejected.
     */
    override fun invoke(it: ImageView) {
        fragment.apply {
            binding.emptyHint.visibility = View.GONE
            hideSoftInput()
            binding.drawingBoard.setTopSelectStatus(false)
            binding.printTextEdit.clearFocus()
            binding.drawingBoard.layoutControls(null)
            if (binding.drawingBoard.topPrinterView == null) {
                // The blank check applies only when the board has no top view, so with a top view
                // an empty text field does not block the preview.
                if (binding.printTextEdit.text.toString().isBlank()) {
                    // Text made only of whitespace keeps the hint hidden, and only a truly empty
                    // field shows it, but both cases toast and stop.
                    if (!TextUtils.isEmpty(binding.printTextEdit.text.toString())) {
                        binding.emptyHint.visibility = View.GONE
                    } else {
                        binding.emptyHint.visibility = View.VISIBLE
                    }
                    toast(getString(R.string.content_cannot_be_empty))
                    return
                }
            }
            // Testing and setting pending inside one lock keeps two quick taps from both seeing
            // false and launching two renders.
            synchronized(pending) {
                if (!pending.get()) {
                    pending.set(true);
                    lifecycleScope.launchWhenStarted {
                        binding.progressBar.visibility = View.VISIBLE
                        delay(500)
                        val pbs = BitmapUtils.saveBitmap(4, BitmapUtils.captureViewGroup(binding.printerFrameLayout), "preview_img.jpg")
                        // If saving the full capture returns null, there is no slicing or
                        // navigation, but the progress bar is still hidden afterwards.
                        pbs?.let { path ->
                            // Split the board image into pages of half the screen height
                            val pathImg = withContext(coroutineContext + Dispatchers.IO) {
                                val heightPx = resources.displayMetrics.heightPixels
                                val maxHeight = heightPx / 2
                                val bitmap = BitmapUtils.captureViewGroup(binding.printerFrameLayout)
                                val list = arrayListOf<String>()
                                val totalWidth = bitmap.width
                                val totalHeight = bitmap.height
                                // Example: a 1920 px screen gives maxHeight 960, and a 2500 px
                                // capture then gives lastHeight 580 and loop 2 + 1 = 3, with
                                // slices at 0, 960 and 1920, the last one 580 px tall; a 1920 px
                                // capture gives lastHeight 0 and exactly 2 full slices.
                                val lastHeight = totalHeight % maxHeight
                                var loop = totalHeight / maxHeight
                                if (lastHeight != 0) {
                                    loop++
                                }
                                for (index in 0 until loop) {
                                    // Only the final partial slice takes this branch, and it is
                                    // drawn onto a white bitmap that is lastHeight rows tall.
                                    val tBitMap = if ((index + 1) * maxHeight > totalHeight) {
                                        val tB = Bitmap.createBitmap(totalWidth, lastHeight, bitmap.getSafeConfig())
                                        val c = Canvas(tB)
                                        val tempBit = Bitmap.createBitmap(bitmap, 0, index * maxHeight, totalWidth, lastHeight)
                                        c.drawColor(Color.WHITE)
                                        c.drawBitmap(tempBit, 0f, 0f, null)
                                        tB
                                    } else {
                                        Bitmap.createBitmap(bitmap, 0, index * maxHeight, totalWidth, maxHeight)
                                    }
                                    // A slice whose save returns null is left out, so the list can
                                    // hold fewer than loop paths.
                                    val pb = BitmapUtils.saveBitmap(12, tBitMap, "ps_${index}.jpg")
                                    if (pb != null) {
                                        list.add(pb)
                                    }
                                    // Each slice is released right after it is saved, and the
                                    // source after the loop.
                                    tBitMap.recycle()
                                }
                                bitmap.recycle()
                                list
                            }
                            if (pathImg != null) {
                                val preFragment = PrintPreviewSeniorFragment()
                                preFragment.arguments = Bundle().apply {
                                    putSerializable("key_preview_image_list", pathImg)
                                    putString("key_preview_image", path)
                                }
                                startForResult(preFragment, 1366)
                            }
                        }
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }
}
