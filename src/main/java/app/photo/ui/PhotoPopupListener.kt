/*
 * Handles a click on one option of a photo popup for a PhotoView. Every branch dismisses the
 * popup, the first two pass the view's tag to popCallBack, which is skipped when null, and the
 * last resets the view.
 */
package app.photo.ui

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.identity.widget.PhotoView

class PhotoPopupListener(photoView: PhotoView, popupWindow: PopupWindow, action: Int) :
    View.OnClickListener {

    val photoView: PhotoView = photoView
    val popupWindow: PopupWindow = popupWindow
    val action: Int = action

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Action 0 takes a photo and 1 picks from the album; any other value clears the view. The
                // view's tag must hold an Int or the cast throws.
                photoView.popCallBack?.openCamera(photoView.tag as Int)
                popupWindow.dismiss()
            }
            1 -> {
                photoView.popCallBack?.openAlbum(photoView.tag as Int)
                popupWindow.dismiss()
            }
            else -> {
                // The reset restores the empty look: transparent image, tips visible, failed tip
                // hidden, path empty, and the toDelete and changed flags false.
                photoView.image.setImageResource(android.R.color.transparent)
                photoView.toDelete = false
                popupWindow.dismiss()
                photoView.tips_image.visibility = View.VISIBLE
                photoView.tips_text.visibility = View.VISIBLE
                photoView.path = ""
                photoView.findViewById<TextView>(R.id.failed_tip).visibility = View.GONE
                photoView.changed = false
                // The callback runs last, so it sees the cleared path and flags.
                photoView.popCallBack?.onPopDismissed()
            }
        }
    }

}
