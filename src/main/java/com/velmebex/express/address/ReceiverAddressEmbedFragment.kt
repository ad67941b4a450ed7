/*
 * Shows the receiver address list screen with an embedded child fragment and several inputs
 * disabled.
 */
package com.velmebex.express.address

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.commit
import com.velmebex.express.R
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.tabview.UserTabView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReceiverAddressEmbedFragment : BaseHiltAddressListFragment() {

    override fun onViewPrepared(view: View, savedInstance: Bundle?) {
        (binding.d.getTvTitle()).text = this.resources.getString(R.string.receiverInfo)
        super.onViewPrepared(view, savedInstance)
        (binding.p as ImageView).visibility = View.GONE
        // allowStateLoss lets the commit go through even after the state has been saved, at the
        // cost that the embedded fragment may not be restored.
        childFragmentManager.commit(allowStateLoss = true) {
            k(this@ReceiverAddressEmbedFragment.embeddedFragment())
        }
        binding.f.isEnabled = false
        (binding.k as UserTabView).isEnabled = false
        binding.c.isEnabled = false
        (binding.h as ClearImageEditText).isEnabled = false
        (binding.n as UserTabView).visibility=View.VISIBLE
        (binding.l as UserTabView).visibility=View.GONE
        (binding.m as UserTabView).visibility=View.VISIBLE
        binding.c.visibility=View.VISIBLE
    }
}
