/*
 * Inflates the parcel list layout and wraps it. inflate builds the view tree, requires the
 * parcelRecyclerView child, and returns a binding whose root is the inflated pull-to-refresh
 * layout. getRoot returns that root so the caller can attach it, because inflate adds it to no
 * parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.velmebex.express.R;

import app.imaging.ViewFinder;

public final class MyParcelListBinding {
    @NonNull
    public final BGARefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BGARefreshLayout refreshLayoutRoot;

    public MyParcelListBinding(@NonNull BGARefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull BGARefreshLayout refreshLayoutRoot) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.refreshLayoutRoot = refreshLayoutRoot;
    }

    @NonNull
    public BGARefreshLayout getRoot() {
        return refreshLayoutRoot;
    }

    @NonNull
    public static MyParcelListBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.my_parcel_list_layout, null, false);
        RecyclerView listView = (RecyclerView)ViewFinder.findChildViewById(R.id.parcelRecyclerView, view);
        if (listView == null) {
            String resourceName = view.getResources().getResourceName(R.id.parcelRecyclerView);
            // Fails at once, naming the missing ID by its full resource name, instead of returning
            // a binding with a null list.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // This cast assumes the layout's root element is a BGARefreshLayout; any other root
            // type throws ClassCastException here.
            BGARefreshLayout layout = (BGARefreshLayout)view;
            // The same root view fills both refreshLayout and refreshLayoutRoot.
            return new MyParcelListBinding(layout, listView, layout);
        }
    }
}
