/*
 * Gives typed access to the four TextViews of the dialog_address_del layout, whose root is a
 * ConstraintLayout. Both inflate methods inflate the layout detached, optionally add the root to
 * parent, and then call bind. bind finds the four views in order and either returns the complete
 * binding or throws, naming the first missing id.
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

public final class DialogAddressDelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adContent;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView btLeft;

  @NonNull
  public final TextView btRight;

  private DialogAddressDelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adContent, @NonNull TextView adTitle, @NonNull TextView btLeft,
      @NonNull TextView btRight) {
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
  public static DialogAddressDelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places the root itself, for
    // example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params suit the parent's type; attachToRoot stays
    // false and attaching is done below.
    View root = inflater.inflate(R.layout.dialog_address_del, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressDelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Order matters for the error: if bt_left is missing, ad_content and ad_title are found
      // first, the message names bt_left, and bt_right is never checked.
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

      // Runs only after all four lookups succeed; a root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      return new DialogAddressDelBinding((ConstraintLayout) rootView, adContent, adTitle, btLeft,
          btRight);
    }
    // The name looked up is the id that failed, because the label break skips each later
    // assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
