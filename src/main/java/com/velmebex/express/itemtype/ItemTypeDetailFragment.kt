/*
 * An edit form for one item type: it reads name, specifications, colour and quantity, validates
 * them and hands the result back to the fragment that started it. getLayoutView inflates the
 * layout, checks that the required views exist and sets up the binding. onViewPrepared relies on
 * that binding, so getLayoutView must run first. When the arguments carry a position other than
 * -1, the form is prefilled from the passed item. On confirm, that same position comes back with a
 * new CodItemType through setFragmentResult, and pop closes the fragment.
 */
package com.velmebex.express.itemtype

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import com.velmebex.express.databinding.FragmentItemTypeDetailBinding
import androidx.constraintlayout.widget.ConstraintLayout

import com.velmebex.express.R
import com.velmebex.express.placeorder.CodItemType
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.widget.titlebar.TitleBar

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ItemTypeDetailFragment : ItemTypeFragmentHiltBase() {

    private var itemType: CodItemType? = null
    /**
     * -1 means the form is adding a new item. Any other value is the index of the item being
     * edited in the caller's list, and it is returned unchanged with the result.
     */
    private var position: Int = -1
    private lateinit var binding: FragmentItemTypeDetailBinding

    /**
     * Inflates the layout without a parent and looks up each required child in turn. missingId is
     * updated before each lookup, so the exception names the first view that is not found.
     */
    override fun getLayoutView(): View? {
        val view = layoutInflater.inflate(R.layout.fragment_item_type_detail, null, false)

        // Id of the required view that is reported when it is missing from the layout
        var missingId = R.id.it_confirm
        val itConfirm = view.findViewById<TextView>(R.id.it_confirm)
        if (itConfirm != null) {
            missingId = R.id.item_color
            val itemColor = view.findViewById<AppCompatEditText>(R.id.item_color)
            if (itemColor != null) {
                missingId = R.id.item_name
                val itemName = view.findViewById<AppCompatEditText>(R.id.item_name)
                if (itemName != null) {
                    missingId = R.id.item_num
                    val itemNum = view.findViewById<AppCompatEditText>(R.id.item_num)
                    if (itemNum != null) {
                        missingId = R.id.item_specifications
                        val itemSpecifications = view.findViewById<AppCompatEditText>(R.id.item_specifications)
                        if (itemSpecifications != null) {
                            missingId = R.id.item_type_titleBar
                            val titleBar = view.findViewById<TitleBar>(R.id.item_type_titleBar)
                            if (titleBar != null) {
                                // The root must be a ConstraintLayout; any other root type throws
                                // ClassCastException here.
                                val root = view as ConstraintLayout
                                binding = FragmentItemTypeDetailBinding.bind(root)
                                return root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBackPressedSupport(): Boolean {
        // The back key goes through the title bar's back button, so both paths run the same
        // debounced pop.
        binding.itemTypeTitleBar.back.performClick()
        return true
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        this.arguments?.let {
            // These keys are the ones ItemTypeListFragment writes when it opens this screen for an
            // edit.
            position = it.getInt("item_pos", -1)
            val serializableExtra = it.getSerializable("item_type_item_data")
            // A missing extra, or anything that is not a CodItemType, leaves itemType null.
            itemType = if (serializableExtra is CodItemType) {
                serializableExtra
            } else null
        }
        // Prefill needs both a position other than -1 and a readable item.
        if (position != -1) {
            itemType?.let {
                binding.itemName.setText(it.item_name)
                binding.itemSpecifications.setText(it.item_weight_size)
                binding.itemColor.setText(it.item_color)
                binding.itemNum.setText("${it.item_quantity}")
            }
        }
        binding.itemTypeTitleBar.back.setDebouncedClickListener {
            pop()
        }
        binding.itConfirm.setDebouncedClickListener {
            val itemName = binding.itemName.text.toString().trim()
            val itemSpecifications = binding.itemSpecifications.text.toString().trim()
            val itemColor = binding.itemColor.text.toString().trim()
            val itemNum = binding.itemNum.text.toString().trim()
            // Fields are checked in order name, specifications, colour, quantity; only the first
            // empty or invalid one is reported.
            if (!TextUtils.isEmpty(itemName)) {
                if (!TextUtils.isEmpty(itemSpecifications)) {
                    if (!TextUtils.isEmpty(itemColor)) {
                        // Quantity must parse as an Int. "3" passes, and so do 0 and negative
                        // values; "", "2.5" or a number beyond Int range shows the
                        // item_type_num_empty toast.
                        if (itemNum.toIntOrNull() != null) {
                            // The quantity was checked above to parse as an Int, so toInt() cannot
                            // throw here.
                            val intent = Bundle()
                            val data = CodItemType(
                                item_name = itemName,
                                item_quantity = itemNum.toInt(),
                                item_weight_size = itemSpecifications,
                                item_color = itemColor
                            )
                            // The received position is sent back as is, so the list fragment can
                            // tell an edit (an index) from an add (-1).
                            intent.putInt("item_pos", position)
                            intent.putSerializable("item_type_item_data", data)
                            // The result is set first and the fragment is then popped; the list
                            // fragment reads it in onFragmentResult under request code 50001.
                            setFragmentResult(RESULT_OK, intent)
                            pop()
                        } else {
                            Toast.makeText(_mActivity, R.string.item_type_num_empty, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(_mActivity, R.string.item_type_color_empty, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(_mActivity, R.string.item_type_specifications_empty, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(_mActivity, R.string.item_type_name_empty, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
