/*
 * Binds the fragment_address_parse layout, a ConstraintLayout root with one EditText and four text
 * views. Callers inflate through either overload or bind an existing tree. bind resolves the five
 * children by id in a fixed order and returns an immutable holder whose fields are all non-null.
 * Otherwise it throws a NullPointerException with the resource name of the first absent id.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class FragmentAddressParseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addressCopied is the only editable view in this holder. This class attaches no listeners to
   * it, so any text handling belongs to the caller.
   */
  @NonNull
  public final EditText addressCopied;

  @NonNull
  public final TextView addressCopiedNum;

  @NonNull
  public final TextView addressFromBooks;

  /**
   * cleanInput is typed as a TextView, and no click handling is attached here.
   */
  @NonNull
  public final TextView cleanInput;

  @NonNull
  public final TextView confirmResolve;

  private FragmentAddressParseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText addressCopied, @NonNull TextView addressCopiedNum,
      @NonNull TextView addressFromBooks, @NonNull TextView cleanInput,
      @NonNull TextView confirmResolve) {
    this.rootView = rootView;
    this.addressCopied = addressCopied;
    this.addressCopiedNum = addressCopiedNum;
    this.addressFromBooks = addressFromBooks;
    this.cleanInput = cleanInput;
    this.confirmResolve = confirmResolve;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView manually means the result is the layout root even
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_address_parse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressParseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order address_copied, address_copied_num, address_FromBooks, cleanInput,
    // confirmResolve, and the first null decides the reported id.
    missingId: {
      id = R.id.address_copied;
      EditText addressCopied = ViewBindings.findChildViewById(rootView, id);
      if (addressCopied == null) {
        break missingId;
      }

      id = R.id.address_copied_num;
      TextView addressCopiedNum = ViewBindings.findChildViewById(rootView, id);
      if (addressCopiedNum == null) {
        break missingId;
      }

      // The id address_FromBooks keeps its mixed case. Resource ids are case-sensitive, so
      // renaming it in the layout means changing this line.
      id = R.id.address_FromBooks;
      TextView addressFromBooks = ViewBindings.findChildViewById(rootView, id);
      if (addressFromBooks == null) {
        break missingId;
      }

      id = R.id.cleanInput;
      TextView cleanInput = ViewBindings.findChildViewById(rootView, id);
      if (cleanInput == null) {
        break missingId;
      }

      id = R.id.confirmResolve;
      TextView confirmResolve = ViewBindings.findChildViewById(rootView, id);
      if (confirmResolve == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's ConstraintLayout root; any other root class
      // throws ClassCastException once all five lookups have passed.
      return new FragmentAddressParseBinding((ConstraintLayout) rootView, addressCopied,
          addressCopiedNum, addressFromBooks, cleanInput, confirmResolve);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
