/*
 * Registers PrintViewModel by name in two places. BindsModule puts it into a ViewModel map under
 * its class name, and KeyModule adds the same name to a string set.
 */
package com.velmebex.express.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PrintViewModel_HiltModules {
  private PrintViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is identical to the string KeyModule.provide returns. Changing one without the
     * other leaves the map entry and the set entry out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.velmebex.express.order.PrintViewModel")
    public abstract ViewModel binds(PrintViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velmebex.express.order.PrintViewModel";
    }
  }
}
