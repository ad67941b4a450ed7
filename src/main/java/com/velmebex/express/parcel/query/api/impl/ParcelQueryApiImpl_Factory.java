/*
 * A Dagger factory that builds a new ParcelQueryApiImpl on each get() call. The factory object
 * itself is a single shared instance, held in a nested holder class.
 */
package com.velmebex.express.parcel.query.api.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ParcelQueryApiImpl_Factory implements Factory<ParcelQueryApiImpl> {
  @Override
  public ParcelQueryApiImpl get() {
    return newInstance();
  }

  // Returns the same instance on each call. It is built when InstanceHolder is first initialised,
  // which the JVM does once and with thread safety.
  public static ParcelQueryApiImpl_Factory create() {
    return InstanceHolder.instance();
  }

  // Takes no dependencies, so the bare constructor is all that is needed.
  public static ParcelQueryApiImpl newInstance() {
    return new ParcelQueryApiImpl();
  }

  public static final class InstanceHolder {
    private static final ParcelQueryApiImpl_Factory INSTANCE = new ParcelQueryApiImpl_Factory();

    private InstanceHolder() {}

    public static ParcelQueryApiImpl_Factory instance() {
      return INSTANCE;
    }
  }
}
