/*
 * Static facade over app state. Its static initializer seeds the shared AppConfigStore map with
 * CONFIG_READY set to false and HANDLER set to the main handler, then assigns store.
 */
package com.velmebex.core.app;

import android.content.Context;

import java.util.HashMap;

/**
 * The config store, and ApplicationHolder under the names some callers use.
 */
public abstract class AppConfigHolder {
  public static final AppConfigStore store;
  public static final ApplicationHolder app = ApplicationHolder.INSTANCE;
  public static final ApplicationHolder instance = ApplicationHolder.INSTANCE;

  public static AppConfigInterface appConfig() {
    return ApplicationHolder.INSTANCE.appConfig();
  }

  public static Context applicationContext() {
    return ApplicationHolder.INSTANCE.applicationContext();
  }

  static {
    AppConfigStore appStore = new AppConfigStore();
    // configMap is static, so these entries go into the one map that every store shares, not into
    // appStore alone.
    HashMap<String, Object> configMap = AppConfigStore.configMap;
    configMap.put(ConfigType.CONFIG_READY.name(), (boolean) false);
    configMap.put(ConfigType.HANDLER.name(), AppConfigStore.mainHandler);
    store = appStore;
  }
}
