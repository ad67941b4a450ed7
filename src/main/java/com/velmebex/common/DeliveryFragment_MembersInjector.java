/*
 * Fills the single visibilitySwitch field of an existing DeliveryFragment. injectMembers takes a
 * value from the held provider and hands it to the static setter, which assigns the field
 * directly.
 */
package com.velmebex.common;

import com.velmebex.express.main.api.ViewVisibilitySwitch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryFragment_MembersInjector implements MembersInjector<DeliveryFragment> {
  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  public DeliveryFragment_MembersInjector(
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    this.visibilitySwitchProvider = visibilitySwitchProvider;
  }

  public static MembersInjector<DeliveryFragment> create(
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    return new DeliveryFragment_MembersInjector(visibilitySwitchProvider);
  }

  @Override
  public void injectMembers(DeliveryFragment instance) {
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
  }

  public static void injectVisibilitySwitch(DeliveryFragment instance,
      ViewVisibilitySwitch visibilitySwitch) {
    // The value is stored with no check, so whatever the provider returned, including null, ends
    // up in the field.
    instance.visibilitySwitch = visibilitySwitch;
  }
}
