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
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component holding the app-wide bindings. Only the values behind the seven volatile fields
 * are cached per component; every other getter builds a new object on each call.
 */
public final class DaggerVelmeBexApplication_HiltComponents_SingletonC extends VelmeBexApplication_HiltComponents.SingletonC {
  /**
   * Passed to the service builders so they can reach the cached singletons.
   */
  private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC = this;

  private final NetworkModule networkModule;

  private final ApplicationContextModule applicationContextModule;

  private final FcpHandlerModule fcpHandlerModule;

  private final SessionHandlerModule sessionHandlerModule;

  /**
   * Each cached field starts as its own MemoizedSentinel. The sentinel marks the value as not yet
   * built and also serves as the lock for that field alone.
   */
  private volatile Object interceptorsArrayListOfInterceptor = new MemoizedSentinel();

  private volatile Object networkInterceptorsArrayListOfInterceptor = new MemoizedSentinel();

  private volatile Object flashOkHttpClientOkHttpClient = new MemoizedSentinel();

  private volatile Object context = new MemoizedSentinel();

  private volatile Object kAUserDataService = new MemoizedSentinel();

  private volatile Object userDataService = new MemoizedSentinel();

  private volatile Object userCacheService = new MemoizedSentinel();

  private DaggerVelmeBexApplication_HiltComponents_SingletonC(ApplicationContextModule applicationContextModuleParam,
      FcpHandlerModule fcpHandlerModuleParam, NetworkModule networkModuleParam,
      SessionHandlerModule sessionHandlerModuleParam) {
    this.networkModule = networkModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.fcpHandlerModule = fcpHandlerModuleParam;
    this.sessionHandlerModule = sessionHandlerModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the interceptor list on first call. That first call also builds userCacheService(), and
   * through it the user data files and the context.
   */
  private ArrayList<Interceptor> interceptorsArrayListOfInterceptor() {
    Object local = interceptorsArrayListOfInterceptor;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel just read, not on this, so different cached values can be built at
      // the same time. The field is read again inside the lock because another thread may have
      // filled it while this one waited.
      synchronized (local) {
        local = interceptorsArrayListOfInterceptor;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideInterceptorsFactory.provideInterceptors(this.networkModule, userCacheService());
          // reentrantCheck stores the new value only while the field still holds the sentinel. If
          // a provider recursed into this getter and stored a different object, it throws
          // IllegalStateException instead of keeping two instances.
          interceptorsArrayListOfInterceptor = DoubleCheck.reentrantCheck(interceptorsArrayListOfInterceptor, local);
        }
      }
    }
    return (ArrayList<Interceptor>) local;
  }

  private ArrayList<Interceptor> networkInterceptorsArrayListOfInterceptor() {
    Object local = networkInterceptorsArrayListOfInterceptor;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = networkInterceptorsArrayListOfInterceptor;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideNetworkInterceptorsFactory.provideNetworkInterceptors(this.networkModule);
          networkInterceptorsArrayListOfInterceptor = DoubleCheck.reentrantCheck(networkInterceptorsArrayListOfInterceptor, local);
        }
      }
    }
    return (ArrayList<Interceptor>) local;
  }

  /**
   * One OkHttpClient is shared by every Retrofit below. Building it first forces the interceptor
   * lists, in that order, so the first network access pulls in the user cache as well.
   */
  private OkHttpClient flashOkHttpClientOkHttpClient() {
    Object local = flashOkHttpClientOkHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = flashOkHttpClientOkHttpClient;
        if (local instanceof MemoizedSentinel) {
          // Takes the context straight from the module rather than through context(), so this path
          // does not fill the cached context field.
          local = NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(this.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule), interceptorsArrayListOfInterceptor(), networkInterceptorsArrayListOfInterceptor());
          flashOkHttpClientOkHttpClient = DoubleCheck.reentrantCheck(flashOkHttpClientOkHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  /**
   * Not cached: every call returns a new ReLogin with new API instances injected.
   */
  private ReLogin reLogin2() {
    return injectReLogin(ReLogin_Factory.newInstance());
  }

  /**
   * Cached copy of the module's context, used by the file-backed user data services.
   */
  private Context context() {
    Object local = context;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = context;
        if (local instanceof MemoizedSentinel) {
          local = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule);
          context = DoubleCheck.reentrantCheck(context, local);
        }
      }
    }
    return (Context) local;
  }

  /**
   * Only reached through kAUserDataService(), so in practice one instance is made per component.
   */
  private KAUserDataServiceFileImpl kAUserDataServiceFileImpl() {
    return new KAUserDataServiceFileImpl(context());
  }

  private KAUserDataService kAUserDataService() {
    Object local = kAUserDataService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = kAUserDataService;
        if (local instanceof MemoizedSentinel) {
          local = kAUserDataServiceFileImpl();
          kAUserDataService = DoubleCheck.reentrantCheck(kAUserDataService, local);
        }
      }
    }
    return (KAUserDataService) local;
  }

  /**
   * Only reached through userDataService(), so in practice one instance is made per component.
   */
  private UserDataServiceFileImpl userDataServiceFileImpl() {
    return new UserDataServiceFileImpl(context());
  }

  private UserDataService userDataService() {
    Object local = userDataService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userDataService;
        if (local instanceof MemoizedSentinel) {
          local = userDataServiceFileImpl();
          userDataService = DoubleCheck.reentrantCheck(userDataService, local);
        }
      }
    }
    return (UserDataService) local;
  }

  /**
   * Only called from userCacheService(), which caches the result.
   */
  private UserCacheImpl userCacheImpl() {
    return new UserCacheImpl(kAUserDataService(), userDataService());
  }

  /**
   * Each call wraps a freshly built ReLogin, so two interceptors never share one.
   */
  private VelmeBexUserSchemaInterceptor velmeBexUserSchemaInterceptor() {
    return new VelmeBexUserSchemaInterceptor(reLogin2());
  }

  /**
   * Field injection runs after construction, so the constructor must not rely on the injected
   * APIs.
   */
  private SchemeServiceImpl schemeServiceImpl() {
    return injectSchemeServiceImpl(SchemeServiceImpl_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule)));
  }

  private MainApiImpl mainApiImpl() {
    return new MainApiImpl(userCacheService());
  }

  private FcpSchemeImpl fcpSchemeImpl() {
    return injectFcpSchemeImpl(FcpSchemeImpl_Factory.newInstance());
  }

  @Override
  public void injectVelmeBexApplication(VelmeBexApplication velmeBexApplication) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Despite the getter name, this uses the Flp Retrofit provider. Not cached: each call builds a
   * new Retrofit on the shared client.
   */
  @Override
  public Retrofit getByRetrofit() {
    return NetworkModule_ProvideFlpRetrofitFactory.provideFlpRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  @Override
  public Retrofit getAutoRetrofit() {
    // Uses the Pub Retrofit provider, and a new instance is built on every call.
    return NetworkModule_ProvidePubRetrofitFactory.providePubRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  @Override
  public SchemaIntercepter getSchemaIntercepter() {
    return velmeBexUserSchemaInterceptor();
  }

  /**
   * Also takes userCacheService(), which unlike the other Retrofit getters means it depends on the
   * cached user cache.
   */
  private Retrofit autoUserRetrofitRetrofit() {
    return NetworkModule_ProvideAutoUserRetrofitFactory.provideAutoUserRetrofit(networkModule, flashOkHttpClientOkHttpClient(), userCacheService());
  }

  private Retrofit flashDeskRetrofitRetrofit() {
    return NetworkModule_ProvideFlashDeskRetrofitFactory.provideFlashDeskRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  @Override
  public Retrofit getFcpRetrofit() {
    return NetworkModule_ProvideFcpRetrofitFactory.provideFcpRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  /**
   * Uses the User Retrofit provider. The verify-code, print and speed sources each get their own
   * instance from this.
   */
  @Override
  public Retrofit getFeaRetrofit() {
    return NetworkModule_ProvideUserRetrofitFactory.provideUserRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  private WalletLoginRepositoryImpl walletLoginRepositoryImpl() {
    return new WalletLoginRepositoryImpl(getByRetrofit());
  }

  private Retrofit fcpImageRetrofitRetrofit() {
    return NetworkModule_ProvideFcpImageRetrofitFactory.provideFcpImageRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  private Retrofit kaUserRetrofitRetrofit() {
    return NetworkModule_ProvideKaUserRetrofitFactory.provideKaUserRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  private VerifyCodeDataSource verifyCodeDataSource() {
    return new VerifyCodeDataSource(getFeaRetrofit());
  }

  private VerifyCodeRepository verifyCodeRepository() {
    return new VerifyCodeRepository(verifyCodeDataSource());
  }

  private Retrofit aPPRetrofitRetrofit() {
    return NetworkModule_ProvideAppRetrofitFactory.provideAppRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  private RadarDataSource radarDataSource() {
    return new RadarDataSource(aPPRetrofitRetrofit());
  }

  private RadarRepository radarRepository() {
    return new RadarRepository(radarDataSource());
  }

  private ProblemShipmentRepository problemShipmentRepository() {
    return new ProblemShipmentRepository(autoUserRetrofitRetrofit());
  }

  private Retrofit flashGetWayRetrofitRetrofit() {
    return NetworkModule_ProvideFlashGetWayRetrofitFactory.provideFlashGetWayRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  private ParcelQueryRepositoryImpl parcelQueryRepositoryImpl() {
    return new ParcelQueryRepositoryImpl(getAutoRetrofit());
  }

  private Retrofit integralRetrofitRetrofit() {
    return NetworkModule_ProvideIntegralRetrofitFactory.provideIntegralRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  /**
   * Print and speed sources each receive two separately built Retrofits plus the shared user
   * cache.
   */
  private PrintDataSource printDataSource() {
    return new PrintDataSource(getFeaRetrofit(), kaUserRetrofitRetrofit(), userCacheService());
  }

  private PrintRepositoryImpl printRepositoryImpl() {
    return new PrintRepositoryImpl(printDataSource());
  }

  private SpeedDataSource speedDataSource() {
    return new SpeedDataSource(getFeaRetrofit(), kaUserRetrofitRetrofit(), userCacheService());
  }

  private SpeedRepositoryImpl speedRepositoryImpl() {
    return new SpeedRepositoryImpl(speedDataSource());
  }

  private Retrofit pHPRetrofitRetrofit() {
    return NetworkModule_ProvidePhpRetrofitFactory.providePhpRetrofit(networkModule, flashOkHttpClientOkHttpClient());
  }

  /**
   * The handler getters delegate to their module on every call; whether the module returns the
   * same handler each time is up to the module.
   */
  @Override
  public SpecifiedNetHandler checkErrorHandler() {
    return FcpHandlerModule_ProvideCheckErrorHandlerFactory.provideCheckErrorHandler(fcpHandlerModule);
  }

  /**
   * Builds a new FcpCacheApiImpl on every call, and fcpCacheApi() does the same. Callers of the
   * two methods never share an instance.
   */
  @Override
  public FcpCacheApi fcpCacheApiService() {
    return new FcpCacheApiImpl();
  }

  @Override
  public FcpForeignApi fcpForeignApi() {
    return new FcpForeignApiImpl();
  }

  @Override
  public ILoginApi loginApi() {
    return new LoginApiImpl();
  }

  @Override
  public SpecifiedNetHandler loginOutHandler() {
    return FcpHandlerModule_ProvideLoginOutHandlerFactory.provideLoginOutHandler(fcpHandlerModule);
  }

  @Override
  public SpecifiedNetHandler pinTimeOutHandler() {
    return FcpHandlerModule_ProvidePinTimeOutHandlerFactory.providePinTimeOutHandler(fcpHandlerModule);
  }

  @Override
  public IReLogin reLogin() {
    return reLogin2();
  }

  @Override
  public ResourceService getResource() {
    return new ResourceServiceImpl();
  }

  @Override
  public SpecifiedNetHandler serviceAddressHandler() {
    return SessionHandlerModule_ProvideServiceAddressHandlerFactory.provideServiceAddressHandler(sessionHandlerModule);
  }

  @Override
  public SpecifiedNetHandler sessionHandler() {
    return SessionHandlerModule_ProvideSessionHandlerFactory.provideSessionHandler(sessionHandlerModule);
  }

  /**
   * App-wide user cache. It is built at most once per component, under the same double-checked
   * scheme as the other cached fields.
   */
  @Override
  public UserCacheService userCacheService() {
    Object local = userCacheService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userCacheService;
        if (local instanceof MemoizedSentinel) {
          local = userCacheImpl();
          userCacheService = DoubleCheck.reentrantCheck(userCacheService, local);
        }
      }
    }
    return (UserCacheService) local;
  }

  @Override
  public FcpCacheApi fcpCacheApi() {
    return new FcpCacheApiImpl();
  }

  @Override
  public FlpForeignApi flpForeignApi() {
    return new FlpForeignApiImpl();
  }

  @Override
  public WalletCacheApi walletCacheApi() {
    return new WalletCacheApiImpl();
  }

  /**
   * Each injection makes its own API implementation, so a ReLogin never shares these objects with
   * other consumers.
   */
  private ReLogin injectReLogin(ReLogin instance) {
    ReLogin_MembersInjector.injectFlpForeignApi(instance, new FlpForeignApiImpl());
    ReLogin_MembersInjector.injectFcpForeignApi(instance, new FcpForeignApiImpl());
    ReLogin_MembersInjector.injectFcpCacheApi(instance, new FcpCacheApiImpl());
    return instance;
  }

  private SchemeServiceImpl injectSchemeServiceImpl(SchemeServiceImpl instance) {
    SchemeServiceImpl_MembersInjector.injectLauncherApi(instance, new LauncherApiImpl());
    SchemeServiceImpl_MembersInjector.injectParcelQueryApi(instance, new ParcelQueryApiImpl());
    SchemeServiceImpl_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
    SchemeServiceImpl_MembersInjector.injectFcpForeignApi(instance, new FcpForeignApiImpl());
    return instance;
  }

  /**
   * The scheme service is built fresh here, with its own injected launcher, parcel query, material
   * and Fcp APIs.
   */
  private FcpSchemeImpl injectFcpSchemeImpl(FcpSchemeImpl instance) {
    FcpSchemeImpl_MembersInjector.injectSchemeService(instance, schemeServiceImpl());
    return instance;
  }

  /**
   * Builder for the per-service child component. A Service must be set before build().
   */
  private static final class ServiceCBuilder implements VelmeBexApplication_HiltComponents.ServiceC.Builder {
    private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null at once with a NullPointerException, rather than failing later in build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public VelmeBexApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Child component for one Service. It keeps only the parent reference; the Service passed in is
   * not stored.
   */
  private static final class ServiceCImpl extends VelmeBexApplication_HiltComponents.ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

    private ServiceCImpl(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;
    }
  }
}
