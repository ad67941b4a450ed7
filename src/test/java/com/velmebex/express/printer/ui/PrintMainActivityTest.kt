package com.velmebex.express.printer.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import com.velmebex.express.printer.ui.board.PrintBoardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The image/text label designer as the delivery tab opens it, on the real application. */
@RunWith(RobolectricTestRunner::class)
class PrintMainActivityTest {

    @Test
    fun theDesignerOpensOnTheDrawingBoardAndItsClearButtonEmptiesTheInput() {
        val activity = Robolectric.buildActivity(PrintMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val board = activity.supportFragmentManager.fragments.single() as PrintBoardFragment
        board.binding.inputEdit.setText("label")
        board.binding.clearButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", board.binding.inputEdit.text.toString())
        assertTrue(board.binding.inputHint.visibility == android.view.View.VISIBLE)
    }

    @Test
    fun aCroppedImageComesBackOntoTheBoardWithAnEmptyInputAndTheCropScreenDoesNotReopen() {
        val activity = Robolectric.buildActivity(PrintMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val board = activity.supportFragmentManager.fragments.single() as PrintBoardFragment
        val cropped = File(activity.cacheDir, "cropped.png")
        cropped.outputStream().use { Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val before = board.binding.drawingBoard.childCount

        @Suppress("DEPRECATION")
        board.onActivityResult(1365, Activity.RESULT_OK, Intent().putExtra("key_crop_image_path", cropped.path))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        assertEquals(before + 1, board.binding.drawingBoard.childCount)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
