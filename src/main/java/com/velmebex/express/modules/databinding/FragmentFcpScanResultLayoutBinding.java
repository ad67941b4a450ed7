/*
 * Builds a typed binding for the scan result layout. inflate creates the view tree from the layout
 * resource and passes its root to bind. bind finds four required children by id and hands them to
 * the private constructor. A caller can either inflate here or pass an already inflated root to
 * bind, and getRoot then returns that root as a ConstraintLayout.
 */
package com.velmebex.express.modules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velmebex.express.R;


public final class FragmentFcpScanResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goRepayment;

  @NonNull
  public final ImageView scanBack;

  @NonNull
  public final ImageView scanStatus;

  @NonNull
  public final TextView scanStatusTxt;

  @NonNull
  public static FragmentFcpScanResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached tree, so the caller must put getRoot() into
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFcpScanResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the call returns the inflated layout root rather than the
    // parent, and that root is what bind needs. The parent, if any, only supplies layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_fcp_scan_result_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so the flag
      // must come with a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentFcpScanResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button goRepayment, @NonNull ImageView scanBack, @NonNull ImageView scanStatus,
      @NonNull TextView scanStatusTxt) {
    this.rootView = rootView;
    this.goRepayment = goRepayment;
    this.scanBack = scanBack;
    this.scanStatus = scanStatus;
    this.scanStatusTxt = scanStatusTxt;
  }

  @NonNull
  public static FragmentFcpScanResultLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.go_repayment;
      Button goRepayment = ViewBindings.findChildViewById(rootView, id);
      if (goRepayment == null) {
        break missingId;
      }

      id = R.id.scan_back;
      ImageView scanBack = ViewBindings.findChildViewById(rootView, id);
      if (scanBack == null) {
        break missingId;
      }

      id = R.id.scan_status;
      ImageView scanStatus = ViewBindings.findChildViewById(rootView, id);
      if (scanStatus == null) {
        break missingId;
      }

      id = R.id.scan_status_txt;
      TextView scanStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (scanStatusTxt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException, even after all four lookups have succeeded.
      return new FragmentFcpScanResultLayoutBinding((ConstraintLayout) rootView, goRepayment,
          scanBack, scanStatus, scanStatusTxt);
    }
    // Lookups run in a fixed order, so only the first absent view is reported. For example, if
    // both scan_back and scan_status are missing, the message names scan_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
