/*
 * Adapts Glide to the image picker's loader interface. Thumbnail display and preview display do
 * the same thing: they load the given path, request the given width and height as the decoded
 * size, and place the result into the view. The Glide request is tied to the activity passed in.
 * Clearing the memory cache does nothing here.
 */
package com.velmebex.express.image

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lzy.imagepicker.loader.ImageLoader

/** Glide based [ImageLoader] used by the image picker. */
class GlideImageLoader : ImageLoader {

    override fun displayImage(
        activity: Activity,
        singer_path: String,
        imageView: ImageView,
        width: Int,
        height: Int
    ) {
        Glide.with(activity)
            .load(singer_path)
            .override(width, height)
            .into(imageView)
    }

    override fun displayImagePreview(
        activity: Activity,
        singer_path: String,
        imageView: ImageView,
        width: Int,
        height: Int
    ) {
        Glide.with(activity)
            .load(singer_path)
            .override(width, height)
            .into(imageView)
    }

    override fun clearMemoryCache() {}
}
