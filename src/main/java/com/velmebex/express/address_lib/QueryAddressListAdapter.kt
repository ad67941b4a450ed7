/*
 * Shows address search results as two-line rows, with place names on the first line and the postal
 * code on the second, and colours the search key red in both. updateAdapter replaces the list and
 * the key together and redraws everything. A tap passes the row's AddressTableItem to the listener
 * set through setOnItemClickListener.
 */
package com.velmebex.express.address_lib

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.text.Regex
import kotlin.text.RegexOption

internal class QueryAddressListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface AddressItemClickListener {
        fun onItemClick(addressItem: AddressTableItem)
    }

    inner class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var line1TextView: TextView = itemView.findViewById(android.R.id.text1)
        var line2TextView: TextView = itemView.findViewById(android.R.id.text2)

        init {
            itemView.setOnClickListener {
                // adapterPosition is negative while the row has no known position, so such taps
                // are dropped.
                adapterPosition.takeIf { it >= 0 }?.run {
                    addressItemClickListener?.onItemClick(addressItems[this])
                }
            }
        }
    }

    private var addressItemClickListener: AddressItemClickListener? = null
    /**
     * Null or empty turns off highlighting, and a blank key still marks spaces in the names but
     * not in the postal code.
     */
    private var mSearchKey: String? = null
    private val addressItems = ArrayList<AddressTableItem>()

    fun setOnItemClickListener(onItemClickListener: AddressItemClickListener) {
        addressItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The platform two-line layout supplies the text1 and text2 views that the holder looks
        // up.
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        return AddressViewHolder(view)
    }

    override fun getItemCount(): Int {
        return addressItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When province_en_name is set, the English names go on a second HTML line after <br/>,
        // and otherwise only the other names show.
        var addressItem =
            if (addressItems[position].province_en_name.isNullOrEmpty()) {
                "${addressItems[position].district_name} ${addressItems[position].city_name} ${addressItems[position].province_name}"
            } else {
                "${addressItems[position].district_name} ${addressItems[position].city_name} ${addressItems[position].province_name}<br/>" +
                        "${addressItems[position].district_en_name} ${addressItems[position].city_en_name} ${addressItems[position].province_en_name}"
            }

        // Each side of the <br/> is highlighted separately, so a key such as "br" cannot wrap the
        // tag itself in font markup.
        if (!TextUtils.isEmpty(mSearchKey)) {
            // the search key is matched literally, ignoring case
            addressItem = addressItem.split("<br/>").joinToString("<br/>") { part ->
                part.replace(Regex.escape(mSearchKey!!).toRegex(RegexOption.IGNORE_CASE)) {
                    "<font color='red'>${it.value}</font>"
                }
            }
        }
        (holder as? AddressViewHolder)?.line1TextView?.text =
            Html.fromHtml(addressItem)

        var postCode = addressItems[position].postal_code

        // The postal code match is exact-case and literal, and it uses the trimmed key. For
        // example, key "10" on "10110" gives red "10", plain "1", red "10".
        if (!TextUtils.isEmpty(mSearchKey?.trim())) {
            postCode = postCode.replace(mSearchKey!!.trim(),
                "<font color='red'>" + mSearchKey + "</font>")
        }
        (holder as? AddressViewHolder)?.line2TextView?.text =
            Html.fromHtml(postCode)
    }

    @Synchronized
    fun updateAdapter(addressList: List<AddressTableItem>, searchKey: String?) {
        mSearchKey = searchKey
        addressItems.run {
            clear()
            // The items are copied into the adapter's own list, so later additions to or removals
            // from the caller's list do not show.
            addAll(addressList)
        }
        notifyDataSetChanged()
    }
}
