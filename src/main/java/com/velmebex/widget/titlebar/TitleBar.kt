/*
 * Builds a title bar inside a FrameLayout with a back text and its left icon, a title, a right
 * text and a right image, all configured once from XML attributes in init. Attributes are first
 * copied into fields inside try/finally so the TypedArray is recycled even if a read throws, and
 * only then applied to the views. The back text, right text and right image each stay GONE unless
 * their show flag is set. After construction, callers change the bar through the exposed view
 * getters and setOnclick. rightImageRefrence is read only in init here, so setting it later does
 * not change the image.
 */
package com.velmebex.widget.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import com.velmebex.express.R

open class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mTvTitle: TextView
    private val mTvRight: TextView
    private val mBack: TextView
    private val mImageRight: ImageView
    /**
     * These hold attribute values between reading them and applying them later in init.
     */
    private var title: String? = null
    private var backText: String? = null
    private var backIcon: Int? = null
    private var rightText: String? = null
    private var showRightText: Boolean = false
    private var showBack: Boolean = false
    private var showRightImage: Boolean = false
    private var rightTextColor: Int = 0
    private var titleColor: Int = 0
    var rightImageRefrence = -1

    /**
     * These getters expose the private views so callers can change text, images or listeners at
     * runtime.
     */
    val tvTitle: TextView
        get() = mTvTitle
    val tvRight: TextView
        get() = mTvRight
    val back: TextView
        get() = mBack
    val imageRight: ImageView
        get() = mImageRight

    init {
        //填充布局
        LayoutInflater.from(context).inflate(R.layout.app_titlebar, this, true)
        mTvTitle = findViewById<TextView>(R.id.tv_title)!!
        mTvRight = findViewById<TextView>(R.id.tv_right)!!
        mBack = findViewById<TextView>(R.id.iv_back)!!
        mImageRight = findViewById<ImageView>(R.id.iv_right)!!
        //获取自定义属性的值
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        ta?.apply {
            try {
                title = getString(R.styleable.TitleBar_title_bar_title)
                backText = getString(R.styleable.TitleBar_title_bar_back_text)
                // getResourceId has a default here, so backIcon is never null after this and the
                // backIcon block below always runs.
                backIcon = getResourceId(R.styleable.TitleBar_title_bar_back_icon, R.drawable.icon_back)
                rightText = getString(R.styleable.TitleBar_title_bar_right_text)
                showRightText = getBoolean(R.styleable.TitleBar_title_bar_show_right_text, false)
                showBack = getBoolean(R.styleable.TitleBar_title_bar_show_back, false)
                rightTextColor = getColor(
                    R.styleable.TitleBar_title_bar_right_text_color,
                    this@TitleBar.resources.getColor(R.color.color_3130)
                )
                titleColor = getColor(
                    R.styleable.TitleBar_title_bar_title_color,
                    this@TitleBar.resources.getColor(R.color.color_3130)
                )
                // -1 means no image attribute was given; the right-image check below relies on it.
                rightImageRefrence = getResourceId(R.styleable.TitleBar_title_bar_right_image, -1)
                showRightImage = getBoolean(R.styleable.TitleBar_title_bar_show_right_image, false)

            } finally {
                recycle()
            }
        }
        // When no back text attribute is set, backText is null and the back view shows empty text
        // beside its icon.
        mBack.setText(backText)
        backIcon?.let {
            // 使用这四个参数来设置文字左/上/右/下边的Drawable
            mBack.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(it), null, null, null)
        }
        // The title color is applied only together with a non-empty title, so otherwise the
        // layout's own color stays.
        if (!title.isNullOrEmpty()) {
            mTvTitle.setText(title)
            mTvTitle.setTextColor(titleColor)
        }
        if (!rightText.isNullOrEmpty()) {
            mTvRight.setText(rightText)
            mTvRight.setTextColor(rightTextColor)
        }
        // Visibility ignores the text, so showRightText true with no right text shows an empty
        // view.
        mTvRight.visibility = if (showRightText) View.VISIBLE else View.GONE
        mBack.visibility = if (showBack) View.VISIBLE else View.GONE
        // The image appears only when the flag is true and a resource was given, so showRightImage
        // true without title_bar_right_image leaves -1 and the image GONE.
        if (showRightImage) {
            if (rightImageRefrence != -1) {
                mImageRight.setImageResource(rightImageRefrence)
                mImageRight.visibility = View.VISIBLE
            } else {
                mImageRight.visibility = View.GONE
            }

        } else {
            mImageRight.visibility = View.GONE
        }
    }

    fun setOnclick(onclickListener: View.OnClickListener?) {
        // A null listener is ignored rather than clearing an earlier one, and only the back view
        // is wired.
        if (onclickListener != null) {
            mBack.setOnClickListener(onclickListener)
        }
    }
}
