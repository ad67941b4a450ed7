/*
 * Builds a typed holder for the recommend info-window layout, a ConstraintLayout root with one
 * TextView. inflate creates the view tree and passes it to bind. Only bind constructs instances,
 * and only after confirming the TextView exists, so getRoot and infoMsg are never null.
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

public final class LayoutRecommendInfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoMsg;

  @NonNull
  public static LayoutRecommendInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the LayoutParams, because attaching is done by addView below, so
    // passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_recommend_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutRecommendInfoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoMsg) {
    this.rootView = rootView;
    this.infoMsg = infoMsg;
  }

  @NonNull
  public static LayoutRecommendInfoWindowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.info_msg;
      // Looks for info_msg beneath rootView, and a null result means the layout lacks that id,
      // which leads to the exception.
      TextView infoMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoMsg == null) {
        break missingId;
      }

      return new LayoutRecommendInfoWindowBinding((ConstraintLayout) rootView, infoMsg);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
