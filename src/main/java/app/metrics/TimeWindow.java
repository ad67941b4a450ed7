/*
 * Immutable pair of start and end times; the constructor does not check that start precedes end.
 */
package app.metrics;

public final class TimeWindow {
    public final long startTime;
    public final long endTime;

    public TimeWindow(long startTimeMs, long endTimeMs) {
        this.startTime = startTimeMs;
        this.endTime = endTimeMs;
    }
}
