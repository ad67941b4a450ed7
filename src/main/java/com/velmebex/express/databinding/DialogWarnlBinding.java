/*
 * Turns the dialog_warnl layout into a holder of four text views under a ConstraintLayout root: a
 * title, a content view and two buttons. inflate builds the tree and hands the root to bind. bind
 * checks each required id in turn and constructs the final-field holder only when all four are
 * present. Callers show the root through getRoot and fill or listen to the fields.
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

public final class DialogWarnlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four text fields are final and guaranteed non-null by bind.
   */
  @NonNull
  public final TextView adContent;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView btLeft;

  @NonNull
  public final TextView btRight;

  private DialogWarnlBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adContent,
      @NonNull TextView adTitle, @NonNull TextView btLeft, @NonNull TextView btRight) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.adTitle = adTitle;
    this.btLeft = btLeft;
    this.btRight = btRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarnlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarnlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false borrows its layout params without attaching. attachToParent set to
    // true requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_warnl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarnlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The order is ad_content, ad_title, bt_left, bt_right. For example, if bt_left is absent, id
    // ends as R.id.bt_left and bt_right is skipped.
    missingId: {
      id = R.id.ad_content;
      TextView adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.bt_left;
      TextView btLeft = ViewBindings.findChildViewById(rootView, id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_right;
      TextView btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The root must be a ConstraintLayout for this
      // cast to pass.
      return new DialogWarnlBinding((ConstraintLayout) rootView, adContent, adTitle, btLeft,
          btRight);
    }
    // The resource name of the first missing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
