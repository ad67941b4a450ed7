/*
 * Resolves the three TextViews of the dialog_fruit_info_layout layout (confirmFruit, contentFruit,
 * titleFruit) under a ConstraintLayout root. inflate builds the tree and hands the root to bind.
 * bind either returns a fully populated binding or throws for the first id it cannot find, so
 * callers never check fields for null.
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

public final class DialogFruitInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmFruit;

  @NonNull
  public final TextView contentFruit;

  @NonNull
  public final TextView titleFruit;

  /**
   * Private constructor; bind supplies views that have already passed their null checks.
   */
  private DialogFruitInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmFruit, @NonNull TextView contentFruit, @NonNull TextView titleFruit) {
    this.rootView = rootView;
    this.confirmFruit = confirmFruit;
    this.contentFruit = contentFruit;
    this.titleFruit = titleFruit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFruitInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFruitInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's layout params while
    // root stays the returned view. attachToParent then decides whether it is added.
    View root = inflater.inflate(R.layout.dialog_fruit_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFruitInfoLayoutBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being searched. A failed lookup breaks out with id
    // still set, which the code after the block uses to build the message.
    int id;
    missingId: {
      id = R.id.confirm_fruit;
      // The search covers only the root's descendants, not the root view itself; if the root is
      // not a ViewGroup, this first lookup returns null and the error names confirm_fruit.
      TextView confirmFruit = ViewBindings.findChildViewById(rootView, R.id.confirm_fruit);
      if (confirmFruit == null) {
        break missingId;
      }

      id = R.id.content_fruit;
      TextView contentFruit = ViewBindings.findChildViewById(rootView, R.id.content_fruit);
      if (contentFruit == null) {
        break missingId;
      }

      id = R.id.title_fruit;
      TextView titleFruit = ViewBindings.findChildViewById(rootView, R.id.title_fruit);
      if (titleFruit == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout.
      return new DialogFruitInfoLayoutBinding((ConstraintLayout) rootView, confirmFruit,
          contentFruit, titleFruit);
    }
    // Runs only after a break, converting the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
