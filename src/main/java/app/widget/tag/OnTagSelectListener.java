package app.widget.tag;

/** A TagAdapter's callback: one tag was checked or unchecked. */
public interface OnTagSelectListener {
    void onSelect(int position);

    void onDisSelect(int position);
}
