/*
 * Binds the item_invoice layout, a ConstraintLayout holding two TextViews, a RecyclerView and a
 * CheckBox, to final fields. inflate builds the tree and delegates to bind. bind searches the tree
 * for the four ids in a fixed order and builds the binding only when all of them are present. The
 * fields are set once in the constructor, so one binding stays tied to the same root and children.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Amount;

  @NonNull
  public final RecyclerView Recycler;

  @NonNull
  public final TextView Time;

  @NonNull
  public final CheckBox itemCheck;

  private ItemInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Amount,
      @NonNull RecyclerView Recycler, @NonNull TextView Time, @NonNull CheckBox itemCheck) {
    this.rootView = rootView;
    this.Amount = Amount;
    this.Recycler = Recycler;
    this.Time = Time;
    this.itemCheck = itemCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails at addView. Passing a parent with false only
    // affects the layout params the root receives.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order _amount, _recycler, _time, item_check decides which id is reported when
    // more than one is missing. A layout lacking both _time and item_check reports _time.
    missingId: {
      id = R.id._amount;
      TextView Amount = ViewBindings.findChildViewById(rootView, id);
      if (Amount == null) {
        break missingId;
      }

      id = R.id._recycler;
      // The generic result is cast on assignment to RecyclerView. A view with this id that is not
      // a RecyclerView therefore fails here with a ClassCastException instead of returning null.
      RecyclerView Recycler = ViewBindings.findChildViewById(rootView, id);
      if (Recycler == null) {
        break missingId;
      }

      id = R.id._time;
      TextView Time = ViewBindings.findChildViewById(rootView, id);
      if (Time == null) {
        break missingId;
      }

      id = R.id.item_check;
      CheckBox itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      return new ItemInvoiceBinding((ConstraintLayout) rootView, Amount, Recycler, Time, itemCheck);
    }
    // This line is reached only by a break, so id names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
