/*
 * Turns a list of phone strings into flow-layout tags: each tag is a text_phone view inflated with
 * the fragment's context and shows one number.
 */
package com.velmebex.express.record

import android.view.LayoutInflater
import android.view.View
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.databinding.TextPhoneBinding
import app.widget.tag.TagAdapter
import com.velmebex.widget.flowlayout.FlowLayout

/**
 * The phone numbers of the parcel detail, one tag each (text_phone).
 */
class PhoneNumberTagAdapter(
    phones: List<String>,
    private val fragment: CParcelDetailFragment,
    parcel: OrderListData,
) : TagAdapter<String>(phones) {

    override fun getView(parent: FlowLayout, position: Int, t: String): View {
        // With attachToParent false the root is returned unattached, and the parent only supplies
        // layout params.
        val binding = TextPhoneBinding.inflate(LayoutInflater.from(fragment.requireContext()), parent, false)
        binding.root.text = t
        return binding.root
    }
}
