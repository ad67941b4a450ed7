/*
 * Inflates or wraps print_item_printer_connect and keeps typed references to its ConstraintLayout
 * root, a RadioButton and three TextViews. Either inflate overload hands the new root to bind.
 * bind looks up the four children in declaration order and builds the instance through the private
 * constructor only when every one is present. An absent child ends the search and is named in the
 * thrown exception.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class PrintItemPrinterConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton itemPrinterConnectCheck;

  @NonNull
  public final TextView itemPrinterConnectName;

  @NonNull
  public final TextView itemPrinterConnectSerial;

  @NonNull
  public final TextView itemPrinterConnectSerialHint;

  @NonNull
  public static PrintItemPrinterConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so the inflater returns the item root; parent only supplies
   * layout parameters. The root is added by hand afterwards, which requires a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static PrintItemPrinterConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.print_item_printer_connect, parent, false);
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

  private PrintItemPrinterConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton itemPrinterConnectCheck, @NonNull TextView itemPrinterConnectName,
      @NonNull TextView itemPrinterConnectSerial, @NonNull TextView itemPrinterConnectSerialHint) {
    this.rootView = rootView;
    this.itemPrinterConnectCheck = itemPrinterConnectCheck;
    this.itemPrinterConnectName = itemPrinterConnectName;
    this.itemPrinterConnectSerial = itemPrinterConnectSerial;
    this.itemPrinterConnectSerialHint = itemPrinterConnectSerialHint;
  }

  /**
   * rootView must already hold the print_item_printer_connect views, and its root must be a
   * ConstraintLayout. Children are looked up below it by id.
   */
  @NonNull
  public static PrintItemPrinterConnectBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block and reports its id.
    int id;
    missingId: {
      id = R.id.item_printer_connect_check;
      // The result type comes from this assignment, so a view under item_printer_connect_check
      // that is not a RadioButton throws ClassCastException here.
      RadioButton itemPrinterConnectCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemPrinterConnectCheck == null) {
        break missingId;
      }

      id = R.id.item_printer_connect_name;
      TextView itemPrinterConnectName = ViewBindings.findChildViewById(rootView, id);
      if (itemPrinterConnectName == null) {
        break missingId;
      }

      id = R.id.item_printer_connect_serial;
      TextView itemPrinterConnectSerial = ViewBindings.findChildViewById(rootView, id);
      if (itemPrinterConnectSerial == null) {
        break missingId;
      }

      id = R.id.item_printer_connect_serial_hint;
      TextView itemPrinterConnectSerialHint = ViewBindings.findChildViewById(rootView, id);
      if (itemPrinterConnectSerialHint == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new PrintItemPrinterConnectBinding((ConstraintLayout) rootView, itemPrinterConnectCheck,
          itemPrinterConnectName, itemPrinterConnectSerial, itemPrinterConnectSerialHint);
    }
    // Example: if the check, name and serial views are found but item_printer_connect_serial_hint
    // is absent, id holds that hint id. The exception message then ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
