/*
 * Inflates or wraps the dialog_overdue_layout view tree and exposes its ConstraintLayout root plus
 * three child views as final fields. Both inflate overloads end in bind. bind looks up each
 * required id in a fixed order and then either builds the binding through the private constructor
 * or throws an exception naming the first id it could not find. Because bind is the only caller of
 * the constructor, every field of a returned binding is non-null.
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

public final class DialogOverdueLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView Contract;

  @NonNull
  public final TextView IKnow;

  @NonNull
  public final View ViewContractSplit;

  @NonNull
  public static DialogOverdueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverdueLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, and attachToRoot false
    // keeps the returned view the layout's own root. With true, inflate would return parent
    // instead, and bind would receive the wrong tree. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_overdue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  private DialogOverdueLayoutBinding(@NonNull ConstraintLayout root, @NonNull TextView Contract,
      @NonNull TextView IKnow, @NonNull View ViewContractSplit) {
    this.root = root;
    this.Contract = Contract;
    this.IKnow = IKnow;
    this.ViewContractSplit = ViewContractSplit;
  }

  @NonNull
  public static DialogOverdueLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id still holding its resource id for the error message.
    int id;
    missingId: {
      id = R.id._contract;
      TextView Contract = ViewBindings.findChildViewById(rootView, id);
      if (Contract == null) {
        break missingId;
      }

      id = R.id._i_know;
      TextView IKnow = ViewBindings.findChildViewById(rootView, id);
      if (IKnow == null) {
        break missingId;
      }

      id = R.id._view_contract_split;
      View ViewContractSplit = ViewBindings.findChildViewById(rootView, id);
      if (ViewContractSplit == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // fails here with a ClassCastException, even after all three children were found.
      return new DialogOverdueLayoutBinding((ConstraintLayout) rootView, Contract, IKnow, ViewContractSplit);
    }
    // getResourceName turns the int left in id into a package:type/entry string. If only _i_know
    // is absent, the message names _i_know and _view_contract_split is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
