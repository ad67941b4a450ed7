/*
 * Shows a read-only detail view of a parcel order by reusing the fill form from BaseFillFragment.
 * getInitData disables and hides the editing controls, then reads the serialized "parcelData"
 * argument and passes its id to getNetData. getNetData shows a loading dialog, fetches the order
 * detail through RecordService and, on code 1, fills the contact, type and weight, and COD views.
 * It also stores the receiver address, type and weight in inherited fields before calling
 * getPriceFee. saveParcelData does nothing here.
 */
package com.velmebex.enterpriseuser.record

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.fill.BaseFillFragment
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.widget.contacts.NewContactsView
import com.velmebex.widget.dialog.LoadingDialog
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import format.getCodText
import com.velmebex.enterpriseuser.utils.getMoneyText
import com.velmebex.enterpriseuser.utils.getWeightText
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velmebex.express.R

class DisplayFragment : BaseFillFragment() {

    /**
     * Holds the last loaded order detail and stays null until a response with code 1 and non-null
     * data arrives.
     */
    var mOrderData: OrderDetailData? = null

    /**
     * Every lookup goes through the nullable view, so if this runs with no view, the setup is
     * silently skipped.
     */
    override fun getInitData() {
        view?.findViewById<TitleBar>(R.id.fill_title)?.tvTitle?.text =
            getString(com.velmebex.express.R.string.parcelDetial)
        view?.findViewById<LinearLayout>(R.id.llCod)?.isEnabled = false
        view?.findViewById<ClearImageEditText>(R.id.codInput)?.isEnabled = false
        view?.findViewById<UserTabView>(R.id.typeAndWeight)?.isEnabled = false
        view?.findViewById<NewContactsView>(R.id.receiverContact)?.isEnabled = false
        view?.findViewById<NewContactsView>(R.id.deliverContact)?.isEnabled = false
        view?.findViewById<NewContactsView>(R.id.deliverContact)?.mContactRight?.visibility =
            View.GONE
        view?.findViewById<NewContactsView>(R.id.receiverContact)?.mContactRight?.visibility =
            View.GONE
        view?.findViewById<TitleBar>(R.id.fill_title)?.tvRight?.visibility = View.GONE

        // A missing argument means no request and an empty form, and a value that is not an
        // OrderListData throws ClassCastException at the cast.
        arguments?.getSerializable("parcelData")?.let {
            val data = it as OrderListData
            getNetData(data.id)
        }
    }

    override fun saveParcelData() {
    }

    private fun getNetData(id: String) {
        // The dialog cannot be dismissed by the user and is closed right after the await returns,
        // before the response is checked.
        LoadingDialog(_mActivity).apply {
            setCancelable(false)
            show()
            // launchWhenCreated holds the block until the fragment's lifecycle is at least
            // CREATED.
            this@DisplayFragment.lifecycleScope.launchWhenCreated {
                // A new Retrofit service is built on each call, using the shared HTTP client and
                // the base URL ApiUrlProvider returns at that moment.
                val userApi = Retrofit.Builder().client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(ApiUrlProvider.fetchCallUrl())
                    .build().create(RecordService::class.java)
                // A null response or any code other than 1 leaves the form unchanged.
                val resp = userApi.getOrderDetail(id).awaitFlashResponse()
                dismiss()
                resp?.apply {
                    if (this.code == 1) {
                        data?.let { detail ->

                            mOrderData = data

                            // Checks that the view still exists when the response arrives, and if
                            // it is gone nothing below runs, although mOrderData has already been
                            // set.
                            if (view?.findViewById<NewContactsView>(R.id.receiverContact) != null) {

                                //发货信息
                                view?.findViewById<NewContactsView>(R.id.deliverContact)
                                    ?.updateViews(
                                        detail.src_name,
                                        detail.src_phone,
                                        "${detail.src_detail_address}\n${detail.src_district_name} ${detail.src_city_name} ${detail.src_province_name}"
                                    )

                                //收件信息
                                view?.findViewById<NewContactsView>(R.id.receiverContact)
                                    ?.updateViews(
                                        detail.dst_name, if (detail.dst_home_phone.isNullOrEmpty()) {
                                            // With mobile "0812" and home phone "021" the text is
                                            // "0812,021", and a null or empty home phone shows the
                                            // mobile alone.
                                            detail.dst_phone
                                        } else {
                                            "${detail.dst_phone},${detail.dst_home_phone}"
                                        },
                                        "${detail.dst_detail_address}\n${detail.dst_district_name} ${detail.dst_city_name} ${detail.dst_province_name}"
                                    )
                                //收件人信息
                                mReceiverAddressData = AddressData(
                                    name = detail.dst_name,
                                    mobile = detail.dst_phone,
                                    phone = detail.dst_home_phone,
                                    countryCode = detail.dst_country_code,
                                    provinceCode = detail.dst_province_code,
                                    cityCode = detail.dst_city_code,
                                    districtCode = detail.dst_district_code,
                                    provinceName = detail.dst_province_name,
                                    cityName = detail.dst_city_name,
                                    districtName = detail.dst_district_name,
                                    address = detail.dst_detail_address,
                                    mailCode = detail.dst_postal_code,
                                    false,
                                    false
                                )
                                //包裹类型重量
                                mTypeData = ConfigItem(detail.article_category, detail.article_category_text)
                                // The server weight is divided by 1000, so 2500 becomes 2.5,
                                // matching the KG label shown on the next line.
                                mWeightValue = detail.weight.toDouble() / 1000
                                view?.findViewById<UserTabView>(R.id.typeAndWeight)?.tvMiddle?.text =
                                    "${detail.article_category_text} ${detail.weight.getWeightText()} KG"
                                //COD
                                view?.findViewById<LinearLayout>(R.id.llCod)?.visibility = View.GONE
                                // The llCod row is always hidden, and when COD is on, the
                                // read-only codView shows the amount. codInput gets the text up to
                                // the first ".00", so "150.00" becomes "150".
                                if (detail.cod_enabled) {
                                    view?.findViewById<UserTabView>(R.id.codView)?.tvMiddle?.text = detail.cod_amount.getMoneyText()
                                    view?.findViewById<UserTabView>(R.id.codView)?.visibility = View.VISIBLE
                                    view?.findViewById<ClearImageEditText>(R.id.codInput)?.setText(
                                        detail.cod_amount.getCodText().substringBefore(".00"))
                                }
                                setUpCountryNote(detail.up_country_note)

                                // Called last, after mReceiverAddressData, mTypeData and
                                // mWeightValue have all been assigned from the detail.
                                getPriceFee()
                            }
                        }
                    }
                }
            }
        }
    }
}
