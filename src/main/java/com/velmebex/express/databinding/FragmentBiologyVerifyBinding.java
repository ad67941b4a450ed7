/*
 * Inflates R.layout.fragment_biology_verify and binds its ConstraintLayout root plus three
 * required children: two TextViews and a TitleBar. It follows the same path as the other binding,
 * where inflate builds the tree, optionally attaches it, and bind resolves each id before
 * constructing an immutable holder.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentBiologyVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSignChallenge;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvResult;

  private FragmentBiologyVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSignChallenge, @NonNull TitleBar titleBar, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnSignChallenge = btnSignChallenge;
    this.titleBar = titleBar;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiologyVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiologyVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the next step calls
    // parent.addView.
    View root = inflater.inflate(R.layout.fragment_biology_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiologyVerifyBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // Lookups run in the order btnSignChallenge, titleBar, tvResult, and the first null breaks
    // out. If only tvResult is absent, id ends as R.id.tvResult and the exception names that id.
    missingId: {
      id = R.id.btnSignChallenge;
      TextView btnSignChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnSignChallenge == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only when all three children exist. A root of any
      // other class throws ClassCastException here.
      return new FragmentBiologyVerifyBinding((ConstraintLayout) rootView, btnSignChallenge,
          titleBar, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
