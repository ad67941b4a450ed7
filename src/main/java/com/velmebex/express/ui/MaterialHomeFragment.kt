/*
 * Shows the material home screen: a title bar and three entries leading to buying material,
 * material orders and receiver maintenance. getLayoutView inflates the layout and must run before
 * onViewPrepared, since it is the only place binding is assigned and the listeners read it. Each
 * entry navigates through Route with its own action. The back button closes the keyboard before
 * popping this fragment.
 */
package com.velmebex.express.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.express.R
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.widget.titlebar.TitleBar
import com.velmebex.express.modules.databinding.FragmentMaterialHomeBinding
import dagger.hilt.android.AndroidEntryPoint
import app.imaging.ViewFinder

@AndroidEntryPoint
class MaterialHomeFragment : OrderDetailHiltBase() {

    lateinit var binding: FragmentMaterialHomeBinding

    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_material_home, null, false)
        // id always holds the view currently being checked, so if a lookup returns null the thrown
        // message names that view. The checks run buy, maintenance, orders, title bar, and the
        // first missing one is reported.
        var id = R.id.buy_material
        val buyMaterial = ViewFinder.findChildViewById(R.id.buy_material, view) as TextView?
        if (buyMaterial != null) {
            id = R.id.more_receiver_maintenance
            val moreReceiverMaintenance = ViewFinder.findChildViewById(R.id.more_receiver_maintenance, view) as TextView?
            if (moreReceiverMaintenance != null) {
                id = R.id.my_material_order
                val myMaterialOrder = ViewFinder.findChildViewById(R.id.my_material_order, view) as TextView?
                if (myMaterialOrder != null) {
                    id = R.id.titleBar
                    val titleBar = ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar?
                    if (titleBar != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found; binding stays unset on failure.
                        val layout = view as ConstraintLayout
                        binding = FragmentMaterialHomeBinding.bind(layout)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        (binding.titleBar as TitleBar).back.setDebouncedClickListener {
            hideSoftInput()
            pop()
        }
        (binding.buyMaterial as TextView).setDebouncedClickListener {
            Route.navigate(this@MaterialHomeFragment, Route.ACTION_FRAGMENT_MATERIAL_BUY)
        }
        (binding.myMaterialOrder as TextView).setDebouncedClickListener {
            Route.navigate(this@MaterialHomeFragment, Route.ACTION_FRAGMENT_MY_MATERIAL_ORDER)
        }
        (binding.moreReceiverMaintenance as TextView).setDebouncedClickListener {
            Route.navigate(this@MaterialHomeFragment, Route.ACTION_FRAGMENT_RECEIVER_MAINTENANCE)
        }
    }
}
