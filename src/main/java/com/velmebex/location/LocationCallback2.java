/*
 * Extends the base location callback with two hooks every subclass must supply: failure and
 * interruption.
 */
package com.velmebex.location;

import geo.LocationCallbackBase;

public abstract class LocationCallback2 extends LocationCallbackBase {

    public abstract void onLocationFail();

    public abstract void onLocationInterrupted();
}
