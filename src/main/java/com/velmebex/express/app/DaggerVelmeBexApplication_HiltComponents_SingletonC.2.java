package com.velmebex.express.app;

import android.app.Service;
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
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root Hilt component for the application. It owns the application-wide bindings (the Retrofit
 * instances and the shared repositories) and builds the nested service, activity-retained and
 * view-model components from them.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerVelmeBexApplication_HiltComponents_SingletonC extends VelmeBexApplication_HiltComponents.SingletonC {
  // Alias for this, so nested classes can be handed the root component by an explicit reference.
  private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC = this;

  // Builder for a per-service component. It must be given its Service before build(). Each build()
  // call returns a new ServiceCImpl bound to this root.
  private static final class ServiceCBuilder implements VelmeBexApplication_HiltComponents.ServiceC.Builder {
    private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service fails here with a NullPointerException instead of surfacing later inside
      // the component.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public VelmeBexApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service(...) was never called, so a component is never
      // built without its Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Component that outlives configuration changes of one activity. It holds the lazily created
  // retained lifecycle and parents the activity and view-model components.
  private static final class ActivityRetainedCImpl extends VelmeBexApplication_HiltComponents.ActivityRetainedC {
    private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Starts as a MemoizedSentinel marker so "not yet created" stays distinct from any stored
     * value, including null.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a fresh builder on every call. All activity components built from it share this
      // retained component and its lifecycle.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return ((ActivityRetainedLifecycle) (lifecycle()));
    }

    // Lazily creates the retained lifecycle once, using double-checked locking.
    private Object lifecycle() {
      // Reading the volatile field once into a local keeps the fast path to a single read after
      // initialization.
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        // The lock is the sentinel instance itself, which every thread sees until the field is
        // replaced. Once replaced, later callers never enter the block.
        synchronized (local) {
          // Re-read under the lock: another thread may have stored the lifecycle between the first
          // check and acquiring the lock.
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            // reentrantCheck throws if the field was already set to a different instance during
            // creation, instead of silently keeping two lifecycles.
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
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
     */
    private static final class ViewModelCImpl extends VelmeBexApplication_HiltComponents.ViewModelC {
      private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl = this;

      /**
       * Provider fields start null and are filled on first use by the matching provider method.
       * They are volatile so a provider written by one thread is seen fully by others.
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

      private ViewModelCImpl(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
        // savedStateHandleParam is accepted by the constructor but not kept in any field.
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      private CreditDataSource creditDataSource() {
        // Each call creates a new CreditDataSource. Only the Retrofit instance comes from the root
        // component.
        return new CreditDataSource(singletonC.getFcpRetrofit());
      }

      private CreditRepository creditRepository() {
        return new CreditRepository(creditDataSource());
      }

      private AuthenticationViewModel authenticationViewModel() {
        return new AuthenticationViewModel(creditRepository());
      }

      /**
       * Single-check lazy init without a lock: two threads racing here can each create a provider,
       * and the field keeps whichever write lands last. Any of them returns the same kind of view
       * model, so callers do not depend on getting the first one.
       */
      private Provider<AuthenticationViewModel> authenticationViewModelProvider() {
        Object local = authenticationViewModelProvider;
        if (local == null) {
          // Index 0 tags this provider for AuthenticationViewModel. Each provider below uses its
          // own index, 0 through 15. The cast on return is unchecked, so an index paired with the
          // wrong type would only fail as a ClassCastException where the value is used.
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
          authenticationViewModelProvider = (Provider<AuthenticationViewModel>) local;
        }
        return (Provider<AuthenticationViewModel>) local;
      }

      private CallCenterDataSource callCenterDataSource() {
        // Argument order is positional: the auto-user Retrofit comes first, the flash-desk
        // Retrofit second. Swapping them compiles only if both have the same type, and would then
        // route calls to the wrong service.
        return new CallCenterDataSource(singletonC.autoUserRetrofitRetrofit(), singletonC.flashDeskRetrofitRetrofit());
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
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
          callCenterViewModelProvider = (Provider<CallCenterViewModel>) local;
        }
        return (Provider<CallCenterViewModel>) local;
      }

      private CategoryLimitDataSource categoryLimitDataSource() {
        // Uses the same auto-user Retrofit as the call-center, email, invoice-title and material
        // data sources.
        return new CategoryLimitDataSource(singletonC.autoUserRetrofitRetrofit());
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
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
          categoryLimitViewModelProvider = (Provider<CategoryLimitViewModel>) local;
        }
        return (Provider<CategoryLimitViewModel>) local;
      }

      private CreditBillDataSource creditBillDataSource() {
        // Credit bill, credit, instalment and open-login data sources all share getFcpRetrofit().
        // Image uploads use the separate fcpImageRetrofitRetrofit().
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
        // ElectronicReceiptDataSource is built with no Retrofit argument, unlike the other data
        // sources here.
        return new ElectronicReceiptRepository(new ElectronicReceiptDataSource());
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
        // The wallet login repository comes from the root component rather than being built here,
        // so it is the only dependency this view model takes from outside this component.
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
        // Two Retrofit instances are passed in positional order: the fea one first, the ka-user
        // one second.
        return new LoginDataSource(singletonC.getFeaRetrofit(), singletonC.kaUserRetrofitRetrofit());
      }

      private LoginRepository loginRepository() {
        return new LoginRepository(loginDataSource());
      }

      private LoginViewModel loginViewModel() {
        // Combines a per-call LoginRepository with the verify-code repository supplied by the root
        // component.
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
        // Both repositories are supplied by the root component. This view model builds no data
        // source of its own.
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
        // The only data source here that uses the gateway Retrofit.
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
        // Takes the auto-user Retrofit first and the auto Retrofit second. The order must match
        // the MaterialDataSource constructor.
        return new MaterialDataSource(singletonC.autoUserRetrofitRetrofit(), singletonC.getAutoRetrofit());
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
        return new OpenLoginDataSource(singletonC.getFcpRetrofit());
      }

      private OpenLoginRepository openLoginRepository() {
        return new OpenLoginRepository(openLoginDataSource());
      }

      /**
       * Built fresh on every call, like the other view-model factories.
       */
      private OpenLoginViewModel openLoginViewModel() {
        return new OpenLoginViewModel(openLoginRepository());
      }
    }
  }
}
