/*
 * Empty abstract base class that declares no members of its own.
 */
package com.velmebex.core.image;

public abstract class ImageDisplayBase {
}
