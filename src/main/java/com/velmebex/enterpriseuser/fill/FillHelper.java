/*
 * Declares an empty final class with no members or behaviour.
 */
package com.velmebex.enterpriseuser.fill;

public final class FillHelper {
}
