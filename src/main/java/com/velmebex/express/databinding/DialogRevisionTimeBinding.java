/*
 * Turns the dialog_revision_time layout into a holder of typed view references: a button, a frame,
 * two text views and an edit field. inflate creates the tree and routes its root through bind.
 * bind resolves each child by id before building the immutable holder, or fails on the first one
 * it cannot find. Callers use getRoot to place the layout and the fields to read the edit text or
 * handle the button.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRevisionTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button Confirm;

  @NonNull
  public final FrameLayout PlaceHolder;

  @NonNull
  public final TextView Remark;

  @NonNull
  public final TextView Riqi;

  @NonNull
  public final EditText editText;

  private DialogRevisionTimeBinding(@NonNull ConstraintLayout rootView, @NonNull Button Confirm,
      @NonNull FrameLayout PlaceHolder, @NonNull TextView Remark, @NonNull TextView Riqi,
      @NonNull EditText editText) {
    this.rootView = rootView;
    this.Confirm = Confirm;
    this.PlaceHolder = PlaceHolder;
    this.Remark = Remark;
    this.Riqi = Riqi;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRevisionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRevisionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. attachToParent set to
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_revision_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRevisionTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The search order is _confirm, _place_holder, _remark, _riqi, editText. For example, if only
    // _riqi is missing, the first three lookups succeed, id holds R.id._riqi on exit, and editText
    // is never looked up.
    missingId: {
      id = R.id._confirm;
      Button Confirm = ViewBindings.findChildViewById(rootView, id);
      if (Confirm == null) {
        break missingId;
      }

      id = R.id._place_holder;
      FrameLayout PlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (PlaceHolder == null) {
        break missingId;
      }

      id = R.id._remark;
      TextView Remark = ViewBindings.findChildViewById(rootView, id);
      if (Remark == null) {
        break missingId;
      }

      id = R.id._riqi;
      TextView Riqi = ViewBindings.findChildViewById(rootView, id);
      if (Riqi == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // This is reached only after all five lookups return non-null. The cast requires the
      // layout's root element to be a ConstraintLayout.
      return new DialogRevisionTimeBinding((ConstraintLayout) rootView, Confirm, PlaceHolder,
          Remark, Riqi, editText);
    }
    // The exception carries the id's resource name, not its raw int, so a missing view can be
    // traced back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
