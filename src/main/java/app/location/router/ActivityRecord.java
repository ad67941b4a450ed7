package app.location.router;

public final class ActivityRecord extends BaseRecord {
    public com.huawei.location.activity.a_2 activity;

    @Override
    public final boolean equals(Object o) {
        if (o == null) return false;

        if (o instanceof ActivityRecord) {
            ActivityRecord m = (ActivityRecord)o;
            // This record's activity must be non-null; a match returns true without consulting the
            // base comparison.
            if (activity.equals(m.activity)) {
                return true;
            }
        }
        // Records that differ in their activity still get the base comparison
        return super.equals(o);
    }
}
