/*
 * Feeds the preview RecyclerView from items, with one entry per row. Each bind hands the holder,
 * position and adapter to bindPreviewImage, and that block runs in the fragment's lifecycleScope
 * once the fragment is started. spanMode and the two SparseArrays are left for that code to read
 * and fill.
 */
package com.velmebex.express.printer.ui.preview

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R
import androidx.lifecycle.lifecycleScope

class PreviewImageAdapter(val fragment: PrintPreviewSeniorFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<String> = ArrayList()
    var spanMode = 1
    val bitmapCache = SparseArray<Any>()
    val loadingStates = SparseArray<Any>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PrintPreviewViewHolder; any
        // other holder type would throw ClassCastException.
        holder as PrintPreviewViewHolder

        fragment.lifecycleScope.launchWhenStarted(bindPreviewImage(
            holder = holder,
            index = position,
            adapter = this
        ))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PrintPreviewViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.print_item_preview_image, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // The count is read live from items, so the adapter must be notified whenever that list
        // changes.
        return items.size
    }
}
