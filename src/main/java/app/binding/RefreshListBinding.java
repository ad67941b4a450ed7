/*
 * Holds the pull-to-refresh layout and the RecyclerView of a list screen. The constructor receives
 * the ConstraintLayout root first but keeps only these two views, assigning the list before the
 * refresh layout.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public final class RefreshListBinding {
    @NonNull
    public final BGARefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView listView;

    public RefreshListBinding(@NonNull ConstraintLayout rootView, @NonNull BGARefreshLayout refreshLayout, @NonNull RecyclerView listView) {
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

}
