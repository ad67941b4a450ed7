/*
 * A list item view that inflates three text columns and an arrow. It splits space among the
 * columns by the weights passed to the constructor. The arrow is hidden with INVISIBLE rather than
 * GONE, so it still keeps its space. setViewsStyle applies one text appearance to all three
 * columns.
 */
package com.velmebex.widget.listitem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velmebex.express.R

/**
 * 三列布局
 */
class ThreeColumnItemView @JvmOverloads constructor(
        context: Context,
        val columnOneWeight: Float,
        val columnTwoWeight: Float,
        val columnThreeWeight: Float,
        val arrowVisible: Boolean = true
) : LinearLayout(context) {

    /**
     * init runs after the constructor properties are assigned, so the weights and arrowVisible
     * already hold their values here.
     */
    init {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.three_column_listitem_layout, this, true)

        val columnOne = findViewById<TextView>(R.id.columnOne)
        // The cast expects each column's layout params to be LinearLayout params and throws
        // ClassCastException otherwise. Weights are written into the existing params objects.
        val columnOneLayoutParams = columnOne.layoutParams as LinearLayout.LayoutParams
        columnOneLayoutParams.weight = columnOneWeight

        val columnTwo = findViewById<TextView>(R.id.columnTwo)
        val columnTwoLayoutParams = columnTwo.layoutParams as LinearLayout.LayoutParams
        columnTwoLayoutParams.weight = columnTwoWeight

        val columnThree = findViewById<TextView>(R.id.columnThree)
        val columnThreeLayoutParams = columnThree.layoutParams as LinearLayout.LayoutParams
        columnThreeLayoutParams.weight = columnThreeWeight

        findViewById<ImageView>(R.id.arrowView).visibility = if (arrowVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setViewsStyle(style: Int) {
        findViewById<TextView>(R.id.columnOne).setTextAppearance(context, style)
        findViewById<TextView>(R.id.columnTwo).setTextAppearance(context, style)
        findViewById<TextView>(R.id.columnThree).setTextAppearance(context, style)
    }
}
