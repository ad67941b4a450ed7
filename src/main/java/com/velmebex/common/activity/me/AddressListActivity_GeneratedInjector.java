/*
 * Declares the one method a component calls to fill an AddressListActivity's injected members.
 */
package com.velmebex.common.activity.me;

public interface AddressListActivity_GeneratedInjector {

  void injectAddressListActivity(AddressListActivity addressListActivity);
}
