/*
 * Shares one zero-length int array so callers need not allocate their own.
 */
package app.map.remote;

public abstract class EmptyArrays 
{
    public static final int[] EMPTY_INTS = new int[0];
}
