/*
 * Finds four TextViews below a ConstraintLayout root inflated from R.layout.view_no_credit_status
 * and keeps them, with that root, as final fields. Both inflate overloads end in bind, the only
 * caller of the private constructor, so every instance holds views that were found and
 * type-checked; bind also accepts a tree inflated elsewhere.
 */
package com.velmebex.express.modules.databinding;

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


public final class ViewNoCreditStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyRemind;

  @NonNull
  public final TextView maxAmount;

  @NonNull
  public final TextView maxAmountTxt;

  @NonNull
  public final TextView rightActive;

  private ViewNoCreditStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyRemind, @NonNull TextView maxAmount, @NonNull TextView maxAmountTxt,
      @NonNull TextView rightActive) {
    this.rootView = rootView;
    this.applyRemind = applyRemind;
    this.maxAmount = maxAmount;
    this.maxAmountTxt = maxAmountTxt;
    this.rightActive = rightActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoCreditStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoCreditStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout parameters from it, but
    // attaching stays false here and is done by addView below; when attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_no_credit_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoCreditStatusBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of this block lets the code after it
    // name the first view not found, checked in the order apply_remind, max_amount,
    // max_amount_txt, right_active.
    missingId: {
      id = R.id.apply_remind;
      TextView applyRemind = ViewBindings.findChildViewById(rootView, id);
      if (applyRemind == null) {
        break missingId;
      }

      id = R.id.max_amount;
      TextView maxAmount = ViewBindings.findChildViewById(rootView, id);
      if (maxAmount == null) {
        break missingId;
      }

      id = R.id.max_amount_txt;
      TextView maxAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (maxAmountTxt == null) {
        break missingId;
      }

      id = R.id.right_active;
      TextView rightActive = ViewBindings.findChildViewById(rootView, id);
      if (rightActive == null) {
        break missingId;
      }

      // The cast runs only once all four children are found; a root that is not a ConstraintLayout
      // then fails with ClassCastException, not the missing-id exception.
      return new ViewNoCreditStatusBinding((ConstraintLayout) rootView, applyRemind, maxAmount,
          maxAmountTxt, rightActive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
