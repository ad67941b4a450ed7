/*
 * Builds one view model per call to get(), picking what to build from the integer id, which runs
 * from 0 to 33. For the chosen case, get() asks the app component for the Retrofit clients, user
 * cache or OkHttpClient that case needs. It passes them into a data source, wraps that in a
 * repository or a small wrapper object, and hands the result to the view model's constructor.
 * Cases 1, 8 and 21 build their own Retrofit from the shared OkHttpClient, a Gson converter and a
 * host URL looked up by key. get() stores nothing it builds, so each call returns a new view
 * model.
 */
package app.di

import androidx.appcompat.app.u_2

import app.binding.RetrofitBuilder
import app.callbacks.DispatchingCallback
import app.util4.AppUrlHelper

import com.velmebex.common.CallCenterViewModel
import com.velmebex.common.FlashLocationViewModel
import com.velmebex.common.category.CategoryLimitDataSource
import com.velmebex.common.category.CategoryLimitViewModel
import com.velmebex.common.coupon.CouponDataSource
import com.velmebex.common.coupon.CouponRepository
import com.velmebex.common.estimate.EstimateViewModel
import com.velmebex.common.inquire.InquireDatasource
import com.velmebex.common.invoice.viewmodel.InvoiceTitleViewModel
import com.velmebex.common.location.FlashLocationDatasource
import com.velmebex.common.location.FlashLocationRepository
import com.velmebex.common.receipt.viewmodel.ReceiptListViewModel
import com.velmebex.common.speed.SpeedViewModel
import com.velmebex.common.upcountry.UpcountryDataSource
import com.velmebex.common.upcountry.UpcountryRepository
import com.velmebex.common.upcountry.UpcountryViewModel
import com.velmebex.creditpay.authentication.AuthenticationViewModel
import com.velmebex.creditpay.authentication.SecondStepViewModel
import com.velmebex.creditpay.authentication.credit.CreditDataSource
import com.velmebex.creditpay.authentication.credit.CreditRepository
import com.velmebex.creditpay.authentication.image.CreditImageDataSource
import com.velmebex.creditpay.authentication.image.CreditImageRepository
import com.velmebex.creditpay.authentication.ImageViewModel
import com.velmebex.creditpay.bill.bill.CreditBillDataSource
import com.velmebex.creditpay.bill.bill.CreditBillRepository
import com.velmebex.creditpay.login.OpenLoginDataSource
import com.velmebex.creditpay.repayment.RepaymentViewModel
import com.velmebex.creditpay.repayment.instalment.InstalmentViewModel
import com.velmebex.creditpay.repayment.instalment.instalment.InstalmentDataSource
import com.velmebex.creditpay.repayment.instalment.instalment.InstalmentRepository
import com.velmebex.creditpay.repayment.record.RecordViewModel
import com.velmebex.creditpay.repayment.record.record.RecordDataSource
import com.velmebex.creditpay.repayment.record.record.RecordRepository
import com.velmebex.creditpay.repayment.repayment.RepaymentDataSource
import com.velmebex.creditpay.repayment.repayment.RepaymentRepository
import com.velmebex.express.biz.speed.SpeedCallbackAdapter
import com.velmebex.express.callcenter.CallCenterDataSource
import com.velmebex.express.deliver.MaterialDataSource
import com.velmebex.express.deliver.MaterialRepository
import com.velmebex.express.deliver.MaterialViewModel
import com.velmebex.express.email.datasource.EmailDataSource
import com.velmebex.express.email.viewmodel.EmailViewModel
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl
import com.velmebex.express.flp.viewmodel.FlpLoginViewModel
import com.velmebex.express.invoice.InvoiceTitleDataSource
import com.velmebex.express.invoice.InvoiceTitleRepository
import com.velmebex.express.login.datasource.LoginDataSource
import com.velmebex.express.login.repositoy.LoginRepository
import com.velmebex.express.login.viewmodel.LoginViewModel
import com.velmebex.express.main.PersonalViewModel
import com.velmebex.express.main.datasource.SwitchDataSource
import com.velmebex.express.main.viewmodel.MainViewModel
import com.velmebex.express.main.viewmodel.SwitchViewModel
import com.velmebex.express.network.RetrofitFactory
import com.velmebex.express.order.PrintViewModel
import com.velmebex.express.parcel.ParcelDataSource
import com.velmebex.express.parcel.ParcelViewModel
import com.velmebex.express.parcel.query.repository.ParcelQueryRepositoryImpl
import com.velmebex.express.parcel.query.viewmodel.ParcelQueryViewModel
import com.velmebex.express.person.datasource.PersonDataSource
import com.velmebex.express.person.viewmodel.PersonViewModel
import com.velmebex.express.placeorder.PlaceOrderDataSource
import com.velmebex.express.placeorder.PlaceOrderViewModel
import com.velmebex.express.placeorder.RecentOrderViewModel
import com.velmebex.express.printer.print.PrintDataSource
import com.velmebex.express.printer.ui.preview.PrintPreviewViewModel
import com.velmebex.express.problematic.ProblematicViewModel
import com.velmebex.express.radar.datasource.RadarDataSource
import com.velmebex.express.receipt.ElectronicReceiptDataSource
import com.velmebex.express.register.datasource.RegisterDataSource
import com.velmebex.express.register.viewmodel.RegisterViewModel
import com.velmebex.express.repository.MaterialOrderDatasource
import com.velmebex.express.suggestion.SuggestionDataSource
import com.velmebex.express.suggestion.SuggestionRepository
import com.velmebex.express.suggestion.viewmodel.SuggestionViewModel
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.verifycode.datasource.VerifyCodeDataSource
import com.velmebex.express.viewmodel.MaterialOrderViewModel
import com.velmebex.problem.shipment.impl.ProblemShipmentRepository
import com.google.firebase.crashlytics.internal.common.w_2

import dagger.internal.d_2

import okhttp3.OkHttpClient

import org.bouncycastle.jcajce.util.a_2

import retrofit2.Retrofit

import dispatch.ViewDispatcher

import switcher.SwitchRepository

import verify.VerifyCodeRepository
import retrofit2.converter.gson.GsonConverterFactory

// Switching provider: builds the view model selected by id.
class ProviderFactory2(
    val appComponent: AppComponent,
    val holder: ProviderHolder,
    val id: Int
) : d_2<Any> {
    /**
     * id is a val, so a given instance always takes the same branch; the branches share no local
     * state and each one reads only the component. For example, id 6 fetches the gateway Retrofit
     * and returns
     * FlashLocationViewModel(FlashLocationRepository(FlashLocationDatasource(gateway))). An id
     * outside 0..33, such as 34 or -1, falls to the else branch and throws AssertionError carrying
     * that id. Some branches read appComponent from the constructor and others read
     * holder.appComponent, so moving code between branches means checking which component it used.
     */
    override fun get(): Any = when (id) {
        // Cases 0, 3, 10, 26 and 29 all share one shape: a single credit Retrofit feeds a data
        // source, which feeds a repository, which feeds the view model.
        0 -> {
            val retrofit: Retrofit = holder.appComponent.createCreditRetrofit()
            AuthenticationViewModel(CreditRepository(CreditDataSource(retrofit)))
        }
        1 -> {
            val c = holder.appComponent
            // The provider's get() result is cast to OkHttpClient; if the provider yields anything
            // else, the cast throws ClassCastException and no view model is built.
            val client = c.okHttpClientProvider.get() as OkHttpClient
            // The hand-built Retrofit repeats the same four steps in cases 1, 8 and 21: client,
            // Gson converter, base URL, then build(). Only the host key passed to getHostUrl
            // differs.
            var baseUrl = RetrofitBuilder(5)
            baseUrl.client = client
            baseUrl.addConverterFactory(GsonConverterFactory.create())
            // The base URL comes from the "flashdesk" host key. Changing the key points only this
            // case's Retrofit elsewhere; the user and gateway clients on the next line are
            // unaffected.
            baseUrl.setBaseUrl(AppUrlHelper.getHostUrl("flashdesk", true))
            val retrofit = baseUrl.build()
            // CallCenterDataSource takes three clients in a fixed order: user, the flashdesk
            // client just built, then gateway. Swapping two of them still compiles, because all
            // three have the type Retrofit.
            CallCenterViewModel(ViewDispatcher(CallCenterDataSource(c.createUserRetrofit(), retrofit, c.createGatewayRetrofit()), 17))
        }
        2 -> {
            val component = holder.appComponent
            // The data source gets the user Retrofit and the gateway Retrofit, in that order,
            // before it is wrapped.
            CategoryLimitViewModel(
                a_2(
                    CategoryLimitDataSource(component.createUserRetrofit(), component.createGatewayRetrofit()),
                    10
                )
            )
        }
        3 -> {
            val retrofit = holder.appComponent.createCreditRetrofit()
            // The view model is named by its full package path; only its data source and
            // repository are imported.
            com.velmebex.creditpay.bill.CreditBillViewModel(
                CreditBillRepository(
                    CreditBillDataSource(retrofit)
                )
            )
        }
        4 -> {
            val c = holder.appComponent
            // The PHP Retrofit comes from a function on AppComponent's companion that takes the
            // component as an argument, not from an instance method. Case 31 gets it the same way.
            val retrofit = AppComponent.createPhpRetrofit(c)
            ReceiptListViewModel(DispatchingCallback(ElectronicReceiptDataSource(retrofit), 25))
        }
        5 -> {
            val retrofit = holder.appComponent.createUserRetrofit()
            // The wrapper around EmailDataSource is named by its full package path, which keeps
            // its short name apart from the other imported wrappers.
            EmailViewModel(com.huawei.location.lite.common.http.c_2(EmailDataSource(retrofit), 19))
        }
        6 -> {
            val retrofit = holder.appComponent.createGatewayRetrofit()
            FlashLocationViewModel(
                FlashLocationRepository(
                    FlashLocationDatasource(retrofit)
                )
            )
        }
        7 -> {
            // This case reads the constructor's appComponent rather than holder.appComponent. The
            // repository takes the Retrofit directly, with no separate data source.
            val component = appComponent
            FlpLoginViewModel(
                WalletLoginRepositoryImpl(
                    component.createFlpRetrofit()
                )
            )
        }
        8 -> {
            val c = holder.appComponent
            val client = c.okHttpClientProvider.get() as OkHttpClient
            var baseUrl = RetrofitBuilder(5)
            baseUrl.client = client
            baseUrl.addConverterFactory(GsonConverterFactory.create())
            // Same hand-built pattern as case 1, but with the "credit_image" host key, so image
            // requests use a client separate from the credit Retrofit used by cases 0 and 16.
            baseUrl.setBaseUrl(AppUrlHelper.getHostUrl("credit_image", true))
            val retrofit = baseUrl.build()
            ImageViewModel(
                CreditImageRepository(
                    CreditImageDataSource(retrofit)
                )
            )
        }
        9 -> {
            val retrofit = holder.appComponent.createGatewayRetrofit()
            // InquireDatasource is wrapped in DispatchingCallback, the same wrapper that case 4
            // puts around the receipt data source.
            EstimateViewModel(DispatchingCallback(InquireDatasource(retrofit), 12))
        }
        10 -> {
            val retrofit = holder.appComponent.createCreditRetrofit()
            InstalmentViewModel(
                InstalmentRepository(
                    InstalmentDataSource(retrofit)
                )
            )
        }
        11 -> {
            val retrofit = holder.appComponent.createGatewayRetrofit()
            InvoiceTitleViewModel(
                InvoiceTitleRepository(
                    InvoiceTitleDataSource(retrofit)
                )
            )
        }
        12 -> {
            val component = holder.appComponent

            // The ka Retrofit is built by RetrofitFactory from the shared OkHttpClient rather than
            // taken from the component. Cases 23, 24 and 30 build it the same way.
            val kaRetrofit = RetrofitFactory.createKaRetrofit(component.okHttpClientProvider.get() as OkHttpClient)
            // LoginViewModel needs two repositories. LoginDataSource takes central, ka and gateway
            // clients in that order. VerifyCodeDataSource gets a central Retrofit from a second
            // createCentralRetrofit() call, made on appComponent rather than on component. Case 28
            // builds VerifyCodeRepository in the same way.
            LoginViewModel(
                LoginRepository(
                    LoginDataSource(
                        component.createCentralRetrofit(),
                        kaRetrofit,
                        component.createGatewayRetrofit()
                    )
                ),
                VerifyCodeRepository(
                    VerifyCodeDataSource(appComponent.createCentralRetrofit())
                )
            )
        }
        13 -> {
            val component = appComponent

            val app = component.createAppRetrofit()
            val user = component.createUserRetrofit()
            val gateway = component.createGatewayRetrofit()
            // MainViewModel takes two collaborators: the radar data source, built on the app
            // Retrofit and wrapped, and a ProblemShipmentRepository built from the user and
            // gateway clients in that order, exactly as case 25 builds it.
            MainViewModel(
                com.huawei.location.lite.common.http.d_2(RadarDataSource(app), 6),
                ProblemShipmentRepository(user, gateway)
            )
        }
        14 -> {
            val retrofit = holder.appComponent.createGatewayRetrofit()
            MaterialOrderViewModel(u_2(MaterialOrderDatasource(retrofit), 21))
        }
        15 -> {
            val component = holder.appComponent
            val user = component.createUserRetrofit()
            val default = component.createDefaultRetrofit()
            val gateway = component.createGatewayRetrofit()
            // MaterialDataSource takes user, default and gateway Retrofits in that order.
            MaterialViewModel(
                MaterialRepository(
                    MaterialDataSource(user, default, gateway)
                )
            )
        }
        16 -> {
            val retrofit = holder.appComponent.createCreditRetrofit()
            // OpenLoginDataSource uses the credit Retrofit, the same client as the other
            // credit-pay cases, and is wrapped in ViewDispatcher as in case 1.
            SecondStepViewModel(ViewDispatcher(OpenLoginDataSource(retrofit), 15))
        }
        // RecentOrderViewModel is the only case built with no dependencies, so it never touches
        // the component.
        17 -> RecentOrderViewModel()
        18 -> {
            val component = appComponent

            val default = component.createDefaultRetrofit()
            val gateway = component.createGatewayRetrofit()
            val app = component.createAppRetrofit()
            // The repository takes default, gateway and app Retrofits directly, in that order,
            // with no separate data source.
            ParcelQueryViewModel(
                ParcelQueryRepositoryImpl(default, gateway, app)
            )
        }
        19 -> {
            val c = holder.appComponent
            val retrofit = c.createGatewayRetrofit()
            ParcelViewModel(
                ParcelDataSource(retrofit, c.createUserRetrofit(), c.userCacheProvider.get() as UserCacheService)
            )
        }
        20 -> {
            val retrofit = holder.appComponent.createGatewayRetrofit()
            PersonViewModel(com.google.firebase.crashlytics.internal.common.g_2(PersonDataSource(retrofit), 4))
        }
        21 -> {
            val component = holder.appComponent
            val client = component.okHttpClientProvider.get() as OkHttpClient
            var baseUrl = RetrofitBuilder(5)
            baseUrl.client = client
            baseUrl.addConverterFactory(GsonConverterFactory.create())
            // Same hand-built pattern as case 1, with the "integral" host key. CouponDataSource
            // then takes this client first, followed by the component's user and gateway
            // Retrofits.
            baseUrl.setBaseUrl(AppUrlHelper.getHostUrl("integral", true))
            val retrofit = baseUrl.build()
            PersonalViewModel(
                CouponRepository(
                    CouponDataSource(retrofit, component.createUserRetrofit(), component.createGatewayRetrofit())
                )
            )
        }
        22 -> {
            val component = holder.appComponent
            val user = component.createUserRetrofit()
            val gateway = component.createGatewayRetrofit()
            // PlaceOrderDataSource takes the user Retrofit and then the gateway Retrofit, and is
            // wrapped in the same wrapper type as case 14.
            PlaceOrderViewModel(u_2(PlaceOrderDataSource(user, gateway), 19))
        }
        23 -> {
            val component = appComponent

            val central = component.createCentralRetrofit()
            val kaRetrofit = RetrofitFactory.createKaRetrofit(component.okHttpClientProvider.get() as OkHttpClient)
            // Cases 23 and 24 wire PrintDataSource identically: central Retrofit, ka Retrofit and
            // user cache, wrapped the same way. Each call creates its own data source, so the two
            // view models never share one instance.
            PrintPreviewViewModel(
                a_2(
                    PrintDataSource(
                        central,
                        kaRetrofit,
                        component.userCacheProvider.get() as UserCacheService
                    ),
                    20
                )
            )
        }
        24 -> {
            val component = appComponent

            val central = component.createCentralRetrofit()
            val kaRetrofit = RetrofitFactory.createKaRetrofit(component.okHttpClientProvider.get() as OkHttpClient)
            PrintViewModel(
                a_2(
                    PrintDataSource(
                        central,
                        kaRetrofit,
                        component.userCacheProvider.get() as UserCacheService
                    ),
                    20
                )
            )
        }
        25 -> {
            val component = appComponent

            val user = component.createUserRetrofit()
            val gateway = component.createGatewayRetrofit()
            // ProblemShipmentRepository is built here exactly as in case 13, with the user
            // Retrofit and then the gateway Retrofit, but it is handed to a different view model.
            ProblematicViewModel(
                ProblemShipmentRepository(user, gateway)
            )
        }
        26 -> {
            val retrofit = holder.appComponent.createCreditRetrofit()
            RecordViewModel(
                RecordRepository(
                    RecordDataSource(retrofit)
                )
            )
        }
        27 -> {
            val c = holder.appComponent
            val user = c.createUserRetrofit()
            val gateway = c.createGatewayRetrofit()
            // Full package paths are needed here because RecordViewModel, RecordRepository and
            // RecordDataSource are already imported from the credit-pay packages used in case 26.
            com.velmebex.enterpriseuser.record.RecordViewModel(
                com.velmebex.enterpriseuser.record.RecordRepository(
                    com.velmebex.enterpriseuser.record.RecordDataSource(user, gateway)
                )
            )
        }
        28 -> {
            val component = holder.appComponent

            val central = component.createCentralRetrofit()
            val default = component.createDefaultRetrofit()
            val gateway = component.createGatewayRetrofit()
            // RegisterDataSource takes central, default and gateway Retrofits in that order and is
            // wrapped before it reaches the view model. The verify-code repository is built
            // exactly as in case 12.
            RegisterViewModel(
                w_2(RegisterDataSource(central, default, gateway), 9),
                VerifyCodeRepository(
                    VerifyCodeDataSource(appComponent.createCentralRetrofit())
                )
            )
        }
        29 -> {
            val retrofit = holder.appComponent.createCreditRetrofit()
            RepaymentViewModel(
                RepaymentRepository(
                    RepaymentDataSource(retrofit)
                )
            )
        }
        30 -> {
            val component = appComponent
            // SpeedDataSource needs four dependencies: central, ka, gateway and the user cache. It
            // reaches the view model through SpeedCallbackAdapter rather than through a
            // repository.
            SpeedViewModel(
                SpeedCallbackAdapter(
                    com.velmebex.express.biz.speed.SpeedDataSource(
                        component.createCentralRetrofit(),
                        RetrofitFactory.createKaRetrofit(component.okHttpClientProvider.get() as OkHttpClient),
                        component.createGatewayRetrofit(),
                        component.userCacheProvider.get() as UserCacheService
                    )
                )
            )
        }
        31 -> {
            val c = holder.appComponent
            val retrofit = AppComponent.createPhpRetrofit(c)
            val appRetrofit = c.createAppRetrofit()
            // SuggestionDataSource takes the PHP Retrofit first and the app Retrofit second.
            SuggestionViewModel(
                SuggestionRepository(
                    SuggestionDataSource(retrofit, appRetrofit)
                )
            )
        }
        32 -> {
            val component = holder.appComponent

            val default = component.createDefaultRetrofit()
            val gateway = component.createGatewayRetrofit()
            // SwitchDataSource takes the default Retrofit and then the gateway Retrofit, and
            // SwitchRepository wraps it before it reaches the view model.
            SwitchViewModel(
                SwitchRepository(
                    SwitchDataSource(default, gateway)
                )
            )
        }
        33 -> {
            // This is the highest valid id. Adding a case means adding a branch above else;
            // otherwise the new id throws AssertionError.
            val retrofit = holder.appComponent.createGatewayRetrofit()
            UpcountryViewModel(
                UpcountryRepository(
                    UpcountryDataSource(retrofit)
                )
            )
        }
        else -> throw AssertionError(id)
    }
}
