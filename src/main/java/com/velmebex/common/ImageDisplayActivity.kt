/*
 * Image preview screen built on ImagePreviewDelActivity. It uses the app's chosen locale for its
 * context. On every resume it shows or hides the delete button based on an intent flag. A delete
 * asks for confirmation, removes the current image and refreshes the pager and counter, or closes
 * the screen once no images are left. It uses the parent's image list, current position, adapter
 * and title view.
 */
package com.velmebex.common

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.velmebex.express.R
import com.lzy.imagepicker.ui.ImagePreviewDelActivity
import app.locale.LocaleHelper

/**
 * 图片展示界面
 */
class ImageDisplayActivity : ImagePreviewDelActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.createLocalizedContext(newBase, LocaleHelper.getAppLocale()))
    }

    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == R.id.btn_del) {
            showDeleteDialog()
        } else if (id == R.id.btn_back) {
            onBackPressed()
        }
    }

    /**
     * The flag is checked on every resume. A missing bundle or key counts as false, so the delete
     * button is shown by default.
     */
    override fun onResume() {
        super.onResume()
        val extras = intent.extras
        val isDisplay = extras?.getBoolean(DISPLAY_KEY, false) ?: false
        val delBtn = topBar.findViewById<View>(R.id.btn_del)
        delBtn.visibility = if (isDisplay) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Cancel only dismisses the dialog. Confirm hands over to deleteCurrentImage.
     */
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getText(R.string.hint).toString())
        builder.setMessage(getString(R.string.hintDelete).toString())

        builder.setNegativeButton(getString(R.string.cancel).toString(), null)
        builder.setPositiveButton(
            getString(R.string.confirm).toString()
        ) { arg0, arg1 -> deleteCurrentImage(arg0, arg1) }
        builder.show()
    }

    private fun deleteCurrentImage(arg0: DialogInterface, arg1: Int) {
        arg0.dismiss()
        // Example: with three images, deleting at position 0 leaves two, and the counter reads
        // "1/2".
        mImageItems.removeAt(mCurrentPosition)
        if (mImageItems.size > 0) {
            mAdapter.setData(mImageItems)
            mAdapter.notifyDataSetChanged()
            mTitleCount.text = String.format("%s/%s", mCurrentPosition + 1, mImageItems.size)
        } else {
            // When the last image is removed, the screen closes through the normal back path.
            onBackPressed()
        }
    }

    companion object {
        /**
         * When true, the screen only displays images and cannot delete them.
         */
        const val DISPLAY_KEY = "isDisplay"   //是否是只读模式，只展示图片
    }
}
