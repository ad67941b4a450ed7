package app.widget.tag;

import java.util.Set;

/** Told the positions of all checked tags after each click on a TagFlowLayout. */
public interface TagSelectListener {
    void onSelected(Set<Integer> selectPosSet);
}
