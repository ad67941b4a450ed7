package com.velmebex.express.app;

import android.app.Activity;
import androidx.lifecycle.SavedStateHandle;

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
import com.velmebex.common.speed.SpeedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.common.upcountry.UpcountryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.creditpay.CreditPayShellActivity;
import com.velmebex.creditpay.FullscreenActivity;
import com.velmebex.creditpay.authentication.AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.creditpay.authentication.ImageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.creditpay.authentication.OpenLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.creditpay.bill.CreditBillViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.creditpay.repayment.RepaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.creditpay.repayment.instalment.InstalmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.creditpay.repayment.record.RecordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.enterpriseuser.main.BDeliveryIndexFragment;
import com.velmebex.enterpriseuser.main.BDeliveryIndexFragment_Factory;
import com.velmebex.enterpriseuser.main.BHomeFragment;
import com.velmebex.enterpriseuser.main.BHomeFragment_Factory;
import com.velmebex.enterpriseuser.set.KAMineHomeFragment;
import com.velmebex.enterpriseuser.set.KAMineHomeFragment_Factory;
import com.velmebex.express.base.ui.UserShellActivity;
import com.velmebex.express.deliver.MaterialViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.email.viewmodel.EmailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.flp.viewmodel.FlpLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.login.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.main.CDeliveryIndexFragment;
import com.velmebex.express.main.CDeliveryIndexFragment_Factory;
import com.velmebex.express.main.MineHomeFragment;
import com.velmebex.express.main.MineHomeFragment_Factory;
import com.velmebex.express.main.PersonalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.main.ui.BMainActivity;
import com.velmebex.express.main.ui.MainActivity;
import com.velmebex.express.main.ui.UserMainActivity;
import com.velmebex.express.main.viewmodel.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.main.viewmodel.SwitchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.order.PrintViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl;
import com.velmebex.express.parcel.query.ui.ParcelQueryActivity;
import com.velmebex.express.parcel.query.viewmodel.ParcelQueryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.person.viewmodel.PersonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.placeorder.FillOrderActivity;
import com.velmebex.express.placeorder.OrderFillViewModel;
import com.velmebex.express.placeorder.OrderFillViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.placeorder.PlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.printer.ui.PrintMainActivity;
import com.velmebex.express.printer.ui.preview.PreviewPrinterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.register.viewmodel.RegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.suggestion.SuggestionShellActivity;
import com.velmebex.express.suggestion.viewmodel.SuggestionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.velmebex.express.ui.MaterialOrderActivity;
import com.velmebex.express.user.address.AddressModule;
import com.velmebex.express.viewmodel.MaterialOrderViewModel_HiltModules_KeyModule_ProvideFactory;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import java.util.Set;

import javax.inject.Provider;

public final class DaggerVelmeBexApplication_HiltComponents_SingletonC extends VelmeBexApplication_HiltComponents.SingletonC {
    /**
     * Self-reference handed to nested components, so they all point at this same singleton
     * instance.
     */
    private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC = this;
    /**
     * Source of the Application object that is passed to the view model factory.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Component kept across configuration changes of an activity. Activity components and view
     * model components are created beneath it.
     */
    private static final class ActivityRetainedCImpl extends VelmeBexApplication_HiltComponents.ActivityRetainedC {
        private final ActivityRetainedCImpl activityRetainedCImpl = this;
        private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

        /**
         * A new instance is built for each view model through ViewModelCBuilder, so its providers
         * never hand the same object to two view models.
         */
        private static final class ViewModelCImpl extends VelmeBexApplication_HiltComponents.ViewModelC {
            private final ViewModelCImpl viewModelCImpl = this;

            // Maps each id to the view model it creates.
            private static final class SwitchingProvider<T> implements Provider<T> {
                private final ViewModelCImpl viewModelCImpl;
                private final int id;

                @Override
                public T get() {
                    // The unchecked casts hold only because each id was paired with the matching
                    // view model type when this provider was created. A mismatched id fails at the
                    // caller with a ClassCastException, not here.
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
                            // This view model uses its no-argument constructor, so it takes
                            // nothing from the component and a new instance is made on every call.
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
                        default:
                            // Any id outside 0 to 30 is a wiring error, so it fails at once with
                            // an AssertionError that carries the bad id, instead of returning
                            // null.
                            throw new AssertionError(id);
                    }
                }
            }
        }

        /**
         * Builder for a view model component. The SavedStateHandle must be supplied before build()
         * is called.
         */
        private static final class ViewModelCBuilder implements VelmeBexApplication_HiltComponents.ViewModelC.Builder {
            private SavedStateHandle savedStateHandle;
            private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;
            private final ActivityRetainedCImpl activityRetainedCImpl;

            private ViewModelCBuilder(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
                    ActivityRetainedCImpl activityRetainedCImpl) {
                this.singletonC = singletonC;
                this.activityRetainedCImpl = activityRetainedCImpl;
            }

            @Override
            public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
                // Null is rejected here with a NullPointerException, so an explicit null never
                // reaches build().
                this.savedStateHandle = Preconditions.checkNotNull(handle);
                return this;
            }

            @Override
            public VelmeBexApplication_HiltComponents.ViewModelC build() {
                // build() throws IllegalStateException if savedStateHandle() was never called.
                // Every view model component needs the handle of the view model it serves.
                Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
                // Each build makes a new component, so nothing created inside one is shared
                // between two view models.
                return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
            }
        }

        /**
         * Per-activity component. It keeps links to its singleton and retained parents so the
         * builders it hands out can reach bindings from all three levels.
         */
        private static final class ActivityCImpl extends VelmeBexApplication_HiltComponents.ActivityC {
            private final ActivityCImpl activityCImpl = this;
            private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            /**
             * Address bindings for this activity come from this module, which is passed in by
             * whoever builds the component.
             */
            private final AddressModule addressModule;

            private ActivityCImpl(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
                    ActivityRetainedCImpl activityRetainedCImpl, AddressModule addressModuleParam, Activity activity) {
                this.singletonC = singletonC;
                this.activityRetainedCImpl = activityRetainedCImpl;
                addressModule = addressModuleParam;
            }

            private HomeFragment homeFragment() {
                // Each fragment is created by its factory first and only then has its members
                // injected. Using the instance before injection would leave the injected members
                // unset.
                return injectHomeFragment(HomeFragment_Factory.newInstance());
            }

            private CDeliveryIndexFragment cDeliveryIndexFragment() {
                return injectCDeliveryIndexFragment(CDeliveryIndexFragment_Factory.newInstance());
            }

            private MineHomeFragment mineHomeFragment() {
                return injectMineHomeFragment(MineHomeFragment_Factory.newInstance());
            }

            private BHomeFragment bHomeFragment() {
                return injectBHomeFragment(BHomeFragment_Factory.newInstance());
            }

            private BDeliveryIndexFragment bDeliveryIndexFragment() {
                return injectBDeliveryIndexFragment(BDeliveryIndexFragment_Factory.newInstance());
            }

            private KAMineHomeFragment kAMineHomeFragment() {
                return injectKAMineHomeFragment(KAMineHomeFragment_Factory.newInstance());
            }

            @Override
            public void injectWelcomeActivity(WelcomeActivity welcomeActivity) {
                // Delegates to the private helper, which sets the scheme service and parcel query
                // API members.
                injectWelcomeActivity2(welcomeActivity);
            }

            /**
             * This and the following empty overrides inject nothing into their activities. They
             * must still stay, because the parent component class declares every one of these
             * methods.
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
                // Delegates to a private helper with the 2 suffix for the same reason as
                // injectWelcomeActivity2.
                injectBMainActivity2(bMainActivity);
            }

            @Override
            public void injectMainActivity(MainActivity mainActivity) {
                injectMainActivity2(mainActivity);
            }

            @Override
            public void injectUserMainActivity(UserMainActivity userMainActivity) {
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

            @Override
            public Set<String> getViewModelKeys() {
                // The size hint 31 equals the number of provider cases, 0 to 30, and the keys are
                // listed in the same order as those cases. A view model added to or removed from
                // one list has to be changed in the other too. Otherwise its key is not
                // recognized, so it is not created through this component, or there is no case to
                // build it.
                return SetBuilder.<String>newSetBuilder(31).add(AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CallCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CategoryLimitViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CreditBillViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ElectrionicReceiptViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EmailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FlashLocationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FlpLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ImageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InquireViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InstalmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InvoiceTitleViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MaterialOrderViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MaterialViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OpenLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OrderFillViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ParcelQueryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PersonViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PersonalViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PreviewPrinterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PrintViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RecordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RepaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SpeedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SuggestionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SwitchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UpcountryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // Every call builds a new key set and a new view model builder. The factory uses
                // the keys to decide which view models come from this component, and it uses the
                // builder to make one component per view model.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
            }

            @Override
            public ViewModelComponentBuilder getViewModelComponentBuilder() {
                // A fresh builder is returned each time, so builder state from one view model
                // never carries over to another.
                return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                // The fragment builder is handed this activity component, so fragment components
                // made from it resolve against this activity.
                return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
            }

            @Override
            public ViewComponentBuilder viewComponentBuilder() {
                // View components are likewise tied to this activity component and its retained
                // and singleton parents.
                return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
            }

            /**
             * The trailing 2 is needed because a private method with the same name and parameter
             * type as the override would not compile. It returns the instance so the call can be
             * used as an expression.
             */
            private WelcomeActivity injectWelcomeActivity2(WelcomeActivity instance) {
                // The scheme service is taken from the singleton component, not from this activity
                // component.
                WelcomeActivity_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
                // A new ParcelQueryApiImpl is made for every injection, so two WelcomeActivity
                // instances never share one.
                WelcomeActivity_MembersInjector.injectParcelQueryApi(instance, new ParcelQueryApiImpl());
                return instance;
            }
        }
    }
}
