/*
 * Binds the two id-bearing views the feedback list layout requires, a BGARefreshLayout and a
 * RecyclerView, to final fields. inflate creates the tree from
 * R.layout.fragment_feedback_list_layout and delegates to bind. bind checks both ids in order and
 * throws with the first missing one's resource name.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.velmebex.express.R;

public final class FragmentFeedbackListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BGARefreshLayout feedbackRefresh;

  @NonNull
  public final RecyclerView parcelRecyclerView;

  private FragmentFeedbackListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BGARefreshLayout feedbackRefresh, @NonNull RecyclerView parcelRecyclerView) {
    this.rootView = rootView;
    this.feedbackRefresh = feedbackRefresh;
    this.parcelRecyclerView = parcelRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here and done by hand, so the view passed to bind is always this
    // layout's root, not the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_feedback_list_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackListLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw below with id still naming that view; if both are
    // missing, feedback_refresh is reported because it is checked first.
    missingId: {
      id = R.id.feedback_refresh;
      BGARefreshLayout feedbackRefresh = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRefresh == null) {
        break missingId;
      }

      id = R.id.parcelRecyclerView;
      RecyclerView parcelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (parcelRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentFeedbackListLayoutBinding((ConstraintLayout) rootView, feedbackRefresh,
          parcelRecyclerView);
    }
    // The message carries the full resource name, such as
    // "com.velmebex.express:id/feedback_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
