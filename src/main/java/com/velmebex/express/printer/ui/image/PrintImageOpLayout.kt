/*
 * Builds a panel of two seek bars, light and contrast, from an inflated layout. While a bar is
 * dragged, it shows its offset from the middle as text. When the drag ends, it reports a 0..1
 * fraction to a registered callback and hides a tagged view in the top activity's content root,
 * which dismissFloatLabel removes outright. Callers register callbacks through the two setters,
 * and resetSeekBarProgress puts both bars back at the middle. The bars are looked up by id each
 * time rather than held in fields.
 */
package com.velmebex.express.printer.ui.image

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.printer.widget.PrintSeekBar
import com.velmebex.express.R
@SuppressLint("CutPasteId")
class PrintImageOpLayout : ConstraintLayout {

    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {}
    /**
     * The other constructors delegate here. Inflating into this view must come first, because the
     * findViewById calls below can only find children that the inflate attached.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.print_layout_image_op, this)

        findViewById<PrintSeekBar>(R.id.print_layout_image_op_light).apply {
            // Both bars start at the middle position, 50 of 100.
            progress = defaultProgress
            max = 100
        }
        findViewById<PrintSeekBar>(R.id.print_layout_image_op_light).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // With max 100, both branches equal progress - 50: 30 gives 30 - 50 = -20, and 80
            // gives 50 - (100 - 80) = 30.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Shown value is the offset from the middle position
                val temp = (if (progress < defaultProgress) progress - defaultProgress else defaultProgress - (seekBar.max - progress))
                (seekBar as PrintSeekBar).setProgressText(temp.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Reports progress as a fraction of max, so 75 of 100 gives 0.75f. Nothing is
                // reported while dragging, or if no callback has been set.
                brightChangeLightCallback?.invoke(seekBar.progress * 1.0f / seekBar.max)

                // With no top activity or no content view, this returns early, after the callback
                // has already run.
                val rootView = ExpressApplication.instance().mTopActivity
                    ?.findViewById<View>(android.R.id.content) ?: return
                val floatLabel = rootView.findViewWithTag<View>(0x03000113) ?: return
                // The tagged view is only hidden and stays attached; dismissFloatLabel is what
                // detaches it.
                floatLabel.visibility = View.GONE
            }

        })

        findViewById<PrintSeekBar>(R.id.print_layout_image_op_contrast).apply {
            progress = defaultProgress
            max = 100
        }
        findViewById<PrintSeekBar>(R.id.print_layout_image_op_contrast).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Same offset as the light bar, so 50 shows 0.
                val temp = (if (progress < defaultProgress) progress - defaultProgress else defaultProgress - (seekBar.max - progress))
                (seekBar as PrintSeekBar).setProgressText(temp.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Contrast reports the same fraction, but through its own callback.
                contrastChangeLightCallback?.invoke(seekBar.progress * 1.0f / seekBar.max)
                val rootView = ExpressApplication.instance().mTopActivity
                    ?.findViewById<View>(android.R.id.content) ?: return
                val floatLabel = rootView.findViewWithTag<View>(0x03000113) ?: return
                floatLabel.visibility = View.GONE
            }

        })
    }

    companion object {
        /**
         * Middle of the 0..100 range used by both bars.
         */
        const val defaultProgress = 50
    }

    fun dismissFloatLabel() {
        val rootView = ExpressApplication.instance().mTopActivity
            ?.findViewById<View>(android.R.id.content) ?: return
        // removeView needs a ViewGroup, and only a FrameLayout root is handled; with any other
        // root nothing is removed.
        if (rootView !is FrameLayout) return
        val floatLabel = rootView.findViewWithTag<View>(0x03000113) ?: return
        rootView.removeView(floatLabel)
    }

    fun resetSeekBarProgress() {
        // max / 2 is 50 with max 100, matching defaultProgress. No callback runs here, since
        // callbacks fire only when a touch ends.
        findViewById<PrintSeekBar>(R.id.print_layout_image_op_light).progress =
            findViewById<PrintSeekBar>(R.id.print_layout_image_op_light).max / 2
        findViewById<PrintSeekBar>(R.id.print_layout_image_op_contrast).progress =
            findViewById<PrintSeekBar>(R.id.print_layout_image_op_contrast).max / 2
    }

    /**
     * Null until setBrightChangeLightCallback is called; each later call replaces the previous
     * block.
     */
    private var brightChangeLightCallback: ((Float) -> Unit)? = null
    fun setBrightChangeLightCallback(block: (Float) -> Unit) {
        brightChangeLightCallback = block
    }

    /**
     * Null until setContrastChangeLightCallback is called; while null, releasing the contrast bar
     * reports nothing.
     */
    private var contrastChangeLightCallback: ((Float) -> Unit)? = null
    fun setContrastChangeLightCallback(block: (Float) -> Unit) {
        contrastChangeLightCallback = block
    }

}
