/*
 * Lets one BaseFragment serve as refresh delegate, parcel item listener and cancel-task handler.
 * Each method casts the fragment to the type it needs: RecordListFragment for cancelling and
 * refreshing, and ParcelRouteFragment for image taps. Calling a method with the wrong fragment
 * type throws ClassCastException.
 */
package com.velmebex.express.record

import androidx.lifecycle.lifecycleScope
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import com.velmebex.express.image.ImageDisplayActivity
import com.velmebex.express.parcel.query.api.RouteInfo
import com.velmebex.express.record.data.CustomerRecordData
import com.velmebex.express.utils.showAlertOnce
import com.lzy.imagepicker.bean.ImageItem
import android.content.Intent
import android.view.View
import com.velmebex.core.fragment.BaseFragment
import kotlin.jvm.internal.Ref
import t1.RefreshDelegate
import com.velmebex.express.parcel.query.adapter.ParcelItemListener
import org.jetbrains.anko.alert

class RecordCallback(
    val fragment: BaseFragment
) : RefreshDelegate, ParcelItemListener {

    /**
     * The builder receives ref before showAlertOnce's result is stored in it, so only code that
     * runs after this assignment sees that result; the tag cancel_task is passed to showAlertOnce.
     */
    fun onCancelTask(data: CustomerRecordData?) {
        val ref = Ref.ObjectRef<Any?>()
        val recordFragment = fragment as RecordListFragment
        val builder = `CRecordListFragment$onViewPrepared$3$onCancelTask$1`(recordFragment, ref, data)
        val activity = recordFragment.requireActivity()
        ref.element = activity.alert(builder).showAlertOnce(recordFragment, "cancel_task")
    }

    /**
     * Always returns false and starts no loading.
     */
    override fun onBGARefreshLayoutBeginLoadingMore(layout: BGARefreshLayout?): Boolean {
        return false
    }

    /**
     * Pull-to-refresh reloads by launching the list fragment's network block in that fragment's
     * lifecycle scope.
     */
    override fun onBGARefreshLayoutBeginRefreshing(layout: BGARefreshLayout?) {
        val recordFragment = fragment as RecordListFragment
        recordFragment.lifecycleScope.launchWhenCreated(`CRecordListFragment$getNetData$1`(recordFragment, null))
    }

    /**
     * Opens one image for display. The url becomes the path of a single ImageItem, three display
     * extras are set, and any result returns to the route fragment under request code 1003.
     */
    override fun onImageClick(imageUrl: String) {
        val routeFragment = fragment as ParcelRouteFragment
        val intent = Intent(ParcelRouteFragment.getHostActivity(routeFragment), ImageDisplayActivity::class.java)
        val list = ArrayList<ImageItem>()
        val item = ImageItem()
        item.path = imageUrl
        list.add(item)
        intent.putExtra("extra_image_items", list)
        intent.putExtra("extra_from_items", true)
        intent.putExtra("isDisplay", true)
        routeFragment.startActivityForResult(intent, 1003)
    }

    /**
     * Route item taps are ignored.
     */
    override fun onItemClick(info: RouteInfo?, view: View?) {}
}
