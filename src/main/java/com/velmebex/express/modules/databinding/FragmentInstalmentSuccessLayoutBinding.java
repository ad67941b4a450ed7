/*
 * Holds typed references to the three required child views of the
 * fragment_instalment_success_layout layout and to its ConstraintLayout root. The inflate methods
 * create the view tree and then call bind. bind either finds all three views by id and builds the
 * object, or throws a NullPointerException that names the first id it could not find.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class FragmentInstalmentSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView instalmentSuccess;

  @NonNull
  public final TextView jumpBill;

  @NonNull
  public final Button seeInstallmentDetails;

  private FragmentInstalmentSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView instalmentSuccess, @NonNull TextView jumpBill,
      @NonNull Button seeInstallmentDetails) {
    this.rootView = rootView;
    this.instalmentSuccess = instalmentSuccess;
    this.jumpBill = jumpBill;
    this.seeInstallmentDetails = seeInstallmentDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstalmentSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstalmentSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the explicit addView
    // attaches the view, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_instalment_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstalmentSuccessLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order. For example, if instalment_success and jump_bill exist
      // but see_installment_details does not, id ends as see_installment_details and the message
      // names it.
      id = R.id.instalment_success;
      TextView instalmentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (instalmentSuccess == null) {
        break missingId;
      }

      id = R.id.jump_bill;
      TextView jumpBill = ViewBindings.findChildViewById(rootView, id);
      if (jumpBill == null) {
        break missingId;
      }

      id = R.id.see_installment_details;
      // A view with this id that is not a Button fails with ClassCastException here, not with the
      // missing-view error.
      Button seeInstallmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (seeInstallmentDetails == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentInstalmentSuccessLayoutBinding((ConstraintLayout) rootView,
          instalmentSuccess, jumpBill, seeInstallmentDetails);
    }
    // Runs only after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
