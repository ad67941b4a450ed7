/*
 * Declares the operations the identity certification screens call through this interface. Suspend
 * functions look up, upload and submit approval data and return nullable bodies or Boolean flags.
 * Plain functions report results, open screens, navigate and pick images.
 */
package com.velmebex.identity.certification

import androidx.fragment.app.Fragment

import com.velmebex.identity.widget.PhotoView

import com.velmebex.identity.data.ApproveBody
import com.velmebex.identity.data.ApproveInfo
import com.velmebex.identity.data.CardTypeItem
import com.velmebex.identity.data.RejectBody
import com.velmebex.identity.data.UpdateApproveBody
import com.velmebex.identity.data.UploadBody

import me.yokeyword.fragmentation.SupportActivity

interface IdCertificationBiz {

    /**
     * Like getApproveReject and the navigation calls below, this needs a SupportActivity, so the
     * caller must have one at hand.
     */
    suspend fun getApproveState(activity: SupportActivity): Int?

    suspend fun searchApprove(): ApproveInfo?

    suspend fun requestUploadImage(filename: String?, imagePath: String?): UploadBody?

    suspend fun requestApprove(body: ApproveBody): Boolean

    /**
     * This is the only lookup that is not suspend, so it can be called outside a coroutine.
     */
    fun getCardTypeList(): List<CardTypeItem>?

    suspend fun getApproveReject(activity: SupportActivity): RejectBody?

    suspend fun updateApprove(body: UpdateApproveBody): Boolean

    /**
     * approveResult and codResult take only a Boolean outcome and return nothing.
     */
    fun approveResult(result: Boolean)

    fun codResult(result: Boolean)

    fun openCod(fragment: Fragment)

    fun afterSucceeded(activity: SupportActivity)

    fun skip(activity: SupportActivity)

    fun onBack(activity: SupportActivity)

    /**
     * Picks a picture with the system photo picker (Android 12 up) and shows it in photoView.
     */
    fun chooseAlbumNewApi(fragment: Fragment, callbackCode: Int, photoView: PhotoView)
}
