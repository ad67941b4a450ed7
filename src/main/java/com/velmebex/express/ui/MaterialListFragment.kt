/*
 * Shows a list of materials the user can select and passes the chosen ones to an order screen.
 * getLayoutView inflates the layout, checks that each required child exists, and only then stores
 * the binding. initView, initData and initListener read that binding, so getLayoutView must have
 * run first. onViewReady asks the view model for the list, and the observer in initListener
 * creates the adapter only when the result has items. For that reason the confirm handler checks
 * that the adapter exists before it reads the selection.
 */
package com.velmebex.express.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.velmebex.express.modules.databinding.FragmentMaterialListLayoutBinding
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.R
import com.velmebex.express.adapter.MaterialSelectAdapter
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.service.MaterialData
import com.velmebex.express.service.MaterialDatas
import com.velmebex.utils.ViewClickUtils.setDebouncedClickListener
import com.velmebex.express.viewmodel.MaterialOrderViewModel
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import app.imaging.ViewFinder
import app.util3.AppUtils

@AndroidEntryPoint
class MaterialListFragment : MaterialListHiltBase() {

    val viewModel: MaterialOrderViewModel by viewModels()

    /**
     * Assigned only when a successful result has a non-empty item list. Until then it stays
     * uninitialized, and each later non-empty result replaces it.
     */
    lateinit var mAdapter : MaterialSelectAdapter
    lateinit var binding: FragmentMaterialListLayoutBinding

    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_material_list_layout, null, false)
        // id of the first required child that is not found
        var missingId = R.id.bottom_view
        // missingId is advanced before each lookup, so on failure it names the first absent view.
        // For example, if bottom_view and confirmBtn are found but materialRecycler is not,
        // missingId ends as materialRecycler.
        if (ViewFinder.findChildViewById(R.id.bottom_view, view) != null) {
            missingId = R.id.confirmBtn
            val confirmBtn = ViewFinder.findChildViewById(R.id.confirmBtn, view)
            if (confirmBtn != null) {
                missingId = R.id.materialRecycler
                val materialRecycler = ViewFinder.findChildViewById(R.id.materialRecycler, view)
                if (materialRecycler != null) {
                    missingId = R.id.price
                    val price = ViewFinder.findChildViewById(R.id.price, view)
                    if (price != null) {
                        missingId = R.id.size
                        if (ViewFinder.findChildViewById(R.id.size, view) != null) {
                            missingId = R.id.split_material
                            if (ViewFinder.findChildViewById(R.id.split_material, view) != null) {
                                missingId = R.id.titleBar
                                val titleBar = ViewFinder.findChildViewById(R.id.titleBar, view)
                                if (titleBar != null) {
                                    missingId = R.id.totalMatrialMoney
                                    val totalMatrialMoney = ViewFinder.findChildViewById(R.id.totalMatrialMoney, view)
                                    if (totalMatrialMoney != null) {

                                        // Reached only after all seven lookups succeed; the found
                                        // views are used only for the null checks.
                                        binding = FragmentMaterialListLayoutBinding.bind(view)
                                        return view
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val missingName = view.resources.getResourceName(missingId)
        // Failing here stops the fragment from running with an incomplete layout, and the message
        // gives the full resource name.
        throw NullPointerException("Missing required view with ID: $missingName")
    }

    override fun initView() {

        (binding.price as TextView).text = getString(R.string.material_price) + "(฿)"

    }

    override fun onViewReady() {

        //耗材首页列表
        viewModel.fetchMaterialList()

    }

    override fun initData() {

        setDebouncedClickListener((binding.titleBar as TitleBar).back) {

            _mActivity.finish()
        }

        setDebouncedClickListener(binding.confirmBtn as Button) {

            // The button can be pressed before any list has arrived, or after an empty result,
            // when mAdapter is still unset.
            if (!::mAdapter.isInitialized) {

                return@setDebouncedClickListener
            }
            val materialList = mAdapter.getMaterialChoosedList()
            // With no material chosen, the click does nothing and no navigation happens.
            if (materialList.isEmpty()) {

                return@setDebouncedClickListener
            }

            val orderFragment = MaterialOrderFragment()
            val bundle = Bundle()
            // The chosen list is wrapped in MaterialDatas so it fits into the bundle as one
            // Serializable value.
            bundle.putSerializable("material_list", MaterialDatas(materialList))
            orderFragment.arguments = bundle
            start(orderFragment)

        }

    }

    override fun initListener() {

        //耗材首页拉取成功
        viewModel.materialListResult.observe(this, EventUnhandledObserver {

            AppUtils.handleSingleSuccess(it) { _, _, result ->

                if (!result.items.isNullOrEmpty()) {

                    // The items are copied into a new ArrayList<Any>, and host is set after the
                    // adapter is attached.
                    mAdapter = MaterialSelectAdapter(ArrayList<Any>(result.items))
                    (binding.materialRecycler as RecyclerView).adapter = mAdapter
                    mAdapter.host = this
                }

            }

        })


    }
}
