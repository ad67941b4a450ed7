/*
 * Shows the order-success screen and sends the user back to the material order list. getLayoutView
 * checks for four required views and binds the layout, and it must precede initListener, which
 * reads binding. Both the detail and continue buttons pop the back stack to my_material_order_dest
 * through Route with the same arguments, so they end in the same place.
 */
package com.velmebex.express.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.express.R
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import app.imaging.ViewFinder
import com.velmebex.express.modules.databinding.FragmentOrderSuccessLayoutBinding

@AndroidEntryPoint
class OrderSuccessFragment : BaseInjectFinalFragment() {
    lateinit var binding: FragmentOrderSuccessLayoutBinding
    override fun getLayoutView(): View? {
        val view = layoutInflater.inflate(R.layout.fragment_order_success_layout, null, false)
        // id tracks the view under check (continue, detail, order_ok, then title bar), so a
        // missing one is named in the thrown message; order_ok and the title bar are only checked,
        // not kept.
        var id = R.id.continue_order
        val continueOrder = ViewFinder.findChildViewById(R.id.continue_order, view) as TextView?
        if (continueOrder != null) {
            id = R.id.detail
            val detail = ViewFinder.findChildViewById(R.id.detail, view) as TextView?
            if (detail != null) {
                id = R.id.order_ok
                if (ViewFinder.findChildViewById(R.id.order_ok, view) as TextView? != null) {
                    id = R.id.titleBar
                    if (ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar? != null) {
                        val layout = view as ConstraintLayout
                        binding = FragmentOrderSuccessLayoutBinding.bind(layout)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        arguments?.getSerializable("material_order")
    }

    override fun initListener() {
        binding.detail.setDebouncedClickListener {
            Route.popToRoute(this@OrderSuccessFragment, R.id.my_material_order_dest, true)
        }
        binding.continueOrder.setDebouncedClickListener {
            Route.popToRoute(this@OrderSuccessFragment, R.id.my_material_order_dest, true)
        }
    }

    override fun initData() {
    }
}
