package com.velmebex.express.app;
import androidx.lifecycle.ViewModel;
import com.velmebex.common.CallCenterViewModel;
import com.velmebex.common.FlashLocationViewModel;
import com.velmebex.common.category.CategoryLimitViewModel;
import com.velmebex.common.coupon.CouponDataSource;
import com.velmebex.common.coupon.CouponRepository;
import com.velmebex.common.estimate.InquireViewModel;
import com.velmebex.common.invoice.viewmodel.InvoiceTitleViewModel;
import com.velmebex.common.receipt.viewmodel.ElectrionicReceiptViewModel;
import com.velmebex.common.speed.SpeedViewModel;
import com.velmebex.common.upcountry.UpcountryDataSource;
import com.velmebex.common.upcountry.UpcountryRepository;
import com.velmebex.common.upcountry.UpcountryViewModel;
import com.velmebex.creditpay.authentication.AuthenticationViewModel;
import com.velmebex.creditpay.authentication.ImageViewModel;
import com.velmebex.creditpay.authentication.OpenLoginViewModel;
import com.velmebex.creditpay.bill.CreditBillViewModel;
import com.velmebex.creditpay.repayment.RepaymentViewModel;
import com.velmebex.creditpay.repayment.instalment.InstalmentViewModel;
import com.velmebex.creditpay.repayment.record.RecordViewModel;
import com.velmebex.creditpay.repayment.record.record.RecordDataSource;
import com.velmebex.creditpay.repayment.record.record.RecordRepository;
import com.velmebex.creditpay.repayment.repayment.RepaymentDataSource;
import com.velmebex.creditpay.repayment.repayment.RepaymentRepository;
import com.velmebex.express.deliver.MaterialViewModel;
import com.velmebex.express.email.viewmodel.EmailViewModel;
import com.velmebex.express.flp.viewmodel.FlpLoginViewModel;
import com.velmebex.express.login.viewmodel.LoginViewModel;
import com.velmebex.express.main.PersonalViewModel;
import com.velmebex.express.main.datasource.SwitchDataSource;
import com.velmebex.express.main.repository.SwitchRepository;
import com.velmebex.express.main.viewmodel.MainViewModel;
import com.velmebex.express.main.viewmodel.SwitchViewModel;
import com.velmebex.express.order.PrintViewModel;
import com.velmebex.express.parcel.query.viewmodel.ParcelQueryViewModel;
import com.velmebex.express.person.datasource.PersonDataSource;
import com.velmebex.express.person.repository.PersonRepository;
import com.velmebex.express.person.viewmodel.PersonViewModel;
import com.velmebex.express.placeorder.OrderFillViewModel;
import com.velmebex.express.placeorder.PlaceOrderDataSource;
import com.velmebex.express.placeorder.PlaceOrderRepository;
import com.velmebex.express.placeorder.PlaceOrderViewModel;
import com.velmebex.express.printer.ui.preview.PreviewPrinterViewModel;
import com.velmebex.express.register.datasource.RegisterDataSource;
import com.velmebex.express.register.repository.RegisterRepository;
import com.velmebex.express.register.viewmodel.RegisterViewModel;
import com.velmebex.express.suggestion.SuggestionDataSource;
import com.velmebex.express.suggestion.SuggestionRepository;
import com.velmebex.express.suggestion.viewmodel.SuggestionViewModel;
import com.velmebex.express.viewmodel.MaterialOrderViewModel;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * unchecked and rawtypes cover the raw Provider casts in getHiltViewModelMap and the cast of each
 * cached provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerVelmeBexApplication_HiltComponents_SingletonC extends VelmeBexApplication_HiltComponents.SingletonC {
  // This self-reference is passed down to inner components and providers, so they can call the
  // singleton-level factory methods.
  private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC = this;

  // Holds the singleton component, which its nested view model component also needs to reach.
  private static final class ActivityRetainedCImpl extends VelmeBexApplication_HiltComponents.ActivityRetainedC {
    /**
     * This self-reference is handed to each SwitchingProvider along with the other component
     * references.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

    @SuppressWarnings("unchecked")
    private static final class ViewModelCImpl extends VelmeBexApplication_HiltComponents.ViewModelC {
      /**
       * Each provider field stays null until its accessor first runs. volatile makes a provider
       * stored by one thread visible, fully built, to the others.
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
       * Passed to every SwitchingProvider so its dispatch can call the private factory methods of
       * this instance.
       */
      private final ViewModelCImpl viewModelCImpl = this;

      private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Lazily creates and caches the provider for id 16. The field is read once into a local, so
       * the null check and the return use the same value. There is no lock, so two threads can
       * both see null and each build a provider. Each one is built from the same final references
       * and id, so either one can be kept.
       */
      private Provider<OpenLoginViewModel> openLoginViewModelProvider() {
        Object local = openLoginViewModelProvider;
        if (local == null) {
          // The id must match the index that SwitchingProvider dispatches on for
          // OpenLoginViewModel. A wrong number compiles but hands out a different view model under
          // this key.
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
          openLoginViewModelProvider = (Provider<OpenLoginViewModel>) local;
        }
        return (Provider<OpenLoginViewModel>) local;
      }

      private Provider<OrderFillViewModel> orderFillViewModelProvider() {
        Object local = orderFillViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
          orderFillViewModelProvider = (Provider<OrderFillViewModel>) local;
        }
        return (Provider<OrderFillViewModel>) local;
      }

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

      private Provider<UpcountryViewModel> upcountryViewModelProvider() {
        Object local = upcountryViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 30);
          upcountryViewModelProvider = (Provider<UpcountryViewModel>) local;
        }
        return (Provider<UpcountryViewModel>) local;
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are fully qualified class names, and a view model can only be created if its class
        // name has an entry here. The 31 passed to newMapBuilder is the expected number of
        // entries: ids 0 to 30, one per view model, listed in alphabetical order of the simple
        // class name. Adding a view model means adding a field, an accessor, a new id, a key here,
        // and raising this count. The raw (Provider) casts are needed because
        // Provider<AuthenticationViewModel> is not a subtype of Provider<ViewModel> under Java
        // generics.
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(31).put("com.velmebex.creditpay.authentication.AuthenticationViewModel", ((Provider) authenticationViewModelProvider())).put("com.velmebex.common.CallCenterViewModel", ((Provider) callCenterViewModelProvider())).put("com.velmebex.common.category.CategoryLimitViewModel", ((Provider) categoryLimitViewModelProvider())).put("com.velmebex.creditpay.bill.CreditBillViewModel", ((Provider) creditBillViewModelProvider())).put("com.velmebex.common.receipt.viewmodel.ElectrionicReceiptViewModel", ((Provider) electrionicReceiptViewModelProvider())).put("com.velmebex.express.email.viewmodel.EmailViewModel", ((Provider) emailViewModelProvider())).put("com.velmebex.common.FlashLocationViewModel", ((Provider) flashLocationViewModelProvider())).put("com.velmebex.express.flp.viewmodel.FlpLoginViewModel", ((Provider) flpLoginViewModelProvider())).put("com.velmebex.creditpay.authentication.ImageViewModel", ((Provider) imageViewModelProvider())).put("com.velmebex.common.estimate.InquireViewModel", ((Provider) inquireViewModelProvider())).put("com.velmebex.creditpay.repayment.instalment.InstalmentViewModel", ((Provider) instalmentViewModelProvider())).put("com.velmebex.common.invoice.viewmodel.InvoiceTitleViewModel", ((Provider) invoiceTitleViewModelProvider())).put("com.velmebex.express.login.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider())).put("com.velmebex.express.main.viewmodel.MainViewModel", ((Provider) mainViewModelProvider())).put("com.velmebex.express.viewmodel.MaterialOrderViewModel", ((Provider) materialOrderViewModelProvider())).put("com.velmebex.express.deliver.MaterialViewModel", ((Provider) materialViewModelProvider())).put("com.velmebex.creditpay.authentication.OpenLoginViewModel", ((Provider) openLoginViewModelProvider())).put("com.velmebex.express.placeorder.OrderFillViewModel", ((Provider) orderFillViewModelProvider())).put("com.velmebex.express.parcel.query.viewmodel.ParcelQueryViewModel", ((Provider) parcelQueryViewModelProvider())).put("com.velmebex.express.person.viewmodel.PersonViewModel", ((Provider) personViewModelProvider())).put("com.velmebex.express.main.PersonalViewModel", ((Provider) personalViewModelProvider())).put("com.velmebex.express.placeorder.PlaceOrderViewModel", ((Provider) placeOrderViewModelProvider())).put("com.velmebex.express.printer.ui.preview.PreviewPrinterViewModel", ((Provider) previewPrinterViewModelProvider())).put("com.velmebex.express.order.PrintViewModel", ((Provider) printViewModelProvider())).put("com.velmebex.creditpay.repayment.record.RecordViewModel", ((Provider) recordViewModelProvider())).put("com.velmebex.express.register.viewmodel.RegisterViewModel", ((Provider) registerViewModelProvider())).put("com.velmebex.creditpay.repayment.RepaymentViewModel", ((Provider) repaymentViewModelProvider())).put("com.velmebex.common.speed.SpeedViewModel", ((Provider) speedViewModelProvider())).put("com.velmebex.express.suggestion.viewmodel.SuggestionViewModel", ((Provider) suggestionViewModelProvider())).put("com.velmebex.express.main.viewmodel.SwitchViewModel", ((Provider) switchViewModelProvider())).put("com.velmebex.common.upcountry.UpcountryViewModel", ((Provider) upcountryViewModelProvider())).build();
      }

      /**
       * Nothing at this level is cached. Each call builds a new repository over a new data source,
       * so view models never share these objects with each other.
       */
      private PlaceOrderRepository placeOrderRepository() {
        return new PlaceOrderRepository(placeOrderDataSource());
      }

      private ParcelQueryViewModel parcelQueryViewModel() {
        return new ParcelQueryViewModel(singletonC.parcelQueryRepositoryImpl());
      }

      private PersonalViewModel personalViewModel() {
        return new PersonalViewModel(couponRepository());
      }

      /**
       * The two clients are passed by position, and the data source gets them in this order.
       * Swapping them may still compile while wiring each call to the wrong client.
       */
      private PlaceOrderDataSource placeOrderDataSource() {
        return new PlaceOrderDataSource(singletonC.autoUserRetrofitRetrofit(), singletonC.flashGetWayRetrofitRetrofit());
      }

      private PersonDataSource personDataSource() {
        return new PersonDataSource(singletonC.autoUserRetrofitRetrofit());
      }

      /**
       * Same positional rule as the other two-client data sources: integral client first, then
       * auto-user client.
       */
      private CouponDataSource couponDataSource() {
        return new CouponDataSource(singletonC.integralRetrofitRetrofit(), singletonC.autoUserRetrofitRetrofit());
      }

      /**
       * Each PlaceOrderViewModel gets its own repository and data source chain: view model, then
       * repository, then data source, then the singleton's clients.
       */
      private PlaceOrderViewModel placeOrderViewModel() {
        return new PlaceOrderViewModel(placeOrderRepository());
      }

      private PersonRepository personRepository() {
        return new PersonRepository(personDataSource());
      }

      /**
       * Repayment and record data sources both take singletonC.getFcpRetrofit(), so they use the
       * same client accessor.
       */
      private RepaymentDataSource repaymentDataSource() {
        return new RepaymentDataSource(singletonC.getFcpRetrofit());
      }

      private PersonViewModel personViewModel() {
        return new PersonViewModel(personRepository());
      }

      private RepaymentViewModel repaymentViewModel() {
        return new RepaymentViewModel(repaymentRepository());
      }

      private SuggestionDataSource suggestionDataSource() {
        return new SuggestionDataSource(singletonC.pHPRetrofitRetrofit());
      }

      private RepaymentRepository repaymentRepository() {
        return new RepaymentRepository(repaymentDataSource());
      }

      private RecordViewModel recordViewModel() {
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

      /**
       * Unlike the chains built here, the repository comes straight from the singleton component.
       * Whether that instance is shared across view models depends on the singleton's method.
       */
      private SpeedViewModel speedViewModel() {
        return new SpeedViewModel(singletonC.speedRepositoryImpl());
      }

      private RecordDataSource recordDataSource() {
        return new RecordDataSource(singletonC.getFcpRetrofit());
      }

      private SwitchViewModel switchViewModel() {
        return new SwitchViewModel(switchRepository());
      }

      /**
       * PreviewPrinterViewModel and PrintViewModel both take their repository from
       * singletonC.printRepositoryImpl(), not from a factory in this class.
       */
      private PreviewPrinterViewModel previewPrinterViewModel() {
        return new PreviewPrinterViewModel(singletonC.printRepositoryImpl());
      }

      private SwitchRepository switchRepository() {
        return new SwitchRepository(switchDataSource());
      }

      private PrintViewModel printViewModel() {
        return new PrintViewModel(singletonC.printRepositoryImpl());
      }

      /**
       * Two clients passed in order: the auto client first, then the gateway client.
       */
      private SwitchDataSource switchDataSource() {
        return new SwitchDataSource(singletonC.getAutoRetrofit(), singletonC.flashGetWayRetrofitRetrofit());
      }

      /**
       * Mixes scopes. The register repository is new on every call, while the verify-code
       * repository comes from the singleton component.
       */
      private RegisterViewModel registerViewModel() {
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

      /**
       * The fea client comes first and the auto client second. Keep this order if the constructor
       * changes.
       */
      private RegisterDataSource registerDataSource() {
        return new RegisterDataSource(singletonC.getFeaRetrofit(), singletonC.getAutoRetrofit());
      }

      private UpcountryDataSource upcountryDataSource() {
        return new UpcountryDataSource(singletonC.autoUserRetrofitRetrofit());
      }

      private CouponRepository couponRepository() {
        return new CouponRepository(couponDataSource());
      }

      /**
       * A single provider class serves every view model in this component and selects the binding
       * by id, rather than using one class per view model. It keeps references to all three
       * component levels, so any binding can reach singleton, activity-retained or
       * view-model-level factories.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        // Index of the view model this provider creates
        private final int id;

        /**
         * Only stores its arguments, so creating one is cheap and builds no view model. The
         * accessors depend on this when they create providers without a lock.
         */
        SwitchingProvider(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }
      }
    }
  }
}
