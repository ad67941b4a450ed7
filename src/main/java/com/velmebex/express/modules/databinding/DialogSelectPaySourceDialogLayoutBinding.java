/*
 * Binds dialog_select_pay_source_dialog_layout to a close ImageView, a RecyclerView and a plain
 * View under a ConstraintLayout root. inflate produces the tree and calls bind. bind checks the
 * three ids in order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException with the first missing id's resource name, so a successfully returned
 * binding always carries three non-null views.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;

public final class DialogSelectPaySourceDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView CloseSelect;

  /**
   * bind only locates this RecyclerView. Nothing in this class sets its adapter or other state.
   */
  @NonNull
  public final RecyclerView RecyclerType;

  /**
   * Typed as plain View, so any widget declared at _view_source is accepted.
   */
  @NonNull
  public final View ViewSource;

  @NonNull
  public static DialogSelectPaySourceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPaySourceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root. The manual addView then
    // attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_pay_source_dialog_layout, parent, false);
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

  private DialogSelectPaySourceDialogLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView CloseSelect,
      @NonNull RecyclerView RecyclerType, @NonNull View ViewSource) {
    this.root = root;
    this.CloseSelect = CloseSelect;
    this.RecyclerType = RecyclerType;
    this.ViewSource = ViewSource;
  }

  @NonNull
  public static DialogSelectPaySourceDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id still holding its resource id for the error message.
    int id;
    missingId: {
      id = R.id._close_select;
      ImageView CloseSelect = ViewBindings.findChildViewById(rootView, id);
      if (CloseSelect == null) {
        break missingId;
      }

      id = R.id._recycler_type;
      RecyclerView RecyclerType = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerType == null) {
        break missingId;
      }

      id = R.id._view_source;
      View ViewSource = ViewBindings.findChildViewById(rootView, id);
      if (ViewSource == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes that type for the layout's top element. Another root
      // type throws a ClassCastException after the three lookups succeeded.
      return new DialogSelectPaySourceDialogLayoutBinding((ConstraintLayout) rootView, CloseSelect, RecyclerType,
          ViewSource);
    }
    // If _close_select is present but _recycler_type is not, the block exits at the second lookup
    // and this names _recycler_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
