/*
 * Shows each TypeInfo as a TextView tag labelled with its type_info.
 */
package com.velmebex.express.suggestion

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.widget.flowlayout.FlowLayout
import app.widget.tag.TagAdapter
import java.util.ArrayList

/**
 * 反馈类型标签适配器
 **/
class SuggestionAdapter(dataList: ArrayList<TypeInfo>) : TagAdapter<TypeInfo>(dataList) {
    /**
     * Inflates one tag view per entry, showing its type name.
     */
    override fun getView(parent: FlowLayout, position: Int, t: TypeInfo): View {
        // Inflated with a null root, so the XML root's layout params are dropped; the cast throws
        // if that root is not a TextView.
        val tv = LayoutInflater.from(parent.context).inflate(R.layout.view_tag_layout, null) as TextView
        tv.text = t.type_info
        return tv
    }
}
