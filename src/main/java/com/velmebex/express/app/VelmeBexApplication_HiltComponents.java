/*
 * Declares the app's dependency-injection graph as nested Dagger and Hilt types: a root component,
 * SingletonC, and seven subcomponents in Hilt's standard tree. ActivityRetainedC and ServiceC sit
 * under the root, ActivityC and ViewModelC under ActivityRetainedC, FragmentC and ViewC under
 * ActivityC, and ViewWithFragmentC under FragmentC. Each parent installs a small builder module
 * that registers the child subcomponent and binds its Builder to the matching Hilt builder
 * interface. The parent then exposes that builder through an entry point, so Hilt's runtime
 * component managers can create children on demand. Bindings flow downward only, and the injector
 * and entry point interfaces after each implements become methods that Android classes reach by
 * casting the built component.
 */
package com.velmebex.express.app;

import com.beldalio.express.launcher.LauncherModule;
import com.beldalio.express.launcher.WelcomeActivity_GeneratedInjector;
import com.beldalio.express.launcher.WelcomeFragment_GeneratedInjector;
import com.beldalio.express.launcher.index.AppIndexFragment_GeneratedInjector;
import com.beldalio.express.launcher.index.LoginActivity_GeneratedInjector;
import com.velmebex.common.CallCenterViewModel_HiltModules;
import com.velmebex.common.CodApplyFragment_GeneratedInjector;
import com.velmebex.common.DeliveryFragment_GeneratedInjector;
import com.velmebex.common.FlashLocationViewModel_HiltModules;
import com.velmebex.common.HomeFragment_GeneratedInjector;
import com.velmebex.common.TypeAndWeightFragment_GeneratedInjector;
import com.velmebex.common.activity.delivery.BatchPrintOrderActivity_GeneratedInjector;
import com.velmebex.common.activity.delivery.CallCourierActivity_GeneratedInjector;
import com.velmebex.common.activity.delivery.DeliveryActivity_GeneratedInjector;
import com.velmebex.common.activity.delivery.IssueOrderActivity_GeneratedInjector;
import com.velmebex.common.activity.delivery.OrderHistoryActivity_GeneratedInjector;
import com.velmebex.common.activity.delivery.PrintOrderActivity_GeneratedInjector;
import com.velmebex.common.activity.home.CheckPriceActivity_GeneratedInjector;
import com.velmebex.common.activity.home.CodApplyActivity_GeneratedInjector;
import com.velmebex.common.activity.home.CompensationActivity_GeneratedInjector;
import com.velmebex.common.activity.me.AddressListActivity_GeneratedInjector;
import com.velmebex.common.activity.me.SettingActivity_GeneratedInjector;
import com.velmebex.common.activity.me.WarehouseActivity_GeneratedInjector;
import com.velmebex.common.advertisement.AdvertisementActivity_GeneratedInjector;
import com.velmebex.common.advertisement.AdvertisementFragment_GeneratedInjector;
import com.velmebex.common.call.CallCourierFragment_GeneratedInjector;
import com.velmebex.common.call.ServicePointFragment_GeneratedInjector;
import com.velmebex.common.category.CategoryLimitViewModel_HiltModules;
import com.velmebex.common.estimate.InquireViewModel_HiltModules;
import com.velmebex.common.estimate.StandardPriceFragment_GeneratedInjector;
import com.velmebex.common.huaweisearch.HuaWeiActivity_GeneratedInjector;
import com.velmebex.common.invoice.EditInvoiceFragment_GeneratedInjector;
import com.velmebex.common.invoice.InvoiceActivity_GeneratedInjector;
import com.velmebex.common.invoice.InvoiceApplyFragment_GeneratedInjector;
import com.velmebex.common.invoice.InvoiceTitleFragment_GeneratedInjector;
import com.velmebex.common.invoice.viewmodel.InvoiceTitleViewModel_HiltModules;
import com.velmebex.common.receipt.ElectronicReceiptActivity_GeneratedInjector;
import com.velmebex.common.receipt.ElectronicReceiptFragment_GeneratedInjector;
import com.velmebex.common.receipt.viewmodel.ElectrionicReceiptViewModel_HiltModules;
import com.velmebex.common.record.MyParcelListFragment_GeneratedInjector;
import com.velmebex.common.speed.SpeedViewModel_HiltModules;
import com.velmebex.common.upcountry.UpcountryViewModel_HiltModules;
import com.velmebex.configuration.ResourceModule;
import com.velmebex.creditpay.CreditPayShellActivity_GeneratedInjector;
import com.velmebex.creditpay.FcpModule;
import com.velmebex.creditpay.FullscreenActivity_GeneratedInjector;
import com.velmebex.creditpay.authentication.AuthenticationFragment_GeneratedInjector;
import com.velmebex.creditpay.authentication.AuthenticationViewModel_HiltModules;
import com.velmebex.creditpay.authentication.BiopsyFragment_GeneratedInjector;
import com.velmebex.creditpay.authentication.FirstStepFragment_GeneratedInjector;
import com.velmebex.creditpay.authentication.ImageViewModel_HiltModules;
import com.velmebex.creditpay.authentication.OpenLoginViewModel_HiltModules;
import com.velmebex.creditpay.authentication.SecondStepFragment_GeneratedInjector;
import com.velmebex.creditpay.authentication.ThirdStepFragment_GeneratedInjector;
import com.velmebex.creditpay.bill.BillDetailedFragment_GeneratedInjector;
import com.velmebex.creditpay.bill.CreditBillFragment_GeneratedInjector;
import com.velmebex.creditpay.bill.CreditBillViewModel_HiltModules;
import com.velmebex.creditpay.bill.CreditPayBillFragment_GeneratedInjector;
import com.velmebex.creditpay.bill.HistoryCreditBillFragment_GeneratedInjector;
import com.velmebex.creditpay.bill.MonthBillFragment_GeneratedInjector;
import com.velmebex.creditpay.bill.OverdueBillFragment_GeneratedInjector;
import com.velmebex.creditpay.home.CreditPayHomeFragment_GeneratedInjector;
import com.velmebex.creditpay.login.CreditLoginEntryPoint;
import com.velmebex.creditpay.login.CreditSessionEntryPoint;
import com.velmebex.creditpay.login.FcpLogin;
import com.velmebex.creditpay.repayment.RepaymentCode711Fragment_GeneratedInjector;
import com.velmebex.creditpay.repayment.RepaymentCodeFragment_GeneratedInjector;
import com.velmebex.creditpay.repayment.RepaymentFragment_GeneratedInjector;
import com.velmebex.creditpay.repayment.RepaymentViewModel_HiltModules;
import com.velmebex.creditpay.repayment.instalment.InstalmentCreditFragment_GeneratedInjector;
import com.velmebex.creditpay.repayment.instalment.InstalmentDetailFragment_GeneratedInjector;
import com.velmebex.creditpay.repayment.instalment.InstalmentRepaymentFragment_GeneratedInjector;
import com.velmebex.creditpay.repayment.instalment.InstalmentSuccessFragment_GeneratedInjector;
import com.velmebex.creditpay.repayment.instalment.InstalmentViewModel_HiltModules;
import com.velmebex.creditpay.repayment.instalment.SelectInstalmentFragment_GeneratedInjector;
import com.velmebex.creditpay.repayment.record.InstalmentRecordDetailFragment_GeneratedInjector;
import com.velmebex.creditpay.repayment.record.InstalmentRecordFragment_GeneratedInjector;
import com.velmebex.creditpay.repayment.record.RecordViewModel_HiltModules;
import com.velmebex.creditpay.result.FcpScanResultFragment_GeneratedInjector;
import com.velmebex.creditpay.result.ResultFragmentEntryPoint;
import com.velmebex.express.itemtype.ItemTypeFragmentEntryPoint;
import com.velmebex.express.itemtype.ItemTypeListFragmentEntryPoint;
import com.velmebex.express.location.LocationConfirmFragmentEntryPoint;
import com.velmebex.express.location.LocationConfirmFragmentHwEntryPoint;
import com.velmebex.creditpay.result.RepaymentSuccessFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.fill.BFillFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.fill.BaseFillFeeCalcFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.fill.BaseFillFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.fill.FillFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.main.BDeliveryFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.main.BDeliveryIndexFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.main.BHomeFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.main.BIDBarcodeFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.receiveradderess.AddReceiverFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.receiveradderess.AddressFillFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.receiveradderess.BAddressBookFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.receiveradderess.BChooseReceiverFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.receiveradderess.UpdateReceiverAddressFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.AlterParcelFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.BAlterParcelFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.PackageSearchFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.ParcelInfoFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.RecordListFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.RecordListIndexFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.set.BSettingFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.set.KAMineHomeFragment_GeneratedInjector;
import com.velmebex.express.CheckErrorHandlerEntryPoint;
import com.velmebex.express.FcpEntryPoints;
import com.velmebex.express.HomeModule;
import com.velmebex.express.LoginApiEntryPoint;
import com.velmebex.express.LoginOutHandlerEntryPoint;
import com.velmebex.express.PinTimeOutHandlerEntryPoint;
import com.velmebex.express.ReLoginEntryPoint;
import com.velmebex.express.ResourceEntryPoint;
import com.velmebex.express.ServiceAddressHandlerEntryPoint;
import com.velmebex.express.SessionHandlerEntryPoint;
import com.velmebex.express.UserCacheEntryPoint;
import com.velmebex.express.ExpressEntryPointOne;
import com.velmebex.express.ExpressEntryPointTwo;
import com.velmebex.express.ExpressEntryPointThree;
import com.velmebex.express.ExpressEntryPointFour;
import com.velmebex.express.ExpressEntryPointFive;
import com.velmebex.express.ExpressEntryPointSix;
import com.velmebex.express.ExpressEntryPointSeven;
import com.velmebex.express.ExpressEntryPointEight;
import com.velmebex.express.ExpressEntryPointNine;
import com.velmebex.express.ExpressEntryPointTen;
import com.velmebex.express.ExpressEntryPointEleven;
import com.velmebex.common.biology.BiologyEntryPoint;
import com.velmebex.web.WebBridge;
import app.di.AppEntryPoint;
import com.velmebex.express.address.AddressListFragment_GeneratedInjector;
import com.velmebex.express.address.AddressManageFragment_GeneratedInjector;
import com.velmebex.express.address.AddressSupplierFragment_GeneratedInjector;
import com.velmebex.express.address.AddressUpdateFragment_GeneratedInjector;
import com.velmebex.express.address.CChooseReceiverFragment_GeneratedInjector;
import com.velmebex.express.address.DeliverAddressSupplierFragment_GeneratedInjector;
import com.velmebex.express.address.ReceiverAddressSupplierFragment_GeneratedInjector;
import com.velmebex.express.address.UpdateReceiverAddressSupplierFragment_GeneratedInjector;
import com.velmebex.express.base.ui.UserShellActivity_GeneratedInjector;
import com.velmebex.express.biz.speed.SpeedModule;
import com.velmebex.express.deliver.MaterialFragment_GeneratedInjector;
import com.velmebex.express.deliver.MaterialViewModel_HiltModules;
import com.velmebex.express.email.EmailEditFragment_GeneratedInjector;
import com.velmebex.express.email.EmailModule;
import com.velmebex.express.email.viewmodel.EmailViewModel_HiltModules;
import com.velmebex.express.fill.CFillFragment_GeneratedInjector;
import com.velmebex.express.flp.FlpModule;
import com.velmebex.express.flp.login.FlpLoginCallback;
import com.velmebex.express.flp.viewmodel.FlpLoginViewModel_HiltModules;
import com.velmebex.express.impl.MaterialSystemModule;
import com.velmebex.express.login.BLoginFragment_GeneratedInjector;
import com.velmebex.express.login.IndexFragment_GeneratedInjector;
import com.velmebex.express.login.LoginModule;
import com.velmebex.express.login.UserLoginFragment_GeneratedInjector;
import com.velmebex.express.login.viewmodel.LoginViewModel_HiltModules;
import com.velmebex.express.main.CDeliveryFragment_GeneratedInjector;
import com.velmebex.express.main.CDeliveryIndexFragment_GeneratedInjector;
import com.velmebex.express.main.CHomeFragment_GeneratedInjector;
import com.velmebex.express.main.DeliveryIndexFragment_GeneratedInjector;
import com.velmebex.express.main.IDBarcodeFragment_GeneratedInjector;
import com.velmebex.express.main.MainModule;
import com.velmebex.express.main.MineHomeFragment_GeneratedInjector;
import com.velmebex.express.main.PersonalViewModel_HiltModules;
import com.velmebex.express.main.service.SwitchManager;
import com.velmebex.express.main.ui.BMainActivity_GeneratedInjector;
import com.velmebex.express.main.ui.MainActivity_GeneratedInjector;
import com.velmebex.express.main.ui.UserMainActivity_GeneratedInjector;
import com.velmebex.express.main.viewmodel.MainViewModel_HiltModules;
import com.velmebex.express.main.viewmodel.SwitchViewModel_HiltModules;
import com.velmebex.express.network.NetworkModule;
import com.velmebex.express.order.AddInsuranceFragment_GeneratedInjector;
import com.velmebex.express.order.PrintViewModel_HiltModules;
import com.velmebex.express.order.batch.BBatchPrintFragment_GeneratedInjector;
import com.velmebex.express.order.batch.BatchDetailFragment_GeneratedInjector;
import com.velmebex.express.order.batch.BatchFragment_GeneratedInjector;
import com.velmebex.express.order.batch.CBatchPrintFragment_GeneratedInjector;
import com.velmebex.express.order.print.BPrintOrderFragment_GeneratedInjector;
import com.velmebex.express.order.print.BasePrintOrderFragment_GeneratedInjector;
import com.velmebex.express.order.print.CPrintOrderFragment_GeneratedInjector;
import com.velmebex.express.parcel.query.ParcelQueryModule;
import com.velmebex.express.parcel.query.ui.InquireRouteFragment_GeneratedInjector;
import com.velmebex.express.parcel.query.ui.ParcelQueryActivity_GeneratedInjector;
import com.velmebex.express.parcel.query.viewmodel.ParcelQueryViewModel_HiltModules;
import com.velmebex.express.person.PersonModule;
import com.velmebex.express.person.PersonalFragment_GeneratedInjector;
import com.velmebex.express.person.viewmodel.PersonViewModel_HiltModules;
import com.velmebex.express.placeorder.BReceiverAlterFillFragment_GeneratedInjector;
import com.velmebex.express.placeorder.BReceiverFillFragment_GeneratedInjector;
import com.velmebex.express.placeorder.BUserDeliveryFragment_GeneratedInjector;
import com.velmebex.express.placeorder.BasePlaceOrderFragment_GeneratedInjector;
import com.velmebex.express.placeorder.CReceiverAlterFillFragment_GeneratedInjector;
import com.velmebex.express.placeorder.CReceiverFillFragment_GeneratedInjector;
import com.velmebex.express.placeorder.CUserDeliveryFragment_GeneratedInjector;
import com.velmebex.express.placeorder.FillOrderActivity_GeneratedInjector;
import com.velmebex.express.placeorder.NewDeliveryFragment_GeneratedInjector;
import com.velmebex.express.placeorder.OrderFillViewModel_HiltModules;
import com.velmebex.express.placeorder.PlaceOrderViewModel_HiltModules;
import com.velmebex.express.placeorder.PrintOrderServiceFragment_GeneratedInjector;
import com.velmebex.express.placeorder.ServiceAndChargeFragment_GeneratedInjector;
import com.velmebex.express.printer.print.PrintModule;
import com.velmebex.express.printer.ui.PrintMainActivity_GeneratedInjector;
import com.velmebex.express.printer.ui.preview.PreviewPrinterViewModel_HiltModules;
import com.velmebex.express.printer.ui.preview.PrintPreviewSeniorFragment_GeneratedInjector;
import com.velmebex.express.radar.RadarModule;
import com.velmebex.express.record.CAlterParcelFragment_GeneratedInjector;
import com.velmebex.express.record.CParcelTaskDetailFragment_GeneratedInjector;
import com.velmebex.express.record.CRecordListFragment_GeneratedInjector;
import com.velmebex.express.record.CRecordListIndexFragment_GeneratedInjector;
import com.velmebex.express.record.UpdateParcelFragment_GeneratedInjector;
import com.velmebex.express.register.RegisterFragment_GeneratedInjector;
import com.velmebex.express.register.viewmodel.RegisterViewModel_HiltModules;
import com.velmebex.express.scheme.SchemeModule;
import com.velmebex.express.session.FcpHandlerModule;
import com.velmebex.express.session.ReLoginModule;
import com.velmebex.express.session.SessionHandlerModule;
import com.velmebex.express.session.SessionModule;
import com.velmebex.express.settings.PrivacyManagerFragment_GeneratedInjector;
import com.velmebex.express.settings.SettingsFragment_GeneratedInjector;
import com.velmebex.express.suggestion.ComplaintFragment_GeneratedInjector;
import com.velmebex.express.suggestion.ComplaintListFragment_GeneratedInjector;
import com.velmebex.express.suggestion.ComplaintSuggestionFragment_GeneratedInjector;
import com.velmebex.express.suggestion.FeedBackDetailFragment_GeneratedInjector;
import com.velmebex.express.suggestion.FeedBackListFragment_GeneratedInjector;
import com.velmebex.express.suggestion.PreComplaintFragment_GeneratedInjector;
import com.velmebex.express.suggestion.SuggestionDetailFragment_GeneratedInjector;
import com.velmebex.express.suggestion.SuggestionFragment_GeneratedInjector;
import com.velmebex.express.suggestion.SuggestionListFragment_GeneratedInjector;
import com.velmebex.express.suggestion.SuggestionShellActivity_GeneratedInjector;
import com.velmebex.express.suggestion.viewmodel.SuggestionViewModel_HiltModules;
import com.velmebex.express.ui.MaterialDetailFragment_GeneratedInjector;
import com.velmebex.express.ui.MaterialListFragment_GeneratedInjector;
import com.velmebex.express.ui.MaterialOrderActivity_GeneratedInjector;
import com.velmebex.express.ui.MaterialOrderFragment_GeneratedInjector;
import com.velmebex.express.ui.MaterialRecordListFragment_GeneratedInjector;
import com.velmebex.express.ui.OrderSuccessFragment_GeneratedInjector;
import com.velmebex.express.user.UserModule;
import com.velmebex.express.user.address.AddressModule;
import com.velmebex.express.verifycode.VerifyCodeModule;
import com.velmebex.express.viewmodel.MaterialOrderViewModel_HiltModules;
import com.velmebex.fill.FillModule;
import com.velmebex.problem.shipment.ProblemShipmentModule;
import com.velmebex.split.SplitModule;
import com.velmebex.web.WebModule;
import com.velmebex.common.call.SearchAddressFragmentHw_GeneratedInjector;
import com.velmebex.common.call.SearchAddressFragment_GeneratedInjector;
import com.velmebex.common.call.SearchLocationFragmentHw_GeneratedInjector;
import com.velmebex.common.call.SearchLocationFragment_GeneratedInjector;
import com.velmebex.common.compensation.CompensatedFragment_GeneratedInjector;
import com.velmebex.common.compensation.CompensatingFragment_GeneratedInjector;
import com.velmebex.common.compensation.CompensationFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.MyReceiveFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.MyReceiveOtherParcelListFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.MyReceiveParcelListFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.MyReceiveReceivedParcelListFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.MySendFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.OrderTaskDetailFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.ParcelDetailFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.ParcelTaskDetailFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.RouteFragment_GeneratedInjector;
import com.velmebex.express.login.SetPasswordFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as an outer namespace for the component, subcomponent and builder-module types. All
 * wiring lives in annotations and implements clauses, so changes mean editing those lists. Dagger
 * processes SingletonC as the root. It finds every other nested component through the
 * subcomponents attribute of an installed builder module, not through nesting, so a nested
 * subcomponent that no installed module names never becomes part of the graph.
 */
public final class VelmeBexApplication_HiltComponents {
  /**
   * Private and empty so the holder is never instantiated; callers use the nested types
   * statically, and the built root is a Dagger-created implementation of SingletonC, not an
   * instance of this class.
   */
  private VelmeBexApplication_HiltComponents() {
  }

  /**
   * Registers ViewModelC as a child of whichever component installs this module; ActivityRetainedC
   * installs it, so ViewModel bindings can use retained and singleton bindings but never activity
   * or fragment ones. Dropping it from ActivityRetainedC's module list would leave ViewModelC
   * without a parent, and the ViewModel builder that ActivityC's creator entry point hands out
   * would have no binding, so the Dagger build would fail.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Aliases the Dagger builder to Hilt's ViewModelComponentBuilder without a provider method.
     * The Hilt ViewModel factory asks for the Hilt type, fills in the SavedStateHandle and
     * ViewModel lifecycle, and calls build, giving each created ViewModel its own ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root. The
   * activity-retained component manager fetches this builder through the root's builder entry
   * point and keeps one ActivityRetainedC across configuration changes of an activity. Bindings
   * reached there therefore outlive a single Activity object.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedC.Builder to the Hilt builder type the root's entry point returns;
     * without this alias that entry point method on SingletonC has nothing to return and the
     * component cannot be built.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Makes ServiceC a child of SingletonC, where this module is installed, so services see
   * singleton bindings only and never activity, fragment or retained ones.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager, through the service builder entry point that SingletonC
     * implements, set the Service instance on the Hilt builder and build a ServiceC for it.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Registered in ActivityRetainedC, so every ActivityC is created from a retained parent and can
   * depend on retained and singleton bindings. ActivityComponentManager fetches the builder
   * through the entry point ActivityRetainedC implements, passes in the Activity and builds a
   * component for that Activity object. After a rotation the new Activity gets a new ActivityC
   * while the retained parent stays the same.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Binds the Dagger-side builder to ActivityComponentBuilder, the only type the retained entry
     * point exposes, so activity code never names ActivityC.Builder directly.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC the child used for views whose context is the activity
   * itself rather than a fragment; such views can inject activity bindings but not fragment ones.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Supplies the builder that ViewComponentManager gets through ActivityC's view builder entry
     * point and seeds with the View before building.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every FragmentC hangs under the component of its host Activity. It
   * inherits the HomeModule and user.address AddressModule bindings together with retained and
   * singleton ones. FragmentComponentManager reaches this builder through the fragment builder
   * entry point that ActivityC implements.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Aliases FragmentC.Builder to FragmentComponentBuilder; the fragment component manager sets
     * the Fragment instance on it before build, giving each Fragment object its own FragmentC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so ViewWithFragmentC always exists below a fragment component,
   * and a view built with a fragment-wrapped context can reach that fragment's bindings.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Gives ViewComponentManager the builder it seeds with the View, obtained through the
     * view-with-fragment builder entry point on FragmentC. If that entry point were dropped from
     * FragmentC, views inside fragments could not build this child at runtime.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Leaf of the tree: it installs no modules and implements no injectors, so it only passes down
   * the bindings of FragmentC and its ancestors. A Hilt view that needs fragment bindings must
   * have its injector interface added to this implements list, or the cast its base makes before
   * injecting fails with a ClassCastException.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Builder that the ViewWithFragmentComponentBuilder binding resolves to; Dagger supplies its
     * implementation, including the View setter inherited from the Hilt interface.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each interface on this list adds its abstract methods to the fragment component. A Hilt
   * fragment base can then cast the component to its own injector and call inject, and an entry
   * point can be read from a fragment. A Hilt fragment whose injector is absent still compiles but
   * fails on that cast. Two interfaces share the simple name InvoiceFragmentEntryPoint and differ
   * only by package, which is why they, like several others, are written fully qualified.
   * Same-signature methods from different interfaces merge into one and must agree on return type.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements WelcomeFragment_GeneratedInjector,
      com.velmebex.express.ui.ParcelQueryFragmentEntryPoint,
      com.velmebex.express.ui.MoreReceiverFragmentEntryPoint,
      com.velmebex.express.ui.OriginatingEntryPoint,
      com.velmebex.express.ui.ReceiverFragmentEntryPoint,
      com.velmebex.express.problematic.ProblemTabsFragmentEntryPoint,
      com.velmebex.express.problematic.ProblematicParcelDetailFragmentEntryPoint,
      com.velmebex.express.problematic.ProblematicInfoFragmentEntryPoint,
      com.velmebex.express.problematic.OrderVerificationFragmentEntryPoint,
      com.velmebex.express.ui.AddMaterialReceiverFragmentEntryPoint,
      ResultFragmentEntryPoint,
      com.velmebex.express.placeorder.FruitMaterialFragmentEntryPoint,
      // the address book's and receiver chooser's Hilt bases cast to these on attach (parcels part)
      com.velmebex.express.address.AddressPickerFragmentEntryPoint,
      com.velmebex.express.address.ChooseReceiverFragmentEntryPoint,
      ItemTypeFragmentEntryPoint,
      ItemTypeListFragmentEntryPoint,
      com.velmebex.common.invoice.InvoiceFragmentEntryPoint,
      com.velmebex.common.invoice.fh.InvoiceFragmentEntryPoint,
      LocationConfirmFragmentEntryPoint,
      LocationConfirmFragmentHwEntryPoint,
      AppIndexFragment_GeneratedInjector,
      CodApplyFragment_GeneratedInjector,
      DeliveryFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      TypeAndWeightFragment_GeneratedInjector,
      AdvertisementFragment_GeneratedInjector,
      CallCourierFragment_GeneratedInjector,
      ServicePointFragment_GeneratedInjector,
      StandardPriceFragment_GeneratedInjector,
      EditInvoiceFragment_GeneratedInjector,
      InvoiceApplyFragment_GeneratedInjector,
      InvoiceTitleFragment_GeneratedInjector,
      ElectronicReceiptFragment_GeneratedInjector,
      MyParcelListFragment_GeneratedInjector,
      AuthenticationFragment_GeneratedInjector,
      BiopsyFragment_GeneratedInjector,
      FirstStepFragment_GeneratedInjector,
      SecondStepFragment_GeneratedInjector,
      ThirdStepFragment_GeneratedInjector,
      BillDetailedFragment_GeneratedInjector,
      CreditBillFragment_GeneratedInjector,
      CreditPayBillFragment_GeneratedInjector,
      HistoryCreditBillFragment_GeneratedInjector,
      MonthBillFragment_GeneratedInjector,
      OverdueBillFragment_GeneratedInjector,
      CreditPayHomeFragment_GeneratedInjector,
      RepaymentCode711Fragment_GeneratedInjector,
      RepaymentCodeFragment_GeneratedInjector,
      RepaymentFragment_GeneratedInjector,
      InstalmentCreditFragment_GeneratedInjector,
      InstalmentDetailFragment_GeneratedInjector,
      InstalmentRepaymentFragment_GeneratedInjector,
      InstalmentSuccessFragment_GeneratedInjector,
      SelectInstalmentFragment_GeneratedInjector,
      InstalmentRecordDetailFragment_GeneratedInjector,
      InstalmentRecordFragment_GeneratedInjector,
      FcpScanResultFragment_GeneratedInjector,
      RepaymentSuccessFragment_GeneratedInjector,
      BFillFragment_GeneratedInjector,
      BaseFillFeeCalcFragment_GeneratedInjector,
      BaseFillFragment_GeneratedInjector,
      FillFragment_GeneratedInjector,
      BDeliveryFragment_GeneratedInjector,
      BDeliveryIndexFragment_GeneratedInjector,
      BHomeFragment_GeneratedInjector,
      BIDBarcodeFragment_GeneratedInjector,
      AddReceiverFragment_GeneratedInjector,
      AddressFillFragment_GeneratedInjector,
      BAddressBookFragment_GeneratedInjector,
      BChooseReceiverFragment_GeneratedInjector,
      UpdateReceiverAddressFragment_GeneratedInjector,
      AlterParcelFragment_GeneratedInjector,
      BAlterParcelFragment_GeneratedInjector,
      PackageSearchFragment_GeneratedInjector,
      ParcelInfoFragment_GeneratedInjector,
      RecordListFragment_GeneratedInjector,
      RecordListIndexFragment_GeneratedInjector,
      BSettingFragment_GeneratedInjector,
      KAMineHomeFragment_GeneratedInjector,
      AddressListFragment_GeneratedInjector,
      AddressManageFragment_GeneratedInjector,
      AddressSupplierFragment_GeneratedInjector,
      AddressUpdateFragment_GeneratedInjector,
      CChooseReceiverFragment_GeneratedInjector,
      DeliverAddressSupplierFragment_GeneratedInjector,
      ReceiverAddressSupplierFragment_GeneratedInjector,
      UpdateReceiverAddressSupplierFragment_GeneratedInjector,
      MaterialFragment_GeneratedInjector,
      EmailEditFragment_GeneratedInjector,
      CFillFragment_GeneratedInjector,
      BLoginFragment_GeneratedInjector,
      IndexFragment_GeneratedInjector,
      UserLoginFragment_GeneratedInjector,
      CDeliveryFragment_GeneratedInjector,
      CDeliveryIndexFragment_GeneratedInjector,
      CHomeFragment_GeneratedInjector,
      DeliveryIndexFragment_GeneratedInjector,
      IDBarcodeFragment_GeneratedInjector,
      MineHomeFragment_GeneratedInjector,
      AddInsuranceFragment_GeneratedInjector,
      BBatchPrintFragment_GeneratedInjector,
      BatchDetailFragment_GeneratedInjector,
      BatchFragment_GeneratedInjector,
      CBatchPrintFragment_GeneratedInjector,
      com.velmebex.express.order.batch.BatchSubPrintFragmentInjector,
      BPrintOrderFragment_GeneratedInjector,
      BasePrintOrderFragment_GeneratedInjector,
      CPrintOrderFragment_GeneratedInjector,
      InquireRouteFragment_GeneratedInjector,
      PersonalFragment_GeneratedInjector,
      BReceiverAlterFillFragment_GeneratedInjector,
      BReceiverFillFragment_GeneratedInjector,
      BUserDeliveryFragment_GeneratedInjector,
      BasePlaceOrderFragment_GeneratedInjector,
      CReceiverAlterFillFragment_GeneratedInjector,
      CReceiverFillFragment_GeneratedInjector,
      CUserDeliveryFragment_GeneratedInjector,
      NewDeliveryFragment_GeneratedInjector,
      PrintOrderServiceFragment_GeneratedInjector,
      ServiceAndChargeFragment_GeneratedInjector,
      PrintPreviewSeniorFragment_GeneratedInjector,
      CAlterParcelFragment_GeneratedInjector,
      CParcelTaskDetailFragment_GeneratedInjector,
      CRecordListFragment_GeneratedInjector,
      CRecordListIndexFragment_GeneratedInjector,
      UpdateParcelFragment_GeneratedInjector,
      RegisterFragment_GeneratedInjector,
      PrivacyManagerFragment_GeneratedInjector,
      com.velmebex.express.settings.AccountSafeFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      ComplaintFragment_GeneratedInjector,
      ComplaintListFragment_GeneratedInjector,
      ComplaintSuggestionFragment_GeneratedInjector,
      FeedBackDetailFragment_GeneratedInjector,
      FeedBackListFragment_GeneratedInjector,
      PreComplaintFragment_GeneratedInjector,
      SuggestionDetailFragment_GeneratedInjector,
      SuggestionFragment_GeneratedInjector,
      SuggestionListFragment_GeneratedInjector,
      MaterialDetailFragment_GeneratedInjector,
      MaterialListFragment_GeneratedInjector,
      MaterialOrderFragment_GeneratedInjector,
      MaterialRecordListFragment_GeneratedInjector,
      OrderSuccessFragment_GeneratedInjector,
      CompensatedFragment_GeneratedInjector,
      CompensatingFragment_GeneratedInjector,
      CompensationFragment_GeneratedInjector,
      MyReceiveFragment_GeneratedInjector,
      MyReceiveOtherParcelListFragment_GeneratedInjector,
      MyReceiveParcelListFragment_GeneratedInjector,
      MyReceiveReceivedParcelListFragment_GeneratedInjector,
      MySendFragment_GeneratedInjector,
      OrderTaskDetailFragment_GeneratedInjector,
      ParcelDetailFragment_GeneratedInjector,
      ParcelTaskDetailFragment_GeneratedInjector,
      RouteFragment_GeneratedInjector,
      SearchAddressFragmentHw_GeneratedInjector,
      SearchAddressFragment_GeneratedInjector,
      SearchLocationFragmentHw_GeneratedInjector,
      SearchLocationFragment_GeneratedInjector,
      SetPasswordFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder that the FragmentComponentBuilder binding in FragmentCBuilderModule resolves to; it
    // exposes only the Hilt builder's Fragment setter and build, so nothing else can be passed
    // into a fragment component.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Sibling of FragmentC under ActivityC with no modules or injectors of its own. Views built from
   * a plain activity context get activity, retained and singleton bindings here. A Hilt view's
   * injector interface has to be added to this implements list for its cast to succeed.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder returned through ViewComponentBuilder; the View set on it before build becomes
     * injectable for everything resolved inside this component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installs the builder modules for both children, ActivityC and ViewModelC, and the lifecycle
   * module that supplies the retained lifecycle object. It also installs one KeyModule per Hilt
   * ViewModel, and these contribute the key set the Hilt factory checks to decide whether it
   * should create a requested ViewModel class. This list names the same ViewModels in the same
   * order as the BindsModule list in ViewModelC. A ViewModel added to only one list is either
   * skipped by the Hilt factory or has no provider when the factory tries to build it.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          FlpLoginViewModel_HiltModules.KeyModule.class,
          CreditBillViewModel_HiltModules.KeyModule.class,
          RepaymentViewModel_HiltModules.KeyModule.class,
          ImageViewModel_HiltModules.KeyModule.class,
          AuthenticationViewModel_HiltModules.KeyModule.class,
          OpenLoginViewModel_HiltModules.KeyModule.class,
          InvoiceTitleViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          RecordViewModel_HiltModules.KeyModule.class,
          CallCenterViewModel_HiltModules.KeyModule.class,
          InquireViewModel_HiltModules.KeyModule.class,
          SwitchViewModel_HiltModules.KeyModule.class,
          FlashLocationViewModel_HiltModules.KeyModule.class,
          MaterialOrderViewModel_HiltModules.KeyModule.class,
          MaterialViewModel_HiltModules.KeyModule.class,
          EmailViewModel_HiltModules.KeyModule.class,
          PrintViewModel_HiltModules.KeyModule.class,
          OrderFillViewModel_HiltModules.KeyModule.class,
          PlaceOrderViewModel_HiltModules.KeyModule.class,
          PersonViewModel_HiltModules.KeyModule.class,
          PersonalViewModel_HiltModules.KeyModule.class,
          SuggestionViewModel_HiltModules.KeyModule.class,
          PreviewPrinterViewModel_HiltModules.KeyModule.class,
          SpeedViewModel_HiltModules.KeyModule.class,
          InstalmentViewModel_HiltModules.KeyModule.class,
          UpcountryViewModel_HiltModules.KeyModule.class,
          CategoryLimitViewModel_HiltModules.KeyModule.class,
          ElectrionicReceiptViewModel_HiltModules.KeyModule.class,
          ParcelQueryViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Builder that the root's ActivityRetainedComponentBuilder binding points to. The retained
    // component manager builds one per retained activity lifetime and reuses it across
    // configuration changes, handing it to each new ActivityC builder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of the root with no modules or injectors; a Hilt service class needs its injector
   * interface added to this implements list, because its base casts this component to that
   * interface before injecting.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder reached through ServiceComponentBuilder; the Service instance is set on it before
     * build so bindings here can depend on the running service.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installs HomeModule and the AddressModule from the user.address package here, not at the root.
   * Their bindings reach activities, fragments and views but not singleton or retained code, so a
   * root binding that depends on them fails to compile; the AddressModule in SingletonC is a
   * different class. The two HiltWrapper modules supply the Activity seed bindings and the default
   * ViewModel factory set, while FragmentCBuilderModule and ViewCBuilderModule attach the two
   * children. Each listed activity injector lets that activity's Hilt base cast this component and
   * inject itself.
   */
  @Subcomponent(
      modules = {
          HomeModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          AddressModule.class
      }
  )
  public abstract static class ActivityC implements WelcomeActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      BatchPrintOrderActivity_GeneratedInjector,
      CallCourierActivity_GeneratedInjector,
      DeliveryActivity_GeneratedInjector,
      IssueOrderActivity_GeneratedInjector,
      OrderHistoryActivity_GeneratedInjector,
      PrintOrderActivity_GeneratedInjector,
      CheckPriceActivity_GeneratedInjector,
      CodApplyActivity_GeneratedInjector,
      CompensationActivity_GeneratedInjector,
      AddressListActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      WarehouseActivity_GeneratedInjector,
      AdvertisementActivity_GeneratedInjector,
      HuaWeiActivity_GeneratedInjector,
      InvoiceActivity_GeneratedInjector,
      ElectronicReceiptActivity_GeneratedInjector,
      CreditPayShellActivity_GeneratedInjector,
      FullscreenActivity_GeneratedInjector,
      UserShellActivity_GeneratedInjector,
      BMainActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      UserMainActivity_GeneratedInjector,
      ParcelQueryActivity_GeneratedInjector,
      FillOrderActivity_GeneratedInjector,
      PrintMainActivity_GeneratedInjector,
      SuggestionShellActivity_GeneratedInjector,
      MaterialOrderActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder behind ActivityComponentBuilder; the Activity is set on it before build, and the
    // resulting component is where the four entry points on ActivityC, for ViewModel factories and
    // for fragment and view builders, are read from.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each BindsModule puts one ViewModel into the multibound map of providers that
   * ViewModelFactoriesEntryPoint exposes. HiltWrapper_HiltViewModelFactory_ViewModelModule
   * declares that map, so it exists even with no entries. For a requested ViewModel, the Hilt
   * factory builds a ViewModelC, looks up the class in the map and calls its provider. A class
   * present in the retained key set but missing here has no provider at that point.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          FlpLoginViewModel_HiltModules.BindsModule.class,
          CreditBillViewModel_HiltModules.BindsModule.class,
          RepaymentViewModel_HiltModules.BindsModule.class,
          ImageViewModel_HiltModules.BindsModule.class,
          AuthenticationViewModel_HiltModules.BindsModule.class,
          OpenLoginViewModel_HiltModules.BindsModule.class,
          InvoiceTitleViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          RecordViewModel_HiltModules.BindsModule.class,
          CallCenterViewModel_HiltModules.BindsModule.class,
          InquireViewModel_HiltModules.BindsModule.class,
          SwitchViewModel_HiltModules.BindsModule.class,
          FlashLocationViewModel_HiltModules.BindsModule.class,
          MaterialOrderViewModel_HiltModules.BindsModule.class,
          MaterialViewModel_HiltModules.BindsModule.class,
          EmailViewModel_HiltModules.BindsModule.class,
          PrintViewModel_HiltModules.BindsModule.class,
          OrderFillViewModel_HiltModules.BindsModule.class,
          PlaceOrderViewModel_HiltModules.BindsModule.class,
          PersonViewModel_HiltModules.BindsModule.class,
          PersonalViewModel_HiltModules.BindsModule.class,
          SuggestionViewModel_HiltModules.BindsModule.class,
          PreviewPrinterViewModel_HiltModules.BindsModule.class,
          SpeedViewModel_HiltModules.BindsModule.class,
          InstalmentViewModel_HiltModules.BindsModule.class,
          UpcountryViewModel_HiltModules.BindsModule.class,
          CategoryLimitViewModel_HiltModules.BindsModule.class,
          ElectrionicReceiptViewModel_HiltModules.BindsModule.class,
          ParcelQueryViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder behind ViewModelComponentBuilder; the Hilt factory fills its SavedStateHandle and
    // ViewModel lifecycle setters, so ViewModels in this component can inject the handle belonging
    // to the owner they were created for.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Root of the graph and the only full component. Hilt's application component manager builds it
   * once from an ApplicationContextModule holding the Application, and every other component is
   * created beneath it. Bindings scoped Singleton are created at most once per built root and
   * cached there, and these modules serve all descendants. Every abstract method on the interfaces
   * below, including WebBridge, FlpLoginCallback and WebCookieInterface, must be a valid provision
   * or members-injection method satisfiable from root bindings, or Dagger rejects the component.
   * The application's own injector is listed first among them.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ReLoginModule.class,
          ResourceModule.class,
          FcpHandlerModule.class,
          SessionHandlerModule.class,
          NetworkModule.class,
          SessionModule.class,
          SchemeModule.class,
          LauncherModule.class,
          LoginModule.class,
          UserModule.class,
          MainModule.class,
          PersonModule.class,
          EmailModule.class,
          MaterialSystemModule.class,
          SpeedModule.class,
          FcpModule.class,
          FlpModule.class,
          com.velmebex.express.AddressModule.class,
          PrintModule.class,
          ParcelQueryModule.class,
          VerifyCodeModule.class,
          FillModule.class,
          RadarModule.class,
          SplitModule.class,
          ProblemShipmentModule.class,
          WebModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements VelmeBexApplication_GeneratedInjector,
      ResourceEntryPoint,
      ReLoginEntryPoint,
      PinTimeOutHandlerEntryPoint,
      CheckErrorHandlerEntryPoint,
      LoginOutHandlerEntryPoint,
      SessionHandlerEntryPoint,
      ServiceAddressHandlerEntryPoint,
      LoginApiEntryPoint,
      WebModule.WebCookieInterface,
      UserCacheEntryPoint,
      ExpressEntryPointOne,
      ExpressEntryPointTwo,
      ExpressEntryPointThree,
      ExpressEntryPointFour,
      ExpressEntryPointFive,
      ExpressEntryPointSix,
      ExpressEntryPointSeven,
      ExpressEntryPointEight,
      ExpressEntryPointNine,
      ExpressEntryPointTen,
      ExpressEntryPointEleven,
      BiologyEntryPoint,
      WebBridge,
      AppEntryPoint,
      FcpEntryPoints,
      FlpLoginCallback,
      FcpLogin.ByFcpRetrofitProviderEntryPoint,
      FcpLogin.ByFeaRetrofitProviderEntryPoint,
      CreditLoginEntryPoint,
      CreditSessionEntryPoint,
      SwitchManager.ByAutoRetrofitProviderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
