package com.velmebex.express.base.ui.photo

import android.view.Window
import android.widget.PopupWindow

/**
 * Restores full opacity when a popup window is dismissed.
 */
class DimRestoreListener(
    private val target: Any,
    private val kind: Int,
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // Kind 0 needs a CameraPermissionFragment target and any other kind needs a Window; a
        // mismatch throws ClassCastException.
        if (kind == 0) (target as CameraPermissionFragment).dimWindow(1.0f)
        else (target as Window).setAttributes(target.attributes.apply { alpha = 1.0f })
    }
}
