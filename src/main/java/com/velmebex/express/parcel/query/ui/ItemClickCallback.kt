/*
 * Turns clicks in the parcel results list into actions on BaseInquireRouteFragment: folding a row,
 * sending a logged-out user to login, opening a sign image full screen, and starting a
 * signed-not-received inquiry.
 */
package com.velmebex.express.parcel.query.ui

import android.content.Intent
import com.lzy.imagepicker.bean.ImageItem
import com.velmebex.express.image.ImageDisplayActivity
import com.velmebex.express.parcel.query.adapter.OnItemClickListener
import com.velmebex.express.parcel.query.api.InquireReturnData

/** The query screen's answers to clicks in its results list. */
class ItemClickCallback(private val fragment: BaseInquireRouteFragment) : OnItemClickListener {
    override fun onClickRoute(data: InquireReturnData) {
        data.selected = !data.selected
        val adapter = fragment.mParcelListAdapter
        // Only that row is rebound, so it redraws with the flipped fold state.
        adapter.notifyItemChanged(adapter.returnDataList.indexOf(data))
    }

    /** Sign images are shown to a logged-in user only; without one the app restarts at login. */
    override fun onClickImage(position: Int) {
        if (!fragment.userCacheService.hasLoginUser()) {
            fragment.restartToLogin()
        }
    }

    override fun onClickSignImage(url: String) {
        // The viewer receives a one-item list that holds just the clicked URL.
        val items = arrayListOf(ImageItem().apply { path = url })
        val intent = Intent(fragment.requireActivity(), ImageDisplayActivity::class.java)
        intent.putExtra("extra_image_items", items)
        intent.putExtra("extra_from_items", true)
        intent.putExtra("isDisplay", true)
        fragment.startActivity(intent)
    }

    override fun onSignedNotReceived(pno: String) {
        // The pno is passed with action 2, and InquireRouteClickHandler decides how to act on it.
        InquireRouteClickHandler(fragment).invoke(pno, 2)
    }
}
