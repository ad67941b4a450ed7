/*
 * Fills the dependencies of screen fragments that already exist: one final object implements many
 * per-screen injector and entry-point interfaces, and each of its inject methods writes values
 * into the fragment passed in. It writes either straight into the fragment's fields or through the
 * static setters of that fragment's _MembersInjector class. The only state shared across calls is
 * appComponent, which supplies the user cache through userCacheServiceProvider and the main API
 * through mainApi(). FcpForeignApiImpl, FcpCacheApiImpl, FlpForeignApiImpl, WalletCacheApiImpl and
 * ThViewVisibilitySwitch are instead built anew on every injection. Nothing is cached between
 * calls, and many inject methods have empty bodies that leave their fragment as it was.
 */
package app.di;

import com.beldalio.express.launcher.index.AppIndexFragmentEntryPoint;
import com.velmebex.common.CodApplyFragmentEntryPoint;
import com.velmebex.common.HomeFragmentEntryPoint;
import com.velmebex.common.TypeAndWeightFragmentEntryPoint;
import com.velmebex.common.advertisement.AdvertisementFragmentEntryPoint;
import com.velmebex.common.call.CallCourierFragment;
import com.velmebex.common.call.CallCourierFragment_GeneratedInjector;
import com.velmebex.common.call.CallCourierFragment_MembersInjector;
import com.velmebex.common.call.SearchAddressFragment;
import com.velmebex.common.call.SearchAddressFragmentHw;
import com.velmebex.common.call.SearchAddressFragmentHw_GeneratedInjector;
import com.velmebex.common.call.SearchAddressFragment_GeneratedInjector;
import com.velmebex.common.call.SearchLocationFragment;
import com.velmebex.common.call.SearchLocationFragmentHw;
import com.velmebex.common.call.SearchLocationFragmentHw_GeneratedInjector;
import com.velmebex.common.call.SearchLocationFragment_GeneratedInjector;
import com.velmebex.common.call.ServicePointFragment;
import com.velmebex.common.call.ServicePointFragment_GeneratedInjector;
import com.velmebex.common.call.ServicePointFragment_MembersInjector;
import com.velmebex.common.compensation.CompensatedFragment;
import com.velmebex.common.compensation.CompensatedFragment_GeneratedInjector;
import com.velmebex.common.compensation.CompensatingFragment;
import com.velmebex.common.compensation.CompensatingFragment_GeneratedInjector;
import com.velmebex.common.compensation.CompensationFragment;
import com.velmebex.common.compensation.CompensationFragment_GeneratedInjector;
import com.velmebex.common.estimate.StandardPriceEntryPoint;
import com.velmebex.common.invoice.EditInvoiceFragmentEntryPoint;
import com.velmebex.common.invoice.InvoiceApplyFragmentEntryPoint;
import com.velmebex.common.invoice.InvoiceFragmentEntryPoint;
import com.velmebex.common.invoice.InvoiceTitleFragmentEntryPoint;
import com.velmebex.common.invoice.fh.FhInvoiceEntryPoint;
import com.velmebex.common.invoice.fh.FhInvoiceFragmentEntryPoint;
import com.velmebex.common.receipt.ElectronicReceiptFragmentEntryPoint;
import com.velmebex.common.record.CommonMyParcelListFragmentEntryPoint;
import com.velmebex.common.record.ParcelListFragmentEntryPoint;
import com.velmebex.common.record.ParcelListSubFragmentEntryPoint;
import com.velmebex.creditpay.authentication.AuthenticationFragmentEntryPoint;
import com.velmebex.creditpay.authentication.BiopsyFragmentEntryPoint;
import com.velmebex.creditpay.authentication.ThirdStepFragmentEntryPoint;
import com.velmebex.creditpay.authentication.FirstStepFragmentEntryPoint;
import com.velmebex.creditpay.authentication.SecondStepFragmentEntryPoint;
import com.velmebex.creditpay.bill.BillDetailedFragmentEntryPoint;
import com.velmebex.creditpay.bill.CreditBillFragmentEntryPoint;
import com.velmebex.creditpay.bill.CreditPayBillFragmentEntryPoint;
import com.velmebex.creditpay.bill.HistoryCreditBillFragmentEntryPoint;
import com.velmebex.creditpay.bill.MonthBillFragmentEntryPoint;
import com.velmebex.creditpay.bill.OverdueBillFragmentEntryPoint;
import com.velmebex.creditpay.home.CreditPayHomeFragmentInjector;
import com.velmebex.creditpay.impl.FcpCacheApiImpl;
import com.velmebex.creditpay.impl.FcpForeignApiImpl;
import com.velmebex.creditpay.repayment.RepaymentEntryPointD;
import com.velmebex.creditpay.repayment.RepaymentEntryPointF;
import com.velmebex.creditpay.repayment.RepaymentEntryPointH;
import com.velmebex.creditpay.repayment.instalment.InstalmentCreditFragment;
import com.velmebex.creditpay.repayment.instalment.InstalmentCreditFragment_GeneratedInjector;
import com.velmebex.creditpay.repayment.instalment.InstalmentDetailFragment;
import com.velmebex.creditpay.repayment.instalment.InstalmentDetailFragment_GeneratedInjector;
import com.velmebex.creditpay.repayment.instalment.InstalmentRepaymentFragment;
import com.velmebex.creditpay.repayment.instalment.InstalmentRepaymentFragment_GeneratedInjector;
import com.velmebex.creditpay.repayment.instalment.InstalmentSuccessFragment;
import com.velmebex.creditpay.repayment.instalment.InstalmentSuccessFragment_GeneratedInjector;
import com.velmebex.creditpay.repayment.instalment.SelectInstalmentFragment;
import com.velmebex.creditpay.repayment.instalment.SelectInstalmentFragment_GeneratedInjector;
import com.velmebex.creditpay.repayment.record.InstalmentRecordDetailFragment;
import com.velmebex.creditpay.repayment.record.InstalmentRecordDetailFragment_GeneratedInjector;
import com.velmebex.creditpay.repayment.record.InstalmentRecordFragment;
import com.velmebex.creditpay.repayment.record.InstalmentRecordFragment_GeneratedInjector;
import com.velmebex.creditpay.result.ResultFragmentEntryPoint;
import com.velmebex.creditpay.result.ResultSheetEntryPoint;
import com.velmebex.enterpriseuser.fill.BaseFillFragmentInjector;
import com.velmebex.enterpriseuser.fill.FillFragmentInjector;
import com.velmebex.enterpriseuser.main.MainFragmentInjector;
import com.velmebex.enterpriseuser.main.MainInjector;
import com.velmebex.enterpriseuser.main.MainScreenInjector;
import com.velmebex.enterpriseuser.receiveradderess.AddressBookEntryPoint;
import com.velmebex.enterpriseuser.receiveradderess.AddressFillEntryPoint;
import com.velmebex.enterpriseuser.receiveradderess.AddressFillFragmentImplEntryPoint;
import com.velmebex.enterpriseuser.receiveradderess.ChooseReceiverEntryPoint;
import com.velmebex.enterpriseuser.receiveradderess.EditAddressEntryPoint;
import com.velmebex.enterpriseuser.record.AlterParcelFragment;
import com.velmebex.enterpriseuser.record.AlterParcelFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.BAlterParcelFragment;
import com.velmebex.enterpriseuser.record.BAlterParcelFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.MyReceiveFragment;
import com.velmebex.enterpriseuser.record.MyReceiveFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.MyReceiveOtherParcelListFragment;
import com.velmebex.enterpriseuser.record.MyReceiveOtherParcelListFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.MyReceiveParcelListFragment;
import com.velmebex.enterpriseuser.record.MyReceiveParcelListFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.MyReceiveReceivedParcelListFragment;
import com.velmebex.enterpriseuser.record.MyReceiveReceivedParcelListFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.MySendFragment;
import com.velmebex.enterpriseuser.record.MySendFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.OrderTaskDetailFragment;
import com.velmebex.enterpriseuser.record.OrderTaskDetailFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.PackageSearchFragment;
import com.velmebex.enterpriseuser.record.PackageSearchFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.PackageSearchFragment_MembersInjector;
import com.velmebex.enterpriseuser.record.ParcelDetailFragment;
import com.velmebex.enterpriseuser.record.ParcelDetailFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.ParcelDetailFragment_MembersInjector;
import com.velmebex.enterpriseuser.record.ParcelInfoFragment;
import com.velmebex.enterpriseuser.record.ParcelInfoFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.ParcelInfoFragment_MembersInjector;
import com.velmebex.enterpriseuser.record.ParcelTaskDetailFragment;
import com.velmebex.enterpriseuser.record.ParcelTaskDetailFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.RecordListFragment;
import com.velmebex.enterpriseuser.record.RecordListFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.RecordListFragment_MembersInjector;
import com.velmebex.enterpriseuser.record.RecordListIndexFragment;
import com.velmebex.enterpriseuser.record.RecordListIndexFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.record.RouteFragment;
import com.velmebex.enterpriseuser.record.RouteFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.set.MineHomeFragment_GeneratedInjector;
import com.velmebex.enterpriseuser.set.SettingFragment_GeneratedInjector;
import com.velmebex.express.address.AddressEntryPointJ;
import com.velmebex.express.address.AddressEntryPointL;
import com.velmebex.express.address.AddressSupplierFragmentEntryPoint;
import com.velmebex.express.address.BaseAddressFragmentEntryPoint;
import com.velmebex.express.address.ListAddressFragmentEntryPoint;
import com.velmebex.express.address.AddressEntryPointP;
import com.velmebex.express.address.AddressEntryPointR;
import com.velmebex.express.deliver.MaterialFragment;
import com.velmebex.express.deliver.MaterialFragment_GeneratedInjector;
import com.velmebex.express.email.EmailEditFragment;
import com.velmebex.express.email.EmailEditFragment_GeneratedInjector;
import com.velmebex.express.flp.WalletCacheApiImpl;
import com.velmebex.express.flp.api.impl.FlpForeignApiImpl;
import com.velmebex.express.itemtype.ItemTypeFragmentEntryPoint;
import com.velmebex.express.itemtype.ItemTypeListFragmentEntryPoint;
import com.velmebex.express.location.LocationConfirmFragmentEntryPoint;
import com.velmebex.express.location.LocationConfirmFragmentHwEntryPoint;
import com.velmebex.express.login.BLoginFragment;
import com.velmebex.express.login.BLoginFragment_GeneratedInjector;
import com.velmebex.express.login.BLoginFragment_MembersInjector;
import com.velmebex.express.login.IndexFragment;
import com.velmebex.express.login.IndexFragment_GeneratedInjector;
import com.velmebex.express.login.IndexFragment_MembersInjector;
import com.velmebex.express.login.SetPasswordFragment;
import com.velmebex.express.login.SetPasswordFragment_GeneratedInjector;
import com.velmebex.express.login.SetPasswordFragment_MembersInjector;
import com.velmebex.express.login.UserLoginFragment;
import com.velmebex.express.login.UserLoginFragment_GeneratedInjector;
import com.velmebex.express.login.UserLoginFragment_MembersInjector;
import com.velmebex.express.main.DeliveryIndexEntryPoint;
import com.velmebex.express.main.ExpressFragmentEntryPoint;
import com.velmebex.express.main.HiltCreditBaseEntryPoint;
import com.velmebex.express.main.MineHomeFragmentEntryPoint;
import com.velmebex.express.order.AddInsuranceEntryPoint;
import com.velmebex.express.order.batch.BatchDetailFragmentInjector;
import com.velmebex.express.order.batch.BatchFragmentInjector;
import com.velmebex.express.order.batch.BatchPrintFragmentInjector;
import com.velmebex.express.order.batch.BatchSubPrintFragmentInjector;
import com.velmebex.express.order.print.BasePrintOrderFragmentHiltInjector;
import com.velmebex.express.order.print.OrderFragmentHiltInjector;
import com.velmebex.express.order.print.PrintOrderFragmentHiltInjector;
import com.velmebex.express.parcel.query.ui.BaseInquireRouteFragmentInjector;
import com.velmebex.express.parcel.query.ui.ParcelInquireRouteFragmentInjector;
import com.velmebex.express.parcel.query.ui.ParcelInquireRouteHiltInjector;
import com.velmebex.express.person.PersonalFragmentEntryPoint;
import com.velmebex.express.placeorder.BasePlaceOrderFragmentEntryPoint;
import com.velmebex.express.placeorder.PlaceOrderEntryPointA;
import com.velmebex.express.placeorder.PlaceOrderEntryPointC;
import com.velmebex.express.placeorder.PlaceOrderEntryPointE;
import com.velmebex.express.placeorder.PlaceOrderEntryPointE0;
import com.velmebex.express.placeorder.PlaceOrderEntryPointG;
import com.velmebex.express.placeorder.PlaceOrderEntryPointZ0;
import com.velmebex.express.placeorder.PlaceOrderW2EntryPoint;
import com.velmebex.express.placeorder.PrintOrderServiceFragmentEntryPoint;
import com.velmebex.express.placeorder.NewDeliveryFragmentEntryPoint;
import com.velmebex.express.placeorder.PlaceOrderU2EntryPoint;
import com.velmebex.express.placeorder.PlaceOrderY2EntryPoint;
import com.velmebex.express.placeorder.ServiceAndChargeFragmentEntryPoint;
import com.velmebex.express.printer.ui.preview.PrintPreviewSeniorFragmentEntryPoint;
import com.velmebex.express.problematic.OrderVerificationFragmentEntryPoint;
import com.velmebex.express.problematic.ProblematicGEntryPoint;
import com.velmebex.express.problematic.ProblematicKEntryPoint;
import com.velmebex.express.problematic.ProblematicParcelDetailFragmentEntryPoint;
import com.velmebex.express.record.CParcelInfoHiltModule;
import com.velmebex.express.record.CParcelTaskHiltModule;
import com.velmebex.express.record.ContentFragmentEntryPoint;
import com.velmebex.express.record.ExtendedFragmentEntryPoint;
import com.velmebex.express.record.GenericFragmentEntryPoint;
import com.velmebex.express.record.PackageSearchFragmentEntryPoint;
import com.velmebex.express.record.RecordFragmentEntryPoint;
import com.velmebex.express.record.RecordParcelListFragmentEntryPoint;
import com.velmebex.express.record.SearchFragmentEntryPoint;
import com.velmebex.express.record.UserCacheFragmentEntryPoint;
import com.velmebex.express.record.RecordListFragmentEntryPoint;
import com.velmebex.express.record.FillFragmentEntryPoint;
import com.velmebex.express.record.HiltComponentFragmentEntryPoint;
import com.velmebex.express.record.MyParcelListFragmentEntryPoint;
import com.velmebex.express.record.ParcelFragmentEntryPoint;
import com.velmebex.express.record.CParcelDetailHiltModule;
import com.velmebex.express.register.RegisterFragmentEntryPoint;
import com.velmebex.express.settings.AccountSafeFragment_GeneratedInjector;
import com.velmebex.express.settings.PrivacyManagerFragment;
import com.velmebex.express.settings.PrivacyManagerFragment_GeneratedInjector;
import com.velmebex.express.settings.SettingsFragment;
import com.velmebex.express.settings.SettingsFragment_GeneratedInjector;
import com.velmebex.express.suggestion.ComplaintFragment;
import com.velmebex.express.suggestion.ComplaintFragment_GeneratedInjector;
import com.velmebex.express.suggestion.ComplaintListFragment;
import com.velmebex.express.suggestion.ComplaintListFragment_GeneratedInjector;
import com.velmebex.express.suggestion.ComplaintSuggestionFragment;
import com.velmebex.express.suggestion.ComplaintSuggestionFragment_GeneratedInjector;
import com.velmebex.express.suggestion.FeedBackDetailFragment;
import com.velmebex.express.suggestion.FeedBackDetailFragment_GeneratedInjector;
import com.velmebex.express.suggestion.FeedBackDetailFragment_MembersInjector;
import com.velmebex.express.suggestion.FeedBackListFragment;
import com.velmebex.express.suggestion.FeedBackListFragment_GeneratedInjector;
import com.velmebex.express.suggestion.PreComplaintFragment;
import com.velmebex.express.suggestion.PreComplaintFragment_GeneratedInjector;
import com.velmebex.express.suggestion.PreComplaintFragment_MembersInjector;
import com.velmebex.express.suggestion.SuggestionDetailFragment;
import com.velmebex.express.suggestion.SuggestionDetailFragment_GeneratedInjector;
import com.velmebex.express.suggestion.SuggestionFragment;
import com.velmebex.express.suggestion.SuggestionFragment_GeneratedInjector;
import com.velmebex.express.suggestion.SuggestionFragment_MembersInjector;
import com.velmebex.express.suggestion.SuggestionListFragment;
import com.velmebex.express.suggestion.SuggestionListFragment_GeneratedInjector;
import com.velmebex.express.ui.AddMaterialReceiverFragmentEntryPoint;
import com.velmebex.express.ui.CancelTaskClickListener;
import com.velmebex.express.ui.MaterialDetailFragmentEntryPoint;
import com.velmebex.express.ui.MaterialListFragmentEntryPoint;
import com.velmebex.express.ui.MaterialOrderFragmentEntryPoint;
import com.velmebex.express.ui.MaterialRecordListFragmentEntryPoint;
import com.velmebex.express.ui.OriginatingEntryPoint;
import com.velmebex.express.ui.ParcelQueryFragmentEntryPoint;
import com.velmebex.express.ui.ReceiverFragmentEntryPoint;
import com.velmebex.express.ui.ReceiverListFragmentEntryPoint;
import com.velmebex.express.user.api.UserCacheService;
import com.velmebex.split.ThViewVisibilitySwitch;

/**
 * The suppression covers every member of the class, so an unchecked conversion added anywhere
 * below compiles without a warning. Because the class is final and concrete, it must satisfy every
 * interface in its long implements list at once; the inject methods below are the ones that take a
 * fragment. Adding a screen means adding its interface here and an inject method that assigns
 * whatever that screen needs.
 */
@SuppressWarnings("unchecked")
public final class FragmentInjectorImpl implements g4.d_2, AppIndexFragmentEntryPoint, CodApplyFragmentEntryPoint,
    HomeFragmentEntryPoint, TypeAndWeightFragmentEntryPoint, AdvertisementFragmentEntryPoint,
    CallCourierFragment_GeneratedInjector, SearchAddressFragmentHw_GeneratedInjector,
    SearchAddressFragment_GeneratedInjector, SearchLocationFragmentHw_GeneratedInjector,
    SearchLocationFragment_GeneratedInjector, ServicePointFragment_GeneratedInjector,
    CompensatedFragment_GeneratedInjector, CompensatingFragment_GeneratedInjector,
    CompensationFragment_GeneratedInjector, StandardPriceEntryPoint, EditInvoiceFragmentEntryPoint,
    InvoiceApplyFragmentEntryPoint, InvoiceFragmentEntryPoint, InvoiceTitleFragmentEntryPoint,
    FhInvoiceFragmentEntryPoint, FhInvoiceEntryPoint, ElectronicReceiptFragmentEntryPoint,
    ParcelListFragmentEntryPoint, CommonMyParcelListFragmentEntryPoint, ParcelListSubFragmentEntryPoint,
    AuthenticationFragmentEntryPoint, BiopsyFragmentEntryPoint, FirstStepFragmentEntryPoint,
    SecondStepFragmentEntryPoint, ThirdStepFragmentEntryPoint, BillDetailedFragmentEntryPoint,
    CreditBillFragmentEntryPoint, CreditPayBillFragmentEntryPoint, HistoryCreditBillFragmentEntryPoint,
    MonthBillFragmentEntryPoint, OverdueBillFragmentEntryPoint, CreditPayHomeFragmentInjector,
    RepaymentEntryPointD, RepaymentEntryPointF, RepaymentEntryPointH,
    InstalmentCreditFragment_GeneratedInjector, InstalmentDetailFragment_GeneratedInjector,
    InstalmentRepaymentFragment_GeneratedInjector, InstalmentSuccessFragment_GeneratedInjector,
    SelectInstalmentFragment_GeneratedInjector, InstalmentRecordDetailFragment_GeneratedInjector,
    InstalmentRecordFragment_GeneratedInjector, ResultFragmentEntryPoint, ResultSheetEntryPoint,
    FillFragmentInjector, BaseFillFragmentInjector, MainFragmentInjector, MainScreenInjector, MainInjector,
    AddressFillFragmentImplEntryPoint, AddressFillEntryPoint, AddressBookEntryPoint, ChooseReceiverEntryPoint,
    EditAddressEntryPoint, AlterParcelFragment_GeneratedInjector, BAlterParcelFragment_GeneratedInjector,
    MyReceiveFragment_GeneratedInjector, MyReceiveOtherParcelListFragment_GeneratedInjector,
    MyReceiveParcelListFragment_GeneratedInjector, MyReceiveReceivedParcelListFragment_GeneratedInjector,
    MySendFragment_GeneratedInjector, OrderTaskDetailFragment_GeneratedInjector,
    PackageSearchFragment_GeneratedInjector, ParcelDetailFragment_GeneratedInjector,
    ParcelInfoFragment_GeneratedInjector, ParcelTaskDetailFragment_GeneratedInjector,
    RecordListFragment_GeneratedInjector, RecordListIndexFragment_GeneratedInjector,
    RouteFragment_GeneratedInjector, SettingFragment_GeneratedInjector, MineHomeFragment_GeneratedInjector,
    AddressEntryPointJ, AddressEntryPointL, AddressSupplierFragmentEntryPoint, AddressEntryPointP,
    AddressEntryPointR, BaseAddressFragmentEntryPoint, ListAddressFragmentEntryPoint,
    MaterialFragment_GeneratedInjector, EmailEditFragment_GeneratedInjector, ItemTypeListFragmentEntryPoint,
    ItemTypeFragmentEntryPoint, LocationConfirmFragmentHwEntryPoint, LocationConfirmFragmentEntryPoint,
    BLoginFragment_GeneratedInjector, IndexFragment_GeneratedInjector, SetPasswordFragment_GeneratedInjector,
    UserLoginFragment_GeneratedInjector, ExpressFragmentEntryPoint, DeliveryIndexEntryPoint,
    HiltCreditBaseEntryPoint, MineHomeFragmentEntryPoint, AddInsuranceEntryPoint, BatchPrintFragmentInjector,
    BatchDetailFragmentInjector, BatchFragmentInjector, BatchSubPrintFragmentInjector,
    PrintOrderFragmentHiltInjector, BasePrintOrderFragmentHiltInjector, OrderFragmentHiltInjector,
    BaseInquireRouteFragmentInjector, ParcelInquireRouteFragmentInjector, ParcelInquireRouteHiltInjector,
    PersonalFragmentEntryPoint, PlaceOrderEntryPointA, PlaceOrderEntryPointC, PlaceOrderEntryPointE,
    PlaceOrderEntryPointG, BasePlaceOrderFragmentEntryPoint, PlaceOrderU2EntryPoint, PlaceOrderW2EntryPoint,
    PlaceOrderY2EntryPoint, PlaceOrderEntryPointE0, NewDeliveryFragmentEntryPoint, PlaceOrderEntryPointZ0,
    PrintOrderServiceFragmentEntryPoint, ServiceAndChargeFragmentEntryPoint,
    PrintPreviewSeniorFragmentEntryPoint, ProblematicGEntryPoint, OrderVerificationFragmentEntryPoint,
    ProblematicKEntryPoint, ProblematicParcelDetailFragmentEntryPoint, ExtendedFragmentEntryPoint,
    RecordParcelListFragmentEntryPoint, ContentFragmentEntryPoint, RecordFragmentEntryPoint,
    GenericFragmentEntryPoint, SearchFragmentEntryPoint, CParcelDetailHiltModule, CParcelInfoHiltModule,
    CParcelTaskHiltModule, PackageSearchFragmentEntryPoint, UserCacheFragmentEntryPoint,
    RecordListFragmentEntryPoint, HiltComponentFragmentEntryPoint, MyParcelListFragmentEntryPoint,
    ParcelFragmentEntryPoint, FillFragmentEntryPoint, RegisterFragmentEntryPoint,
    AccountSafeFragment_GeneratedInjector, PrivacyManagerFragment_GeneratedInjector,
    SettingsFragment_GeneratedInjector, ComplaintFragment_GeneratedInjector,
    ComplaintListFragment_GeneratedInjector, ComplaintSuggestionFragment_GeneratedInjector,
    FeedBackDetailFragment_GeneratedInjector, FeedBackListFragment_GeneratedInjector,
    PreComplaintFragment_GeneratedInjector, SuggestionDetailFragment_GeneratedInjector,
    SuggestionFragment_GeneratedInjector, SuggestionListFragment_GeneratedInjector,
    AddMaterialReceiverFragmentEntryPoint, ParcelQueryFragmentEntryPoint, MaterialDetailFragmentEntryPoint,
    OriginatingEntryPoint, MaterialListFragmentEntryPoint, MaterialOrderFragmentEntryPoint,
    ReceiverFragmentEntryPoint, MaterialRecordListFragmentEntryPoint, CancelTaskClickListener,
    ReceiverListFragmentEntryPoint, yh.b_2, ai.a_2 {
  // Source of the two shared dependencies read below: userCacheServiceProvider, whose get() result
  // is cast to UserCacheService, and mainApi(). Being final, it is fixed when the injector is
  // built, and each inject method reads it afresh at call time instead of keeping what it
  // returned.
  public final AppComponent appComponent;

  // Activity-level component taken in at construction; public and final like appComponent, so it
  // cannot be replaced once this injector exists.
  public final AppSubcomponent activityComponent;

  // Takes both components without null checks, so a null appComponent goes unnoticed until a
  // method that reads it runs. For example, injectCompensatedFragment would then throw
  // NullPointerException, while injectParcelDetailFragment, which only builds a new
  // ThViewVisibilitySwitch, would still finish normally.
  public FragmentInjectorImpl(AppComponent appComponent, AppSubcomponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  // Writes the fields directly rather than through a members-injector helper. This compiles only
  // while userCacheService and visibilitySwitch stay accessible from package app.di; making either
  // private, or package-private in the record package, breaks this method at compile time.
  @Override
  public void injectAlterParcelFragment(AlterParcelFragment alterParcelFragment) {
    // The provider's get() result is cast. If it ever yields an object that is not a
    // UserCacheService, the cast throws ClassCastException before the field is set. With a null
    // fragment, get() still runs first and the assignment then throws NullPointerException.
    alterParcelFragment.userCacheService = (UserCacheService) appComponent.userCacheServiceProvider.get();
    // A fresh switch is made on each call, so two fragments injected here never share one, and
    // whatever a switch holds stays with its own screen.
    alterParcelFragment.visibilitySwitch = new ThViewVisibilitySwitch();
  }

  // Performs the same two direct assignments as the AlterParcelFragment method. The bodies are
  // written out separately, so a dependency added to one of these screens is not picked up by the
  // other unless it is also added there.
  @Override
  public void injectBAlterParcelFragment(BAlterParcelFragment bAlterParcelFragment) {
    bAlterParcelFragment.userCacheService = (UserCacheService) appComponent.userCacheServiceProvider.get();
    bAlterParcelFragment.visibilitySwitch = new ThViewVisibilitySwitch();
  }

  // Fills five dependencies through BLoginFragment_MembersInjector's static setters. The user
  // cache and mainApi come from appComponent, while FcpForeignApiImpl, FcpCacheApiImpl and the
  // visibility switch are built new on each call.
  @Override
  public void injectBLoginFragment(BLoginFragment bLoginFragment) {
    BLoginFragment_MembersInjector.injectUserCacheService(bLoginFragment,
        (UserCacheService) appComponent.userCacheServiceProvider.get());
    BLoginFragment_MembersInjector.injectMainApi(bLoginFragment, appComponent.mainApi());
    // A new FcpForeignApiImpl is made here and in the feedback-detail, index, parcel-info and
    // user-login methods, so each of those screens holds its own instance; this class keeps no
    // reference to any of them.
    BLoginFragment_MembersInjector.injectFcpForeignApi(bLoginFragment, new FcpForeignApiImpl());
    BLoginFragment_MembersInjector.injectFcpCacheApi(bLoginFragment, new FcpCacheApiImpl());
    BLoginFragment_MembersInjector.injectVisibilitySwitch(bLoginFragment, new ThViewVisibilitySwitch());
  }

  // Uses CallCourierFragment_MembersInjector instead of direct field writes, so the fragment's
  // fields may stay hidden as long as the helper's setters accept these two values.
  @Override
  public void injectCallCourierFragment(CallCourierFragment callCourierFragment) {
    CallCourierFragment_MembersInjector.injectUserCacheService(callCourierFragment,
        (UserCacheService) appComponent.userCacheServiceProvider.get());
    CallCourierFragment_MembersInjector.injectVisibilitySwitch(callCourierFragment, new ThViewVisibilitySwitch());
  }

  // Sets only the user cache; unlike the alter-parcel screens, no visibility switch is given.
  @Override
  public void injectCompensatedFragment(CompensatedFragment compensatedFragment) {
    compensatedFragment.userCacheService = (UserCacheService) appComponent.userCacheServiceProvider.get();
  }

  // Same single assignment as the compensated screen; both rely on userCacheService being
  // reachable from this package.
  @Override
  public void injectCompensatingFragment(CompensatingFragment compensatingFragment) {
    compensatingFragment.userCacheService = (UserCacheService) appComponent.userCacheServiceProvider.get();
  }

  // Empty body: CompensationFragment receives nothing from this injector, unlike its compensated
  // and compensating siblings, which each get a user cache.
  @Override
  public void injectCompensationFragment(CompensationFragment compensationFragment) {
  }

  // The complaint, complaint-list and complaint-suggestion methods all leave their fragments
  // untouched. Among the complaint screens, only PreComplaintFragment gets fields here.
  @Override
  public void injectComplaintFragment(ComplaintFragment complaintFragment) {
  }

  @Override
  public void injectComplaintListFragment(ComplaintListFragment complaintListFragment) {
  }

  @Override
  public void injectComplaintSuggestionFragment(
      ComplaintSuggestionFragment complaintSuggestionFragment) {
  }

  // Gets an FcpForeignApiImpl and a switch but no user cache. It never reads appComponent, so it
  // runs the same whatever that component holds.
  @Override
  public void injectFeedBackDetailFragment(FeedBackDetailFragment feedBackDetailFragment) {
    FeedBackDetailFragment_MembersInjector.injectFcpForeignApi(feedBackDetailFragment, new FcpForeignApiImpl());
    FeedBackDetailFragment_MembersInjector.injectVisibilitySwitch(feedBackDetailFragment, new ThViewVisibilitySwitch());
  }

  // Leaves the list fragment unchanged; only the detail screen of the feedback pair is filled in
  // this class.
  @Override
  public void injectFeedBackListFragment(FeedBackListFragment feedBackListFragment) {
  }

  // The widest injection here, with seven setters. Each argument is either read from appComponent
  // or constructed on the spot, and none is built from another, so no value passed here depends on
  // an earlier call in this method.
  @Override
  public void injectIndexFragment(IndexFragment indexFragment) {
    IndexFragment_MembersInjector.injectVisibilitySwitch(indexFragment, new ThViewVisibilitySwitch());
    IndexFragment_MembersInjector.injectUserCacheService(indexFragment,
        (UserCacheService) appComponent.userCacheServiceProvider.get());
    // FlpForeignApiImpl and WalletCacheApiImpl are built only here and in the UserLoginFragment
    // method. Each call yields new instances, so the index and login screens never receive the
    // same objects from this class.
    IndexFragment_MembersInjector.injectFlpForeignApi(indexFragment, new FlpForeignApiImpl());
    IndexFragment_MembersInjector.injectWalletCacheApi(indexFragment, new WalletCacheApiImpl());
    IndexFragment_MembersInjector.injectFcpForeignApi(indexFragment, new FcpForeignApiImpl());
    IndexFragment_MembersInjector.injectFcpCacheApi(indexFragment, new FcpCacheApiImpl());
    // mainApi() is called on every injection. Whether two fragments end up with the same object
    // depends on what appComponent returns, not on anything kept here.
    IndexFragment_MembersInjector.injectMainApi(indexFragment, appComponent.mainApi());
  }

  // None of the seven instalment screens, SelectInstalmentFragment and the two record screens
  // included, gets a field from this injector. A dependency added to any of them has to be
  // assigned in its own method here, because calling these empty methods changes nothing.
  @Override
  public void injectInstalmentCreditFragment(InstalmentCreditFragment instalmentCreditFragment) {
  }

  @Override
  public void injectInstalmentDetailFragment(InstalmentDetailFragment instalmentDetailFragment) {
  }

  @Override
  public void injectInstalmentRecordDetailFragment(
      InstalmentRecordDetailFragment instalmentRecordDetailFragment) {
  }

  @Override
  public void injectInstalmentRecordFragment(InstalmentRecordFragment instalmentRecordFragment) {
  }

  @Override
  public void injectInstalmentRepaymentFragment(
      InstalmentRepaymentFragment instalmentRepaymentFragment) {
  }

  @Override
  public void injectInstalmentSuccessFragment(
      InstalmentSuccessFragment instalmentSuccessFragment) {
  }

  // Empty: MaterialFragment is registered through its interface but gets no values from this
  // class.
  @Override
  public void injectMaterialFragment(MaterialFragment materialFragment) {
  }

  // The email, privacy and settings screens fill their own fields in their Hilt bases.
  @Override
  public void injectEmailEditFragment(EmailEditFragment emailEditFragment) {
  }

  @Override
  public void injectPrivacyManagerFragment(PrivacyManagerFragment privacyManagerFragment) {
  }

  @Override
  public void injectSettingsFragment(SettingsFragment settingsFragment) {
  }

  // MyReceiveFragment itself gets nothing, while its three parcel-list screens below each get a
  // user cache by direct field assignment.
  @Override
  public void injectMyReceiveFragment(MyReceiveFragment myReceiveFragment) {
  }

  @Override
  public void injectMyReceiveOtherParcelListFragment(
      MyReceiveOtherParcelListFragment myReceiveOtherParcelListFragment) {
    // The cast provider value is written straight into the field, so this line depends on
    // userCacheService being visible outside the record package.
    myReceiveOtherParcelListFragment.userCacheService =
        (UserCacheService) appComponent.userCacheServiceProvider.get();
  }

  @Override
  public void injectMyReceiveParcelListFragment(
      MyReceiveParcelListFragment myReceiveParcelListFragment) {
    // Identical pattern to the other-parcel list; each call reads the provider again rather than
    // reusing a value from an earlier injection.
    myReceiveParcelListFragment.userCacheService = (UserCacheService) appComponent.userCacheServiceProvider.get();
  }

  @Override
  public void injectMyReceiveReceivedParcelListFragment(
      MyReceiveReceivedParcelListFragment myReceiveReceivedParcelListFragment) {
    // Third of the receive-side lists; like its two siblings, it gets no visibility switch.
    myReceiveReceivedParcelListFragment.userCacheService =
        (UserCacheService) appComponent.userCacheServiceProvider.get();
  }

  // Send and order-task screens leave their fragments as they were; only the receive-side lists in
  // this group get a user cache.
  @Override
  public void injectMySendFragment(MySendFragment mySendFragment) {
  }

  @Override
  public void injectOrderTaskDetailFragment(OrderTaskDetailFragment orderTaskDetailFragment) {
  }

  // The user cache is the only value passed in, and it goes through
  // PackageSearchFragment_MembersInjector rather than a direct field write.
  @Override
  public void injectPackageSearchFragment(PackageSearchFragment packageSearchFragment) {
    PackageSearchFragment_MembersInjector.injectUserCacheService(packageSearchFragment,
        (UserCacheService) appComponent.userCacheServiceProvider.get());
  }

  // Only a new visibility switch is set, so this method neither reads appComponent nor builds any
  // API object.
  @Override
  public void injectParcelDetailFragment(ParcelDetailFragment parcelDetailFragment) {
    ParcelDetailFragment_MembersInjector.injectVisibilitySwitch(parcelDetailFragment, new ThViewVisibilitySwitch());
  }

  // Sets three values through ParcelInfoFragment_MembersInjector: the shared user cache from
  // appComponent, plus a new FcpForeignApiImpl and a new switch made for this fragment alone.
  @Override
  public void injectParcelInfoFragment(ParcelInfoFragment parcelInfoFragment) {
    ParcelInfoFragment_MembersInjector.injectUserCacheService(parcelInfoFragment,
        (UserCacheService) appComponent.userCacheServiceProvider.get());
    ParcelInfoFragment_MembersInjector.injectFcpForeignApi(parcelInfoFragment, new FcpForeignApiImpl());
    ParcelInfoFragment_MembersInjector.injectVisibilitySwitch(parcelInfoFragment, new ThViewVisibilitySwitch());
  }

  // Empty, like the order-task detail screen above; the parcel-info and parcel-detail screens are
  // the only parcel detail views filled here.
  @Override
  public void injectParcelTaskDetailFragment(ParcelTaskDetailFragment parcelTaskDetailFragment) {
  }

  // Receives the user cache and a switch, the same pair that CallCourierFragment and
  // SetPasswordFragment get, each through its own helper class.
  @Override
  public void injectPreComplaintFragment(PreComplaintFragment preComplaintFragment) {
    PreComplaintFragment_MembersInjector.injectUserCacheService(preComplaintFragment,
        (UserCacheService) appComponent.userCacheServiceProvider.get());
    PreComplaintFragment_MembersInjector.injectVisibilitySwitch(preComplaintFragment, new ThViewVisibilitySwitch());
  }

  // Only the user cache is set, through RecordListFragment_MembersInjector.
  @Override
  public void injectRecordListFragment(RecordListFragment recordListFragment) {
    RecordListFragment_MembersInjector.injectUserCacheService(recordListFragment,
        (UserCacheService) appComponent.userCacheServiceProvider.get());
  }

  @Override
  public void injectRecordListIndexFragment(RecordListIndexFragment recordListIndexFragment) {
    // Borrows RecordListFragment_MembersInjector instead of a helper of its own. This compiles
    // only because a RecordListIndexFragment is accepted as that setter's parameter, so changing
    // the list screen's setter signature affects both screens.
    RecordListFragment_MembersInjector.injectUserCacheService(recordListIndexFragment,
        (UserCacheService) appComponent.userCacheServiceProvider.get());
  }

  // Empty; the route screen gets nothing from this injector.
  @Override
  public void injectRouteFragment(RouteFragment routeFragment) {
  }

  // The address and location search screens, standard and Hw variants alike, receive nothing here.
  // The four methods stay parallel, all empty.
  @Override
  public void injectSearchAddressFragment(SearchAddressFragment searchAddressFragment) {
  }

  @Override
  public void injectSearchAddressFragmentHw(SearchAddressFragmentHw searchAddressFragmentHw) {
  }

  @Override
  public void injectSearchLocationFragment(SearchLocationFragment searchLocationFragment) {
  }

  @Override
  public void injectSearchLocationFragmentHw(SearchLocationFragmentHw searchLocationFragmentHw) {
  }

  @Override
  public void injectSelectInstalmentFragment(SelectInstalmentFragment selectInstalmentFragment) {
  }

  // Only the user cache is passed, through ServicePointFragment_MembersInjector.
  @Override
  public void injectServicePointFragment(ServicePointFragment servicePointFragment) {
    ServicePointFragment_MembersInjector.injectUserCacheService(servicePointFragment,
        (UserCacheService) appComponent.userCacheServiceProvider.get());
  }

  // Gets the user cache and a new switch. Unlike the two login screens, it receives no mainApi and
  // no payment-related API objects.
  @Override
  public void injectSetPasswordFragment(SetPasswordFragment setPasswordFragment) {
    SetPasswordFragment_MembersInjector.injectUserCacheService(setPasswordFragment,
        (UserCacheService) appComponent.userCacheServiceProvider.get());
    SetPasswordFragment_MembersInjector.injectVisibilitySwitch(setPasswordFragment, new ThViewVisibilitySwitch());
  }

  // Suggestion detail and list leave their fragments as they were; only SuggestionFragment in this
  // group gets a value.
  @Override
  public void injectSuggestionDetailFragment(SuggestionDetailFragment suggestionDetailFragment) {
  }

  // Sets just a new visibility switch, so this injection works without reading appComponent.
  @Override
  public void injectSuggestionFragment(SuggestionFragment suggestionFragment) {
    SuggestionFragment_MembersInjector.injectVisibilitySwitch(suggestionFragment, new ThViewVisibilitySwitch());
  }

  @Override
  public void injectSuggestionListFragment(SuggestionListFragment suggestionListFragment) {
  }

  // Mirrors the IndexFragment method with the same seven values, in a different order. The user
  // cache and mainApi come from appComponent, while FlpForeignApiImpl, WalletCacheApiImpl,
  // FcpForeignApiImpl, FcpCacheApiImpl and the switch are built anew for this fragment alone.
  @Override
  public void injectUserLoginFragment(UserLoginFragment userLoginFragment) {
    UserLoginFragment_MembersInjector.injectUserCacheService(userLoginFragment,
        (UserCacheService) appComponent.userCacheServiceProvider.get());
    UserLoginFragment_MembersInjector.injectMainApi(userLoginFragment, appComponent.mainApi());
    UserLoginFragment_MembersInjector.injectFlpForeignApi(userLoginFragment, new FlpForeignApiImpl());
    UserLoginFragment_MembersInjector.injectWalletCacheApi(userLoginFragment, new WalletCacheApiImpl());
    UserLoginFragment_MembersInjector.injectFcpForeignApi(userLoginFragment, new FcpForeignApiImpl());
    UserLoginFragment_MembersInjector.injectFcpCacheApi(userLoginFragment, new FcpCacheApiImpl());
    UserLoginFragment_MembersInjector.injectVisibilitySwitch(userLoginFragment, new ThViewVisibilitySwitch());
  }
}
