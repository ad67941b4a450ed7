/*
 * Holds typed references into the fragment_record layout: a notice label, a list, a
 * pull-to-refresh container and a title bar. The inflate overloads build the tree and call bind.
 * bind finds the four children in order and fails on the first that is missing. getRoot returns
 * the ConstraintLayout root.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView noticeColumn;

  @NonNull
  public final RecyclerView recyclerRecordView;

  @NonNull
  public final BGARefreshLayout rlRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is a separate addView, which
    // needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  private FragmentRecordBinding(@NonNull final ConstraintLayout root,
      @NonNull final TextView noticeColumn, @NonNull final RecyclerView recyclerRecordView,
      @NonNull final BGARefreshLayout rlRefresh, @NonNull final TitleBar titleBar) {
    this.root = root;
    this.noticeColumn = noticeColumn;
    this.recyclerRecordView = recyclerRecordView;
    this.rlRefresh = rlRefresh;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull final View rootView) {
    int id;
    // Leaving this block early routes to the exception below, with id left at the failing lookup.
    missingId:
    {
      // The XML ids notice_column and rl_refresh are snake_case, unlike their fields, so lookups
      // follow the layout's spelling.
      id = R.id.notice_column;
      final TextView noticeColumn = ViewBindings.findChildViewById(rootView, id);
      if (noticeColumn == null) {
        break missingId;
      }
      id = R.id.recyclerRecordView;
      final RecyclerView recyclerRecordView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecordView == null) {
        break missingId;
      }
      id = R.id.rl_refresh;
      final BGARefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }
      id = R.id.titleBar;
      final TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentRecordBinding((ConstraintLayout) rootView, noticeColumn, recyclerRecordView,
          rlRefresh, titleBar);
    }
    // Example: if rl_refresh is absent, the first two lookups pass, id holds R.id.rl_refresh, and
    // its resource name ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
