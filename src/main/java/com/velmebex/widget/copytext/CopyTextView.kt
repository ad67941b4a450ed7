/*
 * Compound view that inflates a layout into itself, binds a text view, an image and the image's
 * container, and fills text, size, colour and image from XML attributes. Callers read or replace
 * the text through getText and setText or the text property. setCopyCallback runs a block when the
 * image's container is tapped. The findViewById lookups must follow the inflate, because the views
 * exist only after it.
 */
package com.velmebex.widget.copytext

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.express.R

class CopyTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Passes NO_VALUE (0) as defStyleAttr, so no default style attribute is looked up for this
     * form.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, NO_VALUE)

    lateinit var mMainText: TextView
    lateinit var mImageView: ImageView
    lateinit var mImageViewLayout: RelativeLayout


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_copy_text, this, true)

        mMainText = findViewById<TextView>(R.id.layout_copy_text_main)!!
        mImageView = findViewById<ImageView>(R.id.layout_copy_text_img)!!
        mImageViewLayout = findViewById<RelativeLayout>(R.id.layout_copy_text_img_layout)!!

        // Only the attrs are read here, not defStyleAttr, so a style passed to the three-argument
        // constructor does not change these values.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CopyTextView)
        mMainText.text = a.getString(R.styleable.CopyTextView_copy_text) ?: ""
        // The size is read in pixels and applied with COMPLEX_UNIT_PX, so it is not scaled a
        // second time; mid_text is the fallback.
        mMainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.CopyTextView_copy_text_size, resources.getDimensionPixelSize(R.dimen.mid_text)).toFloat())
        mMainText.setTextColor(a.getColor(R.styleable.CopyTextView_copy_text_color, resources.getColor(R.color.color_000)))
        mImageView.setImageResource(a.getResourceId(R.styleable.CopyTextView_copy_image, -1))
        // Recycle must come after the last read from the typed array.
        a.recycle()
    }

    fun getText(): String {
        return mMainText.text.toString()
    }

    // The property form the parcel-detail and invoice rows read and set the number through.
    var text: String
        /**
         * The JvmName overrides keep the property accessors from clashing on the JVM with the
         * explicit getText() and setText(String) methods.
         */
        @JvmName("textValue") get() = getText()
        @JvmName("assignText") set(value) = setText(value)


    fun setCopyCallback(block: () -> kotlin.Unit) {
        // The listener sits on the container, so its whole area is the tap target; each call
        // replaces the previous block.
        mImageViewLayout.setOnClickListener { block() }
    }

    fun setText(text: String) {
        mMainText.text = text
    }

}
