/*
 * Immutable holder for a single TimeWindow.
 */
package app.metrics;

public final class ClientInfoWrapper {
    public final TimeWindow info;

    public ClientInfoWrapper(TimeWindow b) {
        this.info = b;
    }
}
