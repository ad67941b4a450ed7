/*
 * Abstract class with no members; any behavior comes from subclasses.
 */
package com.velmebex.core.location;

public abstract class LocationHelper {
}
