/*
 * Binds the invoice_tabview tree, exposing an InvoiceClearImageEditText, a RadioGroup, two
 * RadioButtons and two TextViews under a ConstraintLayout root. The root is held twice: the
 * private rootLayout, returned by getRoot, and the public field rootView, both set from the same
 * view in bind. Both inflate overloads route through bind. bind checks six children in order and
 * either returns a full binding or throws, naming the first id not found.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;
import com.velmebex.widget.input.InvoiceClearImageEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InvoiceTabviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final InvoiceClearImageEditText Edit;

  @NonNull
  public final RadioButton FirstButton;

  @NonNull
  public final RadioGroup RadioGroup;

  @NonNull
  public final RadioButton SecondButton;

  @NonNull
  public final TextView Tips;

  @NonNull
  public final TextView TvName;

  @NonNull
  public final ConstraintLayout rootView;

  private InvoiceTabviewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull InvoiceClearImageEditText Edit, @NonNull RadioButton FirstButton,
      @NonNull RadioGroup RadioGroup, @NonNull RadioButton SecondButton,
      @NonNull TextView Tips, @NonNull TextView TvName, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.Edit = Edit;
    this.FirstButton = FirstButton;
    this.RadioGroup = RadioGroup;
    this.SecondButton = SecondButton;
    this.Tips = Tips;
    this.TvName = TvName;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InvoiceTabviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceTabviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The explicit addView attaches the
    // root, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.invoice_tabview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceTabviewBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id._edit;
      // The cast expects the view under this id to be an InvoiceClearImageEditText. A view of
      // another type throws ClassCastException before the null check.
      InvoiceClearImageEditText Edit = (InvoiceClearImageEditText) ViewBindings.findChildViewById(rootView, id);
      if (Edit == null) {
        break missingId;
      }

      id = R.id._first_button;
      RadioButton FirstButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (FirstButton == null) {
        break missingId;
      }

      id = R.id._radio_group;
      RadioGroup RadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (RadioGroup == null) {
        break missingId;
      }

      id = R.id._second_button;
      RadioButton SecondButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (SecondButton == null) {
        break missingId;
      }

      id = R.id._tips;
      TextView Tips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (Tips == null) {
        break missingId;
      }

      id = R.id._tv_name;
      TextView TvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TvName == null) {
        break missingId;
      }

      // Taken from the root itself after all lookups, so it cannot cause the missing-id exit. A
      // non-ConstraintLayout root throws ClassCastException on this cast.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // rootLayout and rootView1 are casts of the same rootView, so getRoot and the public
      // rootView field return one object.
      return new InvoiceTabviewBinding((ConstraintLayout) rootView, Edit, FirstButton, RadioGroup,
          SecondButton, Tips, TvName, rootView1);
    }
    // For example, if _edit, _first_button and _radio_group are found but _second_button is
    // missing, id holds R.id._second_button, and that name, in package:id/name form, is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
