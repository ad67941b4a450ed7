/*
 * Binds the dialog_more_operation layout: a ConstraintLayout root containing three TextViews
 * (Reminder, RevisionTime, UpdateParcelMsg), a Button btDmoCancel and a nested ConstraintLayout
 * dmoLayout. The inflate overloads build the tree and bind resolves the five children by id. bind
 * returns a binding with every field set, or throws a NullPointerException naming the first id
 * that is absent.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.express.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMoreOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Reminder;

  @NonNull
  public final TextView RevisionTime;

  @NonNull
  public final TextView UpdateParcelMsg;

  @NonNull
  public final Button btDmoCancel;

  @NonNull
  public final ConstraintLayout dmoLayout;

  /**
   * Private; bind is the only caller and passes only views it has already null-checked.
   */
  private DialogMoreOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Reminder, @NonNull TextView RevisionTime, @NonNull TextView UpdateParcelMsg,
      @NonNull Button btDmoCancel, @NonNull ConstraintLayout dmoLayout) {
    this.rootView = rootView;
    this.Reminder = Reminder;
    this.RevisionTime = RevisionTime;
    this.UpdateParcelMsg = UpdateParcelMsg;
    this.btDmoCancel = btDmoCancel;
    this.dmoLayout = dmoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself. The optional addView
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_more_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreOperationBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so on a break it still names the failing id. For example,
    // if bt_dmo_cancel is absent while the three TextViews are present, id equals
    // R.id.bt_dmo_cancel.
    int id;
    missingId: {
      id = R.id._reminder;
      TextView Reminder = ViewBindings.findChildViewById(rootView, R.id._reminder);
      if (Reminder == null) {
        break missingId;
      }

      id = R.id._revision_time;
      TextView RevisionTime = ViewBindings.findChildViewById(rootView, R.id._revision_time);
      if (RevisionTime == null) {
        break missingId;
      }

      id = R.id._update_parcel_msg;
      TextView UpdateParcelMsg = ViewBindings.findChildViewById(rootView, R.id._update_parcel_msg);
      if (UpdateParcelMsg == null) {
        break missingId;
      }

      id = R.id.bt_dmo_cancel;
      Button btDmoCancel = ViewBindings.findChildViewById(rootView, R.id.bt_dmo_cancel);
      if (btDmoCancel == null) {
        break missingId;
      }

      id = R.id.dmo_layout;
      // The search covers only the root's descendants, so dmoLayout must be a ConstraintLayout
      // nested inside the root. The root itself carrying dmo_layout would not satisfy this lookup.
      ConstraintLayout dmoLayout = ViewBindings.findChildViewById(rootView, R.id.dmo_layout);
      if (dmoLayout == null) {
        break missingId;
      }

      // Besides dmoLayout, the root itself is cast to ConstraintLayout; another root class throws
      // ClassCastException.
      return new DialogMoreOperationBinding((ConstraintLayout) rootView, Reminder, RevisionTime,
          UpdateParcelMsg, btDmoCancel, dmoLayout);
    }
    // Turns the failed numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
