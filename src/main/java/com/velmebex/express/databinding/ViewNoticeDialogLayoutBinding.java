/*
 * Wraps the view_notice_dialog_layout layout, giving fields for its two TextViews and a plain
 * View. inflate produces the tree and passes it to bind. bind checks closeAlert, line and
 * notice_tip in that order and throws on the first one that is absent, and getRoot returns the
 * bound ConstraintLayout.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewNoticeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeAlert;

  @NonNull
  public final View line;

  @NonNull
  public final TextView noticeTip;

  @NonNull
  public static ViewNoticeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is left to addView below, so params derived from parent still apply when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.view_notice_dialog_layout, parent, false);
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

  private ViewNoticeDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeAlert, @NonNull View line, @NonNull TextView noticeTip) {
    this.rootView = rootView;
    this.closeAlert = closeAlert;
    this.line = line;
    this.noticeTip = noticeTip;
  }

  @NonNull
  public static ViewNoticeDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeAlert;
      TextView closeAlert = ViewBindings.findChildViewById(rootView, id);
      if (closeAlert == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as a bare View, so any widget carrying this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notice_tip;
      TextView noticeTip = ViewBindings.findChildViewById(rootView, id);
      if (noticeTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewNoticeDialogLayoutBinding((ConstraintLayout) rootView, closeAlert, line,
          noticeTip);
    }
    // Because id is overwritten before each lookup, it names the first missing child, for example
    // line when closeAlert was found but line was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
