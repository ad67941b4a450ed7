/*
 * Builds and immediately shows a bottom-anchored dialog with brightness and contrast seek bars
 * plus crop, close and confirm buttons. The constructor inflates the layout and wires each bar.
 * Dragging a bar shows a signed offset label, and releasing it reports a 0..1 fraction through a
 * callback. Each bar is then seeded from the fraction passed in. Callback properties are read only
 * when an event fires, so any left null are skipped. A floating text view, found by a fixed tag in
 * the top activity's content frame, can be shown, hidden when a bar is released, or removed.
 */
package com.velmebex.express.printer.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.printer.widget.PrintSeekBar
import com.velmebex.express.R

/**
 * 图像编辑弹窗
 */
@SuppressLint("SetTextI18n")
class PrintImageOpDialog(context: Context, lightProgress: Float, contrastProgress: Float) :
    Dialog(context, R.style.new_Dialog) {

    init {

        setCanceledOnTouchOutside(false)

        val view = LayoutInflater.from(context).inflate(R.layout.print_layout_image_op, null)
        setContentView(view)

        // max is set before the starting progress is computed, so the fraction multiplies 100
        // rather than the bar's previous max.
        findViewById<PrintSeekBar>(R.id.print_layout_image_op_light)?.max = RANGE_VALUE * 2
        findViewById<PrintSeekBar>(R.id.print_layout_image_op_light)?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            // Maps raw progress 0..100 to an offset of -50..50. Progress 30 gives 30-50 = -20, and
            // progress 80 gives 50-(100-80) = 30; both branches equal progress minus RANGE_VALUE.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val valueProgress =
                    if (progress < RANGE_VALUE) progress - RANGE_VALUE else RANGE_VALUE - (seekBar.max - progress)
                (seekBar as PrintSeekBar).setProgressText("$valueProgress")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                //ignore
            }

            // Reports only on release, not during the drag; the value is progress/max, so 75 of
            // 100 becomes 0.75.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val value = seekBar.progress * 1.0f / seekBar.max
                mBrightChangeLightCallback?.invoke(value)
                // 将提示字符串隐藏一下
                ExpressApplication.instance().mTopActivity?.apply {
                    (this.findViewById<View>(android.R.id.content))?.apply {
                        // Hides rather than removes the tagged floating label, so showFloatLabel
                        // can make it visible again without inflating it anew.
                        this.findViewWithTag<View>(50331923)?.apply { this.visibility = View.GONE }
                    }
                }
            }
        })

        // Seeds the bar from the passed fraction after the listener is attached; lightProgress 0.5
        // gives 100*0.5 = 50, an offset of 0, and toInt truncates, so 0.333 gives 33.
        findViewById<PrintSeekBar>(R.id.print_layout_image_op_light)?.progress =
            ((findViewById<PrintSeekBar>(R.id.print_layout_image_op_light)?.max ?: 0) * lightProgress).toInt()

        findViewById<PrintSeekBar>(R.id.print_layout_image_op_contrast)?.max = RANGE_VALUE * 2
        findViewById<PrintSeekBar>(R.id.print_layout_image_op_contrast)?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val valueProgress =
                    if (progress < RANGE_VALUE) progress - RANGE_VALUE else RANGE_VALUE - (seekBar.max - progress)
                (seekBar as PrintSeekBar).setProgressText("$valueProgress")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                //ignore
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val value = seekBar.progress * 1.0f / seekBar.max
                mContrastChangeLightCallback?.invoke(value)
                // 将提示字符串隐藏一下
                ExpressApplication.instance().mTopActivity?.apply {
                    this.findViewById<View>(android.R.id.content)?.apply {
                        this.findViewWithTag<View>(50331923)?.apply { this.visibility = View.GONE }
                    }
                }
            }
        })

        findViewById<PrintSeekBar>(R.id.print_layout_image_op_contrast)?.progress =
            ((findViewById<PrintSeekBar>(R.id.print_layout_image_op_contrast)?.max ?: 0) * contrastProgress).toInt()

        // The !! throws if the layout lacks this id, unlike the seek bars, which are reached
        // through safe calls.
        findViewById<ImageView>(R.id.print_layout_image_op_crop)!!.setOnClickListener {
            mCropCallback?.invoke()
        }

        findViewById<ImageView>(R.id.print_layout_image_close)!!.setOnClickListener {
            mCloseCallback?.invoke()
        }

        findViewById<ImageView>(R.id.print_layout_image_confirm)!!.setOnClickListener {
            mConfirmCallback?.invoke()
        }

        // Because show is called from init, constructing the dialog also displays it.
        show()
    }

    /**
     * Creates the label once and reuses it through its tag afterwards. It returns early when there
     * is no top activity or the content root is not a FrameLayout, because the label is added with
     * FrameLayout.LayoutParams.
     */
    private fun showFloatLabel(title: String?) {
        var rootView: View? = ExpressApplication.instance()?.let {
            it.mTopActivity?.run {
                this.findViewById<View?>(android.R.id.content)
            }
        } ?: run { return }
        if (rootView == null) return
        if (rootView is FrameLayout) {
        } else return
        var view = rootView.findViewWithTag<View?>(50331923)
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.fleet_toast_text_layout, null)
            view.tag = 50331923
            // Converts 30dp to pixels; the label height is twice this, 60dp.
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics)
                .toInt()
            val parmar = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, margin * 2)
            parmar.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            view.layoutParams = parmar
            rootView.addView(view)
        }
        val tvInfo = view.findViewById<TextView>(R.id.tv_message)
        tvInfo?.apply {
            this.text = title
        }
        view.visibility = View.VISIBLE
    }

    /**
     * 隐藏提示
     */
    fun dismissFloatLabel() {
        // Removes the label entirely, so a later showFloatLabel inflates a fresh one.
        var rootView: View? = ExpressApplication.instance().mTopActivity?.run {
            this.findViewById<View>(android.R.id.content)
        } ?: return
        if (null == rootView) {
            return
        } else if (rootView !is FrameLayout) {
            return
        }
        val view = rootView.findViewWithTag<View>(50331923) ?: return
        rootView.removeView(view)
    }

    /**
     * Centres both bars at max/2 = 50, which the label shows as offset 0.
     */
    fun resetSeekBarProgress() {
        findViewById<PrintSeekBar>(R.id.print_layout_image_op_light)?.progress =
            (findViewById<PrintSeekBar>(R.id.print_layout_image_op_light)?.max ?: 0) / 2
        findViewById<PrintSeekBar>(R.id.print_layout_image_op_contrast)?.progress =
            (findViewById<PrintSeekBar>(R.id.print_layout_image_op_contrast)?.max ?: 0) / 2
    }

    /**
     * Receives the brightness fraction in 0..1 when the light bar is released.
     */
    var mBrightChangeLightCallback: ((value: Float) -> Unit)? = null

    /**
     * Receives the contrast fraction in 0..1 when the contrast bar is released.
     */
    var mContrastChangeLightCallback: ((value: Float) -> Unit)? = null

    var mCropCallback: (() -> Unit)? = null

    var mCloseCallback: (() -> Unit)? = null

    var mConfirmCallback: (() -> Unit)? = null

    companion object {
        /**
         * Half-span of both bars; max is twice this, so offsets run from -50 to 50.
         */
        const val RANGE_VALUE: Int = 50
    }

    /**
     * Window attributes are changed before super.show so the dialog spans the full width at the
     * screen bottom with no decor padding.
     */
    override fun show() {
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.BOTTOM
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = layoutParams
        super.show()
    }
}
