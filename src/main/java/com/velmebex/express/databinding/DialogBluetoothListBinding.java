/*
 * Binds the dialog_bluetooth_list layout, a ConstraintLayout root with a RecyclerView, a title
 * TextView and a ProgressBar. The inflate methods inflate the layout and pass the new root to
 * bind. bind resolves the three views in order and either returns the binding or throws, naming
 * the first id it could not find.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class DialogBluetoothListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bluetoothList;

  @NonNull
  public final TextView listTitle;

  /**
   * Held as a ProgressBar; the binding does not set its visibility or progress, so whatever the
   * layout sets is what appears until the caller changes it.
   */
  @NonNull
  public final ProgressBar progressBar;

  private DialogBluetoothListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bluetoothList, @NonNull TextView listTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bluetoothList = bluetoothList;
    this.listTitle = listTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if present, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_bluetooth_list, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookup order sets the error: with listTitle and progressBar both absent, bluetoothList is
      // found and the message names listTitle.
      id = R.id.bluetoothList;
      RecyclerView bluetoothList = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothList == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Every lookup has succeeded by now; casting rootView can still throw a ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogBluetoothListBinding((ConstraintLayout) rootView, bluetoothList, listTitle,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
