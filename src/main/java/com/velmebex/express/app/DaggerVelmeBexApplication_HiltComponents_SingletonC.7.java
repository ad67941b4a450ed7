package com.velmebex.express.app;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.velmebex.creditpay.impl.FcpCacheApiImpl;
import com.velmebex.creditpay.impl.FcpForeignApiImpl;
import com.velmebex.enterpriseuser.fill.BaseFillFragment_MembersInjector;
import com.velmebex.enterpriseuser.record.RecordListFragment_MembersInjector;
import com.velmebex.express.address.AddressBookImpl;
import com.velmebex.express.flp.WalletCacheApiImpl;
import com.velmebex.express.flp.api.impl.FlpForeignApiImpl;
import com.velmebex.express.impl.MaterialActionImpl;
import com.velmebex.express.network.NetworkModule;
import com.velmebex.express.placeorder.BReceiverAlterFillFragment;
import com.velmebex.express.placeorder.BReceiverFillFragment;
import com.velmebex.express.placeorder.BUserDeliveryFragment;
import com.velmebex.express.placeorder.BasePlaceOrderFragment;
import com.velmebex.express.placeorder.BasePlaceOrderFragment_MembersInjector;
import com.velmebex.express.placeorder.CReceiverAlterFillFragment;
import com.velmebex.express.placeorder.CReceiverFillFragment;
import com.velmebex.express.placeorder.CUserDeliveryFragment;
import com.velmebex.express.placeorder.NewDeliveryFragment;
import com.velmebex.express.placeorder.NewDeliveryFragment_MembersInjector;
import com.velmebex.express.placeorder.PrintOrderServiceFragment;
import com.velmebex.express.placeorder.PrintOrderServiceFragment_MembersInjector;
import com.velmebex.express.placeorder.ServiceAndChargeFragment;
import com.velmebex.express.placeorder.ServiceAndChargeFragment_MembersInjector;
import com.velmebex.express.record.CAlterParcelFragment;
import com.velmebex.express.record.CRecordListFragment;
import com.velmebex.express.record.CRecordListFragment_MembersInjector;
import com.velmebex.express.record.CRecordListIndexFragment;
import com.velmebex.express.record.UpdateParcelFragment;
import com.velmebex.express.register.RegisterFragment;
import com.velmebex.express.register.RegisterFragment_MembersInjector;
import com.velmebex.express.session.FcpHandlerModule;
import com.velmebex.express.session.SessionHandlerModule;
import com.velmebex.express.session.SessionModule;
import com.velmebex.express.settings.PrivacyManagerFragment;
import com.velmebex.express.settings.PrivacyManagerFragment_MembersInjector;
import com.velmebex.express.settings.SettingsFragment;
import com.velmebex.express.settings.SettingsFragment_MembersInjector;
import com.velmebex.express.suggestion.FeedBackDetailFragment;
import com.velmebex.express.suggestion.FeedBackDetailFragment_MembersInjector;
import com.velmebex.express.suggestion.PreComplaintFragment;
import com.velmebex.express.suggestion.PreComplaintFragment_MembersInjector;
import com.velmebex.express.suggestion.SuggestionFragment;
import com.velmebex.express.suggestion.SuggestionFragment_MembersInjector;
import com.velmebex.express.ui.MaterialOrderFragment;
import com.velmebex.express.ui.MaterialOrderFragment_MembersInjector;
import com.velmebex.express.ui.MaterialRecordListFragment;
import com.velmebex.express.ui.MaterialRecordListFragment_MembersInjector;
import com.velmebex.express.user.address.AddressModule;
import com.velmebex.fill.CouponServiceImpl;
import com.velmebex.fill.DeliveryServiceImpl;
import com.velmebex.fill.ReceiveServiceImpl;
import com.velmebex.fill.ServiceAndChargeImpl;
import com.velmebex.split.ThViewVisibilitySwitch;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

/**
 * Generated singleton component of the application, with its nested activity, fragment and
 * view components and their builders.
 */
public final class DaggerVelmeBexApplication_HiltComponents_SingletonC
    extends VelmeBexApplication_HiltComponents.SingletonC {
  /**
   * Self-reference, so the root can be passed to nested components under the same name they use
   * for it.
   */
  private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Module fields are final. Each is set once at construction from the builder and never replaced
   * afterwards.
   */
  private final NetworkModule networkModule;

  private final ApplicationContextModule applicationContextModule;

  private final FcpHandlerModule fcpHandlerModule;

  private final SessionHandlerModule sessionHandlerModule;

  /**
   * Retained component. It holds only the root, which every nested component below also receives.
   */
  private static final class ActivityRetainedCImpl extends VelmeBexApplication_HiltComponents.ActivityRetainedC {
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

    /**
     * Activity-level component. It holds the root and the retained component, which it hands down
     * to fragment builders.
     */
    private static final class ActivityCImpl extends VelmeBexApplication_HiltComponents.ActivityC {
      private final ActivityCImpl activityCImpl = this;

      private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Fragment-level component. It holds a reference to every enclosing level, so its inject
       * methods reach root accessors through singletonC directly.
       */
      private static final class FragmentCI extends VelmeBexApplication_HiltComponents.FragmentC {
        private final FragmentCI fragmentCI = this;

        private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        /**
         * Sets the injected fields of the given fragment and returns the same object it was
         * passed.
         */
        private CReceiverFillFragment injectCReceiverFillFragment2(
            CReceiverFillFragment instance) {
          // These three fields are set through the BasePlaceOrderFragment injector, so every
          // place-order fragment below is wired the same way. The receive service and visibility
          // switch are new objects on every injection and never shared between fragment instances.
          BasePlaceOrderFragment_MembersInjector.injectReceiveServiceApi(instance, new ReceiveServiceImpl());
          BasePlaceOrderFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          BasePlaceOrderFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private CUserDeliveryFragment injectCUserDeliveryFragment2(
            CUserDeliveryFragment instance) {
          // Delivery fragments receive only the user cache service from the root; no per-fragment
          // objects are created for them.
          NewDeliveryFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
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
          return instance;
        }

        private PrintOrderServiceFragment injectPrintOrderServiceFragment2(
            PrintOrderServiceFragment instance) {
          PrintOrderServiceFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          PrintOrderServiceFragment_MembersInjector.injectServiceAndChargeApi(instance, new ServiceAndChargeImpl());
          PrintOrderServiceFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        /**
         * This fragment takes five dependencies. All but the user cache service are created anew
         * for each injection, so no other fragment sees the same instances.
         */
        private ServiceAndChargeFragment injectServiceAndChargeFragment2(
            ServiceAndChargeFragment instance) {
          ServiceAndChargeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          ServiceAndChargeFragment_MembersInjector.injectServiceAndChargeApi(instance, new ServiceAndChargeImpl());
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
          // Only the register and privacy fragments take the main API, and both read it from the
          // root.
          PrivacyManagerFragment_MembersInjector.injectMainApi(instance, singletonC.mainApiImpl());
          return instance;
        }

        private RegisterFragment injectRegisterFragment2(RegisterFragment instance) {
          RegisterFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          // The re-login handler and main API come from root accessors, like the user cache
          // service. The FLP, wallet and visibility objects are built fresh for each injection.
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
          // Settings and register fragments share the root's re-login and user cache accessors.
          // Each gets its own FLP, wallet and FCP objects.
          SettingsFragment_MembersInjector.injectReLogin(instance, singletonC.reLogin2());
          SettingsFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          SettingsFragment_MembersInjector.injectFcpForeignApi(instance, new FcpForeignApiImpl());
          SettingsFragment_MembersInjector.injectFcpCacheApi(instance, new FcpCacheApiImpl());
          SettingsFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        private PreComplaintFragment injectPreComplaintFragment2(PreComplaintFragment instance) {
          PreComplaintFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          return instance;
        }

        private MaterialOrderFragment injectMaterialOrderFragment2(MaterialOrderFragment instance) {
          MaterialOrderFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
          // A new address book object is made per injection; the AddressModule held by the
          // activity component is not involved here.
          MaterialOrderFragment_MembersInjector.injectBookApi(instance, new AddressBookImpl());
          return instance;
        }

        private MaterialRecordListFragment injectMaterialRecordListFragment2(
            MaterialRecordListFragment instance) {
          // This fragment gets only the material action API, with no user cache service, unlike
          // the other record lists.
          MaterialRecordListFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
          return instance;
        }

        private SuggestionFragment injectSuggestionFragment2(SuggestionFragment instance) {
          SuggestionFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
          return instance;
        }

        /**
         * View component nested in a fragment. It keeps references to all four enclosing levels.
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

        /**
         * Builder for a view component. The view must be supplied before build().
         */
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
            // A null view fails here with NullPointerException, at the call rather than later in
            // build().
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public VelmeBexApplication_HiltComponents.ViewWithFragmentC build() {
            // Throws IllegalStateException when view() was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCI(singletonC, activityRetainedCImpl, activityCImpl, fragmentCI, view);
          }
        }
      }

      /**
       * Builder for a fragment component. A fragment must be set before build().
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
          // A null fragment is rejected immediately with NullPointerException.
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public VelmeBexApplication_HiltComponents.FragmentC build() {
          // Throws IllegalStateException when fragment() was never called; the fragment set last
          // is the one used.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCI(singletonC, activityRetainedCImpl, activityCImpl, fragment);
        }
      }
    }

    /**
     * Builder for an activity component. An activity must be set before build().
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
        // A null activity is rejected immediately with NullPointerException.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public VelmeBexApplication_HiltComponents.ActivityC build() {
        // Throws IllegalStateException when activity() was never called.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // Every activity component gets a new AddressModule, so nothing held in that module is
        // shared between activities or with the root.
        return new ActivityCImpl(singletonC, activityRetainedCImpl, new AddressModule(), activity);
      }
    }
  }

  /**
   * Builder for the retained component. It needs nothing but the root.
   */
  private static final class ActivityRetainedCBuilder implements VelmeBexApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public VelmeBexApplication_HiltComponents.ActivityRetainedC build() {
      // No seed is needed. Each build() returns a distinct retained component tied to the same
      // root.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /** A builder of the {@link VelmeBexApplication_HiltComponents.SingletonC} component. */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private NetworkModule networkModule;

    private SessionHandlerModule sessionHandlerModule;

    private FcpHandlerModule fcpHandlerModule;

    /**
     * Private, so instances come only from code inside the enclosing class.
     */
    private Builder() {
    }

    /**
     * Required. The value is null-checked on entry, and build() fails without it.
     */
    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Optional. A supplied module replaces the default one built in build().
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Optional. A supplied module replaces the default one built in build().
     */
    public Builder sessionHandlerModule(SessionHandlerModule sessionHandlerModule) {
      this.sessionHandlerModule = Preconditions.checkNotNull(sessionHandlerModule);
      return this;
    }

    /**
     * Optional. A supplied module replaces the default one built in build().
     */
    public Builder fcpHandlerModule(FcpHandlerModule fcpHandlerModule) {
      this.fcpHandlerModule = Preconditions.checkNotNull(fcpHandlerModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder sessionModule(SessionModule sessionModule) {
      // The module is discarded, but a null argument still throws NullPointerException here.
      Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public VelmeBexApplication_HiltComponents.SingletonC build() {
      // The application context module is the only required input. build() throws
      // IllegalStateException if applicationContextModule() was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The other three modules are optional. When the caller supplied none, a fresh no-arg
      // instance is used; a module passed to its setter always takes precedence.
      if (fcpHandlerModule == null) {
        this.fcpHandlerModule = new FcpHandlerModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (sessionHandlerModule == null) {
        this.sessionHandlerModule = new SessionHandlerModule();
      }
      // Arguments go in the order context, fcp handler, network, session handler, not the order
      // the builder declares its fields. The four parameter types differ, so a swap fails to
      // compile rather than wiring the wrong module.
      return new DaggerVelmeBexApplication_HiltComponents_SingletonC(applicationContextModule, fcpHandlerModule, networkModule, sessionHandlerModule);
    }
  }
}
