/*
 * Binds the fragment_instalment_record_layout resource, which holds a BGARefreshLayout, a
 * RecyclerView and a TitleBar under a ConstraintLayout root. inflate delegates to bind, which
 * constructs the binding only after finding all three children, and otherwise throws with the
 * first missing ID.
 */
package com.velmebex.express.modules.databinding;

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

import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.express.R;


public final class FragmentInstalmentRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BGARefreshLayout rlRefreshRecord;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TitleBar titleBar;

  private FragmentInstalmentRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BGARefreshLayout rlRefreshRecord, @NonNull RecyclerView rvRecord,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rlRefreshRecord = rlRefreshRecord;
    this.rvRecord = rvRecord;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstalmentRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstalmentRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, so bind searches and
    // casts the inflated tree.
    View root = inflater.inflate(R.layout.fragment_instalment_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstalmentRecordLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run rl_refresh_record, rv_record, titleBar; if the first is missing, the later ones
    // are not searched and only rl_refresh_record is reported.
    missingId: {
      id = R.id.rl_refresh_record;
      BGARefreshLayout rlRefreshRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshRecord == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting the root succeeds only when the layout's top view is a ConstraintLayout; any other
      // root type throws ClassCastException here.
      return new FragmentInstalmentRecordLayoutBinding((ConstraintLayout) rootView,
          rlRefreshRecord, rvRecord, titleBar);
    }
    // id holds whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
