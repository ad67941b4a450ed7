/*
 * Binds the item_credit_step_layout layout to typed fields: its root ConstraintLayout, two
 * TextViews and two plain Views. inflate builds the view tree and hands it to bind, which resolves
 * the four children by ID in order and throws if any is missing. So every field of a built binding
 * refers to a real view.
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


public final class ItemCreditStepLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView StepCenter;

  @NonNull
  public final TextView StepTxt;

  @NonNull
  public final View ViewStepLeft;

  @NonNull
  public final View ViewStepRight;

  @NonNull
  public static ItemCreditStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no parent layout params, and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_credit_step_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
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

  private ItemCreditStepLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView StepCenter, @NonNull TextView StepTxt, @NonNull View ViewStepLeft,
      @NonNull View ViewStepRight) {
    this.rootView = rootView;
    this.StepCenter = StepCenter;
    this.StepTxt = StepTxt;
    this.ViewStepLeft = ViewStepLeft;
    this.ViewStepRight = ViewStepRight;
  }

  @NonNull
  public static ItemCreditStepLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the first view found missing is the one named. With
    // _step_txt absent, _view_step_left and _view_step_right are never looked up.
    missingId: {
      id = R.id._step_center;
      TextView StepCenter = ViewBindings.findChildViewById(rootView, id);
      if (StepCenter == null) {
        break missingId;
      }

      id = R.id._step_txt;
      TextView StepTxt = ViewBindings.findChildViewById(rootView, id);
      if (StepTxt == null) {
        break missingId;
      }

      id = R.id._view_step_left;
      View ViewStepLeft = ViewBindings.findChildViewById(rootView, id);
      if (ViewStepLeft == null) {
        break missingId;
      }

      id = R.id._view_step_right;
      View ViewStepRight = ViewBindings.findChildViewById(rootView, id);
      if (ViewStepRight == null) {
        break missingId;
      }

      return new ItemCreditStepLayoutBinding((ConstraintLayout) rootView, StepCenter, StepTxt,
          ViewStepLeft, ViewStepRight);
    }
    // The message holds the resource name of the missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
