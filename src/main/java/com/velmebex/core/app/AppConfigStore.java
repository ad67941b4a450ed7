/*
 * Process-wide static state: a config map keyed by ConfigType names, and a Handler bound to the
 * looper of the thread that first loads this class.
 */
package com.velmebex.core.app;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

public final class AppConfigStore {
  public static final HashMap<String, Object> configMap = new HashMap<>();
  public static final Handler mainHandler = new Handler();
  public static final ArrayList readyQueue = new ArrayList<>();
  public static final ArrayList pendingQueue = new ArrayList<>();
}
