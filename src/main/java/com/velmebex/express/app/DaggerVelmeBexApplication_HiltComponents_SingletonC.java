/*
 * Builds and wires the app's object graph. A root component creates the shared HTTP stack and the
 * user cache lazily, once per component and under locks, and builds every other service, data
 * source, repository and API object anew on each request. Nested components for services, the
 * activity-retained scope, view models, activities, fragments and views each keep final references
 * to their ancestors, so any level calls root getters directly. View models are looked up by
 * class-name string in a map of providers that switch on an integer id to per-view-model factory
 * methods. Activities and fragments get their fields through inject methods that call members
 * injectors or write public fields. A root must be built with an application context module before
 * any getter runs; the other modules fall back to default instances.
 */
package com.velmebex.express.app;

import android.app.Service;
import android.content.Context;
import com.beldalio.express.launcher.api.impl.LauncherApiImpl;
import com.velmebex.configuration.ResourceServiceImpl;
import com.velmebex.configuration.api.ResourceService;
import com.velmebex.core.net.SpecifiedNetHandler;
import com.velmebex.creditpay.api.FcpCacheApi;
import com.velmebex.creditpay.api.FcpForeignApi;
import com.velmebex.creditpay.impl.FcpCacheApiImpl;
import com.velmebex.creditpay.impl.FcpForeignApiImpl;
import com.velmebex.express.biz.speed.SpeedDataSource;
import com.velmebex.express.biz.speed.SpeedRepositoryImpl;
import com.velmebex.express.flp.WalletCacheApiImpl;
import com.velmebex.express.flp.api.FlpForeignApi;
import com.velmebex.express.flp.api.WalletCacheApi;
import com.velmebex.express.flp.api.impl.FlpForeignApiImpl;
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl;
import com.velmebex.express.impl.MaterialActionImpl;
import com.velmebex.express.login.api.ILoginApi;
import com.velmebex.express.login.api.impl.LoginApiImpl;
import com.velmebex.express.main.api.IMainApi;
import com.velmebex.express.main.api.impl.MainApiImpl;
import com.velmebex.express.network.NetworkModule;
import com.velmebex.express.network.NetworkModule_ProvideAppRetrofitFactory;
import com.velmebex.express.network.NetworkModule_ProvideAutoUserRetrofitFactory;
import com.velmebex.express.network.NetworkModule_ProvideFcpImageRetrofitFactory;
import com.velmebex.express.network.NetworkModule_ProvideFcpRetrofitFactory;
import com.velmebex.express.network.NetworkModule_ProvideFlashDeskRetrofitFactory;
import com.velmebex.express.network.NetworkModule_ProvideFlashGetWayRetrofitFactory;
import com.velmebex.express.network.NetworkModule_ProvideFlpRetrofitFactory;
import com.velmebex.express.network.NetworkModule_ProvideIntegralRetrofitFactory;
import com.velmebex.express.network.NetworkModule_ProvideInterceptorsFactory;
import com.velmebex.express.network.NetworkModule_ProvideKaUserRetrofitFactory;
import com.velmebex.express.network.NetworkModule_ProvideNetworkInterceptorsFactory;
import com.velmebex.express.network.NetworkModule_ProvideOkHttpClientFactory;
import com.velmebex.express.network.NetworkModule_ProvidePhpRetrofitFactory;
import com.velmebex.express.network.NetworkModule_ProvidePubRetrofitFactory;
import com.velmebex.express.network.NetworkModule_ProvideUserRetrofitFactory;
import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl;
import com.velmebex.express.parcel.query.repository.ParcelQueryRepositoryImpl;
import com.velmebex.express.printer.print.PrintDataSource;
import com.velmebex.express.printer.print.PrintRepositoryImpl;
import com.velmebex.express.radar.datasource.RadarDataSource;
import com.velmebex.express.radar.repository.RadarRepository;
import com.velmebex.express.scheme.FcpSchemeImpl;
import com.velmebex.express.scheme.FcpSchemeImpl_Factory;
import com.velmebex.express.scheme.FcpSchemeImpl_MembersInjector;
import com.velmebex.express.scheme.SchemeServiceImpl;
import com.velmebex.express.scheme.SchemeServiceImpl_Factory;
import com.velmebex.express.scheme.SchemeServiceImpl_MembersInjector;
import com.velmebex.express.session.FcpHandlerModule;
import com.velmebex.express.session.FcpHandlerModule_ProvideCheckErrorHandlerFactory;
import com.velmebex.express.session.FcpHandlerModule_ProvideLoginOutHandlerFactory;
import com.velmebex.express.session.FcpHandlerModule_ProvidePinTimeOutHandlerFactory;
import com.velmebex.express.session.ReLogin;
import com.velmebex.express.session.ReLoginManager;
import com.velmebex.express.flp.WalletCacheImpl;
import com.velmebex.express.session.ReLogin_Factory;
import com.velmebex.express.session.ReLogin_MembersInjector;
import com.velmebex.express.session.SessionHandlerModule;
import com.velmebex.express.session.SessionHandlerModule_ProvideServiceAddressHandlerFactory;
import com.velmebex.express.session.SessionHandlerModule_ProvideSessionHandlerFactory;
import com.velmebex.express.session.api.IReLogin;
import com.velmebex.express.user.api.UserCacheService;
import com.velmebex.express.user.common.UserDataService;
import com.velmebex.express.user.common.UserDataServiceFileImpl;
import com.velmebex.express.user.impl.UserCacheImpl;
import com.velmebex.express.user.ka.KAUserDataService;
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl;
import com.velmebex.express.verifycode.datasource.VerifyCodeDataSource;
import com.velmebex.express.verifycode.repository.VerifyCodeRepository;
import com.velmebex.express.web.schema.SchemaIntercepter;
import com.velmebex.problem.shipment.impl.ProblemShipmentRepository;
import com.velmebex.scheme.VelmeBexUserSchemaInterceptor;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.ArrayList;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import androidx.lifecycle.SavedStateHandle;
import com.velmebex.common.CallCenterViewModel;
import com.velmebex.common.FlashLocationViewModel;
import com.velmebex.common.category.CategoryLimitDataSource;
import com.velmebex.common.category.CategoryLimitRepository;
import com.velmebex.common.category.CategoryLimitViewModel;
import com.velmebex.common.estimate.InquireViewModel;
import com.velmebex.common.inquire.InquireDatasource;
import com.velmebex.common.inquire.InquireRepository;
import com.velmebex.common.invoice.viewmodel.InvoiceTitleViewModel;
import com.velmebex.common.location.FlashLocationDatasource;
import com.velmebex.common.location.FlashLocationRepository;
import com.velmebex.common.receipt.viewmodel.ElectrionicReceiptViewModel;
import com.velmebex.common.speed.SpeedViewModel;
import com.velmebex.common.upcountry.UpcountryViewModel;
import com.velmebex.creditpay.authentication.AuthenticationViewModel;
import com.velmebex.creditpay.authentication.ImageViewModel;
import com.velmebex.creditpay.authentication.OpenLoginViewModel;
import com.velmebex.creditpay.authentication.credit.CreditDataSource;
import com.velmebex.creditpay.authentication.credit.CreditRepository;
import com.velmebex.creditpay.authentication.image.CreditImageDataSource;
import com.velmebex.creditpay.authentication.image.CreditImageRepository;
import com.velmebex.creditpay.bill.CreditBillViewModel;
import com.velmebex.creditpay.bill.bill.CreditBillDataSource;
import com.velmebex.creditpay.bill.bill.CreditBillRepository;
import com.velmebex.creditpay.login.OpenLoginDataSource;
import com.velmebex.creditpay.login.OpenLoginRepository;
import com.velmebex.creditpay.repayment.RepaymentViewModel;
import com.velmebex.creditpay.repayment.instalment.InstalmentViewModel;
import com.velmebex.creditpay.repayment.instalment.instalment.InstalmentDataSource;
import com.velmebex.creditpay.repayment.instalment.instalment.InstalmentRepository;
import com.velmebex.creditpay.repayment.record.RecordViewModel;
import com.velmebex.express.callcenter.CallCenterDataSource;
import com.velmebex.express.callcenter.CallCenterRepository;
import com.velmebex.express.deliver.MaterialDataSource;
import com.velmebex.express.deliver.MaterialRepository;
import com.velmebex.express.deliver.MaterialViewModel;
import com.velmebex.express.email.datasource.EmailDataSource;
import com.velmebex.express.email.repository.EmailRepository;
import com.velmebex.express.email.viewmodel.EmailViewModel;
import com.velmebex.express.flp.viewmodel.FlpLoginViewModel;
import com.velmebex.express.invoice.InvoiceTitleDataSource;
import com.velmebex.express.invoice.InvoiceTitleRepository;
import com.velmebex.express.login.datasource.LoginDataSource;
import com.velmebex.express.login.repositoy.LoginRepository;
import com.velmebex.express.login.viewmodel.LoginViewModel;
import com.velmebex.express.main.PersonalViewModel;
import com.velmebex.express.main.viewmodel.MainViewModel;
import com.velmebex.express.main.viewmodel.SwitchViewModel;
import com.velmebex.express.order.PrintViewModel;
import com.velmebex.express.parcel.query.viewmodel.ParcelQueryViewModel;
import com.velmebex.express.person.viewmodel.PersonViewModel;
import com.velmebex.express.placeorder.OrderFillViewModel;
import com.velmebex.express.placeorder.PlaceOrderViewModel;
import com.velmebex.express.printer.ui.preview.PreviewPrinterViewModel;
import com.velmebex.express.receipt.ElectronicReceiptDataSource;
import com.velmebex.express.receipt.ElectronicReceiptRepository;
import com.velmebex.express.register.viewmodel.RegisterViewModel;
import com.velmebex.express.repository.MaterialOrderDatasource;
import com.velmebex.express.repository.MaterialOrderRepository;
import com.velmebex.express.suggestion.viewmodel.SuggestionViewModel;
import com.velmebex.express.viewmodel.MaterialOrderViewModel;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import java.util.Collections;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import javax.inject.Provider;
import androidx.lifecycle.ViewModel;
import com.velmebex.common.coupon.CouponDataSource;
import com.velmebex.common.coupon.CouponRepository;
import com.velmebex.common.upcountry.UpcountryDataSource;
import com.velmebex.common.upcountry.UpcountryRepository;
import com.velmebex.creditpay.repayment.record.record.RecordDataSource;
import com.velmebex.creditpay.repayment.record.record.RecordRepository;
import com.velmebex.creditpay.repayment.repayment.RepaymentDataSource;
import com.velmebex.creditpay.repayment.repayment.RepaymentRepository;
import com.velmebex.express.main.datasource.SwitchDataSource;
import com.velmebex.express.main.repository.SwitchRepository;
import com.velmebex.express.person.datasource.PersonDataSource;
import com.velmebex.express.person.repository.PersonRepository;
import com.velmebex.express.placeorder.PlaceOrderDataSource;
import com.velmebex.express.placeorder.PlaceOrderRepository;
import com.velmebex.express.register.datasource.RegisterDataSource;
import com.velmebex.express.register.repository.RegisterRepository;
import com.velmebex.express.suggestion.SuggestionDataSource;
import com.velmebex.express.suggestion.SuggestionRepository;
import dagger.internal.MapBuilder;
import java.util.Map;
import android.app.Activity;
import com.beldalio.express.launcher.WelcomeActivity;
import com.beldalio.express.launcher.WelcomeActivity_MembersInjector;
import com.beldalio.express.launcher.index.LoginActivity;
import com.velmebex.common.CallCenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.common.FlashLocationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.common.HomeFragment;
import com.velmebex.common.HomeFragment_Factory;
import com.velmebex.common.activity.delivery.BatchPrintOrderActivity;
import com.velmebex.common.activity.delivery.CallCourierActivity;
import com.velmebex.common.activity.delivery.DeliveryActivity;
import com.velmebex.common.activity.delivery.IssueOrderActivity;
import com.velmebex.common.activity.delivery.OrderHistoryActivity;
import com.velmebex.common.activity.delivery.PrintOrderActivity;
import com.velmebex.common.activity.home.CheckPriceActivity;
import com.velmebex.common.activity.home.CodApplyActivity;
import com.velmebex.common.activity.home.CompensationActivity;
import com.velmebex.common.activity.me.AddressListActivity;
import com.velmebex.common.activity.me.SettingActivity;
import com.velmebex.common.activity.me.WarehouseActivity;
import com.velmebex.common.advertisement.AdvertisementActivity;
import com.velmebex.common.category.CategoryLimitViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.common.estimate.InquireViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.common.huaweisearch.HuaWeiActivity;
import com.velmebex.common.invoice.InvoiceActivity;
import com.velmebex.common.invoice.viewmodel.InvoiceTitleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.common.receipt.ElectronicReceiptActivity;
import com.velmebex.common.receipt.viewmodel.ElectrionicReceiptViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.creditpay.CreditPayShellActivity;
import com.velmebex.creditpay.FullscreenActivity;
import com.velmebex.creditpay.authentication.OpenLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.creditpay.authentication.AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.creditpay.authentication.ImageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.creditpay.bill.CreditBillViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.creditpay.repayment.RepaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.enterpriseuser.main.BDeliveryIndexFragment;
import com.velmebex.enterpriseuser.main.BDeliveryIndexFragment_Factory;
import com.velmebex.enterpriseuser.main.BHomeFragment;
import com.velmebex.enterpriseuser.main.BHomeFragment_Factory;
import com.velmebex.enterpriseuser.set.KAMineHomeFragment;
import com.velmebex.enterpriseuser.set.KAMineHomeFragment_Factory;
import com.velmebex.express.base.ui.UserShellActivity;
import com.velmebex.express.flp.viewmodel.FlpLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.login.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.main.CDeliveryIndexFragment;
import com.velmebex.express.main.CDeliveryIndexFragment_Factory;
import com.velmebex.express.main.MineHomeFragment;
import com.velmebex.express.main.MineHomeFragment_Factory;
import com.velmebex.express.main.PersonalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.main.ui.BMainActivity;
import com.velmebex.express.main.ui.BaseMainActivity;
import com.velmebex.express.main.ui.UserMainActivity;
import com.velmebex.express.main.viewmodel.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.main.viewmodel.SwitchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.order.PrintViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.parcel.query.ui.ParcelQueryActivity;
import com.velmebex.express.parcel.query.viewmodel.ParcelQueryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.placeorder.FillOrderActivity;
import com.velmebex.express.placeorder.OrderFillViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.placeorder.PlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.printer.ui.PrintMainActivity;
import com.velmebex.express.printer.ui.preview.PreviewPrinterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.suggestion.SuggestionShellActivity;
import com.velmebex.express.ui.MaterialOrderActivity;
import com.velmebex.express.user.address.AddressModule;
import com.velmebex.express.viewmodel.MaterialOrderViewModel_HiltModules_KeyModule_ProvideFactory;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.beldalio.express.launcher.WelcomeFragment;
import com.beldalio.express.launcher.index.AppIndexFragment;
import com.velmebex.common.CodApplyFragment;
import com.velmebex.common.DeliveryFragment;
import com.velmebex.common.HomeFragment_MembersInjector;
import com.velmebex.common.TypeAndWeightFragment;
import com.velmebex.common.advertisement.AdvertisementFragment;
import com.velmebex.common.call.CallCourierFragment;
import com.velmebex.common.call.ServicePointFragment;
import com.velmebex.common.estimate.StandardPriceFragment;
import com.velmebex.common.invoice.EditInvoiceFragment;
import com.velmebex.common.invoice.InvoiceApplyFragment;
import com.velmebex.common.invoice.InvoiceTitleFragment;
import com.velmebex.common.receipt.ElectronicReceiptFragment;
import com.velmebex.common.record.MyParcelListFragment;
import com.velmebex.creditpay.authentication.AuthenticationFragment;
import com.velmebex.creditpay.authentication.BiopsyFragment;
import com.velmebex.creditpay.authentication.FirstStepFragment;
import com.velmebex.creditpay.authentication.SecondStepFragment;
import com.velmebex.creditpay.authentication.ThirdStepFragment;
import com.velmebex.creditpay.bill.BillDetailedFragment;
import com.velmebex.creditpay.bill.CreditBillFragment;
import com.velmebex.creditpay.bill.CreditPayBillFragment;
import com.velmebex.creditpay.bill.HistoryCreditBillFragment;
import com.velmebex.creditpay.bill.MonthBillFragment;
import com.velmebex.creditpay.bill.OverdueBillFragment;
import com.velmebex.creditpay.home.CreditPayHomeFragment;
import com.velmebex.creditpay.repayment.RepaymentCode711Fragment;
import com.velmebex.creditpay.repayment.RepaymentCodeFragment;
import com.velmebex.creditpay.repayment.RepaymentFragment;
import com.velmebex.creditpay.repayment.instalment.InstalmentCreditFragment;
import com.velmebex.creditpay.repayment.instalment.InstalmentDetailFragment;
import com.velmebex.creditpay.repayment.instalment.InstalmentRepaymentFragment;
import com.velmebex.creditpay.repayment.instalment.InstalmentSuccessFragment;
import com.velmebex.creditpay.repayment.instalment.SelectInstalmentFragment;
import com.velmebex.creditpay.repayment.record.InstalmentRecordDetailFragment;
import com.velmebex.creditpay.repayment.record.InstalmentRecordFragment;
import com.velmebex.creditpay.result.FcpScanResultFragment;
import com.velmebex.creditpay.result.RepaymentSuccessFragment;
import com.velmebex.enterpriseuser.fill.BFillFragment;
import com.velmebex.enterpriseuser.fill.BaseFillFeeCalcFragment;
import com.velmebex.enterpriseuser.fill.BaseFillFragment;
import com.velmebex.enterpriseuser.fill.FillFragment;
import com.velmebex.enterpriseuser.main.BDeliveryFragment;
import com.velmebex.enterpriseuser.main.BIDBarcodeFragment;
import com.velmebex.enterpriseuser.receiveradderess.AddReceiverFragment;
import com.velmebex.enterpriseuser.receiveradderess.AddressFillFragment;
import com.velmebex.enterpriseuser.record.KAParcelHomeFragment;
import com.velmebex.enterpriseuser.set.KAMineHomeFragment_MembersInjector;
import com.velmebex.express.main.DeliveryIndexFragment_MembersInjector;
import com.velmebex.express.main.MineHomeFragment_MembersInjector;
import com.velmebex.express.main.ui.BMainActivity_MembersInjector;
import com.velmebex.express.main.ui.MainActivity_MembersInjector;
import com.velmebex.express.record.ParcelHomeFragment;
import com.velmebex.express.session.SessionModule_ProvideSessionApiFactory;
import com.velmebex.split.ThViewVisibilitySwitch;
import com.beldalio.express.launcher.WelcomeFragment_MembersInjector;
import com.beldalio.express.launcher.index.AppIndexFragment_MembersInjector;
import com.velmebex.common.CodApplyFragment_MembersInjector;
import com.velmebex.common.DeliveryFragment_MembersInjector;
import com.velmebex.common.TypeAndWeightFragment_MembersInjector;
import com.velmebex.common.advertisement.AdvertisementFragment_MembersInjector;
import com.velmebex.common.call.CallCourierFragment_MembersInjector;
import com.velmebex.enterpriseuser.receiveradderess.BAddressBookFragment;
import com.velmebex.enterpriseuser.receiveradderess.BChooseReceiverFragment;
import com.velmebex.enterpriseuser.receiveradderess.UpdateReceiverAddressFragment;
import com.velmebex.enterpriseuser.record.AlterParcelFragment;
import com.velmebex.enterpriseuser.record.BAlterParcelFragment;
import com.velmebex.enterpriseuser.record.PackageSearchFragment;
import com.velmebex.enterpriseuser.record.ParcelInfoFragment;
import com.velmebex.enterpriseuser.record.RecordListFragment;
import com.velmebex.enterpriseuser.record.RecordListIndexFragment;
import com.velmebex.enterpriseuser.set.BSettingFragment;
import com.velmebex.express.address.AddressListFragment;
import com.velmebex.express.address.AddressManageFragment;
import com.velmebex.express.address.AddressSupplierFragment;
import com.velmebex.express.address.AddressUpdateFragment;
import com.velmebex.express.address.CChooseReceiverFragment;
import com.velmebex.express.address.DeliverAddressSupplierFragment;
import com.velmebex.express.address.ReceiverAddressSupplierFragment;
import com.velmebex.express.address.UpdateReceiverAddressSupplierFragment;
import com.velmebex.express.deliver.MaterialFragment;
import com.velmebex.express.email.EmailEditFragment;
import com.velmebex.express.fill.CFillFragment;
import com.velmebex.express.login.BLoginFragment;
import com.velmebex.express.login.IndexFragment;
import com.velmebex.express.login.UserLoginFragment;
import com.velmebex.express.main.CDeliveryFragment;
import com.velmebex.express.main.CHomeFragment;
import com.velmebex.express.main.DeliveryIndexFragment;
import com.velmebex.express.main.IDBarcodeFragment;
import com.velmebex.express.order.AddInsuranceFragment;
import com.velmebex.express.order.batch.BBatchPrintFragment;
import com.velmebex.express.order.batch.BatchDetailFragment;
import com.velmebex.express.order.batch.BatchFragment;
import com.velmebex.express.order.batch.CBatchPrintFragment;
import com.velmebex.express.order.print.BPrintOrderFragment;
import com.velmebex.express.order.print.BasePrintOrderFragment;
import com.velmebex.express.order.print.CPrintOrderFragment;
import com.velmebex.express.parcel.query.ui.InquireRouteFragment;
import com.velmebex.express.person.PersonalFragment;
import com.velmebex.express.placeorder.BReceiverAlterFillFragment;
import com.velmebex.express.placeorder.BReceiverFillFragment;
import com.velmebex.express.placeorder.BUserDeliveryFragment;
import com.velmebex.express.placeorder.BasePlaceOrderFragment;
import com.velmebex.express.placeorder.CReceiverAlterFillFragment;
import com.velmebex.express.placeorder.CReceiverFillFragment;
import com.velmebex.express.placeorder.CUserDeliveryFragment;
import com.velmebex.express.placeorder.NewDeliveryFragment;
import com.velmebex.express.placeorder.PrintOrderServiceFragment;
import com.velmebex.express.placeorder.ServiceAndChargeFragment;
import com.velmebex.express.printer.ui.preview.PrintPreviewSeniorFragment;
import com.velmebex.express.record.CAlterParcelFragment;
import com.velmebex.express.record.CParcelTaskDetailFragment;
import com.velmebex.express.record.CRecordListFragment;
import com.velmebex.express.record.CRecordListIndexFragment;
import com.velmebex.express.record.UpdateParcelFragment;
import com.velmebex.express.register.RegisterFragment;
import com.velmebex.express.settings.PrivacyManagerFragment;
import com.velmebex.express.settings.SettingsFragment;
import com.velmebex.express.suggestion.ComplaintFragment;
import com.velmebex.express.suggestion.ComplaintListFragment;
import com.velmebex.express.suggestion.ComplaintSuggestionFragment;
import com.velmebex.express.suggestion.FeedBackDetailFragment;
import com.velmebex.express.suggestion.FeedBackListFragment;
import com.velmebex.express.suggestion.PreComplaintFragment;
import com.velmebex.express.suggestion.SuggestionDetailFragment;
import com.velmebex.express.suggestion.SuggestionFragment;
import com.velmebex.express.suggestion.SuggestionListFragment;
import com.velmebex.express.ui.MaterialDetailFragment;
import com.velmebex.express.ui.MaterialListFragment;
import com.velmebex.express.ui.MaterialOrderFragment;
import com.velmebex.express.ui.MaterialRecordListFragment;
import com.velmebex.express.ui.OrderSuccessFragment;
import com.velmebex.express.user.address.AddressModule_ProvideAddressSupplierFactory;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import com.velmebex.enterpriseuser.fill.BaseFillFragment_MembersInjector;
import com.velmebex.enterpriseuser.record.RecordListFragment_MembersInjector;
import com.velmebex.express.address.AddressBookImpl;
import com.velmebex.express.placeorder.BasePlaceOrderFragment_MembersInjector;
import com.velmebex.express.placeorder.NewDeliveryFragment_MembersInjector;
import com.velmebex.express.placeorder.PrintOrderServiceFragment_MembersInjector;
import com.velmebex.express.placeorder.ServiceAndChargeFragment_MembersInjector;
import com.velmebex.express.record.CRecordListFragment_MembersInjector;
import com.velmebex.express.register.RegisterFragment_MembersInjector;
import com.velmebex.express.session.SessionModule;
import com.velmebex.express.settings.PrivacyManagerFragment_MembersInjector;
import com.velmebex.express.settings.SettingsFragment_MembersInjector;
import com.velmebex.express.suggestion.FeedBackDetailFragment_MembersInjector;
import com.velmebex.express.suggestion.PreComplaintFragment_MembersInjector;
import com.velmebex.express.suggestion.SuggestionFragment_MembersInjector;
import com.velmebex.express.ui.MaterialOrderFragment_MembersInjector;
import com.velmebex.express.ui.MaterialRecordListFragment_MembersInjector;
import com.velmebex.fill.CouponServiceImpl;
import com.velmebex.fill.DeliveryServiceImpl;
import com.velmebex.fill.ReceiveServiceImpl;
import com.velmebex.fill.ServiceAndChargeImpl;
import com.velmebex.common.call.SearchAddressFragment;
import com.velmebex.common.call.SearchAddressFragmentHw;
import com.velmebex.common.call.SearchLocationFragment;
import com.velmebex.common.call.SearchLocationFragmentHw;
import com.velmebex.common.compensation.CompensatedFragment;
import com.velmebex.common.compensation.CompensatingFragment;
import com.velmebex.common.compensation.CompensationFragment;
import com.velmebex.enterpriseuser.record.MyReceiveFragment;
import com.velmebex.enterpriseuser.record.MyReceiveOtherParcelListFragment;
import com.velmebex.enterpriseuser.record.MyReceiveParcelListFragment;
import com.velmebex.enterpriseuser.record.MyReceiveReceivedParcelListFragment;
import com.velmebex.enterpriseuser.record.MySendFragment;
import com.velmebex.enterpriseuser.record.OrderTaskDetailFragment;
import com.velmebex.enterpriseuser.record.ParcelDetailFragment;
import com.velmebex.enterpriseuser.record.ParcelDetailFragment_MembersInjector;
import com.velmebex.enterpriseuser.record.ParcelTaskDetailFragment;
import com.velmebex.enterpriseuser.record.RouteFragment;
import com.velmebex.express.login.SetPasswordFragment;
import com.velmebex.express.login.SetPasswordFragment_MembersInjector;
import com.velmebex.common.call.ServicePointFragment_MembersInjector;
import com.velmebex.common.estimate.StandardPriceFragment_MembersInjector;
import com.velmebex.common.record.MyParcelListFragment_MembersInjector;
import com.velmebex.creditpay.home.CreditPayHomeFragment_MembersInjector;
import com.velmebex.enterpriseuser.main.BDeliveryFragment_MembersInjector;
import com.velmebex.enterpriseuser.record.PackageSearchFragment_MembersInjector;
import com.velmebex.enterpriseuser.record.ParcelInfoFragment_MembersInjector;
import com.velmebex.express.address.AddressSupplierFragment_MembersInjector;
import com.velmebex.express.email.api.impl.EmailApiImpl;
import com.velmebex.express.login.BLoginFragment_MembersInjector;
import com.velmebex.express.login.IndexFragment_MembersInjector;
import com.velmebex.express.login.UserLoginFragment_MembersInjector;
import com.velmebex.express.main.IDBarcodeFragment_MembersInjector;
import com.velmebex.express.order.AddInsuranceFragment_MembersInjector;
import com.velmebex.express.order.batch.BatchDetailFragment_MembersInjector;
import com.velmebex.express.order.print.BasePrintOrderFragment_MembersInjector;
import com.velmebex.express.parcel.query.ui.BaseInquireRouteFragment_MembersInjector;
import com.velmebex.express.person.PersonalFragment_MembersInjector;
import com.velmebex.fill.PrintOrderServiceImpl;

/**
 * Root component holding the app-wide bindings. Only the values behind the seven volatile fields
 * are cached per component; every other getter builds a new object on each call.
 *
 * Root Hilt component for the application. It owns the application-wide bindings (the Retrofit
 * instances and the shared repositories) and builds the nested service, activity-retained and
 * view-model components from them.
 *
 * unchecked and rawtypes cover the raw Provider casts in getHiltViewModelMap and the cast of each
 * cached provider.
 *
 * Application-level component. Activity, fragment and view components below keep a reference to it
 * and get userCacheService() and schemeServiceImpl() from it.
 *
 * Root of the component tree: singleton, then activity-retained, activity and fragment components
 * nested inside. Each inner class keeps final references to all of its ancestors, so an inner
 * binding reaches an outer one directly instead of walking a parent chain.
 *
 * Generated singleton component of the application, with its nested activity, fragment and
 * view components and their builders.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerVelmeBexApplication_HiltComponents_SingletonC extends VelmeBexApplication_HiltComponents.SingletonC {
    // Self-reference handed to every nested builder and component, so all of them work against
    // this one root and its cached fields rather than copies.
    private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC = this;

  // Source of the OkHttpClient, both interceptor lists and every Retrofit below. The constructor
  // sets it from the builder, which creates a default instance when none was given, so it is never
  // null here.
  private final NetworkModule networkModule;
    // Source of the application Context. It is the one module the builder requires, so build()
    // fails before this constructor can run without it.
    private final ApplicationContextModule applicationContextModule;

  // Source of the check-error, login-out and PIN time-out handlers. The component keeps no handler
  // of its own and asks this module again on every call.
  private final FcpHandlerModule fcpHandlerModule;

  // Source of the service-address and session handlers, asked again on every call just like the
  // Fcp handlers.
  private final SessionHandlerModule sessionHandlerModule;

  // Holds a MemoizedSentinel until the first call to interceptorsArrayListOfInterceptor() replaces
  // it with the built list. After that the list itself is read and returned without taking any
  // lock.
  private volatile Object interceptorsArrayListOfInterceptor = new MemoizedSentinel();

  // Same sentinel-then-value scheme for the network interceptor list, which needs only the network
  // module to build.
  private volatile Object networkInterceptorsArrayListOfInterceptor = new MemoizedSentinel();

  // The one OkHttpClient every Retrofit getter below passes to the module. Building it builds both
  // interceptor lists first, and through the first list the user cache too.
  private volatile Object flashOkHttpClientOkHttpClient = new MemoizedSentinel();

  // Cached application Context used by the two file-backed user data services. The OkHttpClient
  // and scheme service getters ask the module directly and do not read this field.
  private volatile Object context = new MemoizedSentinel();

  // Cached KA user data service. It is created from the cached context on first use and then
  // shared by every UserCacheImpl this component builds.
  private volatile Object kAUserDataService = new MemoizedSentinel();

  // Cached plain user data service, created and shared the same way as the KA one.
  private volatile Object userDataService = new MemoizedSentinel();

  // Cached user cache. Activities, fragments, the interceptor list, the auto-user Retrofit and
  // several data sources all read it through userCacheService(), so they all see one instance per
  // component.
  private volatile Object userCacheService = new MemoizedSentinel();

  // Only stores the four modules. Nothing is built until a getter is first called, and the lazy
  // getters then build their values on demand.
  private DaggerVelmeBexApplication_HiltComponents_SingletonC(ApplicationContextModule applicationContextModuleParam,
      FcpHandlerModule fcpHandlerModuleParam, NetworkModule networkModuleParam,
      SessionHandlerModule sessionHandlerModuleParam) {
    this.networkModule = networkModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.fcpHandlerModule = fcpHandlerModuleParam;
    this.sessionHandlerModule = sessionHandlerModuleParam;
  }

  // Call applicationContextModule(...) on the returned builder, optionally set the other modules,
  // then call build(). Each call gives a separate builder and so a separate root with its own
  // caches.
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Marks a cached field whose value is not built yet; each field gets its own, which is also its lock.
   */
  private static final class MemoizedSentinel {
  }

  /**
   * Returns the value to store in a cached field. A provider that recursed into the same getter may
   * already have stored another object: keeping both would break the single instance, so that throws.
   */
  private static Object reentrantCheck(Object currentInstance, Object newInstance) {
    // A sentinel means nothing has been stored yet, and storing the same object twice passes. Only
    // a different, already stored object is an error. Example: if building the user cache recursed
    // into userCacheService() and the inner call stored object A, the outer call then arrives with
    // B, and A != B throws.
    if (!(currentInstance instanceof MemoizedSentinel) && currentInstance != newInstance) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
          + currentInstance + " & " + newInstance);
    }
    // The returned value is what the caller writes into its field, so a field only ever changes
    // from its sentinel to a fully built object.
    return newInstance;
  }

  // Lazily builds the application interceptor list for the OkHttpClient, once per component. The
  // list needs the user cache, so the first call also creates the user cache if it does not exist
  // yet.
  private ArrayList<Interceptor> interceptorsArrayListOfInterceptor() {
    // Reads the volatile field once into a local. The fast path then does a single volatile read
    // and casts the same object it tested.
    Object local = interceptorsArrayListOfInterceptor;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel object itself. Threads that saw the same sentinel queue here, while
      // later callers that find the finished list skip the lock entirely.
      synchronized (local) {
        // Re-reads under the lock because another thread may have stored the list while this one
        // waited. Skipping this check would let a second list be built and would overwrite the
        // first.
        local = interceptorsArrayListOfInterceptor;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideInterceptorsFactory.provideInterceptors(this.networkModule, userCacheService());
          // Stores through reentrantCheck, so a recursive call on this thread that already filled
          // the field raises an error instead of being silently overwritten.
          interceptorsArrayListOfInterceptor = reentrantCheck(interceptorsArrayListOfInterceptor, local);
        }
      }
    }
    // The field only ever holds the sentinel or this list, and the sentinel case was replaced
    // above, so this cast sees the list.
    return (ArrayList<Interceptor>) local;
  }

  // Same lazy once-per-component pattern. The network interceptor list depends only on the module,
  // so building it triggers no other getter.
  private ArrayList<Interceptor> networkInterceptorsArrayListOfInterceptor() {
    Object local = networkInterceptorsArrayListOfInterceptor;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = networkInterceptorsArrayListOfInterceptor;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideNetworkInterceptorsFactory.provideNetworkInterceptors(this.networkModule);
          networkInterceptorsArrayListOfInterceptor = reentrantCheck(networkInterceptorsArrayListOfInterceptor, local);
        }
      }
    }
    return (ArrayList<Interceptor>) local;
  }

  // Builds the shared client once from the context, the application interceptors and the network
  // interceptors. Every Retrofit getter calls this method, so the first network-related request in
  // the app pays for the client, both lists and the user cache chain.
  private OkHttpClient flashOkHttpClientOkHttpClient() {
    Object local = flashOkHttpClientOkHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = flashOkHttpClientOkHttpClient;
        if (local instanceof MemoizedSentinel) {
          // Takes the context straight from the module factory rather than through context(), so
          // this path does not read or fill the cached context field. Both interceptor getters run
          // inside this lock, and each takes its own sentinel lock in turn.
          local = NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(this.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule), interceptorsArrayListOfInterceptor(), networkInterceptorsArrayListOfInterceptor());
          flashOkHttpClientOkHttpClient = reentrantCheck(flashOkHttpClientOkHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  // Builds a new ReLogin on every call and fills three of its fields through injectReLogin.
  // reLogin() and the register and settings fragment injections all call it, so each of them holds
  // its own instance.
  private ReLogin reLogin2() {
    return injectReLogin(ReLogin_Factory.newInstance());
  }

  // Caches the application Context from the module on first call. The two file-backed data
  // services below read it through this getter.
  private Context context() {
    Object local = context;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = context;
        if (local instanceof MemoizedSentinel) {
          local = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule);
          context = reentrantCheck(context, local);
        }
      }
    }
    return (Context) local;
  }

  // Builds a new file-backed KA user data service on each call. In the shown code only
  // kAUserDataService() calls it, and that getter caches the result.
  private KAUserDataServiceFileImpl kAUserDataServiceFileImpl() {
    return new KAUserDataServiceFileImpl(context());
  }

  // Caches the KA user data service with the same sentinel lock as the other fields. The first
  // call also takes the context lock inside this one.
  private KAUserDataService kAUserDataService() {
    Object local = kAUserDataService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = kAUserDataService;
        if (local instanceof MemoizedSentinel) {
          local = kAUserDataServiceFileImpl();
          kAUserDataService = reentrantCheck(kAUserDataService, local);
        }
      }
    }
    return (KAUserDataService) local;
  }

  // Builds a new file-backed plain user data service on each call. Only userDataService() calls
  // it, and that getter caches the result.
  private UserDataServiceFileImpl userDataServiceFileImpl() {
    return new UserDataServiceFileImpl(context());
  }

  // Caches the plain user data service; the first call may also fill the cached context.
  private UserDataService userDataService() {
    Object local = userDataService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userDataService;
        if (local instanceof MemoizedSentinel) {
          local = userDataServiceFileImpl();
          userDataService = reentrantCheck(userDataService, local);
        }
      }
    }
    return (UserDataService) local;
  }

  // Combines the two cached data services into a new UserCacheImpl. In the shown code only
  // userCacheService() calls this and keeps the result.
  private UserCacheImpl userCacheImpl() {
    return new UserCacheImpl(kAUserDataService(), userDataService());
  }

  /**
   * Each call wraps a freshly built session manager (the ReLoginManager the interceptor takes), so
   * two interceptors never share one.
   */
  private VelmeBexUserSchemaInterceptor velmeBexUserSchemaInterceptor() {
    return new VelmeBexUserSchemaInterceptor(reLoginManager());
  }

  private SchemeServiceImpl schemeServiceImpl() {
    // Builds a new scheme service per call with the context from the module.
    // injectSchemeServiceImpl then sets its four API fields before it is returned, so callers
    // never receive it with those fields unset.
    return injectSchemeServiceImpl(SchemeServiceImpl_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule)));
  }

  private MainApiImpl mainApiImpl() {
    // Builds a new MainApiImpl per call around the shared user cache, so every MainApiImpl reads
    // the same cached user data.
    return new MainApiImpl(userCacheService());
  }

  /**
   * ExpressEntryPointEleven's main API: a new one on every call, as mainApiImpl() builds it.
   */
  @Override
  public IMainApi createMainApi() {
    return mainApiImpl();
  }

  private FcpSchemeImpl fcpSchemeImpl() {
    // Builds a new FcpSchemeImpl per call. Its injection builds a fresh SchemeServiceImpl as well,
    // so no two FcpSchemeImpl objects share a scheme service.
    return injectFcpSchemeImpl(FcpSchemeImpl_Factory.newInstance());
  }

  // The body is empty, so no field of the application object is set by this component.
  @Override
  public void injectVelmeBexApplication(VelmeBexApplication velmeBexApplication) {
  }

  // Each call returns a new builder bound to this root. Every retained component built from it
  // reads this root's cached user cache and HTTP client.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  // Each call returns a fresh service builder. Service components built through it keep only this
  // root, so they reach its cached values.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /** No module binds @DisableFragmentGetContextFix, so the set the fragments' Hilt bases read is empty. */
  @Override
  public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
    return java.util.Collections.emptySet();
  }

  // Returns the module's Flp Retrofit over the shared client, asked again on each call.
  // createFlpRetrofit() and walletLoginRepositoryImpl() both go through here.
  private Retrofit getByRetrofit() {
    return NetworkModule_ProvideFlpRetrofitFactory.provideFlpRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  @Override
  public Retrofit getAutoRetrofit() {
    // Returns the module's pub Retrofit over the shared client. Data sources elsewhere in this
    // file receive it through getAutoRetrofit().
    return NetworkModule_ProvidePubRetrofitFactory.providePubRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  @Override
  public SchemaIntercepter getSchemaIntercepter() {
    // Returns the user schema interceptor typed as SchemaIntercepter. Like
    // velmeBexUserSchemaInterceptor(), each call gives a new one around a new ReLoginManager.
    return velmeBexUserSchemaInterceptor();
  }

  // The only Retrofit getter that also takes the user cache, so it depends on the cached user data
  // as well as on the shared client.
  private Retrofit autoUserRetrofitRetrofit() {
    return NetworkModule_ProvideAutoUserRetrofitFactory.provideAutoUserRetrofit(networkModule, flashOkHttpClientOkHttpClient(), userCacheService());
  }

  // Returns the flash desk Retrofit. Only the call center data source uses it.
  private Retrofit flashDeskRetrofitRetrofit() {
    return NetworkModule_ProvideFlashDeskRetrofitFactory.provideFlashDeskRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  @Override
  public Retrofit getFcpRetrofit() {
    // Returns the Fcp Retrofit. The credit, credit bill, instalment, open-login, repayment and
    // record data sources all take this one; the credit image source uses
    // fcpImageRetrofitRetrofit() instead.
    return NetworkModule_ProvideFcpRetrofitFactory.provideFcpRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  @Override
  public Retrofit getFeaRetrofit() {
    // Returns the module's user Retrofit. The verify-code, print, speed, login and register data
    // sources take this getter.
    return NetworkModule_ProvideUserRetrofitFactory.provideUserRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  /**
   * The wallet login's Retrofit (FlpLoginCallback), on the Flp host.
   */
  @Override
  public Retrofit createFlpRetrofit() {
    // Delegates to getByRetrofit(), so callers of this public name and the wallet login repository
    // receive a Retrofit built by the same module call.
    return getByRetrofit();
  }

  private WalletLoginRepositoryImpl walletLoginRepositoryImpl() {
    // Builds a new wallet login repository per call over the Flp Retrofit. Each FlpLoginViewModel
    // therefore gets its own repository.
    return new WalletLoginRepositoryImpl(getByRetrofit());
  }

  private Retrofit fcpImageRetrofitRetrofit() {
    // Returns the Fcp image Retrofit; the credit image data source is its only user here.
    return NetworkModule_ProvideFcpImageRetrofitFactory.provideFcpImageRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  private Retrofit kaUserRetrofitRetrofit() {
    // Returns the KA user Retrofit, used by the print, speed and login data sources.
    return NetworkModule_ProvideKaUserRetrofitFactory.provideKaUserRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  private VerifyCodeDataSource verifyCodeDataSource() {
    // Builds a new verify-code data source over the user Retrofit on each call.
    return new VerifyCodeDataSource(getFeaRetrofit());
  }

  private VerifyCodeRepository verifyCodeRepository() {
    // Builds a new repository around a new source on each call. The login and register view models
    // each receive their own.
    return new VerifyCodeRepository(verifyCodeDataSource());
  }

  private Retrofit aPPRetrofitRetrofit() {
    // Returns the app Retrofit, used by the radar source, the parcel query repository and the
    // suggestion source.
    return NetworkModule_ProvideAppRetrofitFactory.provideAppRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  private RadarDataSource radarDataSource() {
    // Builds a new radar source over the app Retrofit per call.
    return new RadarDataSource(aPPRetrofitRetrofit());
  }

  private RadarRepository radarRepository() {
    // Builds a new radar repository per call. MainViewModel receives a new one every time it is
    // built.
    return new RadarRepository(radarDataSource());
  }

  private ProblemShipmentRepository problemShipmentRepository() {
    // Builds a new problem-shipment repository over the auto-user Retrofit. MainViewModel and the
    // view model at id 32 each get one of their own.
    return new ProblemShipmentRepository(autoUserRetrofitRetrofit());
  }

  private Retrofit flashGetWayRetrofitRetrofit() {
    // Returns the gateway Retrofit. The call center, category limit, login, material order,
    // material, place order, coupon, switch, register, parcel and enterprise record sources take
    // it, as do speed and parcel query.
    return NetworkModule_ProvideFlashGetWayRetrofitFactory.provideFlashGetWayRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  private ParcelQueryRepositoryImpl parcelQueryRepositoryImpl() {
    // Passes three Retrofits in the order pub, gateway, app. All three share a type, so swapping
    // them would still compile; this argument order is what tells them apart.
    return new ParcelQueryRepositoryImpl(getAutoRetrofit(), flashGetWayRetrofitRetrofit(), aPPRetrofitRetrofit());
  }

  private Retrofit integralRetrofitRetrofit() {
    // Returns the integral Retrofit; only couponDataSource() uses it.
    return NetworkModule_ProvideIntegralRetrofitFactory.provideIntegralRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  /**
   * The print source receives two separately built Retrofits plus the shared user cache; the speed
   * source a third, the gateway's.
   */
  private PrintDataSource printDataSource() {
    // Arguments come in the order user Retrofit, KA user Retrofit, user cache.
    return new PrintDataSource(getFeaRetrofit(), kaUserRetrofitRetrofit(), userCacheService());
  }

  private PrintRepositoryImpl printRepositoryImpl() {
    // Builds a new print repository per call. The preview printer, print and print preview view
    // models each receive their own.
    return new PrintRepositoryImpl(printDataSource());
  }

  private SpeedDataSource speedDataSource() {
    // The three Retrofits share a type, so the order user, KA user, gateway is what keeps them
    // apart. The shared user cache comes last.
    return new SpeedDataSource(getFeaRetrofit(), kaUserRetrofitRetrofit(), flashGetWayRetrofitRetrofit(), userCacheService());
  }

  private SpeedRepositoryImpl speedRepositoryImpl() {
    // Builds a new speed repository around a new source per call; SpeedViewModel takes it.
    return new SpeedRepositoryImpl(speedDataSource());
  }

  private Retrofit pHPRetrofitRetrofit() {
    // Returns the PHP Retrofit, used by the electronic receipt source and the suggestion source.
    return NetworkModule_ProvidePhpRetrofitFactory.providePhpRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  @Override
  public SpecifiedNetHandler checkErrorHandler() {
    // Not cached here: each call asks the Fcp handler module again. Whether the module returns the
    // same handler each time is decided by the module.
    return FcpHandlerModule_ProvideCheckErrorHandlerFactory.provideCheckErrorHandler(fcpHandlerModule);
  }

  @Override
  public FcpCacheApi fcpCacheApiService() {
    // Not cached: each call builds a new FcpCacheApiImpl.
    return new FcpCacheApiImpl();
  }

  @Override
  public FcpForeignApi fcpForeignApi() {
    // Not cached: each call builds a new FcpForeignApiImpl, as do the other Fcp foreign getters
    // and every injection that sets one.
    return new FcpForeignApiImpl();
  }

  @Override
  public ILoginApi loginApi() {
    // Not cached: each call builds a new LoginApiImpl, just like the main-activity injections do.
    return new LoginApiImpl();
  }

  @Override
  public SpecifiedNetHandler loginOutHandler() {
    // Asks the Fcp handler module on each call.
    return FcpHandlerModule_ProvideLoginOutHandlerFactory.provideLoginOutHandler(fcpHandlerModule);
  }

  @Override
  public SpecifiedNetHandler pinTimeOutHandler() {
    // Asks the Fcp handler module on each call.
    return FcpHandlerModule_ProvidePinTimeOutHandlerFactory.providePinTimeOutHandler(fcpHandlerModule);
  }

  @Override
  public IReLogin reLogin() {
    // Exposes the fresh ReLogin that reLogin2() builds, typed as IReLogin, so each call gives a
    // different object.
    return reLogin2();
  }

  @Override
  public ResourceService getResource() {
    // Builds a new ResourceServiceImpl per call. resource() and the standard price fragment
    // injection reach it through this method.
    return new ResourceServiceImpl();
  }

  @Override
  public SpecifiedNetHandler serviceAddressHandler() {
    // Asks the session handler module on each call.
    return SessionHandlerModule_ProvideServiceAddressHandlerFactory.provideServiceAddressHandler(sessionHandlerModule);
  }

  @Override
  public SpecifiedNetHandler sessionHandler() {
    // Asks the session handler module on each call.
    return SessionHandlerModule_ProvideSessionHandlerFactory.provideSessionHandler(sessionHandlerModule);
  }

  @Override
  public UserCacheService userCacheService() {
    // Uses the same sentinel-locked, once-per-component caching as the private fields. This is the
    // one public cached getter, so nested components and fragments all receive this single
    // instance.
    Object local = userCacheService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userCacheService;
        if (local instanceof MemoizedSentinel) {
          // Lock order is fixed: user cache first, then a data service, then context. The
          // interceptor and client getters only take locks before this one, so the first call
          // nests up to three locks without a cycle.
          local = userCacheImpl();
          userCacheService = reentrantCheck(userCacheService, local);
        }
      }
    }
    return (UserCacheService) local;
  }

  /**
   * ExpressEntryPointOne's session manager. Like reLogin(), each call builds a new one with new API
   * instances.
   */
  @Override
  public ReLoginManager reLoginManager() {
    ReLoginManager instance = new ReLoginManager();
    instance.setFlpForeignApi(new FlpForeignApiImpl());
    instance.setFcpForeignApi(new FcpForeignApiImpl());
    instance.setFcpCacheApi(new FcpCacheApiImpl());
    // The Flp cache set here is a WalletCacheImpl, the class MineHomeFragment also receives.
    // walletCacheApi() and provideFlpCacheApi() return WalletCacheApiImpl instead.
    instance.setFlpCacheApi(new WalletCacheImpl());
    // Returned only after all four setters have run, so callers get a manager with every API set.
    return instance;
  }

  /**
   * ExpressEntryPointSeven's name for the same session manager, which the PIN time-out and check
   * error handlers re-log in with.
   */
  @Override
  public ReLoginManager createSessionConfig() {
    return reLoginManager();
  }

  @Override
  public ResourceService resource() {
    // Delegates to getResource(), so both names return a new ResourceServiceImpl on each call.
    return getResource();
  }

  @Override
  public FcpCacheApi provideFcpCacheApi() {
    // fcpCacheApiService(), fcpCacheApi() and this method are three names with the same behaviour:
    // each builds a new FcpCacheApiImpl.
    return new FcpCacheApiImpl();
  }

  @Override
  public WalletCacheApi provideFlpCacheApi() {
    // This method and walletCacheApi() each return a new WalletCacheApiImpl.
    return new WalletCacheApiImpl();
  }

  @Override
  public FcpCacheApi fcpCacheApi() {
    return new FcpCacheApiImpl();
  }

  @Override
  public FlpForeignApi flpForeignApi() {
    // Builds a new FlpForeignApiImpl per call, the same class ReLogin, ReLoginManager and several
    // fragments receive.
    return new FlpForeignApiImpl();
  }

  @Override
  public WalletCacheApi walletCacheApi() {
    return new WalletCacheApiImpl();
  }

  // Sets the Flp foreign, Fcp foreign and Fcp cache APIs on a ReLogin, each a new instance. Unlike
  // reLoginManager(), no wallet cache is set here.
  private ReLogin injectReLogin(ReLogin instance) {
    ReLogin_MembersInjector.injectFlpForeignApi(instance, new FlpForeignApiImpl());
    ReLogin_MembersInjector.injectFcpForeignApi(instance, new FcpForeignApiImpl());
    ReLogin_MembersInjector.injectFcpCacheApi(instance, new FcpCacheApiImpl());
    return instance;
  }

  // Fills all four API fields of a scheme service with new instances, then returns the same object
  // so schemeServiceImpl() can return it in one expression.
  private SchemeServiceImpl injectSchemeServiceImpl(SchemeServiceImpl instance) {
    SchemeServiceImpl_MembersInjector.injectLauncherApi(instance, new LauncherApiImpl());
    SchemeServiceImpl_MembersInjector.injectParcelQueryApi(instance, new ParcelQueryApiImpl());
    SchemeServiceImpl_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
    SchemeServiceImpl_MembersInjector.injectFcpForeignApi(instance, new FcpForeignApiImpl());
    return instance;
  }

  // Gives each FcpSchemeImpl a scheme service built and filled by schemeServiceImpl(), so that
  // object is never shared.
  private FcpSchemeImpl injectFcpSchemeImpl(FcpSchemeImpl instance) {
    FcpSchemeImpl_MembersInjector.injectSchemeService(instance, schemeServiceImpl());
    return instance;
  }

  /**
   * Builder for the per-service child component. A Service must be set before build().
   */
  // Builder for a per-service component. It must be given its Service before build(). Each build()
  // call returns a new ServiceCImpl bound to this root.
  private static final class ServiceCBuilder implements VelmeBexApplication_HiltComponents.ServiceC.Builder {
    private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

    /**
     * Stays null until service(...) is called; build() rejects that state.
     */
    private Service service;

    private ServiceCBuilder(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null right away, so build() only has to check that the setter was called.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public VelmeBexApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The Service is passed on, but ServiceCImpl keeps only the root. Each build() gives a new
      // component.
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Declares no getters of its own. A service component only carries the root reference.
  private static final class ServiceCImpl extends VelmeBexApplication_HiltComponents.ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

    private ServiceCImpl(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;
    }
  }

    /**
     * Component kept across configuration changes of an activity. Activity components and view
     * model components are created beneath it.
     *
   * Component for the activity-retained scope. It holds its singleton parent so that child
   * components can reach application bindings.
     *
   * Activity-retained component: it sits between the singleton and each activity component and
   * keeps the singleton root to reach app-wide bindings.
     *
   * Retained component. It holds only the root, which every nested component below also receives.
     */
  // Component that outlives configuration changes of one activity. It holds the lazily created
  // retained lifecycle and parents the activity and view-model components.
  // Holds the singleton component, which its nested view model component also needs to reach.
  private static final class ActivityRetainedCImpl extends VelmeBexApplication_HiltComponents.ActivityRetainedC {

    private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Holds a sentinel until lifecycle() stores the retained lifecycle. There is one per retained
     * component, so every activity component built under it shares that lifecycle.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call gives a new activity builder that carries both the root and this retained
      // component.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Casts the cached Object. lifecycle() only ever stores the factory's
      // ActivityRetainedLifecycle, and it replaces the sentinel before returning.
      return ((ActivityRetainedLifecycle) (lifecycle()));
    }

    // Lazily creates the retained lifecycle once, using double-checked locking.
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        // Locks on the sentinel, as the root getters do, so concurrent first calls build the
        // lifecycle only once.
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            // Stored through reentrantCheck, so a recursive call that stored a different lifecycle
            // throws.
            lifecycle = reentrantCheck(lifecycle, local);
          }
        }
      }
      return (Object) local;
    }

    /**
     * Component scoped to one ViewModel's lifetime. Each view model is reached through a lazily
     * created provider. Every factory method below builds a new data source, repository and view
     * model per call. Only the Retrofit instances and repositories obtained from singletonC are
     * shared across them.
     *
         * A new instance is built for each view model through ViewModelCBuilder, so its providers
         * never hand the same object to two view models.
     */
    @SuppressWarnings("unchecked")
    private static final class ViewModelCImpl extends VelmeBexApplication_HiltComponents.ViewModelC {

      /**
       * Root used by every factory method below to reach Retrofits, the user cache and the root
       * repositories.
       */
      private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

      /**
       * Held so that SwitchingProvider instances can be given the full chain; no factory method
       * here reads it.
       */
      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Self-reference passed to each SwitchingProvider so that get() can call this component's
       * private factory methods.
       */
      private final ViewModelCImpl viewModelCImpl = this;

      /**
       * Each provider field stays null until its accessor first runs; after that the same
       * SwitchingProvider is returned. Ids 31 to 34 have no field and are never cached.
       */
      private volatile Provider<AuthenticationViewModel> authenticationViewModelProvider;

      private volatile Provider<CallCenterViewModel> callCenterViewModelProvider;

      private volatile Provider<CategoryLimitViewModel> categoryLimitViewModelProvider;

      private volatile Provider<CreditBillViewModel> creditBillViewModelProvider;

      private volatile Provider<ElectrionicReceiptViewModel> electrionicReceiptViewModelProvider;

      private volatile Provider<EmailViewModel> emailViewModelProvider;

      private volatile Provider<FlashLocationViewModel> flashLocationViewModelProvider;

      private volatile Provider<FlpLoginViewModel> flpLoginViewModelProvider;

      private volatile Provider<ImageViewModel> imageViewModelProvider;

      private volatile Provider<InquireViewModel> inquireViewModelProvider;

      private volatile Provider<InstalmentViewModel> instalmentViewModelProvider;

      private volatile Provider<InvoiceTitleViewModel> invoiceTitleViewModelProvider;

      private volatile Provider<LoginViewModel> loginViewModelProvider;

      private volatile Provider<MainViewModel> mainViewModelProvider;

      private volatile Provider<MaterialOrderViewModel> materialOrderViewModelProvider;

      private volatile Provider<MaterialViewModel> materialViewModelProvider;

      private volatile Provider<OpenLoginViewModel> openLoginViewModelProvider;

      private volatile Provider<OrderFillViewModel> orderFillViewModelProvider;

      private volatile Provider<ParcelQueryViewModel> parcelQueryViewModelProvider;

      private volatile Provider<PersonViewModel> personViewModelProvider;

      private volatile Provider<PersonalViewModel> personalViewModelProvider;

      private volatile Provider<PlaceOrderViewModel> placeOrderViewModelProvider;

      private volatile Provider<PreviewPrinterViewModel> previewPrinterViewModelProvider;

      private volatile Provider<PrintViewModel> printViewModelProvider;

      private volatile Provider<RecordViewModel> recordViewModelProvider;

      private volatile Provider<RegisterViewModel> registerViewModelProvider;

      private volatile Provider<RepaymentViewModel> repaymentViewModelProvider;

      private volatile Provider<SpeedViewModel> speedViewModelProvider;

      private volatile Provider<SuggestionViewModel> suggestionViewModelProvider;

      private volatile Provider<SwitchViewModel> switchViewModelProvider;

      private volatile Provider<UpcountryViewModel> upcountryViewModelProvider;

      /**
       * The SavedStateHandle is accepted but not stored, because none of the factory methods here
       * reads it.
       */
      private ViewModelCImpl(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      /**
       * Credit chain: a new data source over the Fcp Retrofit, wrapped in a new repository, then
       * passed to the view model. Nothing in the chain is reused between calls.
       */
      private CreditDataSource creditDataSource() {
        return new CreditDataSource(singletonC.getFcpRetrofit());
      }

      private CreditRepository creditRepository() {
        return new CreditRepository(creditDataSource());
      }

      private AuthenticationViewModel authenticationViewModel() {
        return new AuthenticationViewModel(creditRepository());
      }

      /**
       * Creates the SwitchingProvider for id 0 on first call and keeps it. The null check is not
       * locked, so two threads racing here could each create one; both would build the same kind
       * of view model.
       */
      private Provider<AuthenticationViewModel> authenticationViewModelProvider() {
        Object local = authenticationViewModelProvider;
        // Null means not created yet. No sentinel is needed because a provider holds nothing but
        // the components and its id.
        if (local == null) {
          // The id must match case 0 in SwitchingProvider.get() and the order of keys in the view
          // model map; a wrong id builds a different view model class.
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
          authenticationViewModelProvider = (Provider<AuthenticationViewModel>) local;
        }
        return (Provider<AuthenticationViewModel>) local;
      }

      private CallCenterDataSource callCenterDataSource() {
        // Call center reads three hosts in the order auto-user, flash desk, gateway. The flash
        // desk Retrofit is used by no other data source in this file.
        return new CallCenterDataSource(singletonC.autoUserRetrofitRetrofit(), singletonC.flashDeskRetrofitRetrofit(), singletonC.flashGetWayRetrofitRetrofit());
      }

      private CallCenterRepository callCenterRepository() {
        return new CallCenterRepository(callCenterDataSource());
      }

      private CallCenterViewModel callCenterViewModel() {
        return new CallCenterViewModel(callCenterRepository());
      }

      private Provider<CallCenterViewModel> callCenterViewModelProvider() {
        Object local = callCenterViewModelProvider;
        if (local == null) {
          // Id 1 matches case 1, the call center view model.
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
          callCenterViewModelProvider = (Provider<CallCenterViewModel>) local;
        }
        return (Provider<CallCenterViewModel>) local;
      }

      private CategoryLimitDataSource categoryLimitDataSource() {
        // Category limit takes the auto-user then the gateway Retrofit.
        return new CategoryLimitDataSource(singletonC.autoUserRetrofitRetrofit(), singletonC.flashGetWayRetrofitRetrofit());
      }

      private CategoryLimitRepository categoryLimitRepository() {
        return new CategoryLimitRepository(categoryLimitDataSource());
      }

      private CategoryLimitViewModel categoryLimitViewModel() {
        return new CategoryLimitViewModel(categoryLimitRepository());
      }

      private Provider<CategoryLimitViewModel> categoryLimitViewModelProvider() {
        Object local = categoryLimitViewModelProvider;
        if (local == null) {
          // Id 2 matches case 2.
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
          categoryLimitViewModelProvider = (Provider<CategoryLimitViewModel>) local;
        }
        return (Provider<CategoryLimitViewModel>) local;
      }

      private CreditBillDataSource creditBillDataSource() {
        // Credit bill data goes through the Fcp Retrofit, the same host as the other credit-pay
        // chains.
        return new CreditBillDataSource(singletonC.getFcpRetrofit());
      }

      private CreditBillRepository creditBillRepository() {
        return new CreditBillRepository(creditBillDataSource());
      }

      private CreditBillViewModel creditBillViewModel() {
        return new CreditBillViewModel(creditBillRepository());
      }

      private Provider<CreditBillViewModel> creditBillViewModelProvider() {
        Object local = creditBillViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
          creditBillViewModelProvider = (Provider<CreditBillViewModel>) local;
        }
        return (Provider<CreditBillViewModel>) local;
      }

      private ElectronicReceiptRepository electronicReceiptRepository() {
        // The receipt data source is built inline inside the repository call rather than by a
        // method of its own. It is still new on every call.
        return new ElectronicReceiptRepository(new ElectronicReceiptDataSource(singletonC.pHPRetrofitRetrofit()));
      }

      private ElectrionicReceiptViewModel electrionicReceiptViewModel() {
        return new ElectrionicReceiptViewModel(electronicReceiptRepository());
      }

      private Provider<ElectrionicReceiptViewModel> electrionicReceiptViewModelProvider() {
        Object local = electrionicReceiptViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
          electrionicReceiptViewModelProvider = (Provider<ElectrionicReceiptViewModel>) local;
        }
        return (Provider<ElectrionicReceiptViewModel>) local;
      }

      private EmailDataSource emailDataSource() {
        // Email data comes only from the auto-user Retrofit.
        return new EmailDataSource(singletonC.autoUserRetrofitRetrofit());
      }

      private EmailRepository emailRepository() {
        return new EmailRepository(emailDataSource());
      }

      private EmailViewModel emailViewModel() {
        return new EmailViewModel(emailRepository());
      }

      private Provider<EmailViewModel> emailViewModelProvider() {
        Object local = emailViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
          emailViewModelProvider = (Provider<EmailViewModel>) local;
        }
        return (Provider<EmailViewModel>) local;
      }

      private FlashLocationDatasource flashLocationDatasource() {
        // Location data comes from the pub Retrofit through getAutoRetrofit().
        return new FlashLocationDatasource(singletonC.getAutoRetrofit());
      }

      private FlashLocationRepository flashLocationRepository() {
        return new FlashLocationRepository(flashLocationDatasource());
      }

      private FlashLocationViewModel flashLocationViewModel() {
        return new FlashLocationViewModel(flashLocationRepository());
      }

      private Provider<FlashLocationViewModel> flashLocationViewModelProvider() {
        Object local = flashLocationViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
          flashLocationViewModelProvider = (Provider<FlashLocationViewModel>) local;
        }
        return (Provider<FlashLocationViewModel>) local;
      }

      private FlpLoginViewModel flpLoginViewModel() {
        // Uses the root's wallet login repository, which is built anew over the Flp Retrofit for
        // each view model.
        return new FlpLoginViewModel(singletonC.walletLoginRepositoryImpl());
      }

      private Provider<FlpLoginViewModel> flpLoginViewModelProvider() {
        Object local = flpLoginViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
          flpLoginViewModelProvider = (Provider<FlpLoginViewModel>) local;
        }
        return (Provider<FlpLoginViewModel>) local;
      }

      private CreditImageDataSource creditImageDataSource() {
        // The only data source here on the Fcp image Retrofit.
        return new CreditImageDataSource(singletonC.fcpImageRetrofitRetrofit());
      }

      private CreditImageRepository creditImageRepository() {
        return new CreditImageRepository(creditImageDataSource());
      }

      private ImageViewModel imageViewModel() {
        return new ImageViewModel(creditImageRepository());
      }

      private Provider<ImageViewModel> imageViewModelProvider() {
        Object local = imageViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
          imageViewModelProvider = (Provider<ImageViewModel>) local;
        }
        return (Provider<ImageViewModel>) local;
      }

      private InquireDatasource inquireDatasource() {
        // Inquire data uses the pub Retrofit, as the location source does.
        return new InquireDatasource(singletonC.getAutoRetrofit());
      }

      private InquireRepository inquireRepository() {
        return new InquireRepository(inquireDatasource());
      }

      private InquireViewModel inquireViewModel() {
        return new InquireViewModel(inquireRepository());
      }

      private Provider<InquireViewModel> inquireViewModelProvider() {
        Object local = inquireViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
          inquireViewModelProvider = (Provider<InquireViewModel>) local;
        }
        return (Provider<InquireViewModel>) local;
      }

      private InstalmentDataSource instalmentDataSource() {
        // Instalments use the Fcp Retrofit.
        return new InstalmentDataSource(singletonC.getFcpRetrofit());
      }

      private InstalmentRepository instalmentRepository() {
        return new InstalmentRepository(instalmentDataSource());
      }

      private InstalmentViewModel instalmentViewModel() {
        return new InstalmentViewModel(instalmentRepository());
      }

      private Provider<InstalmentViewModel> instalmentViewModelProvider() {
        Object local = instalmentViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
          instalmentViewModelProvider = (Provider<InstalmentViewModel>) local;
        }
        return (Provider<InstalmentViewModel>) local;
      }

      private InvoiceTitleDataSource invoiceTitleDataSource() {
        // Invoice titles use the auto-user Retrofit.
        return new InvoiceTitleDataSource(singletonC.autoUserRetrofitRetrofit());
      }

      private InvoiceTitleRepository invoiceTitleRepository() {
        return new InvoiceTitleRepository(invoiceTitleDataSource());
      }

      private InvoiceTitleViewModel invoiceTitleViewModel() {
        return new InvoiceTitleViewModel(invoiceTitleRepository());
      }

      private Provider<InvoiceTitleViewModel> invoiceTitleViewModelProvider() {
        Object local = invoiceTitleViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
          invoiceTitleViewModelProvider = (Provider<InvoiceTitleViewModel>) local;
        }
        return (Provider<InvoiceTitleViewModel>) local;
      }

      private LoginDataSource loginDataSource() {
        // Three Retrofits in the order user, KA user, gateway. The types match, so the order is
        // what the data source relies on.
        return new LoginDataSource(singletonC.getFeaRetrofit(), singletonC.kaUserRetrofitRetrofit(), singletonC.flashGetWayRetrofitRetrofit());
      }

      private LoginRepository loginRepository() {
        return new LoginRepository(loginDataSource());
      }

      private LoginViewModel loginViewModel() {
        // Takes two repositories: its own login repository and a verify-code repository from the
        // root. RegisterViewModel takes the same kind of repository, but each view model receives
        // a separate one.
        return new LoginViewModel(loginRepository(), singletonC.verifyCodeRepository());
      }

      private Provider<LoginViewModel> loginViewModelProvider() {
        Object local = loginViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
          loginViewModelProvider = (Provider<LoginViewModel>) local;
        }
        return (Provider<LoginViewModel>) local;
      }

      private MainViewModel mainViewModel() {
        // Built from two root repositories, radar and problem shipment. Both are new on every
        // call.
        return new MainViewModel(singletonC.radarRepository(), singletonC.problemShipmentRepository());
      }

      private Provider<MainViewModel> mainViewModelProvider() {
        Object local = mainViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
          mainViewModelProvider = (Provider<MainViewModel>) local;
        }
        return (Provider<MainViewModel>) local;
      }

      private MaterialOrderDatasource materialOrderDatasource() {
        // Material orders use only the gateway Retrofit.
        return new MaterialOrderDatasource(singletonC.flashGetWayRetrofitRetrofit());
      }

      private MaterialOrderRepository materialOrderRepository() {
        return new MaterialOrderRepository(materialOrderDatasource());
      }

      private MaterialOrderViewModel materialOrderViewModel() {
        return new MaterialOrderViewModel(materialOrderRepository());
      }

      private Provider<MaterialOrderViewModel> materialOrderViewModelProvider() {
        Object local = materialOrderViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
          materialOrderViewModelProvider = (Provider<MaterialOrderViewModel>) local;
        }
        return (Provider<MaterialOrderViewModel>) local;
      }

      private MaterialDataSource materialDataSource() {
        // Material source takes three Retrofits in the order auto-user, pub, gateway.
        return new MaterialDataSource(singletonC.autoUserRetrofitRetrofit(), singletonC.getAutoRetrofit(), singletonC.flashGetWayRetrofitRetrofit());
      }

      private MaterialRepository materialRepository() {
        return new MaterialRepository(materialDataSource());
      }

      private MaterialViewModel materialViewModel() {
        return new MaterialViewModel(materialRepository());
      }

      private Provider<MaterialViewModel> materialViewModelProvider() {
        Object local = materialViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
          materialViewModelProvider = (Provider<MaterialViewModel>) local;
        }
        return (Provider<MaterialViewModel>) local;
      }

      private OpenLoginDataSource openLoginDataSource() {
        // Open login uses the Fcp Retrofit.
        return new OpenLoginDataSource(singletonC.getFcpRetrofit());
      }

      private OpenLoginRepository openLoginRepository() {
        return new OpenLoginRepository(openLoginDataSource());
      }

      private OpenLoginViewModel openLoginViewModel() {
        return new OpenLoginViewModel(openLoginRepository());
      }

      private Provider<OpenLoginViewModel> openLoginViewModelProvider() {
        Object local = openLoginViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
          openLoginViewModelProvider = (Provider<OpenLoginViewModel>) local;
        }
        return (Provider<OpenLoginViewModel>) local;
      }

      /**
       * From here the accessors follow the same lazy pattern with ids 17 to 30. Their factory
       * methods are defined further down; id 17 is built with a direct constructor call in get().
       */
      private Provider<OrderFillViewModel> orderFillViewModelProvider() {
        Object local = orderFillViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
          orderFillViewModelProvider = (Provider<OrderFillViewModel>) local;
        }
        return (Provider<OrderFillViewModel>) local;
      }

      /**
       * Id 18 maps to parcelQueryViewModel(), which uses the root's parcel query repository.
       */
      private Provider<ParcelQueryViewModel> parcelQueryViewModelProvider() {
        Object local = parcelQueryViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
          parcelQueryViewModelProvider = (Provider<ParcelQueryViewModel>) local;
        }
        return (Provider<ParcelQueryViewModel>) local;
      }

      private Provider<PersonViewModel> personViewModelProvider() {
        Object local = personViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
          personViewModelProvider = (Provider<PersonViewModel>) local;
        }
        return (Provider<PersonViewModel>) local;
      }

      /**
       * Id 20 maps to personalViewModel(), which is built on the coupon repository.
       */
      private Provider<PersonalViewModel> personalViewModelProvider() {
        Object local = personalViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
          personalViewModelProvider = (Provider<PersonalViewModel>) local;
        }
        return (Provider<PersonalViewModel>) local;
      }

      private Provider<PlaceOrderViewModel> placeOrderViewModelProvider() {
        Object local = placeOrderViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
          placeOrderViewModelProvider = (Provider<PlaceOrderViewModel>) local;
        }
        return (Provider<PlaceOrderViewModel>) local;
      }

      private Provider<PreviewPrinterViewModel> previewPrinterViewModelProvider() {
        Object local = previewPrinterViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
          previewPrinterViewModelProvider = (Provider<PreviewPrinterViewModel>) local;
        }
        return (Provider<PreviewPrinterViewModel>) local;
      }

      private Provider<PrintViewModel> printViewModelProvider() {
        Object local = printViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
          printViewModelProvider = (Provider<PrintViewModel>) local;
        }
        return (Provider<PrintViewModel>) local;
      }

      /**
       * Id 24 is the credit-pay RecordViewModel. The enterprise RecordViewModel of the same simple
       * name is id 33.
       */
      private Provider<RecordViewModel> recordViewModelProvider() {
        Object local = recordViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
          recordViewModelProvider = (Provider<RecordViewModel>) local;
        }
        return (Provider<RecordViewModel>) local;
      }

      private Provider<RegisterViewModel> registerViewModelProvider() {
        Object local = registerViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 25);
          registerViewModelProvider = (Provider<RegisterViewModel>) local;
        }
        return (Provider<RegisterViewModel>) local;
      }

      private Provider<RepaymentViewModel> repaymentViewModelProvider() {
        Object local = repaymentViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 26);
          repaymentViewModelProvider = (Provider<RepaymentViewModel>) local;
        }
        return (Provider<RepaymentViewModel>) local;
      }

      /**
       * Id 27 maps to speedViewModel(), which uses the root's speed repository.
       */
      private Provider<SpeedViewModel> speedViewModelProvider() {
        Object local = speedViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 27);
          speedViewModelProvider = (Provider<SpeedViewModel>) local;
        }
        return (Provider<SpeedViewModel>) local;
      }

      private Provider<SuggestionViewModel> suggestionViewModelProvider() {
        Object local = suggestionViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 28);
          suggestionViewModelProvider = (Provider<SuggestionViewModel>) local;
        }
        return (Provider<SuggestionViewModel>) local;
      }

      private Provider<SwitchViewModel> switchViewModelProvider() {
        Object local = switchViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 29);
          switchViewModelProvider = (Provider<SwitchViewModel>) local;
        }
        return (Provider<SwitchViewModel>) local;
      }

      /**
       * Id 30 is the last id with a cached provider; the ids after it are created inline in the
       * view model map.
       */
      private Provider<UpcountryViewModel> upcountryViewModelProvider() {
        Object local = upcountryViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 30);
          upcountryViewModelProvider = (Provider<UpcountryViewModel>) local;
        }
        return (Provider<UpcountryViewModel>) local;
      }

      @Override
      public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model here is built with assisted injection.
        return Collections.emptyMap();
      }

      /**
       * Builds a fresh map on every call. Ids 0 to 30 reuse the cached providers, while ids 31 to
       * 34 get a new SwitchingProvider each time the map is built. Because keys are full class
       * names, the two classes named RecordViewModel in different packages get separate entries.
       */
      @Override
      public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are fully qualified class names, and a view model can only be created if its class
        // name has an entry here. The 35 passed to newMapBuilder is the expected number of
        // entries: ids 0 to 34, one per view model, the first 31 in alphabetical order of the simple
        // class name. Adding a view model means adding a field, an accessor, a new id, a key here,
        // and raising this count. The raw (Provider) casts are needed because
        // Provider<AuthenticationViewModel> is not a subtype of Provider<ViewModel> under Java
        // generics.
        return LazyClassKeyMap.of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(35).put("com.velmebex.creditpay.authentication.AuthenticationViewModel", ((Provider) authenticationViewModelProvider())).put("com.velmebex.common.CallCenterViewModel", ((Provider) callCenterViewModelProvider())).put("com.velmebex.common.category.CategoryLimitViewModel", ((Provider) categoryLimitViewModelProvider())).put("com.velmebex.creditpay.bill.CreditBillViewModel", ((Provider) creditBillViewModelProvider())).put("com.velmebex.common.receipt.viewmodel.ElectrionicReceiptViewModel", ((Provider) electrionicReceiptViewModelProvider())).put("com.velmebex.express.email.viewmodel.EmailViewModel", ((Provider) emailViewModelProvider())).put("com.velmebex.common.FlashLocationViewModel", ((Provider) flashLocationViewModelProvider())).put("com.velmebex.express.flp.viewmodel.FlpLoginViewModel", ((Provider) flpLoginViewModelProvider())).put("com.velmebex.creditpay.authentication.ImageViewModel", ((Provider) imageViewModelProvider())).put("com.velmebex.common.estimate.InquireViewModel", ((Provider) inquireViewModelProvider())).put("com.velmebex.creditpay.repayment.instalment.InstalmentViewModel", ((Provider) instalmentViewModelProvider())).put("com.velmebex.common.invoice.viewmodel.InvoiceTitleViewModel", ((Provider) invoiceTitleViewModelProvider())).put("com.velmebex.express.login.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider())).put("com.velmebex.express.main.viewmodel.MainViewModel", ((Provider) mainViewModelProvider())).put("com.velmebex.express.viewmodel.MaterialOrderViewModel", ((Provider) materialOrderViewModelProvider())).put("com.velmebex.express.deliver.MaterialViewModel", ((Provider) materialViewModelProvider())).put("com.velmebex.creditpay.authentication.OpenLoginViewModel", ((Provider) openLoginViewModelProvider())).put("com.velmebex.express.placeorder.OrderFillViewModel", ((Provider) orderFillViewModelProvider())).put("com.velmebex.express.parcel.query.viewmodel.ParcelQueryViewModel", ((Provider) parcelQueryViewModelProvider())).put("com.velmebex.express.person.viewmodel.PersonViewModel", ((Provider) personViewModelProvider())).put("com.velmebex.express.main.PersonalViewModel", ((Provider) personalViewModelProvider())).put("com.velmebex.express.placeorder.PlaceOrderViewModel", ((Provider) placeOrderViewModelProvider())).put("com.velmebex.express.printer.ui.preview.PreviewPrinterViewModel", ((Provider) previewPrinterViewModelProvider())).put("com.velmebex.express.order.PrintViewModel", ((Provider) printViewModelProvider())).put("com.velmebex.creditpay.repayment.record.RecordViewModel", ((Provider) recordViewModelProvider())).put("com.velmebex.express.register.viewmodel.RegisterViewModel", ((Provider) registerViewModelProvider())).put("com.velmebex.creditpay.repayment.RepaymentViewModel", ((Provider) repaymentViewModelProvider())).put("com.velmebex.common.speed.SpeedViewModel", ((Provider) speedViewModelProvider())).put("com.velmebex.express.suggestion.viewmodel.SuggestionViewModel", ((Provider) suggestionViewModelProvider())).put("com.velmebex.express.main.viewmodel.SwitchViewModel", ((Provider) switchViewModelProvider())).put("com.velmebex.common.upcountry.UpcountryViewModel", ((Provider) upcountryViewModelProvider())).put("com.velmebex.express.parcel.ParcelViewModel", ((Provider) new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 31))).put("com.velmebex.express.problematic.ProblematicViewModel", ((Provider) new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 32))).put("com.velmebex.enterpriseuser.record.RecordViewModel", ((Provider) new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 33))).put("com.velmebex.express.printer.ui.preview.PrintPreviewViewModel", ((Provider) new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 34))).build());
      }

      /**
       * Place order repository over a new data source; placeOrderViewModel() is its caller.
       */
      private PlaceOrderRepository placeOrderRepository() {
        return new PlaceOrderRepository(placeOrderDataSource());
      }

      /**
       * Uses the root's parcel query repository, built anew with the pub, gateway and app
       * Retrofits.
       */
      private ParcelQueryViewModel parcelQueryViewModel() {
        return new ParcelQueryViewModel(singletonC.parcelQueryRepositoryImpl());
      }

      /**
       * Personal view model is built on the coupon repository, not on a person repository; see
       * couponRepository() for its three Retrofits.
       */
      private PersonalViewModel personalViewModel() {
        return new PersonalViewModel(couponRepository());
      }

      private PlaceOrderDataSource placeOrderDataSource() {
        // Takes the auto-user then the gateway Retrofit.
        return new PlaceOrderDataSource(singletonC.autoUserRetrofitRetrofit(), singletonC.flashGetWayRetrofitRetrofit());
      }

      private PersonDataSource personDataSource() {
        // Person data comes only from the auto-user Retrofit; PersonViewModel reaches it through
        // personRepository().
        return new PersonDataSource(singletonC.autoUserRetrofitRetrofit());
      }

      private CouponDataSource couponDataSource() {
        // Three Retrofits in the order integral, auto-user, gateway. The integral one is used
        // nowhere else in this file.
        return new CouponDataSource(singletonC.integralRetrofitRetrofit(), singletonC.autoUserRetrofitRetrofit(), singletonC.flashGetWayRetrofitRetrofit());
      }

      private PlaceOrderViewModel placeOrderViewModel() {
        return new PlaceOrderViewModel(placeOrderRepository());
      }

      private PersonRepository personRepository() {
        return new PersonRepository(personDataSource());
      }

      private RepaymentDataSource repaymentDataSource() {
        // Repayment data uses the Fcp Retrofit.
        return new RepaymentDataSource(singletonC.getFcpRetrofit());
      }

      private PersonViewModel personViewModel() {
        return new PersonViewModel(personRepository());
      }

      private RepaymentViewModel repaymentViewModel() {
        return new RepaymentViewModel(repaymentRepository());
      }

      private SuggestionDataSource suggestionDataSource() {
        // Takes the PHP then the app Retrofit.
        return new SuggestionDataSource(singletonC.pHPRetrofitRetrofit(), singletonC.aPPRetrofitRetrofit());
      }

      private RepaymentRepository repaymentRepository() {
        return new RepaymentRepository(repaymentDataSource());
      }

      private RecordViewModel recordViewModel() {
        // The credit-pay record chain: view model, repository, then a data source over the Fcp
        // Retrofit.
        return new RecordViewModel(recordRepository());
      }

      private SuggestionViewModel suggestionViewModel() {
        return new SuggestionViewModel(suggestionRepository());
      }

      private SuggestionRepository suggestionRepository() {
        return new SuggestionRepository(suggestionDataSource());
      }

      private RecordRepository recordRepository() {
        return new RecordRepository(recordDataSource());
      }

      private SpeedViewModel speedViewModel() {
        // Uses the root's speed repository, built over four arguments including the shared user
        // cache.
        return new SpeedViewModel(singletonC.speedRepositoryImpl());
      }

      private RecordDataSource recordDataSource() {
        return new RecordDataSource(singletonC.getFcpRetrofit());
      }

      private SwitchViewModel switchViewModel() {
        return new SwitchViewModel(switchRepository());
      }

      private PreviewPrinterViewModel previewPrinterViewModel() {
        // This and printViewModel() both take a print repository from the root, each a new one
        // over a new print data source.
        return new PreviewPrinterViewModel(singletonC.printRepositoryImpl());
      }

      private SwitchRepository switchRepository() {
        return new SwitchRepository(switchDataSource());
      }

      private PrintViewModel printViewModel() {
        return new PrintViewModel(singletonC.printRepositoryImpl());
      }

      private SwitchDataSource switchDataSource() {
        // Switch data takes the pub then the gateway Retrofit.
        return new SwitchDataSource(singletonC.getAutoRetrofit(), singletonC.flashGetWayRetrofitRetrofit());
      }

      private RegisterViewModel registerViewModel() {
        // Takes its own register repository plus a root verify-code repository; neither is shared
        // with the login view model.
        return new RegisterViewModel(registerRepository(), singletonC.verifyCodeRepository());
      }

      private UpcountryViewModel upcountryViewModel() {
        return new UpcountryViewModel(upcountryRepository());
      }

      private RegisterRepository registerRepository() {
        return new RegisterRepository(registerDataSource());
      }

      private UpcountryRepository upcountryRepository() {
        return new UpcountryRepository(upcountryDataSource());
      }

      private RegisterDataSource registerDataSource() {
        // Three Retrofits in the order user, pub, gateway.
        return new RegisterDataSource(singletonC.getFeaRetrofit(), singletonC.getAutoRetrofit(), singletonC.flashGetWayRetrofitRetrofit());
      }

      private UpcountryDataSource upcountryDataSource() {
        // Upcountry data uses the auto-user Retrofit.
        return new UpcountryDataSource(singletonC.autoUserRetrofitRetrofit());
      }

      private CouponRepository couponRepository() {
        // Coupon repository around a new coupon data source; only personalViewModel() calls it.
        return new CouponRepository(couponDataSource());
      }

      /**
       * A single provider class serves every view model in this component and selects the binding
       * by id, rather than using one class per view model. It keeps references to all three
       * component levels, so any binding can reach singleton, activity-retained or
       * view-model-level factories.
       */
            // Maps each id to the view model it creates.
      private static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * The three component references let any case reach root, retained or view-model-level
         * factories.
         */
        private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        // Index of the view model this provider creates
        private final int id;

        /**
         * Package-private and called only with ids 0 to 34 in the shown code; any other id reaches
         * the default branch of get().
         */
        SwitchingProvider(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

                @Override
                public T get() {
                    // Each get() builds a new view model together with its whole data chain; the
                    // provider keeps nothing between calls.
                    switch (id) {
                        case 0:
                            return (T) viewModelCImpl.authenticationViewModel();
                        case 1:
                            return (T) viewModelCImpl.callCenterViewModel();
                        case 2:
                            return (T) viewModelCImpl.categoryLimitViewModel();
                        case 3:
                            return (T) viewModelCImpl.creditBillViewModel();
                        case 4:
                            return (T) viewModelCImpl.electrionicReceiptViewModel();
                        case 5:
                            return (T) viewModelCImpl.emailViewModel();
                        case 6:
                            return (T) viewModelCImpl.flashLocationViewModel();
                        case 7:
                            return (T) viewModelCImpl.flpLoginViewModel();
                        case 8:
                            return (T) viewModelCImpl.imageViewModel();
                        case 9:
                            return (T) viewModelCImpl.inquireViewModel();
                        case 10:
                            return (T) viewModelCImpl.instalmentViewModel();
                        case 11:
                            return (T) viewModelCImpl.invoiceTitleViewModel();
                        case 12:
                            return (T) viewModelCImpl.loginViewModel();
                        case 13:
                            return (T) viewModelCImpl.mainViewModel();
                        case 14:
                            return (T) viewModelCImpl.materialOrderViewModel();
                        case 15:
                            return (T) viewModelCImpl.materialViewModel();
                        case 16:
                            return (T) viewModelCImpl.openLoginViewModel();
                        case 17:
                            // Id 17 has no factory method. The view model is built with its
                            // no-argument constructor and receives no dependency.
                            return (T) new OrderFillViewModel();
                        case 18:
                            return (T) viewModelCImpl.parcelQueryViewModel();
                        case 19:
                            return (T) viewModelCImpl.personViewModel();
                        case 20:
                            return (T) viewModelCImpl.personalViewModel();
                        case 21:
                            return (T) viewModelCImpl.placeOrderViewModel();
                        case 22:
                            return (T) viewModelCImpl.previewPrinterViewModel();
                        case 23:
                            return (T) viewModelCImpl.printViewModel();
                        case 24:
                            return (T) viewModelCImpl.recordViewModel();
                        case 25:
                            return (T) viewModelCImpl.registerViewModel();
                        case 26:
                            return (T) viewModelCImpl.repaymentViewModel();
                        case 27:
                            return (T) viewModelCImpl.speedViewModel();
                        case 28:
                            return (T) viewModelCImpl.suggestionViewModel();
                        case 29:
                            return (T) viewModelCImpl.switchViewModel();
                        case 30:
                            return (T) viewModelCImpl.upcountryViewModel();
                        // the view models that screens take by viewModels() and that the keys above lacked
                        case 31:
                            // Parcel view model: its data source is built inline from the gateway
                            // Retrofit, the auto-user Retrofit and the shared user cache, with no
                            // repository in between.
                            return (T) new com.velmebex.express.parcel.ParcelViewModel(new com.velmebex.express.parcel.ParcelDataSource(singletonC.flashGetWayRetrofitRetrofit(), singletonC.autoUserRetrofitRetrofit(), singletonC.userCacheService()));
                        case 32:
                            // Takes a new problem-shipment repository from the root, the same kind
                            // MainViewModel receives.
                            return (T) new com.velmebex.express.problematic.ProblematicViewModel(singletonC.problemShipmentRepository());
                        case 33:
                            // The enterprise RecordViewModel, distinct from the credit-pay one at
                            // id 24. It is built inline as view model, then repository, then a
                            // data source over the auto-user and gateway Retrofits.
                            return (T) new com.velmebex.enterpriseuser.record.RecordViewModel(new com.velmebex.enterpriseuser.record.RecordRepository(new com.velmebex.enterpriseuser.record.RecordDataSource(singletonC.autoUserRetrofitRetrofit(), singletonC.flashGetWayRetrofitRetrofit())));
                        case 34:
                            // Takes a print repository directly from the root, as ids 22 and 23
                            // do.
                            return (T) new com.velmebex.express.printer.ui.preview.PrintPreviewViewModel(singletonC.printRepositoryImpl());
                        default:
                            // Any id outside 0 to 34 is a wiring error, so it fails at once with
                            // an AssertionError that carries the bad id, instead of returning
                            // null.
                            throw new AssertionError(id);
                    }
                }
      }
    }

        /**
         * Builds one ViewModelCImpl per view model. Both setters must run before build(), and each
         * call to build() gives a new component.
         */
        private static final class ViewModelCBuilder implements VelmeBexApplication_HiltComponents.ViewModelC.Builder {
            /**
             * Both fields stay null until their setters run; build() checks them.
             */
            private SavedStateHandle savedStateHandle;
            private ViewModelLifecycle viewModelLifecycle;
            private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;
            private final ActivityRetainedCImpl activityRetainedCImpl;

            private ViewModelCBuilder(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
                    ActivityRetainedCImpl activityRetainedCImpl) {
                this.singletonC = singletonC;
                this.activityRetainedCImpl = activityRetainedCImpl;
            }

            @Override
            public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
                // Rejects null at once, so a later build() only has to check that the setter was
                // called.
                this.savedStateHandle = Preconditions.checkNotNull(handle);
                return this;
            }

            @Override
            public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
                return this;
            }

            @Override
            public VelmeBexApplication_HiltComponents.ViewModelC build() {
                // Both checks fail on an unset value. After them, only the SavedStateHandle goes
                // on to the component; the lifecycle is checked but not passed.
                Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
                Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
                return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
            }
        }

        /**
         * Per-activity component. It keeps links to its singleton and retained parents so the
         * builders it hands out can reach bindings from all three levels.
         *
     * Activity-scoped component. It performs member injection for the three main activities and
     * the fragment instances they hold.
         *
     * One activity component per activity. It stores both ancestors so the fragment components
     * created under it can be given the full chain.
         *
     * Activity-level component. It holds the root and the retained component, which it hands down
     * to fragment builders.
         */
        private static final class ActivityCImpl extends VelmeBexApplication_HiltComponents.ActivityC {
            /**
             * Self-reference handed to fragment and view builders so they can reach this
             * activity's AddressModule and view model factory.
             */
            private final ActivityCImpl activityCImpl = this;

      private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;
            /**
             * One AddressModule per activity component, made by ActivityCBuilder.build().
             * Fragments under this activity get their address supplier from this same instance.
             */
            private final AddressModule addressModule;

            /**
             * The Activity has been checked by the builder but is not kept here.
             */
            private ActivityCImpl(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
                    ActivityRetainedCImpl activityRetainedCImpl, AddressModule addressModuleParam, Activity activity) {
                this.singletonC = singletonC;
                this.activityRetainedCImpl = activityRetainedCImpl;
                addressModule = addressModuleParam;
            }

            /**
             * Builds a new HomeFragment and fills it through injectHomeFragment. The main-activity
             * injections call this, so each injection creates its own fragment.
             */
            private HomeFragment homeFragment() {
                return injectHomeFragment(HomeFragment_Factory.newInstance());
            }

            /**
             * A new consumer delivery index fragment, filled with the user cache, a switch and a
             * material action API.
             */
            private CDeliveryIndexFragment cDeliveryIndexFragment() {
                return injectCDeliveryIndexFragment(CDeliveryIndexFragment_Factory.newInstance());
            }

            /**
             * A new mine home fragment with the user cache and three credit-pay and wallet APIs.
             */
            private MineHomeFragment mineHomeFragment() {
                return injectMineHomeFragment(MineHomeFragment_Factory.newInstance());
            }

            /**
             * The enterprise home fragment goes through HomeFragment's members injector, so it
             * receives the same five fields as the consumer one.
             */
            private BHomeFragment bHomeFragment() {
                return injectBHomeFragment(BHomeFragment_Factory.newInstance());
            }

            /**
             * Filled through DeliveryIndexFragment's injector, like the consumer variant.
             */
            private BDeliveryIndexFragment bDeliveryIndexFragment() {
                return injectBDeliveryIndexFragment(BDeliveryIndexFragment_Factory.newInstance());
            }

            /**
             * Receives the user cache and a new Fcp cache API.
             */
            private KAMineHomeFragment kAMineHomeFragment() {
                return injectKAMineHomeFragment(KAMineHomeFragment_Factory.newInstance());
            }

            @Override
            public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
                // Delegates to the private helper that sets the scheme service, the user cache and
                // the parcel query API.
                injectWelcomeActivity2(welcomeActivity);
            }

            /**
             * Empty, so nothing on LoginActivity is set. The same holds for each empty activity
             * inject method below, up to injectUserShellActivity and again after
             * injectUserMainActivity.
             */
            @Override
            public void injectLoginActivity(LoginActivity loginActivity) {
            }

            @Override
            public void injectBatchPrintOrderActivity(BatchPrintOrderActivity batchPrintOrderActivity) {
            }

            @Override
            public void injectCallCourierActivity(CallCourierActivity callCourierActivity) {
            }

            @Override
            public void injectDeliveryActivity(DeliveryActivity deliveryActivity) {
            }

            @Override
            public void injectIssueOrderActivity(IssueOrderActivity issueOrderActivity) {
            }

            @Override
            public void injectOrderHistoryActivity(OrderHistoryActivity orderHistoryActivity) {
            }

            @Override
            public void injectPrintOrderActivity(PrintOrderActivity printOrderActivity) {
            }

            @Override
            public void injectCheckPriceActivity(CheckPriceActivity checkPriceActivity) {
            }

            @Override
            public void injectCodApplyActivity(CodApplyActivity codApplyActivity) {
            }

            @Override
            public void injectCompensationActivity(CompensationActivity compensationActivity) {
            }

            @Override
            public void injectAddressListActivity(AddressListActivity addressListActivity) {
            }

            @Override
            public void injectSettingActivity(SettingActivity settingActivity) {
            }

            @Override
            public void injectWarehouseActivity(WarehouseActivity warehouseActivity) {
            }

            @Override
            public void injectAdvertisementActivity(AdvertisementActivity advertisementActivity) {
            }

            @Override
            public void injectHuaWeiActivity(HuaWeiActivity huaWeiActivity) {
            }

            @Override
            public void injectInvoiceActivity(InvoiceActivity invoiceActivity) {
            }

            @Override
            public void injectElectronicReceiptActivity(ElectronicReceiptActivity electronicReceiptActivity) {
            }

            @Override
            public void injectCreditPayShellActivity(CreditPayShellActivity creditPayShellActivity) {
            }

            @Override
            public void injectFullscreenActivity(FullscreenActivity fullscreenActivity) {
            }

            @Override
            public void injectUserShellActivity(UserShellActivity userShellActivity) {
            }

            @Override
            public void injectBMainActivity(BMainActivity bMainActivity) {
                // BMainActivity receives both the shared main-activity fields and its own four
                // enterprise fragments.
                injectBMainActivity2(bMainActivity);
            }

            @Override
            public void injectMainActivity(BaseMainActivity mainActivity) {
                // The BaseMainActivity entry fills only the shared main-activity fields and the
                // four consumer fragments.
                injectMainActivity2(mainActivity);
            }

            @Override
            public void injectUserMainActivity(UserMainActivity userMainActivity) {
                // Same steps as the base main activity; UserMainActivity gets no enterprise
                // fragments.
                injectUserMainActivity2(userMainActivity);
            }

            @Override
            public void injectParcelQueryActivity(ParcelQueryActivity parcelQueryActivity) {
            }

            @Override
            public void injectFillOrderActivity(FillOrderActivity fillOrderActivity) {
            }

            @Override
            public void injectPrintMainActivity(PrintMainActivity printMainActivity) {
            }

            @Override
            public void injectSuggestionShellActivity(SuggestionShellActivity suggestionShellActivity) {
            }

            @Override
            public void injectMaterialOrderActivity(MaterialOrderActivity materialOrderActivity) {
            }

            /**
             * Rebuilt on every call. It mixes keys from the per-view-model key factories with
             * literal class-name strings; both are Strings in the map, so they become entries of
             * one LazyClassKeyMap.
             */
            @Override
            public Map<Class<?>, Boolean> getViewModelKeys() {
                // The size hint 35 equals the number of provider cases, 0 to 34, and the keys are
                // listed in the same order as those cases. A view model added to or removed from
                // one list has to be changed in the other too. Otherwise its key is not
                // recognized, so it is not created through this component, or there is no case to
                // build it.
                return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(35).put(AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(CallCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(CategoryLimitViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(CreditBillViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ElectrionicReceiptViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put("com.velmebex.express.email.viewmodel.EmailViewModel", true).put(FlashLocationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(FlpLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ImageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(InquireViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put("com.velmebex.creditpay.repayment.instalment.InstalmentViewModel", true).put(InvoiceTitleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(MaterialOrderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put("com.velmebex.express.deliver.MaterialViewModel", true).put(OpenLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(OrderFillViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ParcelQueryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put("com.velmebex.express.person.viewmodel.PersonViewModel", true).put(PersonalViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PreviewPrinterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(PrintViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put("com.velmebex.creditpay.repayment.record.RecordViewModel", true).put("com.velmebex.express.register.viewmodel.RegisterViewModel", true).put(RepaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put("com.velmebex.common.speed.SpeedViewModel", true).put("com.velmebex.express.suggestion.viewmodel.SuggestionViewModel", true).put(SwitchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put("com.velmebex.common.upcountry.UpcountryViewModel", true).put("com.velmebex.express.parcel.ParcelViewModel", true).put("com.velmebex.express.problematic.ProblematicViewModel", true).put("com.velmebex.enterpriseuser.record.RecordViewModel", true).put("com.velmebex.express.printer.ui.preview.PrintPreviewViewModel", true).build());
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // Pairs the current key set with a new view model builder. FragmentCI calls this
                // method, so a fragment and its activity resolve view models through the same keys
                // and component chain.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
            }

            @Override
            public ViewModelComponentBuilder getViewModelComponentBuilder() {
                // Each call gives a new builder over the same root and retained component.
                return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                // Each call gives a new fragment builder carrying all three ancestor references.
                return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
            }

            @Override
            public ViewComponentBuilder viewComponentBuilder() {
                // Each call gives a new view builder carrying the same three references.
                return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
            }

            private WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
                // Each WelcomeActivity injection builds a new scheme service, while the user cache
                // is the shared one.
                WelcomeActivity_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
                WelcomeActivity_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
                WelcomeActivity_MembersInjector.injectParcelQueryApi(instance, new ParcelQueryApiImpl());
                return instance;
            }

      /**
       * Five fields in this order: parcel query API, shared user cache, visibility switch, scheme
       * service and material action API. The same sequence appears in every home-fragment helper
       * in this file.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectMParcelQueryApi(instance, new ParcelQueryApiImpl());
        HomeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        HomeFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
        HomeFragment_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
        HomeFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
        return instance;
      }

      /**
       * Three fields through DeliveryIndexFragment's injector: the shared user cache, a new switch
       * and a new material action API.
       */
      private CDeliveryIndexFragment injectCDeliveryIndexFragment(CDeliveryIndexFragment instance) {
        DeliveryIndexFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        DeliveryIndexFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
        DeliveryIndexFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
        return instance;
      }

      /**
       * The Flp cache here is a WalletCacheImpl, the same class reLoginManager() sets, rather than
       * the WalletCacheApiImpl other fragments get.
       */
      private MineHomeFragment injectMineHomeFragment(MineHomeFragment instance) {
        MineHomeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        MineHomeFragment_MembersInjector.injectFcpForeignApi(instance, new FcpForeignApiImpl());
        MineHomeFragment_MembersInjector.injectFcpCacheApi(instance, new FcpCacheApiImpl());
        MineHomeFragment_MembersInjector.injectFlpCacheApi(instance, new WalletCacheImpl());
        return instance;
      }

      /**
       * The enterprise home fragment uses the same five steps as injectHomeFragment.
       */
      private BHomeFragment injectBHomeFragment(BHomeFragment instance) {
        HomeFragment_MembersInjector.injectMParcelQueryApi(instance, new ParcelQueryApiImpl());
        HomeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        HomeFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
        HomeFragment_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
        HomeFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
        return instance;
      }

      /**
       * Same three steps as the consumer delivery index fragment.
       */
      private BDeliveryIndexFragment injectBDeliveryIndexFragment(BDeliveryIndexFragment instance) {
        DeliveryIndexFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        DeliveryIndexFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
        DeliveryIndexFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
        return instance;
      }

      /**
       * Two fields: the shared user cache and a new Fcp cache API.
       */
      private KAMineHomeFragment injectKAMineHomeFragment(KAMineHomeFragment instance) {
        KAMineHomeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        KAMineHomeFragment_MembersInjector.injectFcpCacheApi(instance, new FcpCacheApiImpl());
        return instance;
      }

      /**
       * Runs the base main-activity injector first and the BMainActivity injector second. The
       * first part builds four consumer fragments and the second four enterprise ones, so one call
       * creates eight fragment objects.
       */
      private BMainActivity injectBMainActivity2(BMainActivity instance) {
        MainActivity_MembersInjector.injectParcelQueryApi(instance, new ParcelQueryApiImpl());
        MainActivity_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
        MainActivity_MembersInjector.injectLoginApi(instance, new LoginApiImpl());
        MainActivity_MembersInjector.injectLauncherApi(instance, new LauncherApiImpl());
        MainActivity_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        // The session API comes from a static module factory that needs no module instance. That
        // is why the builder's sessionModule(...) only null-checks its argument.
        MainActivity_MembersInjector.injectSessionApi(instance,
            SessionModule_ProvideSessionApiFactory.provideSessionApi());
        MainActivity_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
        MainActivity_MembersInjector.injectHomeFragment(instance, homeFragment());
        MainActivity_MembersInjector.injectDeliverFragment(instance, cDeliveryIndexFragment());
        // ParcelHomeFragment has no injection step here; it is built with its constructor and set
        // as is.
        MainActivity_MembersInjector.injectRecordFragment(instance, new ParcelHomeFragment());
        MainActivity_MembersInjector.injectMineFragment(instance, mineHomeFragment());
        BMainActivity_MembersInjector.injectHomeFragment(instance, bHomeFragment());
        BMainActivity_MembersInjector.injectDeliverFragment(instance, bDeliveryIndexFragment());
        // KAParcelHomeFragment is likewise built with its constructor and not injected.
        BMainActivity_MembersInjector.injectRecordFragment(instance, new KAParcelHomeFragment());
        BMainActivity_MembersInjector.injectMineFragment(instance, kAMineHomeFragment());
        return instance;
      }

      /**
       * Same ten steps as the base part of BMainActivity's injection, without the enterprise
       * fragments.
       */
      private BaseMainActivity injectMainActivity2(BaseMainActivity instance) {
        MainActivity_MembersInjector.injectParcelQueryApi(instance, new ParcelQueryApiImpl());
        MainActivity_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
        MainActivity_MembersInjector.injectLoginApi(instance, new LoginApiImpl());
        MainActivity_MembersInjector.injectLauncherApi(instance, new LauncherApiImpl());
        MainActivity_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        MainActivity_MembersInjector.injectSessionApi(instance,
            SessionModule_ProvideSessionApiFactory.provideSessionApi());
        MainActivity_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
        MainActivity_MembersInjector.injectHomeFragment(instance, homeFragment());
        MainActivity_MembersInjector.injectDeliverFragment(instance, cDeliveryIndexFragment());
        MainActivity_MembersInjector.injectRecordFragment(instance, new ParcelHomeFragment());
        MainActivity_MembersInjector.injectMineFragment(instance, mineHomeFragment());
        return instance;
      }

      /**
       * Identical to the base main activity's steps; each call builds four new fragments and a new
       * scheme service.
       */
      private UserMainActivity injectUserMainActivity2(UserMainActivity instance) {
        MainActivity_MembersInjector.injectParcelQueryApi(instance, new ParcelQueryApiImpl());
        MainActivity_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
        MainActivity_MembersInjector.injectLoginApi(instance, new LoginApiImpl());
        MainActivity_MembersInjector.injectLauncherApi(instance, new LauncherApiImpl());
        MainActivity_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        MainActivity_MembersInjector.injectSessionApi(instance,
            SessionModule_ProvideSessionApiFactory.provideSessionApi());
        MainActivity_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
        MainActivity_MembersInjector.injectHomeFragment(instance, homeFragment());
        MainActivity_MembersInjector.injectDeliverFragment(instance, cDeliveryIndexFragment());
        MainActivity_MembersInjector.injectRecordFragment(instance, new ParcelHomeFragment());
        MainActivity_MembersInjector.injectMineFragment(instance, mineHomeFragment());
        return instance;
      }

      /**
       * Holds its three ancestors. It declares no getters, and the View passed in is not kept.
       */
      private static final class ViewCI extends VelmeBexApplication_HiltComponents.ViewC {
        private ViewCI(
            DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl,
            ActivityCImpl activityCImpl,
            View viewParam) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
        }

        private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final ViewCI viewCI = this;
      }

      /**
       * view(...) must be called before build(); each build() returns a new ViewCI.
       */
      private static final class ViewCBuilder implements VelmeBexApplication_HiltComponents.ViewC.Builder {
        @Override
        public ViewCBuilder view(View view) {
          // Rejects null at once, so build() only has to check that the setter ran.
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public VelmeBexApplication_HiltComponents.ViewC build() {
          // Throws if view(...) was never called.
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCI(singletonC, activityRetainedCImpl, activityCImpl, view);
        }

        private View view;

        private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private ViewCBuilder(
            DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl,
            ActivityCImpl activityCImpl) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
        }
      }

      /**
       * Fragment-scoped component. Every inject method here is the entry point for one fragment
       * type. fragmentParam is not stored.
       *
       * Fragment-level component. The three ancestor fields are final, so a fragment component
       * stays tied to the activity component it was created with.
       *
       * Fragment-level component. It holds a reference to every enclosing level, so its inject
       * methods reach root accessors through singletonC directly.
       */
      private static final class FragmentCI extends VelmeBexApplication_HiltComponents.FragmentC {
        /**
         * Each inject method receives its fragment as an argument, so the constructor's fragment
         * is not used.
         */
        private FragmentCI(
            DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl,
            ActivityCImpl activityCImpl,
            Fragment fragmentParam) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
        }

        @Override
        public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
          // Delegates to a helper that sets the shared user cache and a new MainApiImpl.
          injectWelcomeFragment2(welcomeFragment);
        }

        @Override
        public void injectAppIndexFragment(AppIndexFragment appIndexFragment) {
          // Delegates to a helper that also reads this activity's AddressModule.
          injectAppIndexFragment2(appIndexFragment);
        }

        @Override
        public void injectCodApplyFragment(CodApplyFragment codApplyFragment) {
          // Sets the user cache and a new visibility switch.
          injectCodApplyFragment2(codApplyFragment);
        }

        @Override
        public void injectDeliveryFragment(DeliveryFragment deliveryFragment) {
          // Sets only a new visibility switch.
          injectDeliveryFragment2(deliveryFragment);
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
          // Same five steps as the activity component's home fragment helper.
          injectHomeFragment2(homeFragment);
        }

        @Override
        public void injectTypeAndWeightFragment(TypeAndWeightFragment typeAndWeightFragment) {
          // Sets the user cache, which is also passed as the resource service, and a switch.
          injectTypeAndWeightFragment2(typeAndWeightFragment);
        }

        @Override
        public void injectAdvertisementFragment(AdvertisementFragment advertisementFragment) {
          // Sets a new scheme service.
          injectAdvertisementFragment2(advertisementFragment);
        }

        @Override
        public void injectCallCourierFragment(CallCourierFragment callCourierFragment) {
          injectCallCourierFragment2(callCourierFragment);
        }

        @Override
        public void injectServicePointFragment(ServicePointFragment servicePointFragment) {
          // Sets only the shared user cache.
          injectServicePointFragment2(servicePointFragment);
        }

        @Override
        public void injectStandardPriceFragment(StandardPriceFragment standardPriceFragment) {
          // Sets the user cache, a new ResourceServiceImpl and a switch.
          injectStandardPriceFragment2(standardPriceFragment);
        }

        /**
         * The title editor reads its visibility switch on view setup, as the application form does.
         */
        @Override
        public void injectEditInvoiceFragment(EditInvoiceFragment editInvoiceFragment) {
          // A direct field write rather than a members-injector call, so visibilitySwitch has to
          // be a public field of EditInvoiceFragment for this to compile.
          editInvoiceFragment.visibilitySwitch = new ThViewVisibilitySwitch();
        }

        @Override
        public void injectInvoiceApplyFragment(InvoiceApplyFragment invoiceApplyFragment) {
          // Same direct public field write as the edit invoice fragment.
          invoiceApplyFragment.visibilitySwitch = new ThViewVisibilitySwitch();
        }

        /**
         * Empty: the invoice title and electronic receipt fragments get nothing from this
         * component.
         */
        @Override
        public void injectInvoiceTitleFragment(InvoiceTitleFragment invoiceTitleFragment) {
        }

        @Override
        public void injectElectronicReceiptFragment(
            ElectronicReceiptFragment electronicReceiptFragment) {
        }

        @Override
        public void injectMyParcelListFragment(MyParcelListFragment myParcelListFragment) {
          // Sets only the shared user cache through MyParcelListFragment's injector.
          injectMyParcelListFragment2(myParcelListFragment);
        }

        /**
         * This and the credit-pay fragment methods after it, up to injectRepaymentSuccessFragment,
         * are empty, except injectCreditPayHomeFragment.
         */
        @Override
        public void injectAuthenticationFragment(AuthenticationFragment authenticationFragment) {
        }

        @Override
        public void injectBiopsyFragment(BiopsyFragment biopsyFragment) {
        }

        @Override
        public void injectFirstStepFragment(FirstStepFragment firstStepFragment) {
        }

        @Override
        public void injectSecondStepFragment(SecondStepFragment secondStepFragment) {
        }

        @Override
        public void injectThirdStepFragment(ThirdStepFragment thirdStepFragment) {
        }

        @Override
        public void injectBillDetailedFragment(BillDetailedFragment billDetailedFragment) {
        }

        @Override
        public void injectCreditBillFragment(CreditBillFragment creditBillFragment) {
        }

        @Override
        public void injectCreditPayBillFragment(CreditPayBillFragment creditPayBillFragment) {
        }

        @Override
        public void injectHistoryCreditBillFragment(
            HistoryCreditBillFragment historyCreditBillFragment) {
        }

        @Override
        public void injectMonthBillFragment(MonthBillFragment monthBillFragment) {
        }

        @Override
        public void injectOverdueBillFragment(OverdueBillFragment overdueBillFragment) {
        }

        @Override
        public void injectCreditPayHomeFragment(CreditPayHomeFragment creditPayHomeFragment) {
          // Gets a new FcpSchemeImpl, which carries its own scheme service.
          injectCreditPayHomeFragment2(creditPayHomeFragment);
        }

        @Override
        public void injectRepaymentCode711Fragment(
            RepaymentCode711Fragment repaymentCode711Fragment) {
        }

        @Override
        public void injectRepaymentCodeFragment(RepaymentCodeFragment repaymentCodeFragment) {
        }

        @Override
        public void injectRepaymentFragment(RepaymentFragment repaymentFragment) {
        }

        @Override
        public void injectInstalmentCreditFragment(
            InstalmentCreditFragment instalmentCreditFragment) {
        }

        @Override
        public void injectInstalmentDetailFragment(
            InstalmentDetailFragment instalmentDetailFragment) {
        }

        @Override
        public void injectInstalmentRepaymentFragment(
            InstalmentRepaymentFragment instalmentRepaymentFragment) {
        }

        @Override
        public void injectInstalmentSuccessFragment(
            InstalmentSuccessFragment instalmentSuccessFragment) {
        }

        @Override
        public void injectSelectInstalmentFragment(
            SelectInstalmentFragment selectInstalmentFragment) {
        }

        @Override
        public void injectInstalmentRecordDetailFragment(
            InstalmentRecordDetailFragment instalmentRecordDetailFragment) {
        }

        @Override
        public void injectInstalmentRecordFragment(
            InstalmentRecordFragment instalmentRecordFragment) {
        }

        @Override
        public void injectFcpScanResultFragment(FcpScanResultFragment fcpScanResultFragment) {
        }

        @Override
        public void injectRepaymentSuccessFragment(
            RepaymentSuccessFragment repaymentSuccessFragment) {
        }

        @Override
        public void injectBFillFragment(BFillFragment bFillFragment) {
          // The B fill, fee calc, base fill and fill fragments all go through BaseFillFragment's
          // injector, each receiving the user cache and a switch.
          injectBFillFragment2(bFillFragment);
        }

        @Override
        public void injectBaseFillFeeCalcFragment(BaseFillFeeCalcFragment baseFillFeeCalcFragment) {
          injectBaseFillFeeCalcFragment2(baseFillFeeCalcFragment);
        }

        @Override
        public void injectBaseFillFragment(BaseFillFragment baseFillFragment) {
          injectBaseFillFragment2(baseFillFragment);
        }

        @Override
        public void injectFillFragment(FillFragment fillFragment) {
          injectFillFragment2(fillFragment);
        }

        @Override
        public void injectBDeliveryFragment(BDeliveryFragment bDeliveryFragment) {
          // Takes DeliveryFragment's switch and then its own user cache field.
          injectBDeliveryFragment2(bDeliveryFragment);
        }

        @Override
        public void injectBDeliveryIndexFragment(BDeliveryIndexFragment bDeliveryIndexFragment) {
          injectBDeliveryIndexFragment2(bDeliveryIndexFragment);
        }

        @Override
        public void injectBHomeFragment(BHomeFragment bHomeFragment) {
          injectBHomeFragment2(bHomeFragment);
        }

        @Override
        public void injectBIDBarcodeFragment(BIDBarcodeFragment bIDBarcodeFragment) {
          // Uses IDBarcodeFragment's injector for the user cache and a new Fcp foreign API.
          injectBIDBarcodeFragment2(bIDBarcodeFragment);
        }

        /**
         * Empty: the add receiver, address fill, address book, choose receiver and update receiver
         * address fragments get nothing here.
         */
        @Override
        public void injectAddReceiverFragment(AddReceiverFragment addReceiverFragment) {
        }

        @Override
        public void injectAddressFillFragment(AddressFillFragment addressFillFragment) {
        }

        /**
         * Ancestor fields declared partway through the class. Being final, they are set once in
         * the constructor above.
         */
        private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        /**
         * Self-reference passed to view-with-fragment builders.
         */
        private final FragmentCI fragmentCI = this;

        @Override
        public void injectBAddressBookFragment(BAddressBookFragment fragment) {
        }

        @Override
        public void injectBChooseReceiverFragment(BChooseReceiverFragment fragment) {
        }

        @Override
        public void injectUpdateReceiverAddressFragment(UpdateReceiverAddressFragment fragment) {
        }

        @Override
        public void injectAlterParcelFragment(AlterParcelFragment fragment) {
          // Alter parcel fragments use BaseFillFragment's injector, like the fill fragments.
          injectAlterParcelFragment2(fragment);
        }

        @Override
        public void injectBAlterParcelFragment(BAlterParcelFragment fragment) {
          injectBAlterParcelFragment2(fragment);
        }

        @Override
        public void injectPackageSearchFragment(PackageSearchFragment fragment) {
          // Sets only the shared user cache.
          injectPackageSearchFragment2(fragment);
        }

        @Override
        public void injectParcelInfoFragment(ParcelInfoFragment fragment) {
          // Sets the user cache, a new Fcp foreign API and a switch.
          injectParcelInfoFragment2(fragment);
        }

        @Override
        public void injectRecordListFragment(RecordListFragment fragment) {
          // The record list and record list index fragments both use RecordListFragment's
          // injector.
          injectRecordListFragment2(fragment);
        }

        @Override
        public void injectRecordListIndexFragment(RecordListIndexFragment fragment) {
          injectRecordListIndexFragment2(fragment);
        }

        /**
         * Empty: the B settings fragment gets nothing from this component.
         */
        @Override
        public void injectBSettingFragment(BSettingFragment fragment) {
        }

        @Override
        public void injectKAMineHomeFragment(KAMineHomeFragment fragment) {
          // Same two fields as the activity component's KA mine home helper.
          injectKAMineHomeFragment2(fragment);
        }

        /**
         * Empty: the address list and address manage fragments get nothing here.
         */
        @Override
        public void injectAddressListFragment(AddressListFragment fragment) {
        }

        @Override
        public void injectAddressManageFragment(AddressManageFragment fragment) {
        }

        @Override
        public void injectAddressSupplierFragment(AddressSupplierFragment fragment) {
          // The address supplier, update, deliver, receiver and update-receiver fragments all take
          // only the user cache through AddressSupplierFragment's injector.
          injectAddressSupplierFragment2(fragment);
        }

        @Override
        public void injectAddressUpdateFragment(AddressUpdateFragment fragment) {
          injectAddressUpdateFragment2(fragment);
        }

        @Override
        public void injectCChooseReceiverFragment(CChooseReceiverFragment fragment) {
        }

        @Override
        public void injectDeliverAddressSupplierFragment(DeliverAddressSupplierFragment fragment) {
          injectDeliverAddressSupplierFragment2(fragment);
        }

        @Override
        public void injectReceiverAddressSupplierFragment(ReceiverAddressSupplierFragment fragment) {
          injectReceiverAddressSupplierFragment2(fragment);
        }

        @Override
        public void injectUpdateReceiverAddressSupplierFragment(
            UpdateReceiverAddressSupplierFragment fragment) {
          injectUpdateReceiverAddressSupplierFragment2(fragment);
        }

        /**
         * Empty: the material, email edit, C fill, C delivery and batch print fragments set
         * nothing.
         */
        @Override
        public void injectMaterialFragment(MaterialFragment fragment) {
        }

        @Override
        public void injectEmailEditFragment(EmailEditFragment emailEditFragment) {
        }

        @Override
        public void injectCFillFragment(CFillFragment fragment) {
        }

        @Override
        public void injectBLoginFragment(BLoginFragment bLoginFragment) {
          // The business login fragment gets the user cache, a new MainApiImpl, two Fcp APIs and a
          // switch.
          injectBLoginFragment2(bLoginFragment);
        }

        @Override
        public void injectIndexFragment(IndexFragment indexFragment) {
          // The index fragment gets seven fields, the most of any login fragment here.
          injectIndexFragment2(indexFragment);
        }

        @Override
        public void injectUserLoginFragment(UserLoginFragment userLoginFragment) {
          // Same fields as the index fragment, set in a different order.
          injectUserLoginFragment2(userLoginFragment);
        }

        @Override
        public void injectCDeliveryFragment(CDeliveryFragment fragment) {
        }

        @Override
        public void injectCDeliveryIndexFragment(CDeliveryIndexFragment fragment) {
          // Consumer, enterprise and plain delivery index fragments share the same three steps.
          injectCDeliveryIndexFragment2(fragment);
        }

        @Override
        public void injectCHomeFragment(CHomeFragment fragment) {
          // The consumer home fragment uses HomeFragment's injector with the same five fields.
          injectCHomeFragment2(fragment);
        }

        @Override
        public void injectDeliveryIndexFragment(DeliveryIndexFragment fragment) {
          injectDeliveryIndexFragment2(fragment);
        }

        @Override
        public void injectIDBarcodeFragment(IDBarcodeFragment fragment) {
          // Same two fields as the enterprise barcode fragment.
          injectIDBarcodeFragment2(fragment);
        }

        @Override
        public void injectMineHomeFragment(MineHomeFragment fragment) {
          // Sets the user cache, two Fcp APIs and a WalletCacheImpl.
          injectMineHomeFragment2(fragment);
        }

        @Override
        public void injectAddInsuranceFragment(AddInsuranceFragment fragment) {
          // Sets the user cache through the injector and the switch by a direct field write.
          injectAddInsuranceFragment2(fragment);
        }

        @Override
        public void injectBBatchPrintFragment(BBatchPrintFragment bBatchPrintFragment) {
        }

        @Override
        public void injectBatchDetailFragment(BatchDetailFragment fragment) {
          // Sets only the shared user cache.
          injectBatchDetailFragment2(fragment);
        }

        @Override
        public void injectBatchFragment(BatchFragment batchFragment) {
        }

        @Override
        public void injectCBatchPrintFragment(CBatchPrintFragment fragment) {
        }

        @Override
        public void injectBPrintOrderFragment(BPrintOrderFragment fragment) {
          // The B, base and C print order fragments all get the user cache, a switch and a new
          // print order service.
          injectBPrintOrderFragment2(fragment);
        }

        @Override
        public void injectBasePrintOrderFragment(BasePrintOrderFragment fragment) {
          injectBasePrintOrderFragment2(fragment);
        }

        @Override
        public void injectCPrintOrderFragment(CPrintOrderFragment fragment) {
          injectCPrintOrderFragment2(fragment);
        }

        @Override
        public void injectInquireRouteFragment(InquireRouteFragment inquireRouteFragment) {
          // Uses BaseInquireRouteFragment's injector for the user cache.
          injectInquireRouteFragment2(inquireRouteFragment);
        }

        @Override
        public void injectPersonalFragment(PersonalFragment personalFragment) {
          // Sets a new email API, the user cache and a switch.
          injectPersonalFragment2(personalFragment);
        }

        @Override
        public void injectBReceiverAlterFillFragment(BReceiverAlterFillFragment fragment) {
          // The receiver fill and alter fill fragments, B and C, together with the base place
          // order fragment, all use BasePlaceOrderFragment's injector.
          injectBReceiverAlterFillFragment2(fragment);
        }

        @Override
        public void injectBReceiverFillFragment(BReceiverFillFragment fragment) {
          injectBReceiverFillFragment2(fragment);
        }

        @Override
        public void injectBUserDeliveryFragment(BUserDeliveryFragment fragment) {
          // The B and C user delivery fragments use NewDeliveryFragment's injector.
          injectBUserDeliveryFragment2(fragment);
        }

        @Override
        public void injectBasePlaceOrderFragment(BasePlaceOrderFragment fragment) {
          injectBasePlaceOrderFragment2(fragment);
        }

        @Override
        public void injectCReceiverAlterFillFragment(CReceiverAlterFillFragment fragment) {
          injectCReceiverAlterFillFragment2(fragment);
        }

        @Override
        public void injectCReceiverFillFragment(CReceiverFillFragment fragment) {
          injectCReceiverFillFragment2(fragment);
        }

        @Override
        public void injectCUserDeliveryFragment(CUserDeliveryFragment fragment) {
          injectCUserDeliveryFragment2(fragment);
        }

        @Override
        public void injectNewDeliveryFragment(NewDeliveryFragment fragment) {
          injectNewDeliveryFragment2(fragment);
        }

        @Override
        public void injectPrintOrderServiceFragment(PrintOrderServiceFragment fragment) {
          // Sets the user cache, a new service-and-charge API and a switch.
          injectPrintOrderServiceFragment2(fragment);
        }

        @Override
        public void injectServiceAndChargeFragment(ServiceAndChargeFragment fragment) {
          // Sets the most fields of any place-order fragment: the user cache, three service APIs
          // and a switch.
          injectServiceAndChargeFragment2(fragment);
        }

        /**
         * Empty: the print preview senior fragment gets nothing here.
         */
        @Override
        public void injectPrintPreviewSeniorFragment(PrintPreviewSeniorFragment printPreviewSeniorFragment) {
        }

        @Override
        public void injectCAlterParcelFragment(CAlterParcelFragment fragment) {
          // Uses BaseFillFragment's injector, like the other alter parcel fragments.
          injectCAlterParcelFragment2(fragment);
        }

        /**
         * Empty: the consumer parcel task detail fragment gets nothing.
         */
        @Override
        public void injectCParcelTaskDetailFragment(CParcelTaskDetailFragment fragment) {
        }

        @Override
        public void injectCRecordListFragment(CRecordListFragment fragment) {
          // Uses CRecordListFragment's own injector for the user cache.
          injectCRecordListFragment2(fragment);
        }

        @Override
        public void injectCRecordListIndexFragment(CRecordListIndexFragment fragment) {
          injectCRecordListIndexFragment2(fragment);
        }

        @Override
        public void injectUpdateParcelFragment(UpdateParcelFragment fragment) {
          // Update parcel also goes through BaseFillFragment's injector.
          injectUpdateParcelFragment2(fragment);
        }

        @Override
        public void injectRegisterFragment(RegisterFragment registerFragment) {
          // Includes a new ReLogin from reLogin2() among its six fields.
          injectRegisterFragment2(registerFragment);
        }

        @Override
        public void injectPrivacyManagerFragment(PrivacyManagerFragment fragment) {
          // Sets the user cache and a new MainApiImpl.
          injectPrivacyManagerFragment2(fragment);
        }

        /** The account security page shows the cached user's phone and hides the rows its switch turns off. */
        @Override
        public void injectAccountSafeFragment(com.velmebex.express.settings.AccountSafeFragment fragment) {
          // Two direct public field writes: the root's user cache and a new switch.
          fragment.userCacheService = singletonC.userCacheService();
          fragment.visibilitySwitch = new ThViewVisibilitySwitch();
        }

        @Override
        public void injectSettingsFragment(SettingsFragment fragment) {
          // Sets seven fields, including a new ReLogin.
          injectSettingsFragment2(fragment);
        }

        // Fragments the hand-made app/di graph injected and this component lacked.
        @Override
        public void injectCompensatedFragment(CompensatedFragment compensatedFragment) {
          injectCompensatedFragment2(compensatedFragment);
        }

        @Override
        public void injectCompensatingFragment(CompensatingFragment compensatingFragment) {
          // Compensating, compensated and the three my-receive parcel list fragments all use
          // MyParcelListFragment's injector.
          injectCompensatingFragment2(compensatingFragment);
        }

        /**
         * Empty: the compensation, my receive, my send, order task detail, parcel task detail and
         * route fragments get nothing.
         */
        @Override
        public void injectCompensationFragment(CompensationFragment compensationFragment) {
        }

        @Override
        public void injectMyReceiveFragment(MyReceiveFragment myReceiveFragment) {
        }

        @Override
        public void injectMyReceiveOtherParcelListFragment(MyReceiveOtherParcelListFragment myReceiveOtherParcelListFragment) {
          injectMyReceiveOtherParcelListFragment2(myReceiveOtherParcelListFragment);
        }

        @Override
        public void injectMyReceiveParcelListFragment(MyReceiveParcelListFragment myReceiveParcelListFragment) {
          injectMyReceiveParcelListFragment2(myReceiveParcelListFragment);
        }

        @Override
        public void injectMyReceiveReceivedParcelListFragment(MyReceiveReceivedParcelListFragment myReceiveReceivedParcelListFragment) {
          injectMyReceiveReceivedParcelListFragment2(myReceiveReceivedParcelListFragment);
        }

        @Override
        public void injectMySendFragment(MySendFragment mySendFragment) {
        }

        @Override
        public void injectOrderTaskDetailFragment(OrderTaskDetailFragment orderTaskDetailFragment) {
        }

        @Override
        public void injectParcelDetailFragment(ParcelDetailFragment parcelDetailFragment) {
          // Sets only a new visibility switch.
          injectParcelDetailFragment2(parcelDetailFragment);
        }

        @Override
        public void injectParcelTaskDetailFragment(ParcelTaskDetailFragment parcelTaskDetailFragment) {
        }

        @Override
        public void injectRouteFragment(RouteFragment routeFragment) {
        }

        /**
         * Empty: the four search fragments get nothing from this component.
         */
        @Override
        public void injectSearchAddressFragmentHw(SearchAddressFragmentHw fragment) {
        }

        @Override
        public void injectSearchAddressFragment(SearchAddressFragment fragment) {
        }

        @Override
        public void injectSearchLocationFragmentHw(SearchLocationFragmentHw fragment) {
        }

        @Override
        public void injectSearchLocationFragment(SearchLocationFragment fragment) {
        }

        @Override
        public void injectSetPasswordFragment(SetPasswordFragment setPasswordFragment) {
          // Sets the user cache and a switch.
          injectSetPasswordFragment2(setPasswordFragment);
        }

        /**
         * Empty: the complaint fragments, feedback list, suggestion detail and suggestion list
         * fragments set nothing.
         */
        @Override
        public void injectComplaintFragment(ComplaintFragment fragment) {
        }

        @Override
        public void injectComplaintListFragment(ComplaintListFragment fragment) {
        }

        @Override
        public void injectComplaintSuggestionFragment(ComplaintSuggestionFragment fragment) {
        }

        @Override
        public void injectFeedBackDetailFragment(FeedBackDetailFragment fragment) {
          // Sets a new Fcp foreign API and a switch.
          injectFeedBackDetailFragment2(fragment);
        }

        @Override
        public void injectFeedBackListFragment(FeedBackListFragment fragment) {
        }

        @Override
        public void injectPreComplaintFragment(PreComplaintFragment fragment) {
          injectPreComplaintFragment2(fragment);
        }

        @Override
        public void injectSuggestionDetailFragment(SuggestionDetailFragment fragment) {
        }

        @Override
        public void injectSuggestionFragment(SuggestionFragment fragment) {
          injectSuggestionFragment2(fragment);
        }

        @Override
        public void injectSuggestionListFragment(SuggestionListFragment fragment) {
        }

        /**
         * Empty: the material detail, material list and order success fragments set nothing.
         */
        @Override
        public void injectMaterialDetailFragment(MaterialDetailFragment materialDetailFragment) {
        }

        @Override
        public void injectMaterialListFragment(MaterialListFragment materialListFragment) {
        }

        @Override
        public void injectMaterialOrderFragment(MaterialOrderFragment materialOrderFragment) {
          // Sets the user cache and a new address book API.
          injectMaterialOrderFragment2(materialOrderFragment);
        }

        @Override
        public void injectMaterialRecordListFragment(MaterialRecordListFragment materialRecordListFragment) {
          injectMaterialRecordListFragment2(materialRecordListFragment);
        }

        @Override
        public void injectOrderSuccessFragment(OrderSuccessFragment orderSuccessFragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Delegates to the activity component, so a fragment's view models use the activity's
          // key set and a new ViewModelCBuilder over the same root and retained component.
          return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          // Each call gives a new builder carrying all four component references.
          return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCI);
        }

        private WelcomeFragment injectWelcomeFragment2(WelcomeFragment instance) {
          WelcomeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          // Each welcome fragment gets a new MainApiImpl built around the shared user cache.
          WelcomeFragment_MembersInjector.injectMainApi(instance, singletonC.mainApiImpl());
          return instance;
        }

        private AppIndexFragment injectAppIndexFragment2(AppIndexFragment instance) {
          AppIndexFragment_MembersInjector.injectLoginApi(instance, new LoginApiImpl());
          AppIndexFragment_MembersInjector.injectMainApi(instance, singletonC.mainApiImpl());
          // The address supplier comes from the enclosing activity's AddressModule, so every
          // AppIndexFragment under one activity asks the same module instance.
          AppIndexFragment_MembersInjector.injectAddressSupplier(instance, AddressModule_ProvideAddressSupplierFactory.provideAddressSupplier(activityCImpl.addressModule));
          return instance;
        }

        private CodApplyFragment injectCodApplyFragment2(CodApplyFragment instance) {
          CodApplyFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          CodApplyFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private DeliveryFragment injectDeliveryFragment2(DeliveryFragment instance) {
          DeliveryFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private HomeFragment injectHomeFragment2(HomeFragment instance) {
          HomeFragment_MembersInjector.injectMParcelQueryApi(instance, new ParcelQueryApiImpl());
          HomeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          HomeFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          HomeFragment_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
          HomeFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
          return instance;
        }

        private TypeAndWeightFragment injectTypeAndWeightFragment2(TypeAndWeightFragment instance) {
          TypeAndWeightFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          // The user cache service also serves as the resource service.
          TypeAndWeightFragment_MembersInjector.injectResourceService(instance, singletonC.userCacheService());
          TypeAndWeightFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private AdvertisementFragment injectAdvertisementFragment2(AdvertisementFragment instance) {
          AdvertisementFragment_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
          return instance;
        }

        private CallCourierFragment injectCallCourierFragment2(CallCourierFragment instance) {
          CallCourierFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          CallCourierFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private CReceiverFillFragment injectCReceiverFillFragment2(
            CReceiverFillFragment instance) {
          // Receiver fill fragments get a new receive service, the shared user cache and a new
          // switch, in that order.
          BasePlaceOrderFragment_MembersInjector.injectReceiveServiceApi(instance, new ReceiveServiceImpl());
          BasePlaceOrderFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BasePlaceOrderFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private CUserDeliveryFragment injectCUserDeliveryFragment2(
            CUserDeliveryFragment instance) {
          // User delivery fragments get only the user cache and a switch through
          // NewDeliveryFragment's injector.
          NewDeliveryFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          NewDeliveryFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private CReceiverAlterFillFragment injectCReceiverAlterFillFragment2(
            CReceiverAlterFillFragment instance) {
          BasePlaceOrderFragment_MembersInjector.injectReceiveServiceApi(instance, new ReceiveServiceImpl());
          BasePlaceOrderFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BasePlaceOrderFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private BUserDeliveryFragment injectBUserDeliveryFragment2(
            BUserDeliveryFragment instance) {
          NewDeliveryFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          NewDeliveryFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private BasePlaceOrderFragment injectBasePlaceOrderFragment2(
            BasePlaceOrderFragment instance) {
          BasePlaceOrderFragment_MembersInjector.injectReceiveServiceApi(instance, new ReceiveServiceImpl());
          BasePlaceOrderFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BasePlaceOrderFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private BReceiverFillFragment injectBReceiverFillFragment2(BReceiverFillFragment instance) {
          BasePlaceOrderFragment_MembersInjector.injectReceiveServiceApi(instance, new ReceiveServiceImpl());
          BasePlaceOrderFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BasePlaceOrderFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private BReceiverAlterFillFragment injectBReceiverAlterFillFragment2(
            BReceiverAlterFillFragment instance) {
          BasePlaceOrderFragment_MembersInjector.injectReceiveServiceApi(instance, new ReceiveServiceImpl());
          BasePlaceOrderFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BasePlaceOrderFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private NewDeliveryFragment injectNewDeliveryFragment2(NewDeliveryFragment instance) {
          NewDeliveryFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          NewDeliveryFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private PrintOrderServiceFragment injectPrintOrderServiceFragment2(
            PrintOrderServiceFragment instance) {
          PrintOrderServiceFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          // Each print order service fragment gets its own ServiceAndChargeImpl.
          PrintOrderServiceFragment_MembersInjector.injectServiceAndChargeApi(instance, new ServiceAndChargeImpl());
          PrintOrderServiceFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private ServiceAndChargeFragment injectServiceAndChargeFragment2(
            ServiceAndChargeFragment instance) {
          ServiceAndChargeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          ServiceAndChargeFragment_MembersInjector.injectServiceAndChargeApi(instance, new ServiceAndChargeImpl());
          // The delivery and coupon service APIs are each built new for this fragment.
          ServiceAndChargeFragment_MembersInjector.injectDeliveryServiceApi(instance, new DeliveryServiceImpl());
          ServiceAndChargeFragment_MembersInjector.injectCouponServiceApi(instance, new CouponServiceImpl());
          ServiceAndChargeFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private UpdateParcelFragment injectUpdateParcelFragment2(UpdateParcelFragment instance) {
          BaseFillFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BaseFillFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private CRecordListIndexFragment injectCRecordListIndexFragment2(
            CRecordListIndexFragment instance) {
          // The record list index uses RecordListFragment's injector, so it receives only the user
          // cache.
          RecordListFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private CAlterParcelFragment injectCAlterParcelFragment2(CAlterParcelFragment instance) {
          BaseFillFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BaseFillFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private CRecordListFragment injectCRecordListFragment2(CRecordListFragment instance) {
          CRecordListFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private PrivacyManagerFragment injectPrivacyManagerFragment2(PrivacyManagerFragment instance) {
          PrivacyManagerFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          PrivacyManagerFragment_MembersInjector.injectMainApi(instance, singletonC.mainApiImpl());
          return instance;
        }

        private RegisterFragment injectRegisterFragment2(RegisterFragment instance) {
          RegisterFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          // A new ReLogin per register fragment, with three API fields set by injectReLogin.
          RegisterFragment_MembersInjector.injectReLogin(instance, singletonC.reLogin2());
          RegisterFragment_MembersInjector.injectFlpForeignApi(instance, new FlpForeignApiImpl());
          RegisterFragment_MembersInjector.injectWalletCacheApi(instance, new WalletCacheApiImpl());
          RegisterFragment_MembersInjector.injectMainApi(instance, singletonC.mainApiImpl());
          RegisterFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private FeedBackDetailFragment injectFeedBackDetailFragment2(
            FeedBackDetailFragment instance) {
          FeedBackDetailFragment_MembersInjector.injectFcpForeignApi(instance, new FcpForeignApiImpl());
          FeedBackDetailFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
          SettingsFragment_MembersInjector.injectFlpForeignApi(instance, new FlpForeignApiImpl());
          SettingsFragment_MembersInjector.injectWalletCacheApi(instance, new WalletCacheApiImpl());
          // Settings builds its own ReLogin as well; no ReLogin is shared with the register
          // fragment.
          SettingsFragment_MembersInjector.injectReLogin(instance, singletonC.reLogin2());
          SettingsFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          SettingsFragment_MembersInjector.injectFcpForeignApi(instance, new FcpForeignApiImpl());
          SettingsFragment_MembersInjector.injectFcpCacheApi(instance, new FcpCacheApiImpl());
          SettingsFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        /**
         * Fragments built through their members injectors: their own, or their base class's when they
         * add no injected field of their own.
         */
        private CompensatedFragment injectCompensatedFragment2(CompensatedFragment instance) {
          // Sets only the user cache field declared on MyParcelListFragment.
          MyParcelListFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private CompensatingFragment injectCompensatingFragment2(CompensatingFragment instance) {
          MyParcelListFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private MyReceiveOtherParcelListFragment injectMyReceiveOtherParcelListFragment2(MyReceiveOtherParcelListFragment instance) {
          MyParcelListFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private MyReceiveParcelListFragment injectMyReceiveParcelListFragment2(MyReceiveParcelListFragment instance) {
          MyParcelListFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private MyReceiveReceivedParcelListFragment injectMyReceiveReceivedParcelListFragment2(MyReceiveReceivedParcelListFragment instance) {
          MyParcelListFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private ParcelDetailFragment injectParcelDetailFragment2(ParcelDetailFragment instance) {
          // The only field set on the parcel detail fragment is a new switch.
          ParcelDetailFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private SetPasswordFragment injectSetPasswordFragment2(SetPasswordFragment instance) {
          SetPasswordFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          SetPasswordFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private AddInsuranceFragment injectAddInsuranceFragment2(AddInsuranceFragment instance) {
          AddInsuranceFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          // visibilitySwitch is written directly while the user cache goes through the injector,
          // so that field must be public.
          instance.visibilitySwitch = new ThViewVisibilitySwitch();
          return instance;
        }

        private AddressSupplierFragment injectAddressSupplierFragment2(AddressSupplierFragment instance) {
          AddressSupplierFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private AddressUpdateFragment injectAddressUpdateFragment2(AddressUpdateFragment instance) {
          // The address update fragment uses AddressSupplierFragment's injector, so it receives
          // only the user cache.
          AddressSupplierFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private AlterParcelFragment injectAlterParcelFragment2(AlterParcelFragment instance) {
          BaseFillFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BaseFillFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private BAlterParcelFragment injectBAlterParcelFragment2(BAlterParcelFragment instance) {
          BaseFillFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BaseFillFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private BDeliveryFragment injectBDeliveryFragment2(BDeliveryFragment instance) {
          DeliveryFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          // Sets the DeliveryFragment switch first, then BDeliveryFragment's own user cache field.
          BDeliveryFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private BDeliveryIndexFragment injectBDeliveryIndexFragment2(BDeliveryIndexFragment instance) {
          DeliveryIndexFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          DeliveryIndexFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          DeliveryIndexFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
          return instance;
        }

        private BFillFragment injectBFillFragment2(BFillFragment instance) {
          BaseFillFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BaseFillFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private BHomeFragment injectBHomeFragment2(BHomeFragment instance) {
          HomeFragment_MembersInjector.injectMParcelQueryApi(instance, new ParcelQueryApiImpl());
          HomeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          HomeFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          HomeFragment_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
          HomeFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
          return instance;
        }

        private BIDBarcodeFragment injectBIDBarcodeFragment2(BIDBarcodeFragment instance) {
          IDBarcodeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          IDBarcodeFragment_MembersInjector.injectFcpForeignApi(instance, new FcpForeignApiImpl());
          return instance;
        }

        private BLoginFragment injectBLoginFragment2(BLoginFragment instance) {
          BLoginFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          // A new MainApiImpl for each business login fragment.
          BLoginFragment_MembersInjector.injectMainApi(instance, singletonC.mainApiImpl());
          BLoginFragment_MembersInjector.injectFcpForeignApi(instance, new FcpForeignApiImpl());
          BLoginFragment_MembersInjector.injectFcpCacheApi(instance, new FcpCacheApiImpl());
          BLoginFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private BPrintOrderFragment injectBPrintOrderFragment2(BPrintOrderFragment instance) {
          BasePrintOrderFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BasePrintOrderFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          // Each print order fragment gets a new PrintOrderServiceImpl.
          BasePrintOrderFragment_MembersInjector.injectPrintServiceApi(instance, new PrintOrderServiceImpl());
          return instance;
        }

        private BaseFillFeeCalcFragment injectBaseFillFeeCalcFragment2(BaseFillFeeCalcFragment instance) {
          BaseFillFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BaseFillFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private BaseFillFragment injectBaseFillFragment2(BaseFillFragment instance) {
          BaseFillFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BaseFillFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private BasePrintOrderFragment injectBasePrintOrderFragment2(BasePrintOrderFragment instance) {
          BasePrintOrderFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BasePrintOrderFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          BasePrintOrderFragment_MembersInjector.injectPrintServiceApi(instance, new PrintOrderServiceImpl());
          return instance;
        }

        private BatchDetailFragment injectBatchDetailFragment2(BatchDetailFragment instance) {
          BatchDetailFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private CDeliveryIndexFragment injectCDeliveryIndexFragment2(CDeliveryIndexFragment instance) {
          DeliveryIndexFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          DeliveryIndexFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          DeliveryIndexFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
          return instance;
        }

        private CHomeFragment injectCHomeFragment2(CHomeFragment instance) {
          HomeFragment_MembersInjector.injectMParcelQueryApi(instance, new ParcelQueryApiImpl());
          HomeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          HomeFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          HomeFragment_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
          HomeFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
          return instance;
        }

        private CPrintOrderFragment injectCPrintOrderFragment2(CPrintOrderFragment instance) {
          BasePrintOrderFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BasePrintOrderFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          BasePrintOrderFragment_MembersInjector.injectPrintServiceApi(instance, new PrintOrderServiceImpl());
          return instance;
        }

        private CreditPayHomeFragment injectCreditPayHomeFragment2(CreditPayHomeFragment instance) {
          // Each call builds a new FcpSchemeImpl, with a new SchemeServiceImpl inside it.
          CreditPayHomeFragment_MembersInjector.injectFcpSchemeImpl(instance, singletonC.fcpSchemeImpl());
          return instance;
        }

        private DeliverAddressSupplierFragment injectDeliverAddressSupplierFragment2(DeliverAddressSupplierFragment instance) {
          AddressSupplierFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private DeliveryIndexFragment injectDeliveryIndexFragment2(DeliveryIndexFragment instance) {
          DeliveryIndexFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          DeliveryIndexFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          DeliveryIndexFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
          return instance;
        }

        private FillFragment injectFillFragment2(FillFragment instance) {
          BaseFillFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BaseFillFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private IDBarcodeFragment injectIDBarcodeFragment2(IDBarcodeFragment instance) {
          IDBarcodeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          IDBarcodeFragment_MembersInjector.injectFcpForeignApi(instance, new FcpForeignApiImpl());
          return instance;
        }

        private IndexFragment injectIndexFragment2(IndexFragment instance) {
          IndexFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          IndexFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          // The index fragment receives new Flp and Fcp API instances, none shared with other
          // fragments.
          IndexFragment_MembersInjector.injectFlpForeignApi(instance, new FlpForeignApiImpl());
          IndexFragment_MembersInjector.injectWalletCacheApi(instance, new WalletCacheApiImpl());
          IndexFragment_MembersInjector.injectFcpForeignApi(instance, new FcpForeignApiImpl());
          IndexFragment_MembersInjector.injectFcpCacheApi(instance, new FcpCacheApiImpl());
          IndexFragment_MembersInjector.injectMainApi(instance, singletonC.mainApiImpl());
          return instance;
        }

        private InquireRouteFragment injectInquireRouteFragment2(InquireRouteFragment instance) {
          BaseInquireRouteFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private KAMineHomeFragment injectKAMineHomeFragment2(KAMineHomeFragment instance) {
          KAMineHomeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          KAMineHomeFragment_MembersInjector.injectFcpCacheApi(instance, new FcpCacheApiImpl());
          return instance;
        }

        private MineHomeFragment injectMineHomeFragment2(MineHomeFragment instance) {
          MineHomeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          MineHomeFragment_MembersInjector.injectFcpForeignApi(instance, new FcpForeignApiImpl());
          MineHomeFragment_MembersInjector.injectFcpCacheApi(instance, new FcpCacheApiImpl());
          MineHomeFragment_MembersInjector.injectFlpCacheApi(instance, new WalletCacheImpl());
          return instance;
        }

        private MyParcelListFragment injectMyParcelListFragment2(MyParcelListFragment instance) {
          MyParcelListFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private PackageSearchFragment injectPackageSearchFragment2(PackageSearchFragment instance) {
          PackageSearchFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private ParcelInfoFragment injectParcelInfoFragment2(ParcelInfoFragment instance) {
          ParcelInfoFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          ParcelInfoFragment_MembersInjector.injectFcpForeignApi(instance, new FcpForeignApiImpl());
          ParcelInfoFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private PersonalFragment injectPersonalFragment2(PersonalFragment instance) {
          // A new EmailApiImpl per personal fragment.
          PersonalFragment_MembersInjector.injectEmailApi(instance, new EmailApiImpl());
          PersonalFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          PersonalFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private ReceiverAddressSupplierFragment injectReceiverAddressSupplierFragment2(ReceiverAddressSupplierFragment instance) {
          AddressSupplierFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private RecordListFragment injectRecordListFragment2(RecordListFragment instance) {
          RecordListFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private RecordListIndexFragment injectRecordListIndexFragment2(RecordListIndexFragment instance) {
          RecordListFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private ServicePointFragment injectServicePointFragment2(ServicePointFragment instance) {
          ServicePointFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private StandardPriceFragment injectStandardPriceFragment2(StandardPriceFragment instance) {
          StandardPriceFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          // The resource service here is a new ResourceServiceImpl from getResource(), not the
          // user cache that TypeAndWeightFragment receives.
          StandardPriceFragment_MembersInjector.injectResourceService(instance, singletonC.getResource());
          StandardPriceFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private UpdateReceiverAddressSupplierFragment injectUpdateReceiverAddressSupplierFragment2(UpdateReceiverAddressSupplierFragment instance) {
          AddressSupplierFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private UserLoginFragment injectUserLoginFragment2(UserLoginFragment instance) {
          UserLoginFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          UserLoginFragment_MembersInjector.injectMainApi(instance, singletonC.mainApiImpl());
          // The Flp foreign and wallet cache APIs are new per fragment.
          UserLoginFragment_MembersInjector.injectFlpForeignApi(instance, new FlpForeignApiImpl());
          UserLoginFragment_MembersInjector.injectWalletCacheApi(instance, new WalletCacheApiImpl());
          UserLoginFragment_MembersInjector.injectFcpForeignApi(instance, new FcpForeignApiImpl());
          UserLoginFragment_MembersInjector.injectFcpCacheApi(instance, new FcpCacheApiImpl());
          UserLoginFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private PreComplaintFragment injectPreComplaintFragment2(PreComplaintFragment instance) {
          PreComplaintFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          PreComplaintFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private MaterialOrderFragment injectMaterialOrderFragment2(MaterialOrderFragment instance) {
          MaterialOrderFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          // A new AddressBookImpl per material order fragment.
          MaterialOrderFragment_MembersInjector.injectBookApi(instance, new AddressBookImpl());
          return instance;
        }

        private MaterialRecordListFragment injectMaterialRecordListFragment2(
            MaterialRecordListFragment instance) {
          // Sets only a new material action API.
          MaterialRecordListFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
          return instance;
        }

        private SuggestionFragment injectSuggestionFragment2(SuggestionFragment instance) {
          // Sets only a new visibility switch.
          SuggestionFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        /**
         * Carries all four ancestors. It declares no getters, and the View is not kept.
         */
        private static final class ViewWithFragmentCI extends VelmeBexApplication_HiltComponents.ViewWithFragmentC {
          private final ViewWithFragmentCI viewWithFragmentCI = this;

          private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

          private final ActivityRetainedCImpl activityRetainedCImpl;

          private final ActivityCImpl activityCImpl;

          private final FragmentCI fragmentCI;

          private ViewWithFragmentCI(
              DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
              ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
              FragmentCI fragmentCI, View view) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCI = fragmentCI;
          }
        }

        private static final class ViewWithFragmentCBuilder implements VelmeBexApplication_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

          private final ActivityRetainedCImpl activityRetainedCImpl;

          private final ActivityCImpl activityCImpl;

          private final FragmentCI fragmentCI;

          private ViewWithFragmentCBuilder(
              DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
              ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
              FragmentCI fragmentCI) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCI = fragmentCI;
          }

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            // Rejects null at once; build() then only checks that the setter ran.
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public VelmeBexApplication_HiltComponents.ViewWithFragmentC build() {
            // Throws if view(...) was never called; otherwise returns a new component.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCI(singletonC, activityRetainedCImpl, activityCImpl, fragmentCI, view);
          }
        }
      }

      /**
       * Each build() makes a new FragmentCI tied to the activity component this builder was
       * created with.
       */
      private static final class FragmentCBuilder implements VelmeBexApplication_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private FragmentCBuilder(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          // Rejects null so that build()'s check covers the unset case alone.
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public VelmeBexApplication_HiltComponents.FragmentC build() {
          // Throws if fragment(...) was never called.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCI(singletonC, activityRetainedCImpl, activityCImpl, fragment);
        }
      }
        }

    /**
     * Builds activity components under one retained component.
     */
    private static final class ActivityCBuilder implements VelmeBexApplication_HiltComponents.ActivityC.Builder {
      private Activity activity;

      private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private ActivityCBuilder(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // Rejects null at once.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public VelmeBexApplication_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // Creates a new AddressModule for each activity component. The Activity is checked, passed
        // on, and not kept.
        return new ActivityCImpl(singletonC, activityRetainedCImpl, new AddressModule(), activity);
      }
    }
  }

  // Builds retained components under this root. No setter is required before build().
  private static final class ActivityRetainedCBuilder implements VelmeBexApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    /**
     * The holder is checked for null only: no binding here reads the activity's SavedStateHandle.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public VelmeBexApplication_HiltComponents.ActivityRetainedC build() {
      // build() does not check whether savedStateHandleHolder(...) was called; the retained
      // component takes only the root.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /** A builder of the {@link VelmeBexApplication_HiltComponents.SingletonC} component. */
  public static final class Builder {
    /**
     * Null until its setter runs; build() checks it and refuses to continue without it.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional; build() creates a default NetworkModule when none was set.
     */
    private NetworkModule networkModule;

    private SessionHandlerModule sessionHandlerModule;

    private FcpHandlerModule fcpHandlerModule;

    private Builder() {
    }

    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      // checkNotNull throws for null, so a module cannot be cleared by passing null.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Same null check; a later call replaces the module set earlier.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder sessionHandlerModule(SessionHandlerModule sessionHandlerModule) {
      this.sessionHandlerModule = Preconditions.checkNotNull(sessionHandlerModule);
      return this;
    }

    public Builder fcpHandlerModule(FcpHandlerModule fcpHandlerModule) {
      this.fcpHandlerModule = Preconditions.checkNotNull(fcpHandlerModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder sessionModule(SessionModule sessionModule) {
      Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public VelmeBexApplication_HiltComponents.SingletonC build() {
      // The only required module: build() throws if applicationContextModule(...) was never
      // called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The other three modules are optional. A missing one is replaced by a default instance
      // created here, so the root's module fields are never null.
      if (fcpHandlerModule == null) {
        this.fcpHandlerModule = new FcpHandlerModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (sessionHandlerModule == null) {
        this.sessionHandlerModule = new SessionHandlerModule();
      }
      // Arguments are passed in the order context, Fcp handler, network, session, which matches
      // the private constructor rather than the order of the setters.
      return new DaggerVelmeBexApplication_HiltComponents_SingletonC(applicationContextModule, fcpHandlerModule, networkModule, sessionHandlerModule);
    }
  }
}
