/*
 * Binds dialog_call_phone_layout: cancel and call text views plus a plain View under a split id,
 * exposed as typed final fields. inflate builds the view tree and hands it to bind. bind requires
 * all three children and throws a NullPointerException naming the first absent one.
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


public final class DialogCallPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Field names differ from the resource ids: CallCancel comes from R.id._call_cancel, and the
   * other two fields follow the same pattern.
   */
  @NonNull
  public final TextView CallCancel;

  @NonNull
  public final TextView CallPhone;

  @NonNull
  public final View ViewCallSplit;

  @NonNull
  public static DialogCallPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_call_phone_layout, parent, false);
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

  private DialogCallPhoneLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull TextView CallCancel, @NonNull TextView CallPhone, @NonNull View ViewCallSplit) {
    this.root = root;
    this.CallCancel = CallCancel;
    this.CallPhone = CallPhone;
    this.ViewCallSplit = ViewCallSplit;
  }

  @NonNull
  public static DialogCallPhoneLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The underscore-prefixed ids are used as they stand; only the Java field names drop the
      // prefix.
      id = R.id._call_cancel;
      TextView CallCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (CallCancel == null) {
        break missingId;
      }

      id = R.id._call_phone;
      TextView CallPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (CallPhone == null) {
        break missingId;
      }

      id = R.id._view_call_split;
      // ViewCallSplit is kept as a plain View, so no cast can fail here and only absence is
      // checked.
      View ViewCallSplit = ViewBindings.findChildViewById(rootView, id);
      if (ViewCallSplit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogCallPhoneLayoutBinding((ConstraintLayout) rootView, CallCancel, CallPhone,
          ViewCallSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
