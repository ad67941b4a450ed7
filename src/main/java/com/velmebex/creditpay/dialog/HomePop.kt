package com.velmebex.creditpay.dialog

import app.util3.AppUtils
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.content.Intent
import android.net.Uri
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.core.BaseURL
import com.velmebex.express.R
import com.velmebex.utils.clickWithTrigger

/**
 * Popup with links to the credit pay web pages (contracts and policies) and the FAQs. Clicks log an event and dismiss; navigation
 * happens only when host is not null.
 */
class HomePop(context: Context, iv_add: ImageView, val host: Host?) : PopupWindow() {

    /**
     * Opens the page a menu item leads to.
     */
    fun interface Host {
        fun start(intent: Intent)
    }

    companion object {
        const val defaultType = 0
    }

    init {
        val popView: View = LayoutInflater.from(context).inflate(R.layout.pop_home_pop_layout, null)
        val _contractsPolicies: TextView? = popView.findViewById(R.id._contracts_policies)
        val _faqs = popView.findViewById<TextView>(R.id._faqs)
        //设置内容视图
        contentView = popView
        //设置宽高
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT

        //设置背景
        setBackgroundDrawable(ColorDrawable(0))
        //设置动画
        animationStyle = R.style.pop_add
        //设置可获取焦点
        isFocusable = true
        //设置可触摸
        isTouchable = true;
        //设置可触摸弹出框以外区域
        isOutsideTouchable = true

        // The view may be missing from the inflated layout, so clicks are wired only when it is
        // found.
        _contractsPolicies?.let {
            it.clickWithTrigger(600L) {
                AppUtils.logContentSelect("money_view", "flm_click_credit change")
                // Dismiss before navigating so the popup does not stay over the new screen.
                dismiss()
                host?.start(Intent(Intent.ACTION_VIEW, Uri.parse(BaseURL.webHostUrl(ExpressApplication.getServerMode(), "credit_web"))))
            }
        }
        _faqs?.let {
            it.clickWithTrigger(600L){
                AppUtils.logContentSelect("money_view", "flm_click_faqs")
                //跳转FAQs界面
                dismiss()
                host?.start(Intent(Intent.ACTION_VIEW, Uri.parse(BaseURL.webHostUrl(ExpressApplication.getServerMode(), "QA"))))
            }
        }

    }

    val addView: View = iv_add
}
