/*
 * A header view that inflates compensation_detail_title into itself and fills it from a
 * ClaimDetailData whenever refreshUI is called. The adapter calls refreshUI on every bind of
 * position 0.
 */
package com.velmebex.common.compensation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.express.R
import app.component.formatCentsLong
class CompensationDetailHeadView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * attachToRoot true makes the inflated views children of this ConstraintLayout.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.compensation_detail_title, this, true)
    }

    fun refreshUI(claimDetailData: ClaimDetailData) {
        // Each lookup uses ?., so an id missing from the layout is skipped. A null title falls
        // back to the apply_claim string.
        findViewById<TextView>(R.id._tips)?.text = claimDetailData.title ?: resources.getString(R.string.apply_claim)
        findViewById<TextView>(R.id._dollar)?.text = "฿" //Currency symbol
        findViewById<TextView>(R.id._amount)?.text = formatCentsLong(claimDetailData.money)
        findViewById<TextView>(R.id._num)?.text = claimDetailData.pno
        findViewById<TextView>(R.id._state)?.text = claimDetailData.state_text
        findViewById<TextView>(R.id._remark)?.text = claimDetailData.remark
    }

}
