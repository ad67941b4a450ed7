/*
 * Checks ImageDisplayActivity's delete and empty-launch behaviour. open() starts the activity with
 * count images at /sdcard/1.jpg and onward and a starting position. Deletion is driven through
 * DialogActionListener's positive button with a no-op dialog. An intent with no extras is expected
 * to keep the activity open and show a page-error dialog, whose button closes the preview.
 */
package com.velmebex.express.image

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import com.velmebex.core.app.DialogActionListener
import com.lzy.imagepicker.bean.ImageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.velmebex.core.netx.HandlersApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class ImageDisplayActivityTest {

    /**
     * A do-nothing dialog: the listener needs a DialogInterface, but nothing here depends on it.
     */
    private val dialog = object : DialogInterface {
        override fun cancel() {}
        override fun dismiss() {}
    }

    private fun open(count: Int, position: Int): ImageDisplayActivity {
        val images = ArrayList((1..count).map { ImageItem().apply { path = "/sdcard/$it.jpg" } })
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageDisplayActivity::class.java)
            .putExtra("extra_from_items", true)
            .putExtra("extra_image_items", images)
            .putExtra("selected_image_position", position)
        return Robolectric.buildActivity(ImageDisplayActivity::class.java, intent).setup().get()
    }

    @Test
    fun deletingRemovesTheShownImageAndCountsAgainThenClosesOnTheLast() {
        val activity = open(3, 1)
        DialogActionListener(activity, 1).onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        // Opened on the second of three, so deleting leaves the first and the third.
        assertEquals(listOf("/sdcard/1.jpg", "/sdcard/3.jpg"), activity.imageList.map { it.path })
        // The counter then reads as the second of two images.
        assertEquals("2/2", activity.countView.text.toString())

        val last = open(1, 0)
        DialogActionListener(last, 1).onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        assertTrue(last.imageList.isEmpty())
        // Deleting the only image empties the list and finishes the activity.
        assertTrue(last.isFinishing)
    }

    @Test
    fun launchWithoutImagesStillOpensWithAPageErrorDialog() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageDisplayActivity::class.java)
        val activity = Robolectric.buildActivity(ImageDisplayActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertTrue(activity.imageList.isEmpty())
        // No extras still builds the error dialog instead of finishing.
        assertTrue(activity.dialog != null)
    }

    @Test
    fun thePageErrorIsShownAndClosingItClosesThePreview() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageDisplayActivity::class.java)
        val activity = Robolectric.buildActivity(ImageDisplayActivity::class.java, intent).setup().get()
        assertTrue(activity.dialog!!.isShowing)
        val ok = activity.dialog!!.getButton(DialogInterface.BUTTON_POSITIVE)
        // its button lies whole within the dialog's window
        assertTrue(Rect().let { r -> ok.getGlobalVisibleRect(r) && r.width() == ok.width && r.height() == ok.height })
        ok.performClick()
        // Runs the queued work from the click before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
