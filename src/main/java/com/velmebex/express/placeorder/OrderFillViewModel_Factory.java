/*
 * Supplies OrderFillViewModel objects, which take no dependencies. create returns one shared
 * factory from a holder class, while get builds a new view model on every call.
 */
package com.velmebex.express.placeorder;

import dagger.internal.Factory;

public final class OrderFillViewModel_Factory implements Factory<OrderFillViewModel> {
  @Override
  public OrderFillViewModel get() {
    return newInstance();
  }

  public static OrderFillViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderFillViewModel newInstance() {
    return new OrderFillViewModel();
  }

  private static final class InstanceHolder {
    private static final OrderFillViewModel_Factory INSTANCE = new OrderFillViewModel_Factory();
  }
}
