/*
 * Binds the print_dialog_update_text layout, which has two required children: an ImageView and a
 * PrintTextEditTextView. Its ConstraintLayout root is exposed twice, privately as rootView_ for
 * getRoot and publicly as rootView. bind finds both children and then casts the same root once for
 * each field, so both fields refer to one object. A missing child raises a NullPointerException
 * that names its ID.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.printer.widget.PrintTextEditTextView;
import com.velmebex.express.R;


public final class PrintDialogUpdateTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView IconSubmit;

  @NonNull
  public final PrintTextEditTextView InputText;

  /**
   * A public alias of the root. It holds the same ConstraintLayout as rootView_, so callers may
   * use either this field or getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  private PrintDialogUpdateTextBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView IconSubmit, @NonNull PrintTextEditTextView InputText,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.IconSubmit = IconSubmit;
    this.InputText = InputText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView_; the public rootView field refers to the same object.
    return rootView_;
  }

  @NonNull
  public static PrintDialogUpdateTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintDialogUpdateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view tree handed to bind is always this layout's own
    // root.
    View root = inflater.inflate(R.layout.print_dialog_update_text, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintDialogUpdateTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id._icon_submit;
      ImageView IconSubmit = ViewBindings.findChildViewById(rootView, id);
      if (IconSubmit == null) {
        break missingId;
      }

      id = R.id._input_text;
      PrintTextEditTextView InputText = ViewBindings.findChildViewById(rootView, id);
      if (InputText == null) {
        break missingId;
      }

      // Taken from the passed view itself rather than found by lookup, so it can never be missing.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new PrintDialogUpdateTextBinding((ConstraintLayout) rootView, IconSubmit, InputText,
          rootView1);
    }
    // Only the two child lookups can lead here, so the reported name is one of those two IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
