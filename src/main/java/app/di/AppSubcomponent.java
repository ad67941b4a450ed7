/*
 * Builds fragments and the view-model factory for one app-level scope, using an AppComponent and a
 * SingletonComponent passed in at construction. Each fragment method creates a new fragment and
 * fills its fields directly. The user cache comes from the AppComponent's userCacheProvider, and
 * the other collaborators are created fresh. createViewModelFactory collects view-model keys by
 * class name, wraps them read-only, and returns a lifecycle factory built from that map and both
 * components.
 */
package app.di;

import com.velmebex.common.HomeFragment;
import com.velmebex.common.speed.SpeedViewModel_HiltModules;
import com.velmebex.common.upcountry.UpcountryViewModel_HiltModules;
import com.velmebex.creditpay.impl.FcpCacheApiImpl;
import com.velmebex.creditpay.impl.FcpForeignApiImpl;
import com.velmebex.creditpay.repayment.instalment.InstalmentViewModel_HiltModules;
import com.velmebex.creditpay.repayment.record.RecordViewModel_HiltModules;
import com.velmebex.express.deliver.MaterialViewModel_HiltModules;
import com.velmebex.express.flp.WalletCacheImpl;
import com.velmebex.express.login.viewmodel.LoginViewModel_HiltModules;
import com.velmebex.express.main.MineEntryFragment;
import com.velmebex.express.main.MineHomeFragment;
import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl;
import com.velmebex.express.suggestion.SuggestionShellActivity;
import com.velmebex.express.suggestion.viewmodel.SuggestionViewModel_HiltModules;
import com.velmebex.express.user.address.AddressModule;
import com.velmebex.express.user.api.UserCacheService;

import app.network.UcsSignHelper;
import com.velmebex.split.ThViewVisibilitySwitch;

import java.util.Collections;
import java.util.Map;

public final class AppSubcomponent extends AppInjectorBase {
  /**
   * Points back at this same instance and refers to no other object.
   */
  public final AppSubcomponent selfRef = this;
  /**
   * Source of the shared user cache provider and the scheme service that the fragment methods
   * read.
   */
  public final AppComponent component;
  /**
   * Passed with the AppComponent to the view-model factory builder; the fragment methods do not
   * read it.
   */
  public final SingletonComponent singletonComponent;
  public final AddressModule addressModule;

  /**
   * Stores the collaborators as given, with no null checks, so a null component only fails later
   * when a method reads it.
   */
  public AppSubcomponent(AppComponent component, SingletonComponent singletonComponent,
      AddressModule addressModule) {

    this.component = component;
    this.singletonComponent = singletonComponent;
    this.addressModule = addressModule;

  }

  @Override
  public final void injectSuggestionShellActivity(SuggestionShellActivity suggestionShellActivity) {
  }

  /**
   * Returns a new MineEntryFragment on each call. Only the user cache is shared, taken from the
   * AppComponent's provider; the visibility switch and sign helper are new objects.
   */
  public final MineEntryFragment main() {
    MineEntryFragment mineEntryFragment=new MineEntryFragment();
    // The provider yields an untyped object, so this cast throws ClassCastException if it returns
    // anything other than a UserCacheService.
    mineEntryFragment.userCacheService=(UserCacheService) component.userCacheProvider.get();
    mineEntryFragment.visibilitySwitch=new ThViewVisibilitySwitch();
    mineEntryFragment.signHelper=new UcsSignHelper(16);
    return mineEntryFragment;
  }

  /**
   * Collects the view-model keys, wraps them read-only, and pairs them with a builder made from
   * both components to form the returned factory.
   */
  public final dagger.hilt.android.internal.lifecycle.a_2 createViewModelFactory() {
    dagger.internal.c_2 keysBuilder = new dagger.internal.c_2(0);
    // Most keys map to this single TRUE value, but the keys for classes with HiltModules take
    // their value from that module's KeyModule.provide() instead.
    Boolean present = Boolean.TRUE;
    // View model class names known to this component
    Map keys = keysBuilder.a;
    keys.put("com.velmebex.creditpay.authentication.d", present);
    keys.put("com.velmebex.common.d", present);
    keys.put("com.velmebex.common.category.f", present);
    keys.put("com.velmebex.creditpay.bill.d", present);
    keys.put("com.velmebex.common.receipt.viewmodel.a", present);
    keys.put("com.velmebex.express.email.viewmodel.a", present);
    keys.put("com.velmebex.common.j", present);
    keys.put("com.velmebex.express.flp.viewmodel.a", present);
    keys.put("com.velmebex.creditpay.authentication.t", present);
    keys.put("com.velmebex.common.estimate.b", present);
    keys.put("com.velmebex.creditpay.repayment.instalment.InstalmentViewModel",
        InstalmentViewModel_HiltModules.KeyModule.provide());
    keys.put("com.velmebex.common.invoice.viewmodel.a", present);
    keys.put("com.velmebex.express.login.viewmodel.LoginViewModel",
        LoginViewModel_HiltModules.KeyModule.provide());
    keys.put("com.velmebex.express.main.viewmodel.a", present);
    keys.put("com.velmebex.express.viewmodel.a", present);
    keys.put("com.velmebex.express.deliver.MaterialViewModel", MaterialViewModel_HiltModules.KeyModule.provide());
    keys.put("com.velmebex.creditpay.authentication.u", present);
    keys.put("com.velmebex.express.placeorder.x0", present);
    keys.put("com.velmebex.express.parcel.query.viewmodel.a", present);
    keys.put("com.velmebex.express.parcel.m", present);
    keys.put("com.velmebex.express.person.viewmodel.a", present);
    keys.put("com.velmebex.express.main.q", present);
    keys.put("com.velmebex.express.placeorder.s1", present);
    keys.put("com.velmebex.express.printer.ui.preview.d", present);
    keys.put("com.velmebex.express.order.j", present);
    keys.put("com.velmebex.express.problematic.p", present);
    keys.put("com.velmebex.creditpay.repayment.record.RecordViewModel",
        RecordViewModel_HiltModules.KeyModule.provide());
    keys.put("com.velmebex.enterpriseuser.record.RecordViewModel",
        com.velmebex.enterpriseuser.record.RecordViewModel_HiltModules.KeyModule.provide());
    keys.put("com.velmebex.express.register.viewmodel.a", present);
    keys.put("com.velmebex.creditpay.repayment.i", present);
    keys.put("com.velmebex.common.speed.SpeedViewModel", SpeedViewModel_HiltModules.KeyModule.provide());
    keys.put("com.velmebex.express.suggestion.viewmodel.SuggestionViewModel",
        SuggestionViewModel_HiltModules.KeyModule.provide());
    keys.put("com.velmebex.express.main.viewmodel.b", present);
    keys.put("com.velmebex.common.upcountry.UpcountryViewModel",
        UpcountryViewModel_HiltModules.KeyModule.provide());
    // The puts above always add entries, so the unmodifiable branch is taken. It yields a
    // read-only view of the same map, not a copy.
    Map map = keys.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(keys);
    dagger.internal.b_2 keyMap = new dagger.internal.b_2(map);
    SingletonComponent retained = singletonComponent;
    AppComponent app = component;
    com.alibaba.sdk.android.oss.common.utils.d_2 builder =
        new com.alibaba.sdk.android.oss.common.utils.d_2(16, app, retained);
    return new dagger.hilt.android.internal.lifecycle.a_2(keyMap, builder);
  }

  /**
   * Creates and returns a new HomeFragment with a fresh parcel query API, the shared user cache, a
   * new visibility switch, a scheme service from the AppComponent and a new UcsSignHelper as its
   * dialog helper.
   */
  public final HomeFragment injectHomeFragment() {
    HomeFragment homeFragment=new HomeFragment();
    homeFragment.parcelQueryApi=new ParcelQueryApiImpl();
    homeFragment.userCacheService=(UserCacheService) component.userCacheProvider.get();
    homeFragment.visibilitySwitch=new ThViewVisibilitySwitch();
    homeFragment.schemeService=component.createSchemeService();
    homeFragment.dialogHelper=new UcsSignHelper(16);
    return  homeFragment;
  }

  /**
   * Returns a new MineHomeFragment with the shared user cache plus new credit-pay, wallet cache
   * and credit-pay cache API objects, none shared between calls.
   */
  public final MineHomeFragment injectMineHomeFragment() {
    MineHomeFragment mineHomeFragment=new MineHomeFragment();
    mineHomeFragment.userCacheService=(UserCacheService) component.userCacheProvider.get();
    mineHomeFragment.creditPayApi=new FcpForeignApiImpl();
    mineHomeFragment.flpCacheApi=new WalletCacheImpl();
    mineHomeFragment.fcpCacheApi=new FcpCacheApiImpl();
    return  mineHomeFragment;
  }
}
