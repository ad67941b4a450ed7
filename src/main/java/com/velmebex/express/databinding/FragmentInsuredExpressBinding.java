/*
 * Holds typed references to the six named child views of the fragment_insured_express layout,
 * whose root is a LinearLayout. The inflate methods create the tree and pass it to bind, which
 * resolves each child by ID in a fixed order and returns an instance only if every one is present.
 * Otherwise it throws naming the first missing view.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmebex.express.R;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInsuredExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ClearImageEditText inputedPrice;

  @NonNull
  public final UserTabView insurePrice;

  @NonNull
  public final TextView insureTips;

  @NonNull
  public final CheckBox insuredProtocol;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private FragmentInsuredExpressBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button confirmBtn, @NonNull ClearImageEditText inputedPrice,
      @NonNull UserTabView insurePrice, @NonNull TextView insureTips,
      @NonNull CheckBox insuredProtocol, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.confirmBtn = confirmBtn;
    this.inputedPrice = inputedPrice;
    this.insurePrice = insurePrice;
    this.insureTips = insureTips;
    this.insuredProtocol = insuredProtocol;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentInsuredExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuredExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView call below, which needs a non-null parent when
    // attachToParent is true; parent is still passed so the root's layout params can be built from
    // it.
    View root = inflater.inflate(R.layout.fragment_insured_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuredExpressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id holding the ID that was missing. For example, if
    // confirmBtn resolves but inputedPrice does not, id stays R.id.inputedPrice and the four later
    // lookups never run.
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.inputedPrice;
      ClearImageEditText inputedPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputedPrice == null) {
        break missingId;
      }

      id = R.id.insurePrice;
      UserTabView insurePrice = ViewBindings.findChildViewById(rootView, id);
      if (insurePrice == null) {
        break missingId;
      }

      id = R.id.insureTips;
      TextView insureTips = ViewBindings.findChildViewById(rootView, id);
      if (insureTips == null) {
        break missingId;
      }

      id = R.id.insuredProtocol;
      CheckBox insuredProtocol = ViewBindings.findChildViewById(rootView, id);
      if (insuredProtocol == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentInsuredExpressBinding((LinearLayout) rootView, confirmBtn, inputedPrice,
          insurePrice, insureTips, insuredProtocol, titleBar);
    }
    // The numeric ID is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
