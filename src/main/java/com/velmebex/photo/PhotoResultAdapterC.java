/*
 * Adds no members, so subclasses must implement what the a_2 interface declares.
 */
package com.velmebex.photo;

public abstract class PhotoResultAdapterC implements androidx.activity.result.a_2 {
}
