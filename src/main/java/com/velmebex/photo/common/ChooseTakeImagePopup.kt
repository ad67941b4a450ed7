/*
 * Shows a full-width bottom popup offering take photo, choose from album or cancel, and dims the
 * activity window while it is open. choosePop toggles it: the first call, or one after the cached
 * PopupWindow was collected, builds and shows a new one through initChoosePop and initCommon;
 * later calls dismiss it if showing or show it again through showPop. The window is held only
 * through a SoftReference, so it survives until collected.
 */
package com.velmebex.photo.common

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.velmebex.identity.util.getDp
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.lang.ref.SoftReference
import com.velmebex.express.R

class ChooseTakeImagePopup {

    private var softReferenceSelect: SoftReference<PopupWindow>? = null

    fun choosePop(
            activity: Activity,
            anchorView: View,
            takePhoto: () -> Unit,
            chooseAlbum: () -> Unit
    ) {
        // Callbacks and the activity passed on later calls are ignored while the cached window
        // survives; only a rebuild picks up new ones.
        if (softReferenceSelect == null) {
            initChoosePop(activity, anchorView, takePhoto, chooseAlbum)
        } else {
            //如果PopupWindow已被回收,重新创建PopupWindow
            val popupWindow = softReferenceSelect?.get()
            if (popupWindow == null) {
                initChoosePop(activity, anchorView, takePhoto, chooseAlbum)
            } else {
                //判断PopupWindow是否显示
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                } else {
                    showPop(activity, anchorView, popupWindow)
                }
            }
        }
    }

    private fun initChoosePop(
            activity: Activity,
            anchorView: View,
            takePhoto: () -> Unit,
            chooseAlbum: () -> Unit
    ) {
        val popView: View = LayoutInflater.from(activity).inflate(R.layout.pop_choose, null)
        val selectPopupWindow = PopupWindow(
                popView,
                activity.resources.displayMetrics.widthPixels,
                160.getDp()
        )
        softReferenceSelect = SoftReference(selectPopupWindow)
        initCommon(
                activity,
                anchorView,
                selectPopupWindow,
                popView
        )

        // Each action runs its callback before dismissing, and dismissal fires the listener that
        // restores full window alpha.
        popView.findViewById<TextView>(R.id.btn_take_photo).apply {
            setOnClickListener {
                takePhoto()
                selectPopupWindow.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(this);
            }
        }

        popView.findViewById<TextView>(R.id.btn_choose_album).apply {
            setOnClickListener {
                chooseAlbum()
                selectPopupWindow.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(this);
            }
        }

    }

    private fun initCommon(
            activity: Activity,
            anchorView: View,
            popupWindow: PopupWindow,
            view: View
    ) {
        // Focus and outside touches let Back or a tap outside close the popup, which goes through
        // the same dismiss listener.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.transparent_bg))
        //显示在底部
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0)
        // Set only once per window; showPop relies on it to undo the dimming after later
        // dismissals.
        popupWindow.setOnDismissListener {
            darkenBackground(activity, 1f)
        }
        darkenBackground(activity, 0.5f)

        view.findViewById<TextView>(R.id.btn_cancel).apply {
            setOnClickListener {
                popupWindow.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(this);
            }
        }
    }

    /**
     * 背景变暗
     */
    private fun darkenBackground(activity: Activity, bgAlpha: Float) {
        // Sets the alpha of the whole activity window, 0.5 while shown and 1 after dismissal; the
        // dim-behind flag is added on each call and not cleared here.
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.alpha = bgAlpha
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }

    private fun showPop(
            activity: Activity,
            anchorView: View,
            popupWindow: PopupWindow
    ) {
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0)
        darkenBackground(activity, 0.5f)
    }
}
