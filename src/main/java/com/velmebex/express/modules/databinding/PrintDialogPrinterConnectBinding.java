/*
 * Binds the print_dialog_printer_connect layout and exposes its close image, progress bar and
 * progress caption, refresh, tips and title texts, and RecyclerView as typed fields. Both inflate
 * overloads lead into bind. bind looks up the seven required children in declaration order and
 * builds the binding only if all of them exist. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing ID.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class PrintDialogPrinterConnectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the single method that ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogPrinterConnectClose;

  @NonNull
  public final ProgressBar dialogPrinterConnectPb;

  @NonNull
  public final TextView dialogPrinterConnectPbTv;

  @NonNull
  public final TextView dialogPrinterConnectRefresh;

  /**
   * The binding only locates this RecyclerView. No adapter or layout manager is set anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView dialogPrinterConnectRv;

  @NonNull
  public final TextView dialogPrinterConnectTips;

  @NonNull
  public final TextView dialogPrinterConnectTitle;

  /**
   * Only bind calls this, and only after every null check has passed. The arguments arrive in the
   * same order as the fields are declared.
   */
  private PrintDialogPrinterConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogPrinterConnectClose, @NonNull ProgressBar dialogPrinterConnectPb,
      @NonNull TextView dialogPrinterConnectPbTv, @NonNull TextView dialogPrinterConnectRefresh,
      @NonNull RecyclerView dialogPrinterConnectRv, @NonNull TextView dialogPrinterConnectTips,
      @NonNull TextView dialogPrinterConnectTitle) {
    this.rootView = rootView;
    this.dialogPrinterConnectClose = dialogPrinterConnectClose;
    this.dialogPrinterConnectPb = dialogPrinterConnectPb;
    this.dialogPrinterConnectPbTv = dialogPrinterConnectPbTv;
    this.dialogPrinterConnectRefresh = dialogPrinterConnectRefresh;
    this.dialogPrinterConnectRv = dialogPrinterConnectRv;
    this.dialogPrinterConnectTips = dialogPrinterConnectTips;
    this.dialogPrinterConnectTitle = dialogPrinterConnectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintDialogPrinterConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree. Nothing shows until the caller places getRoot() in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintDialogPrinterConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams. Attaching is done by hand in the next step, so bind
    // is handed the layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.print_dialog_printer_connect, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called directly
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintDialogPrinterConnectBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that finds nothing jumps past the return to the error path after the block.
    missingId: {
      // id is reassigned before each lookup, so the error path reports exactly which child was
      // absent. For example, if only the list were missing, the message would name
      // dialog_printer_connect_rv.
      id = R.id.dialog_printer_connect_close;
      ImageView dialogPrinterConnectClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrinterConnectClose == null) {
        break missingId;
      }

      id = R.id.dialog_printer_connect_pb;
      ProgressBar dialogPrinterConnectPb = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrinterConnectPb == null) {
        break missingId;
      }

      id = R.id.dialog_printer_connect_pb_tv;
      TextView dialogPrinterConnectPbTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrinterConnectPbTv == null) {
        break missingId;
      }

      id = R.id.dialog_printer_connect_refresh;
      TextView dialogPrinterConnectRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrinterConnectRefresh == null) {
        break missingId;
      }

      id = R.id.dialog_printer_connect_rv;
      RecyclerView dialogPrinterConnectRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrinterConnectRv == null) {
        break missingId;
      }

      id = R.id.dialog_printer_connect_tips;
      TextView dialogPrinterConnectTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrinterConnectTips == null) {
        break missingId;
      }

      id = R.id.dialog_printer_connect_title;
      TextView dialogPrinterConnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrinterConnectTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven children have been found. A root of
      // another type then fails with ClassCastException instead of the missing-ID message.
      return new PrintDialogPrinterConnectBinding((ConstraintLayout) rootView,
          dialogPrinterConnectClose, dialogPrinterConnectPb, dialogPrinterConnectPbTv,
          dialogPrinterConnectRefresh, dialogPrinterConnectRv, dialogPrinterConnectTips,
          dialogPrinterConnectTitle);
    }
    // The message joins a fixed prefix with the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
