/*
 * Dagger factory for PersonApiImpl. create hands out one shared factory held in InstanceHolder and
 * built on first use. get and newInstance build a new PersonApiImpl through its no-argument
 * constructor on every call.
 */
package com.velmebex.express.person.api.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonApiImpl_Factory implements Factory<PersonApiImpl> {
  @Override
  public PersonApiImpl get() {
    return newInstance();
  }

  public static PersonApiImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PersonApiImpl newInstance() {
    return new PersonApiImpl();
  }

  public static final class InstanceHolder {
    private static final PersonApiImpl_Factory INSTANCE = new PersonApiImpl_Factory();

    private InstanceHolder() {}
  }
}
