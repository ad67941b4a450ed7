/*
 * Abstract subclass of LocationCallback2 that declares no members of its own.
 */
package com.velmebex.core.location;

import com.velmebex.location.LocationCallback2;

public abstract class LocationServiceBase extends LocationCallback2 {
}
