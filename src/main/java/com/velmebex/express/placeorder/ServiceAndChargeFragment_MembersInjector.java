/*
 * Injects five dependencies into a ServiceAndChargeFragment that already exists by writing its
 * fields: a user cache, the service-and-charge, delivery and coupon APIs, and a visibility switch.
 * The providers are held from construction, either directly or through create, and are read only
 * when injectMembers runs. injectMembers fetches one value per provider and passes it to that
 * field's static setter. The setters are public and static, so a caller with a value in hand can
 * assign a single field without a provider.
 */
package com.velmebex.express.placeorder;

import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.placeorder.api.CouponServiceApi;
import com.velmebex.express.placeorder.api.DeliveryServiceApi;
import com.velmebex.express.placeorder.api.ServiceAndChargeApi;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceAndChargeFragment_MembersInjector implements MembersInjector<ServiceAndChargeFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ServiceAndChargeApi> serviceAndChargeApiProvider;

  private final Provider<DeliveryServiceApi> deliveryServiceApiProvider;

  private final Provider<CouponServiceApi> couponServiceApiProvider;

  /**
   * This is typed with ViewVisibilitySwitch from the main API package, not the
   * ThViewVisibilitySwitch the print-order fragment takes. The two fragments' switch fields are
   * therefore of different types.
   */
  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  public ServiceAndChargeFragment_MembersInjector(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ServiceAndChargeApi> serviceAndChargeApiProvider,
      Provider<DeliveryServiceApi> deliveryServiceApiProvider,
      Provider<CouponServiceApi> couponServiceApiProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.serviceAndChargeApiProvider = serviceAndChargeApiProvider;
    this.deliveryServiceApiProvider = deliveryServiceApiProvider;
    this.couponServiceApiProvider = couponServiceApiProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
  }

  public static MembersInjector<ServiceAndChargeFragment> create(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ServiceAndChargeApi> serviceAndChargeApiProvider,
      Provider<DeliveryServiceApi> deliveryServiceApiProvider,
      Provider<CouponServiceApi> couponServiceApiProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    // The argument order must match the constructor's parameter order. All five arguments are
    // different Provider types, so a swap fails to compile rather than sending a value to the
    // wrong field.
    return new ServiceAndChargeFragment_MembersInjector(userCacheServiceProvider, serviceAndChargeApiProvider, deliveryServiceApiProvider, couponServiceApiProvider, visibilitySwitchProvider);
  }

  @Override
  public void injectMembers(ServiceAndChargeFragment instance) {
    // The five get() calls run in field order. If one provider throws, the fields set before it
    // stay set and the later fields stay unset.
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectServiceAndChargeApi(instance, serviceAndChargeApiProvider.get());
    injectDeliveryServiceApi(instance, deliveryServiceApiProvider.get());
    injectCouponServiceApi(instance, couponServiceApiProvider.get());
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
  }

  public static void injectUserCacheService(ServiceAndChargeFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  public static void injectServiceAndChargeApi(ServiceAndChargeFragment instance,
      ServiceAndChargeApi serviceAndChargeApi) {
    instance.serviceAndChargeApi = serviceAndChargeApi;
  }

  public static void injectDeliveryServiceApi(ServiceAndChargeFragment instance,
      DeliveryServiceApi deliveryServiceApi) {
    instance.deliveryServiceApi = deliveryServiceApi;
  }

  public static void injectCouponServiceApi(ServiceAndChargeFragment instance,
      CouponServiceApi couponServiceApi) {
    instance.couponServiceApi = couponServiceApi;
  }

  public static void injectVisibilitySwitch(ServiceAndChargeFragment instance,
      ViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }
}
