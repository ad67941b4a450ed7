package com.velmebex.express.printer.ui.view

import com.velmebex.express.printer.data.ImageModel
import com.velmebex.express.printer.data.ImageTextModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DrawingBoardTest {

    @Test
    fun contentHeightReachesTheScaledBottomOfAnItemPlacedFromItsModel() {
        val context = RuntimeEnvironment.getApplication()
        val board = DrawingBoard(context, null, 0)
        val model = ImageModel().apply {
            x = 10f
            y = 100f
            width = 40
            height = 50
            scale = 2f
        }
        board.addView(PrinterLayoutImageView(context, model))
        // The centre is at y 125; scaled twice about it the bottom edge, 25 below, moves to 175.
        assertEquals(175, board.getContentHeight(false))
    }

    @Test
    fun aTextBoxKeepsItsCaptionOnItsModel() {
        val model = ImageTextModel()
        // the caption a bar code box is added with
        TextBoxView(RuntimeEnvironment.getApplication(), model).setText("8850999000123")
        assertEquals("8850999000123", model.text)
    }
}
