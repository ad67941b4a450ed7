/*
 * Shows one order's full detail screen, loaded by id from the network. getLayoutView inflates and
 * binds the layout, and onViewPrepared sets the title bar, stores infoBinding and starts
 * getNetData with the id from the "parcelData" argument. getNetData shows a loading dialog and
 * calls getOrderDetail in a lifecycle coroutine. On a code-1 response it fills, shows or hides
 * each row of infoBinding from the order fields, and takes the settlement category from the cached
 * user. The order of calls matters: binding must exist before onViewPrepared runs, and infoBinding
 * must be assigned before getNetData's coroutine writes rows.
 */
package com.velmebex.enterpriseuser.record

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.databinding.OrderDisplayFragmentLayoutBinding
import com.velmebex.express.databinding.FragmentInfoBinding
import app.binding.RetrofitBuilder
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.extensions.awaitFlashResponse
import app.util4.AppUrlHelper
import retrofit2.converter.gson.GsonConverterFactory
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.R
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.utils.ViewClickUtils
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import app.dialog.LoadingDialog
import app.component.formatCentsInt
import app.component.formatCentsLong
import app.component.formatThousandthsInt
import app.net.util.NetClientUtils
import androidx.emoji2.font.TextJoiner
import dagger.hilt.android.EntryPointAccessors
import com.velmebex.core.fragment.BaseFragment
import app.imaging.ViewFinder
/**
 * The class is open and so is getNetData, so a subclass can replace how the order detail is loaded
 * and shown while keeping the layout and argument handling.
 */
open class OrderInfoFragment : BaseFragment() {

    /**
     * Lateinit and assigned only on getLayoutView's success path, so reading it before that call
     * has returned throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OrderDisplayFragmentLayoutBinding

    /**
     * Every row write in getNetData goes through this field, so onViewPrepared assigns it from
     * binding.infoViewL before it calls getNetData.
     */
    lateinit var infoBinding: FragmentInfoBinding

    /**
     * Resolved lazily on first use, which is inside getNetData, through a Hilt entry point on the
     * application; the `!!` throws if ExpressApplication.instance is still null at that moment.
     */
    private val userCacheService: UserCacheService by lazy {
        EntryPointAccessors.fromApplication(
            ExpressApplication.instance!!, ExpressEntryPointEleven::class.java
        ).userCacheService()
    }

    /**
     * Inflates with no parent, then checks that the two required children exist before binding the
     * whole layout; if either is absent it throws instead of returning a view.
     */
    override fun getLayoutView(): View? {
        val root = layoutInflater.inflate(R.layout.order_display_fragment_layout, null, false)
        // Starts at the info view and changes to the title bar only after the info view is found,
        // so the exception names the first required child that is missing.
        var missingId = R.id.info_view_l
        val infoView = ViewFinder.findChildViewById(R.id.info_view_l, root)
        if (infoView != null) {
            val bind = FragmentInfoBinding.bind(infoView)
            val titleBar = ViewFinder.findChildViewById(R.id.titlebar, root) as TitleBar?
            if (titleBar != null) {
                // The full binding is created only once both lookups succeed, and its root is the
                // view just inflated.
                binding = OrderDisplayFragmentLayoutBinding.bind(root)
                return binding.root
            }
            missingId = R.id.titlebar
        }
        // getResourceName returns the qualified "package:type/name" form, so the message
        // identifies the missing view by name rather than by number.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Sends the id to getOrderDetail unchanged and renders the response into infoBinding; nothing
     * is returned, and failures leave the rows as the layout defines them.
     */
    open fun getNetData(id: String) {
        // The dialog cannot be cancelled, so it stays up until the coroutine dismisses it after
        // the request returns.
        LoadingDialog(_mActivity).apply {
            setCancelable(false)
            show()
            // Keeps the dialog in a named value because inside the coroutine `this` refers to the
            // coroutine scope, not the dialog.
            val loadingDialog = this
            // The cached user is read once before the request; a null user or profile leaves
            // userInfoDto null, and the settlement category row then gets null text.
            val userDto = userCacheService.kaUser()
            val userInfoDto = userDto?.profile
            // Runs on the fragment's lifecycleScope, so it is cancelled with the fragment, and
            // launchWhenCreated holds it until the lifecycle is at least CREATED.
            this@OrderInfoFragment.lifecycleScope.launchWhenCreated {
                // The task records' gateway host with Gson, as the other record screens build RecordService.
                val response = CommonHelper.createApi(
                        RetrofitBuilder(5).apply { client = NetClientUtils.getHttpClient(); addConverterFactory(GsonConverterFactory.create()) },
                        AppUrlHelper.getHostUrl("getway", true) ?: AppUrlHelper.getCommonHostUrl(),
                        RecordService::class.java
                    ).getOrderDetail(id).awaitFlashResponse()
                // Dismissed as soon as the await returns and before the response is inspected, so
                // a null response or a non-1 code also closes the dialog without showing anything
                // else.
                loadingDialog.dismiss()
                response?.let { restResponse ->
                    val orderDetailData = if (restResponse.code == 1) restResponse.data else null
                    orderDetailData?.let { orderDetailData ->
                        infoBinding.tvSrcName.setText(getString(R.string.sender_) + " " + orderDetailData.src_name)
                        // Builds the detail address, a line break, then district, city, province
                        // and postal code separated by spaces: for example "detail\ndistrict city
                        // province postal".
                        infoBinding.sendAddress.setText(
                            CommonHelper.concatStrings(
                                orderDetailData.src_detail_address,
                                "\n",
                                orderDetailData.src_district_name,
                                " ",
                                orderDetailData.src_city_name
                            ).append(" ").append(orderDetailData.src_province_name)
                                .append(" " + orderDetailData.src_postal_code).toString()
                        )
                        // Same layout as the sender block, using the dst_ fields for the receiver.
                        infoBinding.tvDstName.setText(getString(R.string.collect_) + " " + orderDetailData.dst_name)
                        infoBinding.receiverAddress.setText(
                            CommonHelper.concatStrings(
                                orderDetailData.dst_detail_address,
                                "\n",
                                orderDetailData.dst_district_name,
                                " ",
                                orderDetailData.dst_city_name
                            ).append(" ").append(orderDetailData.dst_province_name)
                                .append(" " + orderDetailData.dst_postal_code).toString()
                        )
                        infoBinding.tabType.tvMiddle.setText(orderDetailData.article_category_text)
                        // Weight goes through formatThousandthsInt and then gets two spaces and
                        // "KG" appended.
                        infoBinding.tabWeight.tvMiddle.setText(formatThousandthsInt(orderDetailData.weight) + "  KG")
                        // The value row is hidden here, and only the article-description branch
                        // further down shows it again, so the text set next stays hidden in every
                        // other case.
                        infoBinding.tabValue.visibility = View.GONE
                        infoBinding.tabValue.tvMiddle.setText(formatCentsInt(orderDetailData.insure_declare_value))
                        // COD rows appear only for COD orders; otherwise both the amount row and
                        // the fee row are hidden.
                        if (orderDetailData.cod_enabled) {
                            infoBinding.tabCODNumber.tvName.setText(getString(R.string.codAmount))
                            infoBinding.tabCODNumber.tvMiddle.setText(
                                if (orderDetailData.cod_enabled && orderDetailData.cod_amount != 0L) {
                                    formatCentsLong(orderDetailData.cod_amount)
                                } else {
                                    "0.00"
                                }
                            )
                            // The estimated COD fee row is shown only for a nonzero estimate.
                            if (orderDetailData.estimate_cod_amount != 0L) {
                                infoBinding.tabCodFee.visibility = View.VISIBLE
                                infoBinding.tabCodFee.tvMiddle.setText(
                                    formatCentsLong(
                                        orderDetailData.estimate_cod_amount
                                    )
                                )
                            } else {
                                infoBinding.tabCodFee.visibility = View.GONE
                            }
                        } else {
                            infoBinding.tabCODNumber.visibility = View.GONE
                            infoBinding.tabCodFee.visibility = View.GONE
                        }
                        infoBinding.tabProductType.tvMiddle.setText(orderDetailData.express_category_text)
                        // The arrival-time row is hidden when there is no SLA object, and also
                        // when its text is null or empty.
                        if (orderDetailData.speed_sla_dto == null) {
                            infoBinding.tabPreArriveTime.visibility = View.GONE
                        } else {
                            val sla = orderDetailData.speed_sla_dto
                            if (sla != null) {
                                if (!TextUtils.isEmpty(sla.theoretical_finished_at_text)) {
                                    infoBinding.tabPreArriveTime.visibility = View.VISIBLE
                                    infoBinding.tabPreArriveTime.tvName.setText(getString(R.string.speed_predict_arrive_date))
                                    infoBinding.tabPreArriveTime.tvMiddle.setText(sla.theoretical_finished_at_text)
                                } else {
                                    infoBinding.tabPreArriveTime.visibility = View.GONE
                                }
                            }
                        }
                        // There is no else branch, so with an empty note the hint keeps whatever
                        // visibility the layout gives it.
                        if (!TextUtils.isEmpty(orderDetailData.up_country_note)) {
                            infoBinding.tvExtraHint.visibility = View.VISIBLE
                            infoBinding.tvExtraHint.text = orderDetailData.up_country_note
                        }
                        // A null surcharge counts as 0, and the row is shown only for a strictly
                        // positive amount, so a zero or negative value hides it.
                        if ((orderDetailData.fuel_surcharge_amount ?: 0L) > 0L) {
                            infoBinding.tabFuelSurcharge.visibility = View.VISIBLE
                            infoBinding.tabFuelSurcharge.tvMiddle.setText(
                                formatCentsLong(orderDetailData.fuel_surcharge_amount ?: 0L)
                            )
                        } else {
                            infoBinding.tabFuelSurcharge.visibility = View.GONE
                        }
                        // The estimated total row is hidden only at exactly zero; any other value,
                        // negative included, is shown.
                        if (orderDetailData.estimate_total_amount != 0L) {
                            infoBinding.tabTotalPrice.visibility = View.VISIBLE
                            infoBinding.tabTotalPrice.tvName.setText(getString(R.string.estimate_total_price))
                            infoBinding.tabTotalPrice.tvMiddle.setText(
                                formatCentsLong(orderDetailData.estimate_total_amount)
                            )
                        } else {
                            infoBinding.tabTotalPrice.visibility = View.GONE
                        }
                        // The settlement category comes from the cached user profile, not from the
                        // order response.
                        infoBinding.tabSettlementCategory.tvMiddle.setText(userInfoDto?.settlement_category_text)
                        // Parcel price is the sum of the return and parcel amounts
                        val arrayList = orderDetailData.order_amounts?.let { order_amounts_pkg_dto ->
                            order_amounts_pkg_dto.mapNotNull { order_amounts_dto ->
                                if (order_amounts_dto.item == "HAPPY_RETURN_AMOUNT" || order_amounts_dto.item == "PARCEL_AMOUNT") {
                                    order_amounts_dto
                                } else {
                                    null
                                }
                            }.ifEmpty { null }
                        }
                        // Every matching entry is added, duplicates included. For example, amounts
                        // 1500 and 300 give 1800, which is passed to formatCentsLong. A
                        // null list or no matching items gives 0, which hides the row.
                        val valueSum = arrayList?.fold(0L) { acc, order_amounts_dto -> acc + order_amounts_dto.amount }
                            ?: 0L
                        // The row label adds the price policy text in parentheses after the parcel
                        // price string, for example "label(policy)".
                        if (valueSum != 0L) {
                            infoBinding.tabParcelNumber.visibility = View.VISIBLE
                            infoBinding.tabParcelNumber.tvName
                                .setText(getString(R.string.parcelPrice) + "(" + orderDetailData.price_policy_text + ")")
                            infoBinding.tabParcelNumber.tvMiddle.setText(formatCentsLong(valueSum))
                        } else {
                            infoBinding.tabParcelNumber.visibility = View.GONE
                        }
                        // The package fee is an Int and goes through formatCentsInt; only a value
                        // of exactly zero hides the row.
                        if (orderDetailData.estimate_package_fee != 0) {
                            infoBinding.tabMaterialNumber.visibility = View.VISIBLE
                            infoBinding.tabMaterialNumber.tvMiddle
                                .setText(formatCentsInt(orderDetailData.estimate_package_fee))
                        } else {
                            infoBinding.tabMaterialNumber.visibility = View.GONE
                        }
                        // The sender shows a single phone number.
                        infoBinding.tvSrcPhone.text = orderDetailData.src_phone
                        // When a home phone is present, it is joined to the mobile number with
                        // ","; otherwise only dst_phone is shown.
                        infoBinding.tvDstPhone.text = if (!TextUtils.isEmpty(orderDetailData.dst_home_phone)) {
                            TextJoiner.join(orderDetailData.dst_phone, ",", orderDetailData.dst_home_phone)
                        } else {
                            orderDetailData.dst_phone
                        }
                        // If any dimension is null the size shows "-"; otherwise values 30, 20 and
                        // 10 become "30*20*10 CM".
                        if (orderDetailData.length == null || orderDetailData.width == null || orderDetailData.height == null) {
                            infoBinding.tabSize.tvMiddle.setText("-")
                        } else {
                            val length = orderDetailData.length
                            val width = orderDetailData.width
                            val height = orderDetailData.height
                            infoBinding.tabSize.tvMiddle.setText("$length*$width*$height CM")
                        }
                        // The receive-time row is always hidden on this screen.
                        infoBinding.receiveTime.visibility = View.GONE
                        // The coupon deduction is shown only when positive, as "-" followed by the
                        // formatted amount.
                        if (orderDetailData.coupon_deduction_amount > 0) {
                            infoBinding.couponView.visibility = View.VISIBLE
                            // The promo row below uses the same text color, so both discount rows
                            // look alike.
                            infoBinding.couponView.tvMiddle.setTextColor(-0x10000)
                            infoBinding.couponView.tvMiddle.setText(
                                "-" + formatCentsInt(orderDetailData.coupon_deduction_amount)
                            )
                        } else {
                            infoBinding.couponView.visibility = View.GONE
                        }
                        // Promo is a Long amount, so it goes through formatCentsLong, unlike the
                        // Int coupon amount above.
                        if (orderDetailData.promo_amount > 0L) {
                            infoBinding.tabCouponCode.visibility = View.VISIBLE
                            infoBinding.tabCouponCode.tvMiddle.setTextColor(-0x10000)
                            infoBinding.tabCouponCode.tvMiddle.setText(
                                "-" + formatCentsLong(orderDetailData.promo_amount)
                            )
                        } else {
                            infoBinding.tabCouponCode.visibility = View.GONE
                        }
                        // The container becomes visible only when a successful response reaches
                        // this point, so failed loads leave it as the layout set it.
                        infoBinding.viewsContainer.visibility = View.VISIBLE
                        // A null flag counts as disabled; when enabled, a zero amount shows the
                        // "bought" string instead of a formatted 0.
                        if (orderDetailData.freight_insure_enabled == true) {
                            infoBinding.tabFreightInsurance.visibility = View.VISIBLE
                            infoBinding.tabFreightInsurance.tvMiddle.setText(
                                if (orderDetailData.freight_insure_enabled == true) {
                                    if (orderDetailData.estimate_freight_insure_amount == 0) {
                                        getString(R.string.bought)
                                    } else {
                                        formatCentsInt(orderDetailData.estimate_freight_insure_amount)
                                    }
                                } else {
                                    getString(R.string.no_freight_insurance)
                                }
                            )
                        } else {
                            infoBinding.tabFreightInsurance.visibility = View.GONE
                        }
                        // Category 2 selects the plus-fee label, and any other value, null
                        // included, selects the plain fee label.
                        infoBinding.insurancePrice.tvName.setText(
                            getString(
                                if (orderDetailData.insure_express_category != null && orderDetailData.insure_express_category == 2) {
                                    R.string.value_insurance_plus_fee
                                } else {
                                    R.string.value_insurance_fee
                                }
                            )
                        )
                        // When insured, the amount comes from the order_amounts entry that matches
                        // the category: INSURE_PLUS_AMOUNT for category 2, INSURE_AMOUNT
                        // otherwise. When not insured, the no_freight_insurance string is shown.
                        infoBinding.insurancePrice.tvMiddle.setText(
                            if (orderDetailData.insured) {
                                if (orderDetailData.insure_express_category == null || orderDetailData.insure_express_category != 2) {
                                    val insureAmounts = orderDetailData.order_amounts?.let { order_amounts_pkg_dto ->
                                        order_amounts_pkg_dto.mapNotNull { order_amounts_dto ->
                                            if (order_amounts_dto.item == "INSURE_AMOUNT") {
                                                order_amounts_dto
                                            } else {
                                                null
                                            }
                                        }.ifEmpty { null }
                                    }
                                    // Only the first matching entry is used, not a sum: entries of
                                    // 200 and 100 display 200. A missing list or a zero amount
                                    // shows the "bought" string.
                                    val n = insureAmounts?.getOrNull(0)?.amount ?: 0L
                                    if (n == 0L) {
                                        getString(R.string.bought)
                                    } else {
                                        formatCentsLong(n)
                                    }
                                } else {
                                    val insurePlusAmounts = orderDetailData.order_amounts?.let { order_amounts_pkg_dto ->
                                        order_amounts_pkg_dto.mapNotNull { order_amounts_dto ->
                                            if (order_amounts_dto.item == "INSURE_PLUS_AMOUNT") {
                                                order_amounts_dto
                                            } else {
                                                null
                                            }
                                        }.ifEmpty { null }
                                    }
                                    // Same first-entry rule as the plain insurance case, applied
                                    // to INSURE_PLUS_AMOUNT.
                                    val n = insurePlusAmounts?.getOrNull(0)?.amount ?: 0L
                                    if (n == 0L) {
                                        getString(R.string.bought)
                                    } else {
                                        formatCentsLong(n)
                                    }
                                }
                            } else {
                                getString(R.string.no_freight_insurance)
                            }
                        )
                        // The declared value is shown only for an insured order with a nonzero
                        // value; otherwise the no_freight_insurance string is shown.
                        infoBinding.insuranceDeclare.tvMiddle.setText(
                            if (orderDetailData.insured && orderDetailData.insure_declare_value != 0) {
                                formatCentsInt(orderDetailData.insure_declare_value)
                            } else {
                                getString(R.string.no_freight_insurance)
                            }
                        )
                        // The speed price is formatted only when express_category is 2; every
                        // other category shows the no_freight_insurance string.
                        infoBinding.speedPrice.tvMiddle.setText(
                            if (orderDetailData.express_category != 2) {
                                getString(R.string.no_freight_insurance)
                            } else {
                                formatCentsInt(orderDetailData.speed_amount)
                            }
                        )
                        (infoBinding.orderDm.deliveryMethod as UserTabView).tvMiddle
                            .setText(orderDetailData.delivery_method_category_text)
                        // The top margin is zeroed and the params are assigned back so the view
                        // lays out again; the cast throws ClassCastException if the parent's
                        // params are not margin params.
                        infoBinding.orderDm.deliveryMethod.layoutParams.let {
                            val args = it as ViewGroup.MarginLayoutParams
                            args.topMargin = 0
                            (infoBinding.orderDm.deliveryMethod as UserTabView).layoutParams = args
                        }
                        (infoBinding.orderDm.deliveryMethod as UserTabView).ivRight.visibility = View.GONE
                        // Packaging insurance shows the formatted estimate when enabled, even when
                        // that estimate is 0.
                        if (orderDetailData.opd_insure_enabled) {
                            infoBinding.tabPackagingInsurance.tvMiddle.setText(
                                formatCentsInt(orderDetailData.estimate_opd_insure_amount)
                            )
                        } else {
                            infoBinding.tabPackagingInsurance.tvMiddle.setText(getString(R.string.no_freight_insurance))
                        }
                        val codTransferAmounts = orderDetailData.order_amounts?.let { order_amounts_pkg_dto ->
                            order_amounts_pkg_dto.mapNotNull { order_amounts_dto ->
                                if (order_amounts_dto.item == "COD_TRANSFER_AMOUNT") {
                                    order_amounts_dto
                                } else {
                                    null
                                }
                            }.ifEmpty { null }
                        }
                        // As with insurance, only the first COD_TRANSFER_AMOUNT entry is used, and
                        // zero or absent shows the no_freight_insurance string.
                        val n = codTransferAmounts?.getOrNull(0)?.amount ?: 0L
                        infoBinding.tabCodTransferFee.tvMiddle.setText(
                            if (n == 0L) {
                                getString(R.string.no_freight_insurance)
                            } else {
                                formatCentsLong(n)
                            }
                        )
                        // The arrow, the description and the declared-value row appear only when a
                        // description exists and cogs_amount is positive; each successful load
                        // reaches this branch again and sets the click listener again.
                        if (!TextUtils.isEmpty(orderDetailData.other_article_desc) && orderDetailData.cogs_amount > 0) {
                            infoBinding.tabType.ivRight.visibility = View.VISIBLE
                            infoBinding.tabTypeDetail.setText(orderDetailData.other_article_desc)
                            infoBinding.tabValue.visibility = View.VISIBLE
                            infoBinding.tabValue.tvName.setText(getString(R.string.declared_value))
                            infoBinding.tabValue.tvMiddle.setText(formatCentsInt(orderDetailData.cogs_amount))
                            // Tapping the arrow toggles the article description
                            ViewClickUtils.setClickListener(
                                infoBinding.tabType.ivRight
                            ) {
                                // Flips the description between VISIBLE and GONE on each tap,
                                // based on its current visibility.
                                infoBinding.tabTypeDetail.setVisibility(if (infoBinding.tabTypeDetail.getVisibility() == View.VISIBLE) View.GONE else View.VISIBLE)
                            }
                        }
                        // An empty settlement type hides the row entirely instead of showing blank
                        // text.
                        if (TextUtils.isEmpty(orderDetailData.settlement_type_text)) {
                            infoBinding.cdcType.visibility = View.GONE
                        } else {
                            infoBinding.cdcType.visibility = View.VISIBLE
                            infoBinding.cdcType.tvMiddle.setText(orderDetailData.settlement_type_text)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads binding, so getLayoutView must already have succeeded; infoBinding is assigned before
     * getNetData because the coroutine writes every row through it.
     */
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        binding.titlebar.tvTitle.text = getString(R.string.material_detail)
        // The back button pops this fragment.
        binding.titlebar.back.setOnClickListener { pop() }
        infoBinding = binding.infoViewL
        arguments?.let {
            // With no arguments or no "parcelData" entry, no request is made, so no dialog appears
            // and the rows stay as laid out; a value of another type makes the cast throw
            // ClassCastException.
            var obj = it.getSerializable("parcelData")
            if (obj != null) {
                getNetData((obj as OrderListData).id)
            }
        }
    }
}
