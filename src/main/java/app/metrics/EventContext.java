/*
 * Immutable bundle of a Metrics source, an item list, a ClientInfoWrapper config and a label, read
 * through public final fields.
 */
package app.metrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventContext {
    public static final int NONE = 0;
    public final Metrics source;
    public final List items;
    public final ClientInfoWrapper config;
    public final String label;

    /**
     * All four arguments are kept as given, with no null checks or copying of the list.
     */
    public EventContext(Metrics sourceId, List items, ClientInfoWrapper config, String screen) {
        this.source = sourceId;
        this.items = items;
        this.config = config;
        this.label = screen;
    }

    static {
        Collections.unmodifiableList(new ArrayList());
    }
}
