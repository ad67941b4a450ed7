/*
 * Shows a list of fruit-box materials for picking one, using a layout whose required children are
 * checked by hand before the binding is built. getLayoutView must run first because every later
 * method dereferences binding. initView then reads the list, the preselected code and the
 * read-only flag from the arguments and creates the adapter. initData, which needs that adapter,
 * wires the item, confirm and back listeners. onViewReady fills the adapter and highlights the
 * entry whose code matches the passed id. The current choice is kept in selectedIndex and
 * material, and this screen is handed to the confirm and back listeners.
 */
package com.velmebex.express.placeorder

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.databinding.FragmentFruitMaterialBinding
import com.velmebex.express.R
import com.velmebex.express.deliver.FruitBoxMaterialData
import com.velmebex.express.placeorder.adapter.FruitBoxMaterialAdapter
import com.velmebex.utils.ViewClickUtils
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import app.imaging.ViewFinder
@AndroidEntryPoint
class FruitMaterialFragment : HiltActivityBase(){

    /**
     * Created in initView, so initData and onViewReady must not run before it.
     */
    lateinit var adapter: FruitBoxMaterialAdapter

    lateinit var binding: FragmentFruitMaterialBinding

    /**
     * Stays -1 until a row is tapped or preselected; afterwards it equals
     * adapter.selectedPosition.
     */
    var selectedIndex = -1

    /**
     * Code of the entry to preselect; the bundle default of 0 means no preselection.
     */
    var materialId: Long? = null

    /**
     * Taken from the "see" argument; when true the confirm bar and the title bar's right action
     * are hidden and the adapter is built read-only.
     */
    var readOnly: Boolean = false

    /**
     * The currently chosen entry, or null until a row is tapped or preselected.
     */
    var material: FruitBoxMaterialData? = null

    var materialList: ArrayList<FruitBoxMaterialData>? = null

    /**
     * The id variable always holds the view currently being checked, so the failure message below
     * names that view.
     */
    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_fruit_material, null, false)
        // Every child view is required; the first missing one is reported by its resource name
        var id = R.id.button_b
        val layout = ViewFinder.findChildViewById(R.id.button_b, view) as ConstraintLayout?
        if (layout != null) {
            id = R.id.confirmBtn
            val button = ViewFinder.findChildViewById(R.id.confirmBtn, view) as Button?
            if (button != null) {
                id = R.id.materialRecycler
                val recycler = ViewFinder.findChildViewById(R.id.materialRecycler, view) as RecyclerView?
                if (recycler != null) {
                    id = R.id.notice_fruit
                    // notice_fruit is only checked for presence and is not kept.
                    if ((ViewFinder.findChildViewById(R.id.notice_fruit, view) as TextView?) != null) {
                        id = R.id.price
                        val price = ViewFinder.findChildViewById(R.id.price, view) as TextView?
                        if (price != null) {
                            id = R.id.price_two
                            val priceTwo = ViewFinder.findChildViewById(R.id.price_two, view) as TextView?
                            if (priceTwo != null) {
                                id = R.id.size
                                val size = ViewFinder.findChildViewById(R.id.size, view) as TextView?
                                if (size != null) {
                                    id = R.id.titleBar
                                    val titleBar = ViewFinder.findChildViewById(R.id.titleBar, view) as TitleBar?
                                    if (titleBar != null) {
                                        // The root is cast to LinearLayout, so the layout's top
                                        // element must be one.
                                        val root = view as LinearLayout
                                        binding = FragmentFruitMaterialBinding.bind(root)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        val argumentBundle = arguments

        if (argumentBundle != null) {
            // The safe cast turns a missing or wrongly typed list into null, which onViewReady
            // treats as nothing to show.
            materialList = argumentBundle.getSerializable("fruit_material_list") as? ArrayList<FruitBoxMaterialData>
            // A missing key yields 0, which onViewReady reads as no preselection.
            materialId = argumentBundle.getLong("fruit_material_id", 0)
            readOnly = argumentBundle.getBoolean("see", false)
        }

        (binding.buttonB as ConstraintLayout).visibility = if (readOnly) View.GONE else View.VISIBLE
        (binding.titleBar as TitleBar).tvRight.visibility = if (readOnly) View.GONE else View.VISIBLE
        adapter = FruitBoxMaterialAdapter(readOnly)
        (binding.size as TextView).text = "${getString(R.string.size)}(CM)"
        (binding.price as TextView).text = "${getString(R.string.Price)}(THB)"
        (binding.priceTwo as TextView).text = "${getString(R.string.parcelPrice)}(THB)"
        (binding.materialRecycler as RecyclerView).adapter = adapter
    }

    override fun initData() {
        // A tap moves the highlight by redrawing the whole list, then records the position and
        // item; an item of another type leaves material null.
        adapter.setOnItemClickListener { bean, position ->
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            selectedIndex = position
            material = bean as? FruitBoxMaterialData
        }
        // Confirm gets a 600 ms throttle interval through ViewClickUtils.
        ViewClickUtils.setThrottledClickListener(binding.confirmBtn as Button, 600L, ConfirmClickListener(this))
        ViewClickUtils.setClickListener((binding.titleBar as TitleBar).back, BackClickListener(this))
    }

    override fun onViewReady() {
        if (!materialList.isNullOrEmpty()) {
            adapter.updateData(materialList!!)
        }
        // A null or 0 id skips preselection; otherwise the first entry whose code equals
        // materialId is highlighted, e.g. id 7 in codes [3, 7, 9] selects index 1.
        if ((materialId?.toInt() ?: 0) != 0) {
            var filterList = materialList?.filter {
                it.code == materialId
            }
            if (!filterList.isNullOrEmpty()) {
                val indexOf = materialList?.indexOf(filterList[0])
                // filterList can only be non-empty when materialList is non-null, so indexOf is
                // not null here.
                adapter.selectedPosition = indexOf!!
                adapter.notifyDataSetChanged()
                selectedIndex = indexOf
                material = filterList[0]
            }
        }
    }

    /**
     * The system back press is routed through the title bar's back button so both run the same
     * listener; returning true marks the press as handled.
     */
    override fun onBackPressedSupport(): Boolean {
        (binding.titleBar as TitleBar).back.performClick()
        return true
    }
}
