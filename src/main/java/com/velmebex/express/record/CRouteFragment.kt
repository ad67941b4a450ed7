/*
 * Lists a parcel's route entries through CRouteAdapter and opens a tapped image full-screen. When
 * the view is ready, it points the ImagePicker singleton at the Glide loader, attaches the adapter
 * and installs the click listener. Route data is pushed in later by callers of getRouteData, which
 * hands the list and the optional sign info to the adapter. Because the adapter is created with
 * the fragment, getRouteData can be called before the view exists.
 */
package com.velmebex.express.record

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.velmebex.common.ImageDisplayActivity
import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.express.R
import com.velmebex.express.image.GlideImageLoader
import com.velmebex.express.parcel.query.adapter.CRouteAdapter
import com.velmebex.express.parcel.query.adapter.ParcelItemListener
import com.velmebex.express.parcel.query.api.RouteInfo
import com.velmebex.express.parcel.query.api.SignInfo
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import androidx.recyclerview.widget.RecyclerView

class CRouteFragment : ExpressFragment() {
    val mAdapter = CRouteAdapter()
    private fun initImagePicker() {
        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = GlideImageLoader()
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        initImagePicker()
        routeRecycler.adapter = mAdapter
        mAdapter.callRecordAdapter = object : ParcelItemListener {
            // Row taps do nothing; only image taps are handled.
            override fun onItemClick(item: RouteInfo, view: View) {

            }

            override fun onImageClick(imageUrl: String) {
                // Wraps the tapped URL in a one-item ImageItem list under ImagePicker's extra and
                // marks it for display, opening ImageDisplayActivity with request code 1003.
                val intent = Intent(_mActivity, ImageDisplayActivity::class.java)
                val images = ArrayList<ImageItem>()
                val imageItem = ImageItem()
                imageItem.path = imageUrl
                images.add(imageItem)
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isDisplay", true)
                startActivityForResult(intent, 1003)
            }
        }
    }

    fun getRouteData(arrayList: ArrayList<RouteInfo>, signInfo: SignInfo?) {
        mAdapter.setData(arrayList, signInfo)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_route
}

// The list of R.layout.fragment_route, looked up by id
private val CRouteFragment.routeRecycler: RecyclerView get() = requireView().findViewById(R.id.routeRecycler)
