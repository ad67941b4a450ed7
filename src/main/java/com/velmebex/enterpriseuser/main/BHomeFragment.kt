/*
 * Opens pages in UserShellActivity and shows or hides the cl_tab_nav view. Both navigation
 * overrides pass a "fragment_class_name" extra holding a fragment's canonical class name, so one
 * host activity can show either the barcode page or the record list.
 */
package com.velmebex.enterpriseuser.main

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.velmebex.enterpriseuser.record.RecordListIndexFragment
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.jetbrains.anko.internals.AnkoInternals

@AndroidEntryPoint
class BHomeFragment @Inject constructor() : Hilt_BHomeFragment() {

  override fun openUserMainPage() {
    AnkoInternals.internalStartActivity(
      requireActivity(),
      UserShellActivity::class.java,
      arrayOf("fragment_class_name" to BIDBarcodeFragment::class.java.canonicalName)
    )
  }

  override fun openRecordPage() {
    AnkoInternals.internalStartActivity(
      requireActivity(),
      UserShellActivity::class.java,
      arrayOf("fragment_class_name" to RecordListIndexFragment::class.java.canonicalName)
    )
  }

  /**
   * The tab shows, with icon_cod_hot loaded by Glide, only when a cached user has a profile whose
   * cod_enabled is exactly false. A null user, null profile, null flag or true all reach GONE; for
   * example, cod_enabled = null makes b == false false, so the view is hidden.
   */
  override fun updateCodButton() {
    val bUser = userCacheService.kaUser()
    if (bUser?.profile != null) {
      val b = bUser.profile?.cod_enabled
      if (b == false) {
        requireView().findViewById<ConstraintLayout>(R.id.cl_tab_nav).visibility = View.VISIBLE
        Glide.with(_mActivity)
            .load(R.drawable.icon_cod_hot)
            .into(requireView().findViewById<ImageView>(R.id.im_tab_nav))
        return
      }
    }
    requireView().findViewById<ConstraintLayout>(R.id.cl_tab_nav).visibility = View.GONE
  }

}
