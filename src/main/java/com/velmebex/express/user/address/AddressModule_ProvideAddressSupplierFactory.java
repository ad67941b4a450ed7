/*
 * Wraps AddressModule.provideAddressSupplier as a Dagger Factory. get() forwards to the static
 * provideAddressSupplier, which calls the module method on every use. Nothing is cached here.
 */
package com.velmebex.express.user.address;

import dagger.internal.Preconditions;

import com.velmebex.express.user.api.address.AddressSupplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddressModule_ProvideAddressSupplierFactory implements Factory<AddressSupplier> {
  private final AddressModule module;

  public AddressModule_ProvideAddressSupplierFactory(AddressModule module) {
    this.module = module;
  }

  @Override
  public AddressSupplier get() {
    return provideAddressSupplier(module);
  }

  public static AddressModule_ProvideAddressSupplierFactory create(AddressModule module) {
    return new AddressModule_ProvideAddressSupplierFactory(module);
  }

  public static AddressSupplier provideAddressSupplier(AddressModule instance) {
    AddressSupplier supplier = instance.provideAddressSupplier();
    // Rejects a null supplier: Preconditions.checkNotNull throws NullPointerException, so get()
    // never returns null.
    Preconditions.checkNotNull(supplier);
    return supplier;
  }
}
