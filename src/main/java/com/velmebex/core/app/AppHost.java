package com.velmebex.core.app;

/**
 * The application as its callers see it; ExpressApplication implements it.
 */
public interface AppHost {
    AppConfigInterface getAppConfig();
}
