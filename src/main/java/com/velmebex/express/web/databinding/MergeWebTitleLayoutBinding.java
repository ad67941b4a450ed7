/*
 * Finds four children, three TextViews and one ImageView, below a ConstraintLayout root inflated
 * from R.layout.merge_web_title_layout. bind is the one entry point that checks the ids and builds
 * an instance; both inflate overloads reach it, and it also accepts a tree inflated by another
 * layout.
 */
package com.velmebex.express.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds merge_web_title_layout. It also serves as the nested title bar of
 * FragmentVelmebexWebLayoutBinding, so its root must be a ConstraintLayout there too.
 */
public final class MergeWebTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivBack is typed as TextView, not ImageView, so the view under iv_back must be a TextView or
   * subclass or the lookup fails with ClassCastException.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView tvTitle;

  private MergeWebTitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivBack,
      @NonNull ImageView refresh, @NonNull TextView rightText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refresh = refresh;
    this.rightText = rightText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeWebTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeWebTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when a parent is given; addView then attaches
    // it, so the view returned and bound is the layout's own root.
    View root = inflater.inflate(R.layout.merge_web_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeWebTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order iv_back, refresh, right_text, tv_title, and id keeps the one
      // in progress for the exception message.
      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting after the lookups means a tree that holds all four ids but has another root type
      // throws ClassCastException, not the missing-id NullPointerException.
      return new MergeWebTitleLayoutBinding((ConstraintLayout) rootView, ivBack, refresh,
          rightText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
