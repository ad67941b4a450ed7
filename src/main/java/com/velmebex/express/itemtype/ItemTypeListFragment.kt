/*
 * Shows an editable list of CodItemType entries, lets the user add, edit or delete them, and
 * returns the list as JSON to the activity that opened it. The list arrives as JSON under
 * "item_type_data", with a position under "101". An empty JSON argument starts an empty CodItems
 * and opens the detail form straight away. Adds and edits go through ItemTypeDetailFragment with
 * request code 50001 and come back in onFragmentResult, which updates items and refreshes the
 * adapter. Deletes change items directly. Confirm sends the position and the serialized list back
 * through setResult and finishes the activity.
 */
package com.velmebex.express.itemtype

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.velmebex.express.R
import com.velmebex.express.placeorder.CodItemType
import com.velmebex.express.placeorder.CodItems
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.widget.titlebar.TitleBar
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import com.velmebex.express.databinding.FragmentItemTypeListBinding

@AndroidEntryPoint
class ItemTypeListFragment : ItemTypeActivityHiltBase() {

    /**
     * The position the opener passed under "101"; it is only sent back unchanged with the result.
     */
    private var listPosition: Int = -1
    private var items: CodItems? = null
    private var adapter: ItemTypeAdapter? = null
    private lateinit var binding: FragmentItemTypeListBinding

    /**
     * The same required-view check as the detail form: missingId tracks the view about to be
     * looked up, so the exception names the first one absent.
     */
    override fun getLayoutView(): View? {
        val view = layoutInflater.inflate(R.layout.fragment_item_type_list, null, false)

        // Id of the required view that is reported when it is missing from the layout
        var missingId = R.id.iit_confirm
        val iitConfirm = view.findViewById<TextView>(R.id.iit_confirm)
        if (iitConfirm != null) {
            missingId = R.id.iit_recycler
            val iitRecycler = view.findViewById<RecyclerView>(R.id.iit_recycler)
            if (iitRecycler != null) {
                missingId = R.id.iit_view
                val iitView = view.findViewById<View>(R.id.iit_view)
                if (iitView != null) {
                    missingId = R.id.item_type_list_titleBar
                    val titleBar = view.findViewById<TitleBar>(R.id.item_type_list_titleBar)
                    if (titleBar != null) {
                        missingId = R.id.itl_tips
                        if (view.findViewById<TextView>(R.id.itl_tips) != null) {
                            val root = view as ConstraintLayout
                            binding = FragmentItemTypeListBinding.bind(root)
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBackPressedSupport(): Boolean {
        binding.itemTypeListTitleBar.back.performClick()
        return true
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        val itemTypeAdapter = ItemTypeAdapter(
            onDeleteListener = { index: Int, _ ->
                if (items?.list?.isNotEmpty() == true) {
                    items?.list?.let {
                        if (it.size > index) {
                            it.removeAt(index)
                            items?.list = it
                            adapter?.updateData(it)
                        }
                    }
                }
            }, onEditListener = { index: Int, data: CodItemType ->
                startForResult(ItemTypeDetailFragment().apply {
                    val bundle = Bundle()
                    bundle.putInt("item_pos", index)
                    bundle.putSerializable("item_type_item_data", data)
                    arguments = bundle
                }, 50001)
            }
        )
        adapter = itemTypeAdapter
        binding.iitRecycler.adapter = itemTypeAdapter

        this.arguments?.let {
            listPosition = it.getInt("101", -1)
            val dataJson = it.getString("item_type_data")
            if (!TextUtils.isEmpty(dataJson)) {
                items = Gson().fromJson(dataJson, CodItems::class.java)
                adapter?.updateData(items?.list ?: ArrayList())
            } else {
                // With no list passed, the screen starts empty and opens the form at once, so the
                // first result is treated as an add.
                items = CodItems()
                startForResult(ItemTypeDetailFragment(), 50001)
            }
        }

        binding.itemTypeListTitleBar.back.setDebouncedClickListener {
            pop()
        }
        binding.iitView.setDebouncedClickListener {
            startForResult(ItemTypeDetailFragment(), 50001)
        }
        binding.iitConfirm.setDebouncedClickListener {
            // Confirm needs at least one item; otherwise the item_type_empty toast is shown and
            // the activity stays open.
            if (items?.list?.isNotEmpty() == true) {
                val itemType = items
                if (itemType != null) {
                    val jsonStr = Gson().toJson(itemType)
                    val intent = Bundle()
                    intent.putInt("101", listPosition)
                    // The list goes back to the opener's onActivityResult under the key it sent it, "item_type_data".
                    intent.putString("item_type_data", jsonStr)
                    // The opener gets back the same position it sent, together with the list JSON
                    // under the key it used.
                    _mActivity.setResult(RESULT_OK, android.content.Intent().putExtras(intent))
                    _mActivity.finish()
                    return@setDebouncedClickListener
                }
            }
            Toast.makeText(_mActivity, R.string.item_type_empty, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Acts only on request code 50001 with RESULT_OK; any other result is ignored after the base
     * call.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == 50001) {
            if (resultCode == RESULT_OK) {
                // getInt gives -1 when the key is missing. getIntExtra is null only when data
                // itself is null; that case takes the edit branch and changes nothing.
                val getIntExtra = data?.getInt("item_pos", -1)
                val serializableExtra =
                    data?.getSerializable("item_type_item_data") as? CodItemType
                // Position -1 means a new item was added, otherwise an existing one was edited
                if (getIntExtra == -1) {
                    // If the returned item is null, the add appends nothing but the adapter is
                    // still refreshed.
                    val mutableList = ArrayList<CodItemType>()
                    serializableExtra?.let { mutableList.add(it) }
                    // A non-empty list is appended to in place; an empty or null list is replaced
                    // by the new one-element list.
                    if (items?.list?.isNotEmpty() == true) {
                        items?.list?.addAll(mutableList)
                    } else {
                        items?.list = mutableList
                    }
                    adapter?.updateData(items?.list ?: ArrayList())
                    if (items?.list?.isNotEmpty() != true) return
                    // Scrolls to the appended item at the last index, e.g. index 2 for a list of
                    // three.
                    binding.iitRecycler.scrollToPosition(items?.list!!.size - 1)
                } else {
                    val list = items?.list
                    // For an edit, the returned item replaces the entry at the returned index
                    // (index 1 replaces the second entry), and the list then scrolls to it.
                    if (list?.isNotEmpty() == true && (getIntExtra ?: -1) >= 0) {
                        serializableExtra?.let { nobj ->
                            list[getIntExtra ?: 0] = nobj
                            items?.list = list
                            adapter?.updateData(items?.list ?: ArrayList())
                            if (getIntExtra == -1) return
                            binding.iitRecycler.scrollToPosition(getIntExtra!!)
                        }
                    }
                }
            }
        }
    }
}
