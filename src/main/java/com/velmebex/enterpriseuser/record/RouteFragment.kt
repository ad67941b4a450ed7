/*
 * Shows a parcel's route entries in a list and opens an image viewer when an image in that list is
 * tapped. The layout is inflated in getLayoutView before onViewPrepared wires up the recycler,
 * adapter and click listener. Route rows and sign info are pushed in through getRouteData, which
 * works before or after the view exists because the adapter is created with the fragment.
 */
package com.velmebex.enterpriseuser.record

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RouteBinding
import com.velmebex.express.image.GlideImageLoader
import com.velmebex.express.image.ImageDisplayActivity
import com.velmebex.express.parcel.query.adapter.ParcelItemListener
import com.velmebex.express.parcel.query.adapter.CRouteAdapter
import com.velmebex.express.parcel.query.api.RouteInfo
import com.velmebex.express.parcel.query.api.SignInfo
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.velmebex.core.fragment.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RouteFragment : BaseFragment() {
    private lateinit var binding: RouteBinding
    /**
     * Created with the fragment rather than with the view, so data set through getRouteData
     * survives view recreation and is attached again when onViewPrepared runs.
     */
    private val mAdapter: CRouteAdapter = CRouteAdapter()


    /**
     * The loader is set on the shared ImagePicker instance, so it applies beyond this
     * fragment. Each view creation sets it again.
     */
    private  fun initImagePicker(){
        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = GlideImageLoader()
    }

    override fun getLayoutView(): View? {
        binding = RouteBinding.inflate(layoutInflater)
        return binding.rootView
    }

    fun getRouteData(arrayList: ArrayList<RouteInfo>, signUrl: SignInfo?) {
        mAdapter.setData(arrayList, signUrl)
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // Sets the picker loader before any image tap can open the viewer.
        initImagePicker()
        // LinearLayoutManager defaults to a vertical list, so route entries stack top to bottom.
        binding.routeRecycler.layoutManager = LinearLayoutManager(context)
        binding.routeRecycler.adapter = mAdapter
        mAdapter.callRecordAdapter = object : ParcelItemListener {
            override fun onItemClick(item: RouteInfo, view: View?) {
                //没用到
            }

            // Wraps the single URL in a one-item ImageItem list passed as extra_image_items. The
            // two boolean extras are both set to true.
            override fun onImageClick(imageUrl: String) {
                var intent = Intent(_mActivity, ImageDisplayActivity::class.java)

                var imagePiecker = ArrayList<ImageItem>()
                var imageItem = ImageItem()
                imageItem.path = imageUrl
                imagePiecker.add(imageItem)
                intent.putExtra("extra_image_items", imagePiecker)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isDisplay", true)
                // Launched for a result with request code 1003, which any result handler must
                // match.
                startActivityForResult(intent, 1003)
            }
        }
    }

}
