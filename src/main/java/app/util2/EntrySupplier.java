/*
 * Supplies a ReleaseGuard on each get call.
 */
package app.util2;

public interface EntrySupplier {
    ReleaseGuard get();
}
