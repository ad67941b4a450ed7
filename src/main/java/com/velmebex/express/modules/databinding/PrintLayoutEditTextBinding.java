/*
 * Gives typed access to the views of the print_layout_edit_text layout. inflate builds the view
 * tree and passes its root to bind. bind finds each required child by id, wraps the two included
 * sub-layouts in their own bindings and returns one holder with final fields. Each inflate or bind
 * call makes a new instance, and no state is shared between calls.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class PrintLayoutEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RadioButton RbTextAlign;

  @NonNull
  public final RadioButton RbTextBase;

  @NonNull
  public final RadioGroup RgText;

  @NonNull
  public final PrintLayoutTextOperationAlignBinding ViewAlign;

  @NonNull
  public final PrintLayoutTextOperationBaseBinding ViewBase;

  @NonNull
  public final ConstraintLayout ViewOperationMore;

  private PrintLayoutEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton RbTextAlign, @NonNull RadioButton RbTextBase,
      @NonNull RadioGroup RgText, @NonNull PrintLayoutTextOperationAlignBinding ViewAlign,
      @NonNull PrintLayoutTextOperationBaseBinding ViewBase,
      @NonNull ConstraintLayout ViewOperationMore) {
    this.root = rootView;
    this.RbTextAlign = RbTextAlign;
    this.RbTextBase = RbTextBase;
    this.RgText = RgText;
    this.ViewAlign = ViewAlign;
    this.ViewBase = ViewBase;
    this.ViewOperationMore = ViewOperationMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrintLayoutEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintLayoutEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only guides layout params. Attaching happens
    // through addView below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.print_layout_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintLayoutEditTextBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Each failed lookup breaks out of this block to the shared error path. id keeps the id of
    // that lookup, so the message names the first missing view in this order.
    missingId: {
      id = R.id._rb_text_align;
      RadioButton RbTextAlign = ViewBindings.findChildViewById(rootView, id);
      if (RbTextAlign == null) {
        break missingId;
      }

      id = R.id._rb_text_base;
      RadioButton RbTextBase = ViewBindings.findChildViewById(rootView, id);
      if (RbTextBase == null) {
        break missingId;
      }

      id = R.id._rg_text;
      RadioGroup RgText = ViewBindings.findChildViewById(rootView, id);
      if (RgText == null) {
        break missingId;
      }

      id = R.id._view_align;
      View ViewAlign = ViewBindings.findChildViewById(rootView, id);
      if (ViewAlign == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a missing child inside the align
      // sub-layout throws from PrintLayoutTextOperationAlignBinding.bind before _view_base is even
      // checked.
      PrintLayoutTextOperationAlignBinding binding_ViewAlign = PrintLayoutTextOperationAlignBinding.bind(ViewAlign);

      id = R.id._view_base;
      View ViewBase = ViewBindings.findChildViewById(rootView, id);
      if (ViewBase == null) {
        break missingId;
      }
      PrintLayoutTextOperationBaseBinding binding_ViewBase = PrintLayoutTextOperationBaseBinding.bind(ViewBase);

      id = R.id._view_operation_more;
      ConstraintLayout ViewOperationMore = ViewBindings.findChildViewById(rootView, id);
      if (ViewOperationMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new PrintLayoutEditTextBinding((ConstraintLayout) rootView, RbTextAlign, RbTextBase,
          RgText, binding_ViewAlign, binding_ViewBase, ViewOperationMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
