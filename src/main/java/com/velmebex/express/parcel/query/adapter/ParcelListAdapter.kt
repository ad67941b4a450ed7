/*
 * Shows parcel query results in a RecyclerView. Parcels with routes each get a card, and parcels
 * without routes are merged into one trailing text row. updateData splits the input into two
 * lists. getItemCount and getItemViewType then map positions onto those lists, so any summary row
 * is always last. onBindViewHolder fills each card: the route list goes through the holder's
 * CRouteAdapter and stays collapsed to the first route unless the parcel is selected. A radio
 * group switches between the route view and the sign record. Sign images open in
 * ImageDisplayActivity. Choosing the image tab while logged out offers a jump to login instead.
 */
package com.velmebex.express.parcel.query.adapter

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.image.ImageDisplayActivity
import com.velmebex.express.UserCacheEntryPoint
import com.velmebex.express.parcel.query.api.InquireReturnData
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.getParentActivity
import com.velmebex.express.utils.setDefCopyAfter
import com.velmebex.widget.copytext.CopyTextView
import com.lzy.imagepicker.bean.ImageItem
import dagger.hilt.android.EntryPointAccessors
import org.jetbrains.anko.alert
import com.velmebex.express.R

/**
 * country is handed to every holder's CRouteAdapter. block receives the pno and index reported by
 * that adapter's feedback callback.
 */
class ParcelListAdapter(
    val context: Context,
    private val country: String,
    private val block: (String, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ordinals double as RecyclerView view type ints: 0 for a parcel card, 1 for the
     * missing-parcels row.
     */
    enum class ItemType {
        TYPE_NORMAL,
        TYPE_NOT_EXIST
    }

    /**
     * Parcels with at least one route, one card each, in input order.
     */
    private val normalItems = ArrayList<InquireReturnData>()
    /**
     * Parcels with null or empty routes; all of them share the single last row.
     */
    private val notExistItems = ArrayList<InquireReturnData>()
    /**
     * Resolved through a Hilt entry point on the application at construction; used only to check
     * login before showing sign images.
     */
    var userCacheService: UserCacheService = EntryPointAccessors.fromApplication(
        ExpressApplication.instance(),
        (UserCacheEntryPoint::class.java)
    ).userCacheService()

    /**
     * The missing parcels add one row, not one each: 3 normal and 2 missing give 4 rows, and 3
     * normal with none missing give 3.
     */
    override fun getItemCount() : Int = normalItems.size + if (notExistItems.size > 0) {1} else {0}

    override fun getItemViewType(position: Int) : Int {
        // Every position at or past normalItems.size is the summary row, and getItemCount allows
        // at most one such position.
        return (if (position >= normalItems.size) { ItemType.TYPE_NOT_EXIST } else ItemType.TYPE_NORMAL).ordinal
    }

    @SuppressLint("CutPasteId")
    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NormalViewHolder -> {
                // The view type check guarantees position is below normalItems.size here.
                val data = normalItems[position]

                holder.itemView.findViewById<TextView>(R.id.srcCity).text = data.src_province_name
                holder.itemView.findViewById<TextView>(R.id.dstCity).text = data.dst_province_name
                if (data.insured || data.freight_insure_enabled || data.opd_insure_enabled) {
                    holder.itemView.findViewById<LinearLayout>(R.id.layout_link).visibility = View.GONE
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.layout_link).visibility = View.GONE
                }
                //折叠
                holder.itemView.findViewById<TextView>(R.id.foldRouteRecycler).isSelected = data.selected
                // The fold toggle is hidden when there are no routes to expand.
                holder.itemView.findViewById<TextView>(R.id.foldRouteRecycler).visibility = if (data.parcel_routes.isNullOrEmpty()) View.GONE else View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.foldRouteRecycler).text =
                    if (data.selected) { context.getString(R.string.foldRoutes) } else { context.getString(R.string.unFoldRoutes) }

                // Set on every bind because holders are recycled between parcels; the listener
                // forwards route feedback to block.
                holder.parcelRouteAdapter.setNotReceivedEnabled(data.signed_not_received_enabled, data.pno, data.state)
                holder.parcelRouteAdapter.setFeedBackListener(object : CRouteAdapter.FeedBackListener {
                    override fun feedBack(pno: String, index: Int) {
                        block.invoke(pno, index)
                    }
                })

                if(data.parcel_routes.isNullOrEmpty()){
                    holder.parcelRouteAdapter.setData(emptyList(), data.sign_info)
                } else {
                    // When collapsed only the first route shows; subList(0, 1) is safe because
                    // this branch has a non-empty list.
                    holder.parcelRouteAdapter.setData(if(data.selected) data.parcel_routes else data.parcel_routes.subList(0, 1), data.sign_info)
                }

                // The route/image tabs appear only while the card is expanded.
                holder.itemView.findViewById<RadioGroup>(R.id.rgChange).visibility = if(data.selected) View.VISIBLE else View.GONE
                // The toggle flips selected on the data object itself, so the state survives
                // rebinds. It then refreshes the route list, tab visibility and label directly,
                // without notifying the adapter.
                holder.itemView.findViewById<TextView>(R.id.foldRouteRecycler).setOnClickListener{

                    // let updates the toggle's selected look while yielding the negated flag, so
                    // the view and data stay in step.
                    data.selected = data.selected.let {
                        holder.itemView.findViewById<TextView>(R.id.foldRouteRecycler).isSelected = !it
                        !it
                    }

                    // Unlike the bind path, this click path does not know the list is non-empty,
                    // so it checks before taking the first route.
                    holder.parcelRouteAdapter.setData(if(data.selected) data.parcel_routes else
                        if (!data.parcel_routes.isNullOrEmpty()) data.parcel_routes.subList(0, 1) else emptyList(), data.sign_info)

                    holder.itemView.findViewById<RadioGroup>(R.id.rgChange).visibility = if(data.selected) View.VISIBLE else View.GONE
                    holder.itemView.findViewById<TextView>(R.id.foldRouteRecycler).text =
                        if (data.selected) { context.getString(R.string.foldRoutes) } else { context.getString(R.string.unFoldRoutes) }
                }

                //展示路由
                holder.itemView.findViewById<Group>(R.id.routeListViews).visibility = View.VISIBLE

                //签收证件
                holder.itemView.findViewById<RadioButton>(R.id.rbtImage).visibility =  if (data.state == 5 && (data.sign_info?.image_url_list?.isNotEmpty() == true)) View.VISIBLE else View.GONE
                //上方单号
                holder.itemView.findViewById<CopyTextView>(R.id.pnoText).mMainText.text = data.pno_display
                holder.itemView.findViewById<CopyTextView>(R.id.pnoText).setDefCopyAfter(data.pno_display)
                holder.itemView.findViewById<TextView>(R.id.pnoState).text = data.state_text

                // Each checked tab shows its own group: rbtImage shows signRecord and rbtRoute
                // shows the route list. This is set before the route button's performClick, so
                // every bind, including a recycled holder, starts on the route tab.
                holder.itemView.findViewById<RadioGroup>(R.id.rgChange).setOnCheckedChangeListener { _, checkedId ->
                    holder.itemView.findViewById<Group>(R.id.signRecord).visibility = if(checkedId == R.id.rbtImage) View.VISIBLE else View.GONE
                    holder.itemView.findViewById<Group>(R.id.routeListViews).visibility = if(checkedId == R.id.rbtRoute) View.VISIBLE else View.GONE
                }
                //初始值为路由信息
                holder.itemView.findViewById<RadioButton>(R.id.rbtRoute).performClick()
                //签收证件
                holder.itemView.findViewById<RadioButton>(R.id.rbtImage).setOnClickListener {
                    // Logged-out users are pushed back to the route tab, which hides signRecord
                    // through the checked listener, and are shown a login prompt.
                    if(!userCacheService.hasLoginUser()){
                        holder.itemView.findViewById<RadioButton>(R.id.rbtRoute).isChecked = true
                        // Declared before the builder runs so the button listeners inside it can
                        // dismiss the dialog once it is assigned.
                        var dialog: DialogInterface? = null
                        dialog = context.alert {
                            val tv = LayoutInflater.from(context).inflate(R.layout.hint_onebtn, null)
                            tv.findViewById<TextView>(R.id.tvHint).text =
                                tv.context.getString(R.string.unLoginHint)

                            tv.findViewById<TextView>(R.id.tvCancel).text =
                                tv.resources.getString(R.string.cancel)
                            tv.findViewById<TextView>(R.id.tvConfirm).text =
                                tv.context.getString(R.string.gotoLogin)

                            tv.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog?.dismiss() }
                            tv.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                                //回到登录页
                                val component = ComponentName(
                                    tv.context,
                                    "com.beldalio.express.launcher.index.LoginActivity"
                                )
                                // makeRestartActivityTask clears the current task and starts the
                                // named login activity as its root; the extra passes a fragment
                                // class name to it.
                                val restartIntent = Intent.makeRestartActivityTask(component)
                                restartIntent.putExtra("fragment_class_name", "com.beldalio.express.launcher.index.AppIndexFragment")
                                tv.context.startActivity(restartIntent)
                                dialog?.dismiss()
                            }
                            customView = tv
                        }.show()

                    } else {
                        // Logged in: the image tab stays checked, so the listener shows the sign
                        // record.
                        holder.itemView.findViewById<RadioButton>(R.id.rbtImage).isChecked = true
                    }
                }

                //详细信息返回
                holder.itemView.findViewById<View>(R.id.returnDataView).visibility = View.VISIBLE
                // The signer line and images are only filled when sign_info is present.
                data.sign_info?.let { sign_info ->
                    holder.itemView.findViewById<TextView>(R.id.signerName).text = "${sign_info.signer_content}(${sign_info.signer_category_text})"
                    // A null other_image_url becomes an empty string rather than being dropped.
                    val imageUrlList = data.sign_info?.image_url_list?.map { sign ->
                        sign.other_image_url.orEmpty()
                    }
                    holder.itemView.findViewById<RecyclerView>(R.id.signerImage).visibility =if (imageUrlList.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // A fresh image adapter is built on each bind.
                    val adapter: SignImageAdapter = SignImageAdapter(R.layout.item_img_sign_list)
                    // This reads the visibility set just above, so the adapter is attached only
                    // when there is at least one URL.
                    if (holder.itemView.findViewById<RecyclerView>(R.id.signerImage).visibility == View.VISIBLE) {
                        holder.itemView.findViewById<RecyclerView>(R.id.signerImage).adapter = adapter
                        adapter.updateData(imageUrlList ?: arrayListOf())
                        adapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<String> {
                            override fun onItemClick(item: String, position: Int) {
                                // If no parent activity is found, the click does nothing.
                                // Otherwise the tapped URL alone is wrapped as a one-item
                                // ImageItem list and launched for a result with request code 1003.
                                context.getParentActivity()?.let { parent ->
                                    val intent = Intent(context, ImageDisplayActivity::class.java)
                                    val items: ArrayList<ImageItem> = ArrayList<ImageItem>().apply {
                                        add(ImageItem().apply {
                                            path = item
                                        })
                                    }
                                    intent.putExtra("extra_image_items", items)
                                    intent.putExtra("extra_from_items", true)
                                    intent.putExtra("isDisplay", true)
                                    parent.startActivityForResult(intent, 1003)
                                }
                            }
                        })
                    }
                }


            }

            is NotExistViewHolder -> {
                (holder.itemView as TextView).text = "${notExistItems.joinToString(", "){ it.pno }} ${context.getString(R.string.notFound)} "
            }
        }
    }

    /**
     * Each holder owns one CRouteAdapter, attached to returnView once here; binds only replace its
     * data and listeners.
     */
    inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var parcelRouteAdapter = CRouteAdapter(country, true)
        init {
            itemView.findViewById<RecyclerView>(R.id.returnView).adapter = parcelRouteAdapter
        }
    }

    /**
     * Its itemView is cast to TextView during binding, so the not-exist layout's root must be a
     * TextView.
     */
    inner class NotExistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * viewType arrives as the ItemType ordinal from getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.TYPE_NORMAL.ordinal) {
            val view: View = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_parcel_list_item, parent, false
            )
            NormalViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_parcel_not_exist_list, parent, false
            )
            NotExistViewHolder(view)
        }
    }

    /**
     * Replaces both lists from one input, splitting on whether routes are null or empty. The list
     * is then fully redrawn with notifyDataSetChanged.
     */
    fun updateData(parcelInfoList: List<InquireReturnData>) {
        normalItems.clear()
        notExistItems.clear()
        normalItems.addAll(parcelInfoList.filter { !it.parcel_routes.isNullOrEmpty() })
        notExistItems.addAll(parcelInfoList.filter { it.parcel_routes.isNullOrEmpty() })
        // A lone parcel with routes starts expanded. For example, one routed and two unrouted
        // parcels give one open card plus the summary row.
        if(normalItems.size == 1){
            normalItems[0].selected = true
        }
        notifyDataSetChanged()
    }
}
