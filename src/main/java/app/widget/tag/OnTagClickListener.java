package app.widget.tag;

import android.view.View;

import com.velmebex.widget.flowlayout.FlowLayout;

/** Told of each click on a tag of a TagFlowLayout, also when the selection limit refused it. */
public interface OnTagClickListener {
    void onTagClick(View tagView, int position, FlowLayout parent);
}
