/*
 * Starts cropping the selected image. Its bitmap is saved as crop.png, and PrintImageCropActivity
 * opens with that file path under key_image_path. A null bitmap or a failed save that returns no
 * path ends the call without doing anything.
 */
package com.velmebex.express.printer.ui.board

import android.content.Intent
import app.image.util.BitmapUtils
import com.velmebex.express.printer.data.ImageModel
import com.velmebex.express.printer.ui.PrintImageCropActivity

class ImageOptionsCrop(private val imageModel: ImageModel, private val fragment:PrintBoardFragment) : () -> Unit {
     override fun invoke() {
        imageModel.bitmap?.let {
            val imagePath = BitmapUtils.saveBitmap(8, it, "crop.png")
            if (imagePath != null) {
                val intent = Intent(PrintBoardFragment.activityOf(fragment), PrintImageCropActivity::class.java)
                intent.putExtra(
                    "key_image_path",
                    imagePath
                )
                // The crop result comes back to the fragment's onActivityResult under request code
                // 1365, and that handler must match it.
                fragment.startActivityForResult(intent, 1365)
            }
        }
    }
}
