/*
 * Two independent SimplePool instances shared through static fields.
 */
package app.image.util;

public abstract class ObjectPools {
    public static final SimplePool primaryPool = new SimplePool();
    public static final SimplePool secondaryPool = new SimplePool();
}
