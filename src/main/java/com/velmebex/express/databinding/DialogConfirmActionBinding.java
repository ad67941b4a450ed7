/*
 * Binds the dialog_confirm_action layout, a ConstraintLayout root with four TextViews and a
 * further ConstraintLayout, to typed fields. Callers inflate through either inflate method, both
 * of which end in bind, or call bind on an already-inflated root. bind finds the five views in
 * order and either returns the binding or throws, naming the first id that is missing.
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

public final class DialogConfirmActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCaCancel;

  @NonNull
  public final TextView dialogCaConfirm;

  @NonNull
  public final TextView dialogCaContent;

  @NonNull
  public final TextView dialogCaTitle;

  /**
   * A ConstraintLayout found by id under the root and kept in its own field, separate from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout dmoLayout;

  /**
   * Private, so a binding exists only once bind has found every view it takes.
   */
  private DialogConfirmActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCaCancel, @NonNull TextView dialogCaConfirm,
      @NonNull TextView dialogCaContent, @NonNull TextView dialogCaTitle,
      @NonNull ConstraintLayout dmoLayout) {
    this.rootView = rootView;
    this.dialogCaCancel = dialogCaCancel;
    this.dialogCaConfirm = dialogCaConfirm;
    this.dialogCaContent = dialogCaContent;
    this.dialogCaTitle = dialogCaTitle;
    this.dmoLayout = dmoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, because attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_confirm_action, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The four TextViews are checked before dmo_layout; e.g. if dialog_ca_content and dmo_layout
      // are both missing, cancel and confirm are found and the message names dialog_ca_content.
      id = R.id.dialog_ca_cancel;
      TextView dialogCaCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaCancel == null) {
        break missingId;
      }

      id = R.id.dialog_ca_confirm;
      TextView dialogCaConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_ca_content;
      TextView dialogCaContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaContent == null) {
        break missingId;
      }

      id = R.id.dialog_ca_title;
      TextView dialogCaTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCaTitle == null) {
        break missingId;
      }

      id = R.id.dmo_layout;
      // The lookup result is cast to ConstraintLayout, so a view of another class at dmo_layout
      // throws a ClassCastException instead of breaking out.
      ConstraintLayout dmoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dmoLayout == null) {
        break missingId;
      }

      // All five views were found; the root cast still requires rootView itself to be a
      // ConstraintLayout.
      return new DialogConfirmActionBinding((ConstraintLayout) rootView, dialogCaCancel,
          dialogCaConfirm, dialogCaContent, dialogCaTitle, dmoLayout);
    }
    // The id still holds the failed lookup, so its resource name identifies exactly which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
