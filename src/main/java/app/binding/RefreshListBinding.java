package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public final class RefreshListBinding {
    @NonNull
    public final BGARefreshLayout listView;
    @NonNull
    public final RecyclerView refreshLayout;

    /**
     * rootView is accepted but not stored. Only the two given views are kept.
     */
    public RefreshListBinding(@NonNull ConstraintLayout rootView, @NonNull BGARefreshLayout listView, @NonNull RecyclerView refreshLayout) {
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

}
