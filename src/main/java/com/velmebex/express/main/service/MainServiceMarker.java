/*
 * Abstract class with no members, so it cannot be instantiated directly.
 */
package com.velmebex.express.main.service;

public abstract class MainServiceMarker {
    
}
