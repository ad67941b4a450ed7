/*
 * Binds the item_electronic_receipt row, a ConstraintLayout holding three TextViews, to public
 * final fields. Callers either inflate the layout, optionally attaching it to a parent, or pass an
 * existing root to bind. bind resolves each child by ID in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned binding holds all three views.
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

public final class ItemElectronicReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Amount;

  @NonNull
  public final TextView pickUpPdf;

  @NonNull
  public final TextView pickUpTime;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemElectronicReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Amount, @NonNull TextView pickUpPdf, @NonNull TextView pickUpTime) {
    this.rootView = rootView;
    this.Amount = Amount;
    this.pickUpPdf = pickUpPdf;
    this.pickUpTime = pickUpTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElectronicReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflated root receives no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElectronicReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means inflate returns the layout root rather than the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.item_electronic_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElectronicReceiptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks to the shared throw; the return inside the block is the only
    // normal exit.
    missingId: {
      id = R.id._amount;
      TextView Amount = ViewBindings.findChildViewById(rootView, id);
      if (Amount == null) {
        break missingId;
      }

      id = R.id.pick_up_pdf;
      TextView pickUpPdf = ViewBindings.findChildViewById(rootView, id);
      if (pickUpPdf == null) {
        break missingId;
      }

      id = R.id.pick_up_time;
      TextView pickUpTime = ViewBindings.findChildViewById(rootView, id);
      if (pickUpTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three children are found.
      return new ItemElectronicReceiptBinding((ConstraintLayout) rootView, Amount, pickUpPdf,
          pickUpTime);
    }
    // For example, with pick_up_time absent, id ends as R.id.pick_up_time and the message ends
    // with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
