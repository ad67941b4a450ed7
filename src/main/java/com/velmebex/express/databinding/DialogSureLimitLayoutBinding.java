/*
 * Turns the dialog_sure_limit_layout layout into a holder of three text views under a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind resolves
 * cancel, dsl_title and update, then builds the holder.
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

public final class DialogSureLimitLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the two below are final and non-null once the binding exists.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView dslTitle;

  @NonNull
  public final TextView update;

  private DialogSureLimitLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView dslTitle, @NonNull TextView update) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dslTitle = dslTitle;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSureLimitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSureLimitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. addView runs only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sure_limit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSureLimitLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The three ids are checked in order and the first miss ends the search. For example, if
    // cancel exists but dsl_title does not, id is R.id.dsl_title on exit and update is not
    // searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dsl_title;
      TextView dslTitle = ViewBindings.findChildViewById(rootView, id);
      if (dslTitle == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new DialogSureLimitLayoutBinding((ConstraintLayout) rootView, cancel, dslTitle,
          update);
    }
    // The id is resolved to its resource name so the exception names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
