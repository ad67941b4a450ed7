/*
 * Builds a profile row from a layout holding a name, a URL label, a middle text, a right icon and
 * a jump flag, then styles it once from XML attributes. The layout must be inflated before the
 * views are looked up. The TypedArray must be read fully, then applied, and recycled last. Only
 * the name, middle text and right icon are styled here. The public view fields let callers change
 * any of them after construction.
 */
package com.velmebex.widget.tabview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velmebex.express.R

/**
 * DESC：个人中心-标签
 *
 */

class UserTabView @JvmOverloads
constructor(context: Context, attrs: AttributeSet?,
            defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    // These are assigned in init straight after inflation, so they are ready as soon as the
    // constructor returns.
    lateinit var tvName:TextView
    lateinit var tvUrl:TextView
    lateinit var tvMiddle:TextView
    lateinit var ivRight:ImageView
    lateinit var tvJumpFlag:TextView
    /**
     * Name文字内容
     */
    private var nameText: String? =""
    /**
     * Middle文字内容
     */
    private var middleText: String? =""
    /**
     * Name文字颜色
     */
    private val nameColor: Int
    /**
     * Middle文字颜色
     */
    private val middleColor: Int
    /**
     * 名字文字大小
     */
    private val nameTextSize: Float
    /**
     * Middle文字大小
     */
    private val middleTextSize: Float

    /**
     * 是否显示右边的图标
     */
    private val showRightIcon: Boolean

    /**
     * 右边图标的资源id
     */
    private val rightIconResId: Int

    init {
        //填充布局
        LayoutInflater.from(context).inflate(R.layout.app_user_tabview, this,true)
        // The !! makes construction throw a NullPointerException if the inflated layout lacks this
        // id.
        tvName =findViewById<TextView>(R.id.tv_name)!!
        tvUrl =findViewById<TextView>(R.id.tv_url)!!
        tvMiddle =findViewById<TextView>(R.id.tv_middle)!!
        ivRight =findViewById<ImageView>(com.youth.banner.R.id.right_icon)!!
        tvJumpFlag = findViewById<TextView>(R.id.tv_jump_flag)!!
        //获取自定义属性的值
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.UserTabView)
        // getString returns null when the attribute is absent, replacing the "" initializer, and
        // setText(null) then shows empty text.
        nameText =ta.getString(R.styleable.UserTabView_user_tab_name_text)
        middleText =ta.getString(R.styleable.UserTabView_user_tab_middle_text)
        nameColor =ta.getColor(R.styleable.UserTabView_user_tab_name_color,
            context.resources.getColor(R.color.color_3130))
        middleColor =ta.getColor(R.styleable.UserTabView_user_tab_middle_color,
            context.resources.getColor(R.color.color_666))
        nameTextSize =ta.getDimensionPixelSize(R.styleable.UserTabView_user_tab_name_text_size,
            context.resources.getDimensionPixelSize(R.dimen.tabview_textsize)).toFloat()

        middleTextSize =ta.getDimensionPixelSize(R.styleable.UserTabView_user_tab_middle_text_size,
            context.resources.getDimensionPixelSize(R.dimen.tabview_textsize)).toFloat()

        showRightIcon =ta.getBoolean(R.styleable.UserTabView_user_tab_show_right_icon,false)
        rightIconResId =ta.getResourceId(R.styleable.UserTabView_user_tab_right_icon,R.drawable.right)

        tvName.setTextColor(nameColor)
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX,nameTextSize)
        tvName.setText(nameText)
        tvMiddle.setTextColor(middleColor)
        tvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX,middleTextSize)
        tvMiddle.setText(middleText)
        //右侧图标
        ivRight.setImageDrawable(context.resources.getDrawable(rightIconResId))
        ivRight.setVisibility(if (showRightIcon) View.VISIBLE else View.GONE)
        var   drawable:Drawable? = ta.getDrawable(R.styleable.UserTabView_user_tab_name_icon)
        if (drawable!=null){
            tvName.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
            // Padding is applied only when a name icon exists, falling back to
            // view_margin_padding_5 when no padding attribute is given.
            tvName.setCompoundDrawablePadding(ta.getDimensionPixelSize(R.styleable.UserTabView_user_tab_name_icon_padding,
                context.resources.getDimensionPixelSize(R.dimen.view_margin_padding_5)))
        }
        ta.recycle()
    }

}
