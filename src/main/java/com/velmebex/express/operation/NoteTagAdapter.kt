/*
 * Tag adapter for a flow layout that turns each NoteConfig into a TextView showing its name.
 */
package com.velmebex.express.operation

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.deliver.NoteConfig
import com.velmebex.widget.flowlayout.FlowLayout
import app.widget.tag.TagAdapter

class NoteTagAdapter(list: List<Any>, private val tagType: Int) : TagAdapter<Any>(list) {

    override fun getView(layout: FlowLayout, i: Int, t: Any): View {
        // Both branches inflate view_type_tag_layout and show the note name, so every tagType
        // value gives the same view. Each item must be a NoteConfig and the layout root must be a
        // TextView, or the casts throw.
        when (tagType) {
            0 -> {
                val view =
                    LayoutInflater.from(layout?.context).inflate(R.layout.view_type_tag_layout, null)
                        .run {
                            this as TextView
                        }.also {
                            it.text = (t as NoteConfig).name
                        }
                return view
            }
            else -> {
                val view =
                    LayoutInflater.from(layout?.context).inflate(R.layout.view_type_tag_layout, null)
                        .run {
                            this as TextView
                        }.also {
                            it.text = (t as NoteConfig).name
                        }
                return view
            }
        }
    }
}
