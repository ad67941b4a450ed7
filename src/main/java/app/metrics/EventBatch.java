/*
 * Immutable pairing of a batch name with its event list; the list is stored by reference, so later
 * changes to it show through batchEvents.
 */
package app.metrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventBatch {
    public static final int NONE = 0;
    public final String batchName;
    public final List batchEvents;

    public EventBatch(String logSource, List logEvent) {
        this.batchName = logSource;
        this.batchEvents = logEvent;
    }

    static {
        Collections.unmodifiableList(new ArrayList());
    }
}
