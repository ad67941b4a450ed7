/*
 * Supplies one Object per get call and takes no arguments.
 */
package app.util2;

public interface ValueSupplier {
    Object get();
}
