/*
 * Shows address search results in a RecyclerView, each row a local-language line and, where
 * available, an English line, with the search key's first case-insensitive match colored red.
 * updateAdapter replaces the rows and the key together and redraws, and binding reads both. A row
 * tap passes the item at the holder's current position to the registered listener, then reports
 * the click to the Sensors Data tracker.
 */
package com.velmebex.express.address.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class QueryAddressListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val addressItems = ArrayList<AddressTableItem>()
    private var mSearchKey : String? = null

    /**
     * The lock only serializes updateAdapter calls with each other; onBindViewHolder reads the
     * list without it.
     */
    @Synchronized
    fun updateAdapter(addressList: List<AddressTableItem>, searchKey: String){
        mSearchKey = searchKey
        addressItems.clear()
        addressItems.addAll(addressList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_query_address,parent,false)
        return AddressViewHolder(itemView)
    }

    override fun getItemCount(): Int = addressItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Parts run from district up to province, then two spaces before the postal code, e.g.
        // "Makati Manila Metro  1200".
        val addressStr = addressItems[position].district_name +" "+ addressItems[position].city_name+" "+ addressItems[position].province_name+"  "+ addressItems[position].postal_code
        (holder as? AddressViewHolder)?.tvAddress?.text = colorSpanText(addressStr,mSearchKey)

        // Only city_en_name decides whether the English line appears; the other English fields are
        // not checked.
        if(addressItems[position].city_en_name.isNullOrEmpty()){
           (holder as? AddressViewHolder)?.tvEnAddress?.visibility = View.GONE
        }else{
            (holder as? AddressViewHolder)?.tvEnAddress?.visibility = View.VISIBLE
            val addressEnStr = addressItems[position].district_en_name +" "+ addressItems[position].city_en_name+" "+ addressItems[position].province_en_name+"  "+ addressItems[position].postal_code
            (holder as? AddressViewHolder)?.tvEnAddress?.text =
                    colorSpanText(addressEnStr,mSearchKey)
            // The English address line is never shown for the PH build
            if(ExpressApplication.instance().getResources().getString(R.string.country)=="PH"){
                (holder as? AddressViewHolder)?.tvEnAddress?.visibility = View.GONE
            }
        }
    }



    /**
     * Declared inner so the click handler can read addressItems and the listener of the adapter.
     */
    inner class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var tvAddress : TextView = itemView.findViewById(R.id.item_query_address_tv)
        var tvEnAddress : TextView = itemView.findViewById(R.id.item_query_address_en_tv)

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the row's item is being removed or laid
                // out, and indexing with it would throw; the tracking call still runs in that
                // case.
                if (adapterPosition != RecyclerView.NO_POSITION) addressItemClickListener?.onItemClick(addressItems[adapterPosition])
                SensorsDataAutoTrackHelper.trackViewOnClick(it);

            }
        }
    }

    // Colors the matched search key red inside the address text
    private fun colorSpanText(srcStr: String, key: String?): CharSequence {
        // With key "met" and "Makati Metro", findList returns [7] and characters 7 to 9 turn red;
        // with no match the plain string is returned.
        return  if(findList(srcStr, key).isNotEmpty()){
            val sbuilder = SpannableString(srcStr)
            for (startIndex in findList(srcStr, key)) {
                val span = ForegroundColorSpan(Color.RED)
                // key!! cannot fail here, because findList returns an empty list for a null or
                // empty key.
                sbuilder.setSpan(span,startIndex,startIndex+key!!.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            sbuilder
        }else{
            srcStr
        }
    }

    // Start index of the first case-insensitive match of key, if any
    private fun findList(srcStr: String?, key: String?): List<Int> {
        val startIndexList = ArrayList<Int>()
        if(key.isNullOrEmpty()) return startIndexList
        // A null srcStr gives a null index, so the list stays empty, as it does for -1.
        val index = srcStr?.indexOf(key,0, ignoreCase = true)
        index?.also {
            if(index != -1){
                startIndexList.add(index)
            }
        }
        return startIndexList
    }


    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored until then.
     */
    private var addressItemClickListener : AddressItemClickListener? = null
    interface AddressItemClickListener{
        fun onItemClick(addressItem: AddressTableItem)
    }

    fun setOnItemClickListener(onItemClickListener: AddressItemClickListener){
        addressItemClickListener = onItemClickListener
    }

}
