/*
 * Demo screen that fills the pageContainer LinearLayout with sample ThreeColumnItemView rows: a
 * description label, then two groups, each made of a header row and two content rows. Every row in
 * a group gets that group's three float widths. Header rows also pass false as a fourth argument
 * and get the text_14sp_3130 style and a top margin, while content rows use the three-width
 * constructor. Cell text is set by looking up columnOne, columnTwo and columnThree inside each
 * item view.
 */
package com.velmebex.widget.demo

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.velmebex.widget.listitem.ThreeColumnItemView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.velmebex.express.R

class WidgetDemoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_widget_demo)
        val textView02 = TextView(this)
        textView02.text = "我是流式布局的的使用案例"
        textView02.isClickable = true
        textView02.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val textViewDiv = TextView(this)
        textViewDiv.text = "列表itemview控件,分割线暂时没事例额，由具体业务recyleview提供"
        // The description label is added first, so it comes before every row in the container.
        findViewById<LinearLayout>(R.id.pageContainer).addView(textViewDiv)
        // 表头
        val widthRate: Float = 125f
        val widthRate1: Float = 80f
        val widthRate2: Float = 127f
        // Header of the first group, using widths 125, 80 and 127; the two content rows below
        // reuse these same variables.
        val threeColumnView = ThreeColumnItemView(this, widthRate, widthRate1, widthRate2, false)
        threeColumnView.findViewById<TextView>(R.id.columnOne).text = "运单号"
        threeColumnView.findViewById<TextView>(R.id.columnTwo).text = "重量(KG)"
        threeColumnView.findViewById<TextView>(R.id.columnThree).text = "揽收员"
        // Only header rows are given this style.
        threeColumnView.setViewsStyle(R.style.text_14sp_3130)
        findViewById<LinearLayout>(R.id.pageContainer).addView(threeColumnView)
        // The cast holds only after addView, because a LinearLayout gives
        // LinearLayout.LayoutParams to the children it adds. The 10 is in pixels and is set on the
        // params in place before the first layout pass.
        val threeColumnViewParams = threeColumnView.layoutParams as LinearLayout.LayoutParams
        threeColumnViewParams.topMargin = 10
//内容行
        val threeColumnView02 = ThreeColumnItemView(this, widthRate, widthRate1, widthRate2)
        threeColumnView02.findViewById<TextView>(R.id.columnOne).text = "465758999"
        threeColumnView02.findViewById<TextView>(R.id.columnTwo).text = "2"
        // Content rows in this group colour the weight column with color_169b; the header rows do
        // not set this colour.
        threeColumnView02.findViewById<TextView>(R.id.columnTwo)
            .setTextColor(getResources().getColor(R.color.color_169b))
        threeColumnView02.findViewById<TextView>(R.id.columnThree).text = "李小华"
        findViewById<LinearLayout>(R.id.pageContainer).addView(threeColumnView02)
//内容行
        val threeColumnView03 = ThreeColumnItemView(this, widthRate, widthRate1, widthRate2)
        threeColumnView03.findViewById<TextView>(R.id.columnOne).text = "465758999"
        threeColumnView03.findViewById<TextView>(R.id.columnTwo).text = "2"
        threeColumnView03.findViewById<TextView>(R.id.columnTwo)
            .setTextColor(getResources().getColor(R.color.color_169b))
        threeColumnView03.findViewById<TextView>(R.id.columnThree).text = "李小华"
        findViewById<LinearLayout>(R.id.pageContainer).addView(threeColumnView03)
//第二组表头
        val threeColumnView04 = ThreeColumnItemView(this, 88f, 91f, 148f, false)
        threeColumnView04.findViewById<TextView>(R.id.columnOne).text = "运单号"
        threeColumnView04.findViewById<TextView>(R.id.columnTwo).text = "产品类型"
        threeColumnView04.findViewById<TextView>(R.id.columnThree).text = "详细地址"
        threeColumnView04.setViewsStyle(R.style.text_14sp_3130)
        findViewById<LinearLayout>(R.id.pageContainer).addView(threeColumnView04)
        // The same cast-after-add rule applies as for the first header.
        val threeColumnViewParams04 = threeColumnView04.layoutParams as LinearLayout.LayoutParams
        threeColumnViewParams04.topMargin = 10
//内容行
        val threeColumnView05 = ThreeColumnItemView(this, 88f, 91f, 148f)
        threeColumnView05.findViewById<TextView>(R.id.columnOne).text = "465758999"
        threeColumnView05.findViewById<TextView>(R.id.columnTwo).text = "次日达"
        threeColumnView05.findViewById<TextView>(R.id.columnThree).text = "清迈市xxx府xxx区xx街道"
        findViewById<LinearLayout>(R.id.pageContainer).addView(threeColumnView05)
//内容行
        val threeColumnView06 = ThreeColumnItemView(this, 88f, 91f, 148f)
        threeColumnView06.findViewById<TextView>(R.id.columnOne).text = "465758999"
        threeColumnView06.findViewById<TextView>(R.id.columnTwo).text = "次日达"
        threeColumnView06.findViewById<TextView>(R.id.columnThree).text = "清迈市xxx府xxx区xx街道"
        findViewById<LinearLayout>(R.id.pageContainer).addView(threeColumnView06)
    }
}
