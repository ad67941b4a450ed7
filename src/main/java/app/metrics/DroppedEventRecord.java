/*
 * Immutable record pairing a dropped-event count with its LogEventDropped.Reason.
 */
package app.metrics;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class DroppedEventRecord {
    public final long eventCount;
    public final LogEventDropped.Reason reason;

    /**
     * The count is stored as given; zero or negative values are not rejected.
     */
    public DroppedEventRecord(long count, LogEventDropped.Reason reason) {
        this.eventCount = count;
        this.reason = reason;
    }

    static {
        LogEventDropped.Reason defaultReason = LogEventDropped.Reason.REASON_UNKNOWN;
    }
}
