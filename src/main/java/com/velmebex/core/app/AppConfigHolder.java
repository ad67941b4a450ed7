package com.velmebex.core.app;

import java.util.HashMap;

public abstract class AppConfigHolder {
  public static final AppConfigStore store;

  static {
    // Seeds CONFIG_READY as false and stores the shared main handler before anything reads the
    // store.
    AppConfigStore appStore = new AppConfigStore();
    HashMap<String, Object> configMap = AppConfigStore.configMap;
    configMap.put(ConfigType.CONFIG_READY.name(), (boolean) false);
    configMap.put(ConfigType.HANDLER.name(), AppConfigStore.mainHandler);
    store = appStore;
  }
}
