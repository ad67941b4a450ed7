/*
 * An image verification code input: a text field, a refresh word and an image view, all inflated
 * from one layout. The field's hint comes from XML. Callers register one action with
 * setOnRefreshListener, and both the word and the image run it. When the server answers, callers
 * pass the Base64 image to showImageCode, which shows the picture in place of the word.
 */
package com.velmebex.widget.code

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.widget.input.ClearImageEditText

/**
 * 验证码输入View
 * 需要支持 输入、展示、(刷新)
 */
@SuppressLint("CustomViewStyleable")
class ImageCodeInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):LinearLayout(context, attrs) {

    lateinit var mCodeInputEditView: EditText
    lateinit var mVerifyCodeRefreshView: TextView
    lateinit var mVerifyCodeView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.image_code_input_layout, this, true)

        // The !! makes the constructor fail at once if the layout lacks any of these ids.
        mCodeInputEditView = findViewById<EditText>(R.id.codeInputEditView)!!
        mVerifyCodeRefreshView = findViewById<TextView>(R.id.verifyCodeRefreshView)!!
        mVerifyCodeView = findViewById<ImageView>(R.id.verifyCodeView)!!

        context.obtainStyledAttributes(attrs, R.styleable.CodeInputView).apply {
            try {
                val hint = getString(R.styleable.CodeInputView_code_input_hint)
                // This looks up the same view as mCodeInputEditView, this time as
                // ClearImageEditText, so that field in the layout must be of that type. A missing
                // hint attribute gives null, which leaves the hint empty.
                findViewById<ClearImageEditText>(R.id.codeInputEditView)!!.hint = hint
            } finally {
                // The finally block recycles the TypedArray even if the lookup above throws.
                recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /** Runs [load] (a new image code) when the refresh word or the picture is tapped. */
    fun setOnRefreshListener(load: () -> Unit) {
        mVerifyCodeRefreshView.setOnClickListener { load() }
        mVerifyCodeView.setOnClickListener { load() }
    }

    /** Shows the image code the server sent as [base64] in place of the refresh word. */
    fun showImageCode(base64: String) {
        // Base64.decode throws on malformed input. BitmapFactory returns null for bytes that are
        // not an image, and setImageBitmap(null) then shows no picture.
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        mVerifyCodeView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        // Nothing here shows the refresh word again, so afterwards only tapping the image runs the
        // refresh action.
        mVerifyCodeRefreshView.visibility = GONE
        mVerifyCodeView.visibility = VISIBLE
    }



}
