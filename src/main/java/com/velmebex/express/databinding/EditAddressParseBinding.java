/*
 * Turns the edit_address_parse layout into a holder of a divider view, two text views and an edit
 * field under a LinearLayout root. inflate builds the tree and passes it to bind. bind looks up
 * each id in order before building the holder. Unlike most dialog bindings, getRoot here returns a
 * LinearLayout.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditAddressParseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Declared as EditText, so the view under R.id.tvHint must be an EditText or bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText tvHint;

  private EditAddressParseBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull EditText tvHint) {
    this.rootView = rootView;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAddressParseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller receives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAddressParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. addView follows only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_address_parse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAddressParseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run line, tvCancel, tvConfirm, tvHint. For example, a missing tvConfirm leaves id at
    // R.id.tvConfirm, and tvHint is not searched.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHint;
      EditText tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new EditAddressParseBinding((LinearLayout) rootView, line, tvCancel, tvConfirm,
          tvHint);
    }
    // The failing id's resource name goes into the exception text so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
