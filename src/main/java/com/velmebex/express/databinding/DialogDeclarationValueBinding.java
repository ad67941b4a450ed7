/*
 * Gives typed access to the views of the dialog_declaration_value layout, whose root must be a
 * ConstraintLayout holding an AppCompatEditText called Edit, a Button called Confirm and the
 * TextViews Cancel, Tips and ValueTips. Both inflate overloads create the view tree and pass its
 * root to bind. bind looks up each required child by id and either returns a binding whose fields
 * are all non-null or throws, naming the first id it could not find. The fields are final, so a
 * binding always points at the same views it was built with.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDeclarationValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Cancel;

  @NonNull
  public final Button Confirm;

  @NonNull
  public final AppCompatEditText Edit;

  @NonNull
  public final TextView Tips;

  @NonNull
  public final TextView ValueTips;

  /**
   * Private, so bind is the only caller, and bind passes in views it has already checked for null.
   */
  private DialogDeclarationValueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Cancel,
      @NonNull Button Confirm, @NonNull AppCompatEditText Edit, @NonNull TextView Tips,
      @NonNull TextView ValueTips) {
    this.rootView = rootView;
    this.Cancel = Cancel;
    this.Confirm = Confirm;
    this.Edit = Edit;
    this.Tips = Tips;
    this.ValueTips = ValueTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeclarationValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeclarationValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent. When a parent is given it only supplies layout params, and addView below
    // does the attaching. Calling this with attachToParent true and a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_declaration_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeclarationValueBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. The checks
    // run in field order: if both _confirm and _tips are absent, the message names _confirm.
    int id;
    missingId: {
      id = R.id._cancel;
      TextView Cancel = ViewBindings.findChildViewById(rootView, R.id._cancel);
      if (Cancel == null) {
        break missingId;
      }

      id = R.id._confirm;
      Button Confirm = ViewBindings.findChildViewById(rootView, R.id._confirm);
      if (Confirm == null) {
        break missingId;
      }

      id = R.id._edit;
      AppCompatEditText Edit = ViewBindings.findChildViewById(rootView, R.id._edit);
      if (Edit == null) {
        break missingId;
      }

      id = R.id._tips;
      TextView Tips = ViewBindings.findChildViewById(rootView, R.id._tips);
      if (Tips == null) {
        break missingId;
      }

      id = R.id._value_tips;
      TextView ValueTips = ViewBindings.findChildViewById(rootView, R.id._value_tips);
      if (ValueTips == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogDeclarationValueBinding((ConstraintLayout) rootView, Cancel, Confirm, Edit,
          Tips, ValueTips);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
