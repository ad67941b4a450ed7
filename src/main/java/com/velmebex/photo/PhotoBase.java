/*
 * Empty abstract class: it declares no members and cannot be instantiated directly.
 */
package com.velmebex.photo;

public abstract class PhotoBase {

}
