/*
 * Inflates or wraps the print_fragment_input_text layout and keeps typed references to its root
 * ConstraintLayout, an AppCompatEditText, a TextView and a TextOperationView. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order and only then calls the
 * private constructor, so every instance has all fields set. If a child is absent, bind throws and
 * names the first id it could not find.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.printer.ui.textbox.TextOperationView;
import com.velmebex.express.R;


public final class PrintFragmentInputTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText InputText;

  @NonNull
  public final TextView ShowOperation;

  @NonNull
  public final TextOperationView ViewOperationMore;

  @NonNull
  public static PrintFragmentInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the root take layout parameters from parent,
   * while the inflater still returns the layout root rather than parent. Attaching is then done by
   * hand. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static PrintFragmentInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.print_fragment_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private PrintFragmentInputTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText InputText,
      @NonNull TextView ShowOperation, @NonNull TextOperationView ViewOperationMore) {
    this.rootView = rootView;
    this.InputText = InputText;
    this.ShowOperation = ShowOperation;
    this.ViewOperationMore = ViewOperationMore;
  }

  @NonNull
  public static PrintFragmentInputTextBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block and reports its id.
    int id;
    missingId: {
      id = R.id._input_text;
      AppCompatEditText InputText = ViewBindings.findChildViewById(rootView, id);
      if (InputText == null) {
        break missingId;
      }

      id = R.id._show_operation;
      TextView ShowOperation = ViewBindings.findChildViewById(rootView, id);
      if (ShowOperation == null) {
        break missingId;
      }

      id = R.id._view_operation_more;
      TextOperationView ViewOperationMore = ViewBindings.findChildViewById(rootView, id);
      if (ViewOperationMore == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing child is reported before
      // a wrong root type, which fails here with ClassCastException.
      return new PrintFragmentInputTextBinding((ConstraintLayout) rootView, InputText, ShowOperation,
          ViewOperationMore);
    }
    // id still holds the id whose lookup failed. For example, if _input_text is found but
    // _show_operation is not, the message ends with the resource name of _show_operation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
