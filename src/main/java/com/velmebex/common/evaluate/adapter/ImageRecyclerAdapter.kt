/*
 * Shows evaluation images in a RecyclerView in one of two modes: an edit mode, where setItemImage
 * collects up to three images and a trailing empty entry serves as an add tile, and a display mode
 * set by displayImage, where a given list is shown read-only. isAdded tells whether the last list
 * entry is that empty entry, and isDisplay switches off deletion and picking. The delete handler
 * restores the add tile, and getImageList strips it before returning the images.
 */
package com.velmebex.common.evaluate.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velmebex.common.evaluate.data.EvaluateImage
import com.velmebex.express.R

class ImageRecyclerAdapter :
    RecyclerView.Adapter<ImageRecyclerAdapter.ViewHolder>() {

    /**
     * While isAdded is true, the last element is an empty EvaluateImage standing for the add tile.
     */
    private val imageList: ArrayList<EvaluateImage> = ArrayList()

    private var mClickListener: ImageRecyclerAdapter.OnClickListener? = null

    private var isAdded: Boolean = true
    private var isDisplay: Boolean = false

    init {
        // A new adapter shows only the add tile, and getImageList returns an empty list.
        imageList.add(EvaluateImage(null, null, null))
    }

    /**
     * The list is replaced with no add tile, so clicks on any item go to toDisplayBigImage and
     * delete buttons stay hidden.
     */
    fun displayImage(listData: ArrayList<EvaluateImage>) {
        isAdded = false
        isDisplay = true
        imageList.clear()
        imageList.addAll(listData)
        notifyDataSetChanged()
    }

    /**
     * Returns a copy without the add tile, for example [a, b, empty] gives [a, b].
     */
    fun getImageList(): ArrayList<EvaluateImage> {
        val listData = ArrayList<EvaluateImage>()
        listData.addAll(imageList)
        if (isAdded) {
            listData.removeAt(listData.size - 1)
        }
        return listData
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    fun setItemImage(evaluateImage: EvaluateImage) {
        // Size 3 means two images plus the add tile: the tile at index 2 is replaced, giving three
        // images and no tile. Otherwise the image goes before the tile, so [a, empty] becomes [a,
        // b, empty].
        if (imageList.size == 3) {
            isAdded = false
            imageList.removeAt(2)
            imageList.add(evaluateImage)
        } else {
            imageList.add(imageList.size - 1, evaluateImage)
            isAdded = true
        }
        notifyDataSetChanged()
    }

    fun setOnclickListener(onClickListener: OnClickListener) {
        this.mClickListener = onClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 2131231515 is the placeholder drawable resource
        if ((isAdded && position < imageList.lastIndex) || !isAdded || isDisplay) {
            val item = imageList[position]
            if (item.fileUri != null) {
                Glide.with(holder.itemView.context)
                    .`as`(Drawable::class.java)
                    .load(item.fileUri)
                    .placeholder(2131231515)
                    .into(holder.mImageView)
            } else if (!item.image_url_key.isNullOrEmpty()) {
                Glide.with(holder.itemView.context)
                    .load(item.image_url_key)
                    .placeholder(2131231515)
                    .into(holder.mImageView)
            }
        } else {
            Glide.with(holder.itemView.context)
                .load("")
                .placeholder(2131231515)
                .into(holder.mImageView)
        }
        holder.deleteImage.visibility = if (isDisplay || (isAdded && imageList.lastIndex == position)) View.GONE else View.VISIBLE
        // Positions are captured at bind time, and every change calls notifyDataSetChanged, so
        // items are rebound with current positions.
        holder.deleteImage.setOnClickListener { v -> onDeleteItemClick(this@ImageRecyclerAdapter, position, v)}
        holder.mImageView.setOnClickListener { v -> onImageItemClick(this@ImageRecyclerAdapter, position, v)}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false))
    }

    interface OnClickListener {
        fun toChoosePhoto()
        fun toDisplayBigImage(position: Int, imageItem: EvaluateImage)
    }

    companion object {
        private fun onDeleteItemClick(adapter: ImageRecyclerAdapter, position: Int, view: View) {
            // If the list was full with no tile, an empty entry is appended to bring the add tile
            // back, so deleting index 1 from [a, b, c] gives [a, c, empty].
            adapter.imageList.removeAt(position)
            if (!adapter.isAdded){
                adapter.imageList.add(EvaluateImage(null, null, null))
            }
            adapter.isAdded = true
            adapter.notifyDataSetChanged()
        }

        private fun onImageItemClick(adapter: ImageRecyclerAdapter, position: Int, view: View) {

            // A click on the add tile in edit mode opens the picker, and any other item opens the
            // large preview.
            if (!adapter.isDisplay && adapter.isAdded && adapter.imageList.lastIndex == position) {
                adapter.mClickListener?.toChoosePhoto()
            } else {
                adapter.mClickListener?.toDisplayBigImage(
                    position, adapter.imageList[position]
                )
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mImageView: ImageView = itemView.findViewById<ImageView>(R.id.evaluateImage)!!
        var deleteImage: View = itemView.findViewById<View>(R.id.deleteImage)!!
    }
}
