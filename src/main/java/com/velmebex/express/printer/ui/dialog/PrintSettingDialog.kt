/*
 * Bottom dialog for editing print settings, which shows itself as soon as it is constructed. The
 * constructor inflates the layout, checks that every required view exists, and copies the settings
 * passed in. It then preselects both radio groups from that copy. RadioCheckListener writes radio
 * changes back into the copy, so the caller's PrintPreviewData is not changed by them. The close,
 * confirm, minus and plus buttons go to listener classes that receive the dialog itself, each
 * throttled through clickWithTrigger with 600.
 */
package com.velmebex.express.printer.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.text.PrintPreviewData
import com.velmebex.express.R
import com.velmebex.express.printer.ui.preview.FindDeviceCallback
import com.velmebex.utils.clickWithTrigger

/**
 * 打印设置对话框
 *
 * 用于设置打印相关参数：
 * - 打印内容类型
 * - 打印份数
 * - 打印浓度（浅、中、深）
 *
 * @param context 上下文
 * @param setting 打印设置数据
 * @param callback 设备查找回调
 */
class PrintSettingDialog(
    context: Context,
    setting: PrintPreviewData,
    callback: FindDeviceCallback
) : Dialog(context, R.style.bootom_dialog) {

    /** 对话框中编辑的打印设置副本 */
    val setting: PrintPreviewData

    /** 设备查找回调 */
    val callback: FindDeviceCallback

    /** 减号按钮 */
    val minusButton: ImageView

    /** 打印份数显示文本 */
    val copiesText: TextView

    /**
     * Views are looked up and checked before any property is assigned, so a missing view fails
     * here with its resource name.
     */
    init {
        // 加载布局
        val view = layoutInflater.inflate(R.layout.print_dialog_print_setting, null, false)

        /** declare */

        val _minus = view.findViewById<ImageView>(R.id.btn_minus)
        val _plus = view.findViewById<ImageView>(R.id.btn_plus)
        val _copies = view.findViewById<TextView>(R.id.copies)
        val _copies_txt = view.findViewById<TextView>(R.id.copies_txt)
        val _dark = view.findViewById<AppCompatRadioButton>(R.id.dark)
        val _image_text = view.findViewById<AppCompatRadioButton>(R.id.image_text)
        val _light = view.findViewById<AppCompatRadioButton>(R.id.light)
        val _miderate = view.findViewById<AppCompatRadioButton>(R.id.miderate)
        val _print_close = view.findViewById<ImageView>(R.id.print_close)
        val _print_confirm = view.findViewById<ImageView>(R.id.print_confirm)
        val _print_density = view.findViewById<TextView>(R.id.print_density)
        val _print_mode = view.findViewById<TextView>(R.id.print_mode)
        val _rg_density = view.findViewById<RadioGroup>(R.id.rg_density)
        val _rg_mode = view.findViewById<RadioGroup>(R.id.rg_mode)
        val _text = view.findViewById<AppCompatRadioButton>(R.id.text)
        val _text_test = view.findViewById<AppCompatRadioButton>(R.id.text_test)
        val _view_print_set = view.findViewById<View>(R.id.view_print_set)
        val _view_print_set_2 = view.findViewById<View>(R.id.view_print_set_2)
        val _view_print_set_3 = view.findViewById<View>(R.id.view_print_set_3)

        // 布局中缺少任一控件时报错
        val missingId = when {
            // The first null wins, so only one id is reported. For example, if both btn_plus and
            // copies are missing, the exception names btn_plus.
            _minus == null -> R.id.btn_minus
            _plus == null -> R.id.btn_plus
            _copies == null -> R.id.copies
            _copies_txt == null -> R.id.copies_txt
            _dark == null -> R.id.dark
            _image_text == null -> R.id.image_text
            _light == null -> R.id.light
            _miderate == null -> R.id.miderate
            _print_close == null -> R.id.print_close
            _print_confirm == null -> R.id.print_confirm
            _print_density == null -> R.id.print_density
            _print_mode == null -> R.id.print_mode
            _rg_density == null -> R.id.rg_density
            _rg_mode == null -> R.id.rg_mode
            _text == null -> R.id.text
            _text_test == null -> R.id.text_test
            _view_print_set == null -> R.id.view_print_set
            _view_print_set_2 == null -> R.id.view_print_set_2
            _view_print_set_3 == null -> R.id.view_print_set_3
            else -> null
        }
        if (missingId != null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // This throws ClassCastException unless the layout root is a ConstraintLayout.
        view as ConstraintLayout

        /** init */

        this.setting = PrintPreviewData().apply {
            // Only these three fields are copied into the new object. Inside apply, the bare name
            // setting refers to the constructor parameter, because the property is not assigned
            // yet.
            this.contentType = setting.contentType
            this.copies = setting.copies
            this.density = setting.density
        }
        this.callback = callback
        this.minusButton = _minus
        this.copiesText = _copies
        
        // 初始化打印份数显示
        _copies.text = setting.copies.toString()

        // 初始化打印内容类型选择
        _rg_mode.check(
            when (this.setting.contentType) {
                // contentType 1 checks image_text, 2 checks text, and any other value, including
                // 3, checks text_test. RadioCheckListener maps the buttons back to 1, 2 and 3.
                1 -> R.id.image_text  // 图文模式
                2 -> R.id.text        // 文字模式
                else -> R.id.text_test // 测试模式（默认）
            }
        )

        // 初始化打印浓度选择
        _rg_density.check(
            when (this.setting.density) {
                // density 0 checks light, 1 checks miderate, and anything else checks dark. For
                // example, a stored 5 shows as dark but stays 5 in the copy until the user picks a
                // density. The density listener is attached only after this check, so the check
                // itself writes nothing.
                0 -> R.id.light   // 浅
                1 -> R.id.miderate // 中
                else -> R.id.dark  // 深（默认）
            }
        )

        // 设置减号按钮初始状态（份数为1时禁用）
        _minus.isEnabled = this.setting.copies != 1

        /** init listener */

        // 关闭按钮的点击监听器
        _print_close.clickWithTrigger(600, PrintSettingDialogInitListener1(this))

        // 确认按钮的点击监听器
        _print_confirm.clickWithTrigger(600, PrintSettingDialogInitListener2(this))
        
        // 打印内容类型选择变化监听器
        _rg_mode.setOnCheckedChangeListener(RadioCheckListener(this, 0))
        
        // 打印浓度选择变化监听器
        _rg_density.setOnCheckedChangeListener(RadioCheckListener(this, 1))

        // 减号按钮的点击监听器
        _minus.clickWithTrigger(600, PrintSettingDialogInitListener5(this))

        // 加号按钮的点击监听器
        _plus.clickWithTrigger(600, PrintSettingDialogInitListener6(this))

        // The overridden show() below applies bottom gravity and full width to the window, and the
        // content view is attached after it.
        this.show()
        this.setContentView(view)
    }

    /**
     * 显示对话框
     *
     * 设置对话框宽度为屏幕宽度，高度自适应，并从底部弹出。
     */
    override fun show() {
        // 设置窗口参数
        val attributes = window?.attributes?.apply {
            gravity = Gravity.BOTTOM  // 从底部弹出
            width = WindowManager.LayoutParams.MATCH_PARENT  // 宽度填充父容器
            height = WindowManager.LayoutParams.WRAP_CONTENT  // 高度自适应
        }
        // Clearing the decor view's padding lets the content sit flush with the window edges.
        window?.decorView?.setPadding(0, 0, 0, 0)
        // Assigning the attributes back is what makes the window apply the new gravity and size.
        window?.attributes = attributes
        super.show()
    }
}
