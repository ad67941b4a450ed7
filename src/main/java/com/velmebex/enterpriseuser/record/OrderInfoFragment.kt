package com.velmebex.enterpriseuser.record

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.binding.ContentScreenBinding
import app.binding.ParcelDetailBinding2
import app.binding.RetrofitBuilder
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.extensions.HttpCallExtensions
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
import app.util.EmojiConfigUtils
import com.velmebex.core.fragment.BaseFragment
import app.imaging.ViewFinder
/**
 * This screen shows the details of one order, loaded by its id from the "parcelData" argument.
 * getNetData is open so subclasses can change how the data is fetched.
 */
open class OrderInfoFragment : BaseFragment() {

    lateinit var binding: ContentScreenBinding

    lateinit var infoBinding: ParcelDetailBinding2

    /**
     * This is resolved lazily on first use, inside getNetData. It requires
     * ExpressApplication.instance to be set by then, or the !! throws.
     */
    private val userCacheService: UserCacheService by lazy {
        EmojiConfigUtils.resolveFromApplication(
            ExpressApplication.instance!!, ExpressEntryPointEleven::class.java
        ).userCacheService()
    }

    override fun getLayoutView(): View? {
        // The layout is inflated with no parent. Its root must be a ConstraintLayout for the cast
        // below.
        val root = layoutInflater.inflate(R.layout.order_display_fragment_layout, null, false)
        var missingId = R.id.info_view_l
        val infoView = ViewFinder.findChildViewById(R.id.info_view_l, root)
        if (infoView != null) {
            val bind = ParcelDetailBinding2.bind(infoView)
            val titleBar = ViewFinder.findChildViewById(R.id.titlebar, root) as TitleBar?
            if (titleBar != null) {
                binding = ContentScreenBinding(root as ConstraintLayout, bind, titleBar)
                return binding.rootLayout
            }
            missingId = R.id.titlebar
        }
        // missingId names the first required view not found: info_view_l if the detail view is
        // absent, otherwise titlebar.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    open fun getNetData(id: String) {
        // The dialog is not cancelable, so the user cannot leave the loading state until the
        // request returns.
        LoadingDialog(_mActivity).apply {
            setCancelable(false)
            show()
            val loadingDialog = this
            // The user profile is read once, before the request starts. The settlement category
            // below shows this snapshot, not order data.
            val userDto = userCacheService.kaUser()
            val userInfoDto = userDto?.profile
            this@OrderInfoFragment.lifecycleScope.launchWhenCreated {
                val response = HttpCallExtensions.awaitFlashResponse(
                    TextJoiner.createService(
                        RetrofitBuilder(5).apply { client = NetClientUtils.getHttpClient() },
                        RecordService::class.java
                    ).getOrderDetail(id)
                )
                // The dialog is dismissed before the response is parsed. A null response or a code
                // other than 1 updates no views, so the screen keeps its layout defaults.
                loadingDialog.dismiss()
                response?.let { restResponse ->
                    val orderDetailData = if (restResponse.code == 1) restResponse.data else null
                    orderDetailData?.let { orderDetailData ->
                        infoBinding.tvSenderName.setText(getString(R.string.sender_) + " " + orderDetailData.src_name)
                        infoBinding.tvSenderAddress.setText(
                            CommonHelper.concatStrings(
                                orderDetailData.src_detail_address,
                                "\n",
                                orderDetailData.src_district_name,
                                " ",
                                orderDetailData.src_city_name
                            ).append(" ").append(orderDetailData.src_province_name)
                                .append(" " + orderDetailData.src_postal_code).toString()
                        )
                        infoBinding.tvReceiverName.setText(getString(R.string.collect_) + " " + orderDetailData.dst_name)
                        infoBinding.tvReceiverAddress.setText(
                            CommonHelper.concatStrings(
                                orderDetailData.dst_detail_address,
                                "\n",
                                orderDetailData.dst_district_name,
                                " ",
                                orderDetailData.dst_city_name
                            ).append(" ").append(orderDetailData.dst_province_name)
                                .append(" " + orderDetailData.dst_postal_code).toString()
                        )
                        infoBinding.tabArticleCategory.getTvMiddle().setText(orderDetailData.article_category_text)
                        infoBinding.tabWeight.getTvMiddle().setText(formatThousandthsInt(orderDetailData.weight) + "  KG")
                        // The declared value row starts hidden. It is shown again only in the
                        // other-article branch below, which overwrites this text with cogs_amount.
                        infoBinding.tabDeclaredValue.visibility = View.GONE
                        infoBinding.tabDeclaredValue.getTvMiddle().setText(formatCentsInt(orderDetailData.insure_declare_value))
                        // When COD is on but cod_amount is 0, the row shows "0.00" rather than
                        // hiding. The estimate row appears only under COD and only when its amount
                        // is non-zero.
                        if (orderDetailData.cod_enabled) {
                            infoBinding.tabCodAmount.getTvName().setText(getString(R.string.codAmount))
                            infoBinding.tabCodAmount.getTvMiddle().setText(
                                if (orderDetailData.cod_enabled && orderDetailData.cod_amount != 0L) {
                                    formatCentsLong(orderDetailData.cod_amount)
                                } else {
                                    "0.00"
                                }
                            )
                            if (orderDetailData.estimate_cod_amount != 0L) {
                                infoBinding.tabEstimateCodAmount.visibility = View.VISIBLE
                                infoBinding.tabEstimateCodAmount.getTvMiddle().setText(
                                    formatCentsLong(
                                        orderDetailData.estimate_cod_amount
                                    )
                                )
                            } else {
                                infoBinding.tabEstimateCodAmount.visibility = View.GONE
                            }
                        } else {
                            infoBinding.tabCodAmount.visibility = View.GONE
                            infoBinding.tabEstimateCodAmount.visibility = View.GONE
                        }
                        infoBinding.tabExpressCategory.getTvMiddle().setText(orderDetailData.express_category_text)
                        // Both a null SLA and an SLA with empty text hide the arrival date row.
                        if (orderDetailData.speed_sla_dto == null) {
                            infoBinding.tabArriveDate.visibility = View.GONE
                        } else {
                            val data2 = orderDetailData.speed_sla_dto
                            if (data2 != null) {
                                if (!TextUtils.isEmpty(data2.theoretical_finished_at_text)) {
                                    infoBinding.tabArriveDate.visibility = View.VISIBLE
                                    infoBinding.tabArriveDate.getTvName().setText(getString(R.string.speed_predict_arrive_date))
                                    infoBinding.tabArriveDate.getTvMiddle().setText(data2.theoretical_finished_at_text)
                                } else {
                                    infoBinding.tabArriveDate.visibility = View.GONE
                                }
                            }
                        }
                        // The note row is shown only for non-empty text. Otherwise its visibility
                        // is left unchanged.
                        if (!TextUtils.isEmpty(orderDetailData.up_country_note)) {
                            infoBinding.tvUpCountryNote.visibility = View.VISIBLE
                            infoBinding.tvUpCountryNote.text = orderDetailData.up_country_note
                        }
                        // A null surcharge counts as 0. Only positive amounts show the row.
                        if ((orderDetailData.fuel_surcharge_amount ?: 0L) > 0L) {
                            infoBinding.tabFuelSurcharge.visibility = View.VISIBLE
                            infoBinding.tabFuelSurcharge.getTvMiddle().setText(
                                formatCentsLong(orderDetailData.fuel_surcharge_amount ?: 0L)
                            )
                        } else {
                            infoBinding.tabFuelSurcharge.visibility = View.GONE
                        }
                        // Zero hides the estimated total. Negative values are still shown.
                        if (orderDetailData.estimate_total_amount != 0L) {
                            infoBinding.tabEstimateTotal.visibility = View.VISIBLE
                            infoBinding.tabEstimateTotal.getTvName().setText(getString(R.string.estimate_total_price))
                            infoBinding.tabEstimateTotal.getTvMiddle().setText(
                                formatCentsLong(orderDetailData.estimate_total_amount)
                            )
                        } else {
                            infoBinding.tabEstimateTotal.visibility = View.GONE
                        }
                        // A null user or profile passes null text to this row.
                        infoBinding.tabSettlementCategory.getTvMiddle().setText(userInfoDto?.settlement_category_text)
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
                        if (valueSum != 0L) {
                            infoBinding.tabParcelPrice.visibility = View.VISIBLE
                            infoBinding.tabParcelPrice.getTvName()
                                .setText(getString(R.string.parcelPrice) + "(" + orderDetailData.price_policy_text + ")")
                            infoBinding.tabParcelPrice.getTvMiddle().setText(formatCentsLong(valueSum))
                        } else {
                            infoBinding.tabParcelPrice.visibility = View.GONE
                        }
                        // Zero hides the package fee row.
                        if (orderDetailData.estimate_package_fee != 0) {
                            infoBinding.tabPackageFee.visibility = View.VISIBLE
                            infoBinding.tabPackageFee.getTvMiddle()
                                .setText(formatCentsInt(orderDetailData.estimate_package_fee))
                        } else {
                            infoBinding.tabPackageFee.visibility = View.GONE
                        }
                        infoBinding.tvSenderPhone.text = orderDetailData.src_phone
                        // A non-empty home phone is appended after the mobile number with a comma,
                        // for example "0812345678,021234567".
                        infoBinding.tvReceiverPhone.text = if (!TextUtils.isEmpty(orderDetailData.dst_home_phone)) {
                            TextJoiner.join(orderDetailData.dst_phone, ",", orderDetailData.dst_home_phone)
                        } else {
                            orderDetailData.dst_phone
                        }
                        // All three dimensions are needed. For example, 30, 20 and 10 show as
                        // "30*20*10 CM". Any null shows "-".
                        if (orderDetailData.length == null || orderDetailData.width == null || orderDetailData.height == null) {
                            infoBinding.tabSize.getTvMiddle().setText("-")
                        } else {
                            val length = orderDetailData.length
                            val width = orderDetailData.width
                            val height = orderDetailData.height
                            infoBinding.tabSize.getTvMiddle().setText("$length*$width*$height CM")
                        }
                        // This row is hidden on every successful load.
                        infoBinding.hiddenRow.visibility = View.GONE
                        // Only positive deductions are shown. They get a leading minus and a fixed
                        // text color, as does the promo row below.
                        if (orderDetailData.coupon_deduction_amount > 0) {
                            infoBinding.tabCouponDeduction.visibility = View.VISIBLE
                            infoBinding.tabCouponDeduction.getTvMiddle().setTextColor(-0x10000)
                            infoBinding.tabCouponDeduction.getTvMiddle().setText(
                                "-" + formatCentsInt(orderDetailData.coupon_deduction_amount)
                            )
                        } else {
                            infoBinding.tabCouponDeduction.visibility = View.GONE
                        }
                        if (orderDetailData.promo_amount > 0L) {
                            infoBinding.tabPromoAmount.visibility = View.VISIBLE
                            infoBinding.tabPromoAmount.getTvMiddle().setTextColor(-0x10000)
                            infoBinding.tabPromoAmount.getTvMiddle().setText(
                                "-" + formatCentsLong(orderDetailData.promo_amount)
                            )
                        } else {
                            infoBinding.tabPromoAmount.visibility = View.GONE
                        }
                        // The detail section is shown only after a successful response.
                        infoBinding.detailSection.visibility = View.VISIBLE
                        // A null flag counts as off and hides the row. A zero estimate shows the
                        // "bought" text instead of an amount.
                        if (orderDetailData.freight_insure_enabled == true) {
                            infoBinding.tabFreightInsurance.visibility = View.VISIBLE
                            infoBinding.tabFreightInsurance.getTvMiddle().setText(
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
                        // Category 2 selects the "plus" label here and the INSURE_PLUS_AMOUNT item
                        // below. Any other value, including null, uses the plain label and
                        // INSURE_AMOUNT. Keep both checks in step.
                        infoBinding.tabInsuranceFee.getTvName().setText(
                            getString(
                                if (orderDetailData.insure_express_category != null && orderDetailData.insure_express_category == 2) {
                                    R.string.value_insurance_plus_fee
                                } else {
                                    R.string.value_insurance_fee
                                }
                            )
                        )
                        infoBinding.tabInsuranceFee.getTvMiddle().setText(
                            if (orderDetailData.insured) {
                                if (orderDetailData.insure_express_category == null || orderDetailData.insure_express_category != 2) {
                                    // Only the first INSURE_AMOUNT entry is shown, unlike the
                                    // parcel price, which sums its items. A missing or zero entry
                                    // shows the "bought" text instead of an amount.
                                    val arrayList2 = orderDetailData.order_amounts?.let { order_amounts_pkg_dto ->
                                        order_amounts_pkg_dto.mapNotNull { order_amounts_dto ->
                                            if (order_amounts_dto.item == "INSURE_AMOUNT") {
                                                order_amounts_dto
                                            } else {
                                                null
                                            }
                                        }.ifEmpty { null }
                                    }
                                    val n = arrayList2?.getOrNull(0)?.amount ?: 0L
                                    if (n == 0L) {
                                        getString(R.string.bought)
                                    } else {
                                        formatCentsLong(n)
                                    }
                                } else {
                                    val arrayList3 = orderDetailData.order_amounts?.let { order_amounts_pkg_dto ->
                                        order_amounts_pkg_dto.mapNotNull { order_amounts_dto ->
                                            if (order_amounts_dto.item == "INSURE_PLUS_AMOUNT") {
                                                order_amounts_dto
                                            } else {
                                                null
                                            }
                                        }.ifEmpty { null }
                                    }
                                    val n = arrayList3?.getOrNull(0)?.amount ?: 0L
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
                        // An insured order with a zero declared value shows the "no insurance"
                        // text.
                        infoBinding.tabInsuredValue.getTvMiddle().setText(
                            if (orderDetailData.insured && orderDetailData.insure_declare_value != 0) {
                                formatCentsInt(orderDetailData.insure_declare_value)
                            } else {
                                getString(R.string.no_freight_insurance)
                            }
                        )
                        // Only express_category 2 shows speed_amount. Every other category shows
                        // the "no insurance" text.
                        infoBinding.tabSpeedAmount.getTvMiddle().setText(
                            if (orderDetailData.express_category != 2) {
                                getString(R.string.no_freight_insurance)
                            } else {
                                formatCentsInt(orderDetailData.speed_amount)
                            }
                        )
                        (infoBinding.deliveryMethodBinding.tabView as UserTabView).getTvMiddle()
                            .setText(orderDetailData.delivery_method_category_text)
                        // Assigning layoutParams back is what makes the view pick up the zeroed
                        // top margin. Editing the object alone does not request a new layout.
                        infoBinding.deliveryMethodBinding.tabView.layoutParams.let {
                            val args = it as ViewGroup.MarginLayoutParams
                            args.topMargin = 0
                            (infoBinding.deliveryMethodBinding.tabView as UserTabView).layoutParams = args
                        }
                        (infoBinding.deliveryMethodBinding.tabView as UserTabView).ivRight.visibility = View.GONE
                        // When OPD insurance is on, the estimate is shown even if it is zero.
                        if (orderDetailData.opd_insure_enabled) {
                            infoBinding.tabOpdInsurance.getTvMiddle().setText(
                                formatCentsInt(orderDetailData.estimate_opd_insure_amount)
                            )
                        } else {
                            infoBinding.tabOpdInsurance.getTvMiddle().setText(getString(R.string.no_freight_insurance))
                        }
                        // Only the first COD_TRANSFER_AMOUNT entry is used. If it is missing or
                        // zero, the "no insurance" text is shown.
                        val arrayList2 = orderDetailData.order_amounts?.let { order_amounts_pkg_dto ->
                            order_amounts_pkg_dto.mapNotNull { order_amounts_dto ->
                                if (order_amounts_dto.item == "COD_TRANSFER_AMOUNT") {
                                    order_amounts_dto
                                } else {
                                    null
                                }
                            }.ifEmpty { null }
                        }
                        val n = arrayList2?.getOrNull(0)?.amount ?: 0L
                        infoBinding.tabCodTransferAmount.getTvMiddle().setText(
                            if (n == 0L) {
                                getString(R.string.no_freight_insurance)
                            } else {
                                formatCentsLong(n)
                            }
                        )
                        // The declared value row and the expand arrow appear only when there is a
                        // non-empty description and cogs_amount is positive. Otherwise the
                        // description stays in its layout state.
                        if (!TextUtils.isEmpty(orderDetailData.other_article_desc) && orderDetailData.cogs_amount > 0) {
                            infoBinding.tabArticleCategory.getIvRight().visibility = View.VISIBLE
                            infoBinding.tvOtherArticleDesc.setText(orderDetailData.other_article_desc)
                            infoBinding.tabDeclaredValue.visibility = View.VISIBLE
                            infoBinding.tabDeclaredValue.getTvName().setText(getString(R.string.declared_value))
                            infoBinding.tabDeclaredValue.getTvMiddle().setText(formatCentsInt(orderDetailData.cogs_amount))
                            // Tapping the arrow toggles the article description
                            ViewClickUtils.setClickListener(
                                infoBinding.tabArticleCategory.getIvRight()
                            ) {
                                // Each tap flips the description between visible and gone.
                                infoBinding.tvOtherArticleDesc.setVisibility(if (infoBinding.tvOtherArticleDesc.getVisibility() == View.VISIBLE) View.GONE else View.VISIBLE)
                            }
                        }
                        // Empty or null text hides the settlement type row.
                        if (TextUtils.isEmpty(orderDetailData.settlement_type_text)) {
                            infoBinding.tabSettlementType.visibility = View.GONE
                        } else {
                            infoBinding.tabSettlementType.visibility = View.VISIBLE
                            infoBinding.tabSettlementType.getTvMiddle().setText(orderDetailData.settlement_type_text)
                        }
                    }
                }
            }
        }
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        binding.titleBar.getTvTitle().text = getString(R.string.material_detail)
        binding.titleBar.getBack().setOnClickListener { pop() }
        // infoBinding must be assigned before getNetData runs, because the response handler writes
        // to infoBinding and an unassigned lateinit would throw there.
        infoBinding = binding.contentBinding
        arguments?.let {
            // The request runs only when "parcelData" is present. It must hold an OrderListData,
            // or the cast throws.
            var obj = it.getSerializable("parcelData")
            if (obj != null) {
                getNetData((obj as OrderListData).id)
            }
        }
    }
}
