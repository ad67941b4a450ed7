/*
 * A ConstraintLayout that inflates a photo-slot layout picked by XML attributes, shows a tip image
 * and text until a photo is loaded, and opens bottom popups for picking or deleting a photo. init
 * reads the attributes and finds the child views. The two toggle methods build a popup on first
 * use, or after its soft reference is cleared, and otherwise show or dismiss it, dimming the host
 * window when dimAlpha is nonzero. setImage and setImageUrl load a picture through Glide, hide the
 * tips and set toDelete; only setImage records path and sets changed.
 */
package com.velmebex.identity.widget

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import com.velmebex.express.R
import com.velmebex.express.base.ui.photo.DimRestoreListener
import com.velmebex.express.web.dialog.DismissClickListener

import com.velmebex.identity.util.BitmapUtils
import app.photo.ui.PhotoPopupListener
import popup.PopCallBack

import dagger.hilt.android.internal.managers.ViewComponentManager

import java.lang.ref.SoftReference

class PhotoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Local file path passed to setImage; setImageUrl leaves it unchanged.
     */
    var path: String = ""
    var popCallBack: PopCallBack? = null
        set(value) {
            field = value
        }

    private lateinit var root: ConstraintLayout
    lateinit var image: ImageView
    lateinit var tips_image: ImageView
    lateinit var tips_text: TextView

    /**
     * Needed only while init runs, which clears it afterwards, as it does constraintTag.
     */
    private var tipsString: String = ""
    private val layoutId: Int
    private val rootBackgroundRes: Int
    private val tipsImageRes: Int
    /**
     * 0 (the default) turns dimming off; any other value becomes the host window's alpha while a
     * popup is shown.
     */
    private val dimAlpha: Float
    private var constraintTag: String = ""

    /**
     * Soft references let the popups be reclaimed under memory pressure; the toggle methods
     * rebuild a popup when get() returns null.
     */
    private var choosePopup: SoftReference<PopupWindow>? = null
    private var deletePopup: SoftReference<PopupWindow>? = null

    /**
     * Set by both image setters once a load starts; changed is set only by setImage.
     */
    var toDelete = false
    var changed = false


    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        // Missing attributes fall back to take_photo_id_card for the layout, 0 for resource ids
        // and alpha, and empty strings for text.
        val t = context.obtainStyledAttributes(attrs, R.styleable.IDC_PhotoView)
        layoutId = t.getResourceId(R.styleable.IDC_PhotoView_photoView_layout, R.layout.take_photo_id_card)
        tipsString = t.getString(R.styleable.IDC_PhotoView_photoView_tips) ?: ""
        rootBackgroundRes = t.getResourceId(R.styleable.IDC_PhotoView_photoView_backgroundRes, 0)
        tipsImageRes = t.getResourceId(R.styleable.IDC_PhotoView_photoView_tipImage, 0)
        dimAlpha = t.getFloat(R.styleable.IDC_PhotoView_photoView_dim_alpha, 0f)
        constraintTag = t.getString(R.styleable.IDC_PhotoView_photoView_image_constraint) ?: ""

        t.recycle()

        // With attachToRoot true, inflate returns this PhotoView itself, so root is this view, not
        // the layout's top element.
        val view = LayoutInflater.from(context).inflate(layoutId, this, true)
        root = view as ConstraintLayout
        image = findViewById(R.id.image)
        tips_image = findViewById(R.id.tips_image)
        tips_text = findViewById(R.id.tips_text)

        //background
        root.setBackgroundResource(rootBackgroundRes)

        //文案、图片
        tips_text.text = tipsString
        tips_image.setImageResource(tipsImageRes)

        //传入约束
        val lp = image.layoutParams as LayoutParams
        // The attribute string becomes the image's aspect ratio, e.g. "16:9"; the cast requires
        // the image to be a direct child of a ConstraintLayout.
        lp.dimensionRatio = constraintTag

        //clear
        tipsString = ""
        constraintTag = ""

        //init
        path = ""
    }

    /**
     * A missing or cleared reference leads to a new popup; an existing one is dismissed if
     * showing, else shown again.
     */
    fun toggleChoosePopup() {
        val popupRef = choosePopup
        if (popupRef == null) {
            showChoosePopup()
            return
        }
        if (popupRef.get() == null) {
            showChoosePopup()
            return
        }
        val popup = popupRef.get()!!
        if (popup.isShowing)
            popup.dismiss()
        else
            showPopup(popup)
    }

    fun toggleDeletePopup() {
        val popupRef = deletePopup
        if (popupRef == null) {
            showDeletePopup()
            return
        }
        if (popupRef.get() == null) {
            showDeletePopup()
            return
        }
        val popup = popupRef.get()!!
        if (popup.isShowing)
            popup.dismiss()
        else
            showPopup(popup)
    }

    private fun showChoosePopup() {
        val view = LayoutInflater.from(context).inflate(R.layout.photo_pop_choose, null)
        // Full screen width by 160dp; on a density-3 display the height is 480px.
        val window = PopupWindow(
                view,
                context.resources.displayMetrics.widthPixels,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160f, Resources.getSystem().displayMetrics).toInt()
        )

        choosePopup = SoftReference(window)

        // configurePopup also shows the window, so no separate show call follows.
        configurePopup(window, view)

        view.findViewById<View>(R.id.btn_take_photo)
                .setOnClickListener(PhotoPopupListener(this, window, 0))
        view.findViewById<View>(R.id.btn_choose_album)
                .setOnClickListener(PhotoPopupListener(this, window, 1))
    }

    private fun configurePopup(window: PopupWindow, view: View) {
        window.isOutsideTouchable = true
        window.isFocusable = true
        window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
        window.showAtLocation(root, Gravity.BOTTOM, 0, 0)

        if (dimAlpha != 0f) {
            var win: Window? = null
            // A Hilt fragment context wraps the activity, so its base context is cast to reach the
            // window; any other context skips dimming.
            when (val ctx = context) {
                is Activity -> win = ctx.window
                is ViewComponentManager.FragmentContextWrapper -> win = (ctx.baseContext as Activity).window
            }
            win?.also {
                val lp: WindowManager.LayoutParams = it.attributes
                lp.alpha = dimAlpha
                it.attributes = lp
                //还原
                window.setOnDismissListener(DimRestoreListener(it, 1))
            }
        }

        //取消
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(DismissClickListener(window, 1))
    }

    /**
     * Same flow as showChoosePopup, with a 106dp height and a single delete action besides cancel.
     */
    private fun showDeletePopup() {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_delete, null)
        val window = PopupWindow(
                view,
                context.resources.displayMetrics.widthPixels,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 106f, Resources.getSystem().displayMetrics).toInt()
        )
        deletePopup = SoftReference(window)

        configurePopup(window, view)

        view.findViewById<Button>(R.id.btn_delete)
                .setOnClickListener(PhotoPopupListener(this, window, 2))
    }

    /**
     * The dim-restore listener attached by configurePopup stays on the reused window, so
     * dismissing it still restores the alpha.
     */
    private fun showPopup(popup: PopupWindow) {
        if (dimAlpha != 0f) {
            var win: Window? = null
            when (val ctx = context) {
                is Activity -> win = ctx.window
                is ViewComponentManager.FragmentContextWrapper -> win = (ctx.baseContext as Activity).window
            }
            win?.also {
                val lp: WindowManager.LayoutParams = it.attributes
                lp.alpha = dimAlpha
                it.attributes = lp
            }
        }

        popup.showAtLocation(root, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Takes a remote URL; path and changed keep their values.
     */
    fun setImageUrl(path: String) {
        toDelete = true

        Glide.with(context)
                .load(path)
                .into(image)
        tips_image.visibility = View.INVISIBLE
        tips_text.visibility = View.INVISIBLE
    }

    /**
     * Returns with no change if path is null, has no content Uri, or compression yields no bitmap.
     */
    fun setImage(path: String?) {
        if (path == null) return
        val uri = BitmapUtils.getImageContentUri(path) ?: return

        val scaledBitmap: Bitmap = BitmapUtils
                .getCompressBitmap(uri, context)
                .second ?: return

        toDelete = true

        Glide.with(context)
                .load(scaledBitmap)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(image)
        tips_image.visibility = View.INVISIBLE
        tips_text.visibility = View.INVISIBLE

        // Reached only after the bitmap has been handed to Glide.
        this.path = path
        this.changed = true
    }

}
