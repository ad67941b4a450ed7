/*
 * Declares the one method a component calls to fill an AdvertisementFragment's injected members.
 */
package com.velmebex.common.advertisement;

public interface AdvertisementFragment_GeneratedInjector {

  void injectAdvertisementFragment(AdvertisementFragment advertisementFragment);
}
