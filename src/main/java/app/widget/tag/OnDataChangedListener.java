package app.widget.tag;

/** The layout a TagAdapter feeds: it rebuilds its tags when the adapter's data changes. */
public interface OnDataChangedListener {
    void populateTags();
}
