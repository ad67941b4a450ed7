/*
 * Empty abstract class: it declares no members and cannot be instantiated directly.
 */
package com.velmebex.permission;

public abstract class PermissionHelper {
}
