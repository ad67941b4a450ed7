/*
 * Binds print_dialog_bluetooth_list: a ConstraintLayout root holding a RecyclerView, a TextView
 * and a ProgressBar. inflate builds the tree and passes its root to bind. bind resolves
 * bluetoothList, listTitle and progressBar in that order and throws on the first missing one. The
 * RecyclerView gets no adapter or layout manager here, so callers set those up after binding.
 */
package com.velmebex.express.modules.databinding;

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

public final class PrintDialogBluetoothListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bluetoothList;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final ProgressBar progressBar;

  private PrintDialogBluetoothListBinding(@NonNull ConstraintLayout rootView,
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
  public static PrintDialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintDialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.print_dialog_bluetooth_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintDialogBluetoothListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so for example a missing progressBar leaves R.id.progressBar
    // in id once bluetoothList and listTitle have been found.
    missingId: {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new PrintDialogBluetoothListBinding((ConstraintLayout) rootView, bluetoothList,
          listTitle, progressBar);
    }
    // Only reached through a break; the failing id is turned into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
