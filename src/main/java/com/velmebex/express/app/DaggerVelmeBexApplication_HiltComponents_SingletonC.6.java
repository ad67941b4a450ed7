package com.velmebex.express.app;
import com.beldalio.express.launcher.WelcomeFragment;
import com.beldalio.express.launcher.WelcomeFragment_MembersInjector;
import com.beldalio.express.launcher.index.AppIndexFragment;
import com.beldalio.express.launcher.index.AppIndexFragment_MembersInjector;
import com.velmebex.common.CodApplyFragment;
import com.velmebex.common.CodApplyFragment_MembersInjector;
import com.velmebex.common.DeliveryFragment;
import com.velmebex.common.DeliveryFragment_MembersInjector;
import com.velmebex.common.HomeFragment;
import com.velmebex.common.HomeFragment_MembersInjector;
import com.velmebex.common.TypeAndWeightFragment;
import com.velmebex.common.TypeAndWeightFragment_MembersInjector;
import com.velmebex.common.advertisement.AdvertisementFragment;
import com.velmebex.common.advertisement.AdvertisementFragment_MembersInjector;
import com.velmebex.common.call.CallCourierFragment;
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
import com.velmebex.enterpriseuser.set.KAMineHomeFragment;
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
import com.velmebex.express.impl.MaterialActionImpl;
import com.velmebex.express.login.BLoginFragment;
import com.velmebex.express.login.IndexFragment;
import com.velmebex.express.login.UserLoginFragment;
import com.velmebex.express.login.api.impl.LoginApiImpl;
import com.velmebex.express.main.CDeliveryFragment;
import com.velmebex.express.main.CDeliveryIndexFragment;
import com.velmebex.express.main.CHomeFragment;
import com.velmebex.express.main.DeliveryIndexFragment;
import com.velmebex.express.main.IDBarcodeFragment;
import com.velmebex.express.main.MineHomeFragment;
import com.velmebex.express.order.AddInsuranceFragment;
import com.velmebex.express.order.batch.BBatchPrintFragment;
import com.velmebex.express.order.batch.BatchDetailFragment;
import com.velmebex.express.order.batch.BatchFragment;
import com.velmebex.express.order.batch.CBatchPrintFragment;
import com.velmebex.express.order.print.BPrintOrderFragment;
import com.velmebex.express.order.print.BasePrintOrderFragment;
import com.velmebex.express.order.print.CPrintOrderFragment;
import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl;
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
import com.velmebex.split.ThViewVisibilitySwitch;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Root of the component tree: singleton, then activity-retained, activity and fragment components
 * nested inside. Each inner class keeps final references to all of its ancestors, so an inner
 * binding reaches an outer one directly instead of walking a parent chain.
 */
public final class DaggerVelmeBexApplication_HiltComponents_SingletonC extends VelmeBexApplication_HiltComponents.SingletonC {
  /**
   * Self-reference so that nested components and builders can be handed singletonC uniformly. It
   * is the same object as this.
   */
  private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Activity-retained component: it sits between the singleton and each activity component and
   * keeps the singleton root to reach app-wide bindings.
   */
  private static final class ActivityRetainedCImpl extends VelmeBexApplication_HiltComponents.ActivityRetainedC {
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

    /**
     * One activity component per activity. It stores both ancestors so the fragment components
     * created under it can be given the full chain.
     */
    private static final class ActivityCImpl extends VelmeBexApplication_HiltComponents.ActivityC {
      private final ActivityCImpl activityCImpl = this;

      private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Fragment-level component. The three ancestor fields are final, so a fragment component
       * stays tied to the activity component it was created with.
       */
      private static final class FragmentCI extends VelmeBexApplication_HiltComponents.FragmentC {
        private final FragmentCI fragmentCI = this;

        private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        /**
         * An empty body means this fragment gets no fields set by this component. The override
         * must still exist because FragmentC declares an inject method for each of these fragment
         * types.
         */
        @Override
        public void injectBAddressBookFragment(BAddressBookFragment fragment) {
        }

        @Override
        public void injectBChooseReceiverFragment(BChooseReceiverFragment fragment) {
        }

        @Override
        public void injectUpdateReceiverAddressFragment(UpdateReceiverAddressFragment fragment) {
        }

        /**
         * This public entry point only forwards to the private helper that sets the fields. Adding
         * an injected member changes the helper, not this override.
         */
        @Override
        public void injectAlterParcelFragment(AlterParcelFragment fragment) {
          injectAlterParcelFragment2(fragment);
        }

        @Override
        public void injectBAlterParcelFragment(BAlterParcelFragment fragment) {
          injectBAlterParcelFragment2(fragment);
        }

        @Override
        public void injectPackageSearchFragment(PackageSearchFragment fragment) {
          injectPackageSearchFragment2(fragment);
        }

        @Override
        public void injectParcelInfoFragment(ParcelInfoFragment fragment) {
          injectParcelInfoFragment2(fragment);
        }

        @Override
        public void injectRecordListFragment(RecordListFragment fragment) {
          injectRecordListFragment2(fragment);
        }

        @Override
        public void injectRecordListIndexFragment(RecordListIndexFragment fragment) {
          injectRecordListIndexFragment2(fragment);
        }

        @Override
        public void injectBSettingFragment(BSettingFragment fragment) {
        }

        @Override
        public void injectKAMineHomeFragment(KAMineHomeFragment fragment) {
          injectKAMineHomeFragment2(fragment);
        }

        @Override
        public void injectAddressListFragment(AddressListFragment fragment) {
        }

        @Override
        public void injectAddressManageFragment(AddressManageFragment fragment) {
        }

        @Override
        public void injectAddressSupplierFragment(AddressSupplierFragment fragment) {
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

        @Override
        public void injectMaterialFragment(MaterialFragment fragment) {
        }

        @Override
        public void injectEmailEditFragment(EmailEditFragment emailEditFragment) {
        }

        @Override
        public void injectCFillFragment(CFillFragment fragment) {
          injectCFillFragment2(fragment);
        }

        @Override
        public void injectBLoginFragment(BLoginFragment bLoginFragment) {
          injectBLoginFragment2(bLoginFragment);
        }

        @Override
        public void injectIndexFragment(IndexFragment indexFragment) {
          injectIndexFragment2(indexFragment);
        }

        @Override
        public void injectUserLoginFragment(UserLoginFragment userLoginFragment) {
          injectUserLoginFragment2(userLoginFragment);
        }

        @Override
        public void injectCDeliveryFragment(CDeliveryFragment fragment) {
          injectCDeliveryFragment2(fragment);
        }

        @Override
        public void injectCDeliveryIndexFragment(CDeliveryIndexFragment fragment) {
          injectCDeliveryIndexFragment2(fragment);
        }

        @Override
        public void injectCHomeFragment(CHomeFragment fragment) {
          injectCHomeFragment2(fragment);
        }

        @Override
        public void injectDeliveryIndexFragment(DeliveryIndexFragment fragment) {
          injectDeliveryIndexFragment2(fragment);
        }

        @Override
        public void injectIDBarcodeFragment(IDBarcodeFragment fragment) {
          injectIDBarcodeFragment2(fragment);
        }

        @Override
        public void injectMineHomeFragment(MineHomeFragment fragment) {
          injectMineHomeFragment2(fragment);
        }

        @Override
        public void injectAddInsuranceFragment(AddInsuranceFragment fragment) {
          injectAddInsuranceFragment2(fragment);
        }

        @Override
        public void injectBBatchPrintFragment(BBatchPrintFragment bBatchPrintFragment) {
        }

        @Override
        public void injectBatchDetailFragment(BatchDetailFragment fragment) {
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
          injectInquireRouteFragment2(inquireRouteFragment);
        }

        @Override
        public void injectPersonalFragment(PersonalFragment personalFragment) {
          injectPersonalFragment2(personalFragment);
        }

        @Override
        public void injectBReceiverAlterFillFragment(BReceiverAlterFillFragment fragment) {
          injectBReceiverAlterFillFragment2(fragment);
        }

        @Override
        public void injectBReceiverFillFragment(BReceiverFillFragment fragment) {
          injectBReceiverFillFragment2(fragment);
        }

        @Override
        public void injectBUserDeliveryFragment(BUserDeliveryFragment fragment) {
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
          injectPrintOrderServiceFragment2(fragment);
        }

        @Override
        public void injectServiceAndChargeFragment(ServiceAndChargeFragment fragment) {
          injectServiceAndChargeFragment2(fragment);
        }

        @Override
        public void injectPrintPreviewSeniorFragment(PrintPreviewSeniorFragment printPreviewSeniorFragment) {
        }

        @Override
        public void injectCAlterParcelFragment(CAlterParcelFragment fragment) {
          injectCAlterParcelFragment2(fragment);
        }

        @Override
        public void injectCParcelTaskDetailFragment(CParcelTaskDetailFragment fragment) {
        }

        @Override
        public void injectCRecordListFragment(CRecordListFragment fragment) {
          injectCRecordListFragment2(fragment);
        }

        @Override
        public void injectCRecordListIndexFragment(CRecordListIndexFragment fragment) {
          injectCRecordListIndexFragment2(fragment);
        }

        @Override
        public void injectUpdateParcelFragment(UpdateParcelFragment fragment) {
          injectUpdateParcelFragment2(fragment);
        }

        @Override
        public void injectRegisterFragment(RegisterFragment registerFragment) {
          injectRegisterFragment2(registerFragment);
        }

        @Override
        public void injectPrivacyManagerFragment(PrivacyManagerFragment fragment) {
          injectPrivacyManagerFragment2(fragment);
        }

        @Override
        public void injectSettingsFragment(SettingsFragment fragment) {
          injectSettingsFragment2(fragment);
        }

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

        @Override
        public void injectMaterialDetailFragment(MaterialDetailFragment materialDetailFragment) {
        }

        @Override
        public void injectMaterialListFragment(MaterialListFragment materialListFragment) {
        }

        @Override
        public void injectMaterialOrderFragment(MaterialOrderFragment materialOrderFragment) {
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
          // This component adds no ViewModel factory of its own and hands back the activity's, so
          // fragment ViewModels resolve against the same setup as the hosting activity.
          return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          // Passes every ancestor plus this fragment component, so a view built under a fragment
          // can resolve singleton, retained, activity and fragment bindings. Leaving out
          // fragmentCI would cut such views off from fragment-level bindings.
          return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCI);
        }

        /**
         * Each helper sets fields through the fragment's MembersInjector and returns the very
         * instance it was given, so callers may chain on the result.
         */
        private WelcomeFragment injectWelcomeFragment2(WelcomeFragment instance) {
          // Both dependencies are reached through the singleton component rather than built here.
          WelcomeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          WelcomeFragment_MembersInjector.injectMainApi(instance, singletonC.mainApiImpl());
          return instance;
        }

        private AppIndexFragment injectAppIndexFragment2(AppIndexFragment instance) {
          // LoginApiImpl is constructed fresh for each injection, while mainApi comes through the
          // singleton component. Login API state is not shared with other fragments.
          AppIndexFragment_MembersInjector.injectLoginApi(instance, new LoginApiImpl());
          AppIndexFragment_MembersInjector.injectMainApi(instance, singletonC.mainApiImpl());
          // The address supplier is built from the module instance held by the activity component.
          // Every fragment in one activity therefore draws on that activity's addressModule, not
          // on a per-fragment module.
          AppIndexFragment_MembersInjector.injectAddressSupplier(instance, AddressModule_ProvideAddressSupplierFactory.provideAddressSupplier(activityCImpl.addressModule));
          return instance;
        }

        /**
         * Mixes a singleton-reached cache service with a freshly constructed visibility switch.
         */
        private CodApplyFragment injectCodApplyFragment2(CodApplyFragment instance) {
          CodApplyFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          // A new ThViewVisibilitySwitch is created on every call, so no two fragments, and no two
          // injections of one fragment, share a switch.
          CodApplyFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        /**
         * Only the visibility switch is injected, and it is a new instance per call.
         */
        private DeliveryFragment injectDeliveryFragment2(DeliveryFragment instance) {
          DeliveryFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        /**
         * Five fields are set in sequence. Each setter is independent, so their order carries no
         * meaning for the fragment.
         */
        private HomeFragment injectHomeFragment2(HomeFragment instance) {
          // ParcelQueryApiImpl and MaterialActionImpl are created per injection. The cache and
          // scheme services are fetched through singletonC, and whether those calls return the
          // same object each time is decided there.
          HomeFragment_MembersInjector.injectMParcelQueryApi(instance, new ParcelQueryApiImpl());
          HomeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          HomeFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          HomeFragment_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
          HomeFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
          return instance;
        }

        /**
         * Sets three fields, two of them from the same userCacheService() call site.
         */
        private TypeAndWeightFragment injectTypeAndWeightFragment2(TypeAndWeightFragment instance) {
          TypeAndWeightFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          // The user cache service also serves as the resource service.
          TypeAndWeightFragment_MembersInjector.injectResourceService(instance, singletonC.userCacheService());
          // Fresh switch per injection, as with the other fragments that take one.
          TypeAndWeightFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        /**
         * Only the scheme service is set, reached through the singleton component.
         */
        private AdvertisementFragment injectAdvertisementFragment2(AdvertisementFragment instance) {
          AdvertisementFragment_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
          return instance;
        }

        /**
         * Same pairing as CodApplyFragment: a singleton-reached cache service and a new visibility
         * switch.
         */
        private CallCourierFragment injectCallCourierFragment2(CallCourierFragment instance) {
          CallCourierFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          CallCourierFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }
      }
    }
  }
}
