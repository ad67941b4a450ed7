/*
 * Responds to a board selection that arrives as a text shape or as an image, and the shape wins
 * when both are given. For a shape it copies the size, style, spacing and alignment into the text
 * operation panel and shows that panel. For an image it hides the panel and keyboard and opens a
 * PrintImageOpDialog seeded with the image's brightness and contrast. It binds the dialog layout
 * by hand and wires the sliders and buttons to the dialog. After showing the dialog it attaches
 * the callbacks that act on the board.
 */
package com.velmebex.express.printer.ui.board

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.velmebex.express.printer.data.ImageModel
import com.velmebex.express.printer.data.NewTextViewModel
import app.text.TextParams
import com.velmebex.express.R
import com.velmebex.express.printer.ui.dialog.CallbackClickListener
import com.velmebex.express.printer.ui.dialog.PrintImageOpDialog
import com.velmebex.express.printer.ui.dialog.SeekBarCallbackListener
import com.velmebex.express.printer.widget.PrintSeekBar

class ImageOptionsCallback(private val fragment:PrintBoardFragment) : (NewTextViewModel?, ImageModel?) -> Unit {
    /**
     * When both arguments are null nothing changes.
     */
    override fun invoke(shape: NewTextViewModel?, image: ImageModel?) {
        if (shape != null) {
            fragment.setEditState(View.VISIBLE)
            fragment.editMode = 3
            val layoutOpBinding = fragment.binding.textOperationView
            layoutOpBinding.seekBar.progress = shape.textSizeProgress
            layoutOpBinding.textBold.isChecked = shape.bold
            layoutOpBinding.textInclined.isChecked = shape.italic
            layoutOpBinding.textUnderline.isChecked = shape.underline
            layoutOpBinding.textStrikeThrough.isChecked = shape.deleteLine
            layoutOpBinding.seekBarAlign.progress = shape.lineSpacingExtraMulProgress
            // Only exact LEFT and RIGHT select those buttons, and any other value checks the
            // center button. This includes Gravity.CENTER and Gravity.START, whose constant
            // differs from LEFT.
            when (shape.gravity) {
                Gravity.LEFT -> {
                    layoutOpBinding.rbAlignLeft.isChecked = true
                }

                Gravity.RIGHT -> {
                    layoutOpBinding.rbAlignRight.isChecked = true
                }

                else -> {
                    layoutOpBinding.rbAlignCenter.isChecked = true
                }
            }
            fragment.editMode = 2
            fragment.binding.textOperationView.visibility = View.VISIBLE
            // A new TextParams replaces the one the fragment held, so later text edits do not
            // inherit the previous instance.
            fragment.textParams = TextParams()
        }else if (image != null) {
            fragment.binding.textOperationView.visibility = View.GONE
            fragment.hideSoftInput()

            // These two values set the sliders' starting positions below and are also handed to
            // ImageOptionsConfirm.
            val brightness = image.brightness
            val contrast = image.contrast
            val dialog =
                PrintImageOpDialog(fragment.requireContext(), brightness, contrast)
            // Touches outside the dialog do not dismiss it.
            dialog.setCanceledOnTouchOutside(false)
            // The layout is inflated without a parent, and setContentView below attaches it to the
            // dialog.
            val view = dialog.layoutInflater.inflate(R.layout.print_layout_image_op,null,false)

            // Every view of the layout is required; the first missing one aborts the binding.
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

            // Lookups whose result is not kept only confirm that the view exists in the layout.
            ViewBindings.findChildViewById<View>(view, R.id.print_layout_image_bottom_v)
                ?: missingView(R.id.print_layout_image_bottom_v)
            val closeIv = ViewBindings.findChildViewById<ImageView>(view, R.id.print_layout_image_close)
                ?: missingView(R.id.print_layout_image_close)
            val confirmIv = ViewBindings.findChildViewById<ImageView>(view, R.id.print_layout_image_confirm)
                ?: missingView(R.id.print_layout_image_confirm)
            val contrastSb = ViewBindings.findChildViewById<PrintSeekBar>(view, R.id.print_layout_image_op_contrast)
                ?: missingView(R.id.print_layout_image_op_contrast)
            val cropIv = ViewBindings.findChildViewById<ImageView>(view, R.id.print_layout_image_op_crop)
                ?: missingView(R.id.print_layout_image_op_crop)
            ViewBindings.findChildViewById<ImageView>(view, R.id.print_layout_image_op_iv1)
                ?: missingView(R.id.print_layout_image_op_iv1)
            ViewBindings.findChildViewById<ImageView>(view, R.id.print_layout_image_op_iv2)
                ?: missingView(R.id.print_layout_image_op_iv2)
            val lightSb = ViewBindings.findChildViewById<PrintSeekBar>(view, R.id.print_layout_image_op_light)
                ?: missingView(R.id.print_layout_image_op_light)
            ViewBindings.findChildViewById<View>(view, R.id.print_layout_image_op_v1)
                ?: missingView(R.id.print_layout_image_op_v1)
            ViewBindings.findChildViewById<View>(view, R.id.print_layout_image_op_v2)
                ?: missingView(R.id.print_layout_image_op_v2)
            ViewBindings.findChildViewById<View>(view, R.id.print_layout_image_op_v3)
                ?: missingView(R.id.print_layout_image_op_v3)
            ViewBindings.findChildViewById<View>(view, R.id.print_layout_image_op_v4)
                ?: missingView(R.id.print_layout_image_op_v4)
            ViewBindings.findChildViewById<View>(view, R.id.print_layout_image_top_v)
                ?: missingView(R.id.print_layout_image_top_v)

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            dialog.setContentView(view as ConstraintLayout)
            // A range of 0 to 100 turns the float into a percentage, so a brightness of 0.5 gives
            // progress 50 and toInt truncates 0.375 to 37.
            lightSb.max = 100
            // The listener is attached before progress is assigned, so the SeekBar can report the
            // starting value through it as an ordinary change.
            lightSb.setOnSeekBarChangeListener(SeekBarCallbackListener(dialog,0))
            lightSb.progress = (lightSb.max * brightness).toInt()

            contrastSb.max = 100
            // Index 1 marks contrast changes, and index 0 above marks brightness.
            contrastSb.setOnSeekBarChangeListener(SeekBarCallbackListener(dialog,1))
            contrastSb.progress = (contrastSb.max * contrast).toInt()

            // The integer tells CallbackClickListener which dialog action the view fires: crop is
            // 0, close is 1 and confirm is 2.
            cropIv.setOnClickListener(CallbackClickListener(dialog,0))
            closeIv.setOnClickListener(CallbackClickListener(dialog,1))
            confirmIv.setOnClickListener(CallbackClickListener(dialog,2))
            
            dialog.show()
            // These callbacks are assigned after show() and capture the fragment, the image or the
            // dialog that each needs.
            dialog.mBrightChangeLightCallback = ImageOptionsBrightness(fragment)
            dialog.mContrastChangeLightCallback = ImageOptionsContrast(fragment)
            dialog.mCropCallback = ImageOptionsCrop(image,fragment)
            dialog.mConfirmCallback = ImageOptionsConfirm(fragment,brightness,contrast,dialog)
            dialog.mCloseCallback = ImageOptionsClose(dialog)
        }
    }
}
