package com.velmebex.core.app;

/**
 * Marker interface with no members; ExpressApplication implements it.
 */
public interface AppHost {
}
