/*
 * Declares the one method a component calls to fill an AdvertisementActivity's injected members.
 */
package com.velmebex.common.advertisement;

public interface AdvertisementActivity_GeneratedInjector {

  void injectAdvertisementActivity(AdvertisementActivity advertisementActivity);
}
