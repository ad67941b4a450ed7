/*
 * Binds a LinearLayout-rooted layout to fourteen required children: two NewContactsView blocks,
 * five UserTabView rows, a ScrollView, a TitleBar, a CheckBox with a TextView and a LinearLayout,
 * a second TextView and a Button. The inflate overloads inflate the layout, attach it only on
 * request and pass the root to bind. bind looks the children up one by one and calls the private
 * constructor only once all fourteen are found. Because that constructor is reachable only from
 * bind, every public field is non-null, and a layout change that drops or renames any of these ids
 * makes bind throw rather than leave a field empty.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.contacts.NewContactsView;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentDeliverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final NewContactsView deliverContact;

  @NonNull
  public final UserTabView deliverTime;

  @NonNull
  public final UserTabView insuredView;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final UserTabView materialView;

  @NonNull
  public final NewContactsView receiverContact;

  @NonNull
  public final UserTabView remarksView;

  @NonNull
  public final Button submitOrder;

  @NonNull
  public final ScrollView svInfo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final UserTabView typeAndWeight;

  /**
   * Parameters follow the order of the fields and of the lookups in bind. Five UserTabView and two
   * NewContactsView parameters sit among them, so swapping two of the same type would still
   * compile but bind the wrong views; keep the call in bind aligned.
   */
  private FragmentDeliverBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement,
      @NonNull CheckBox agreementCheck, @NonNull NewContactsView deliverContact,
      @NonNull UserTabView deliverTime, @NonNull UserTabView insuredView,
      @NonNull LinearLayout llAgreement, @NonNull UserTabView materialView,
      @NonNull NewContactsView receiverContact, @NonNull UserTabView remarksView,
      @NonNull Button submitOrder, @NonNull ScrollView svInfo, @NonNull TitleBar titleBar,
      @NonNull TextView tvTotalPrice, @NonNull UserTabView typeAndWeight) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.agreementCheck = agreementCheck;
    this.deliverContact = deliverContact;
    this.deliverTime = deliverTime;
    this.insuredView = insuredView;
    this.llAgreement = llAgreement;
    this.materialView = materialView;
    this.receiverContact = receiverContact;
    this.remarksView = remarksView;
    this.submitOrder = submitOrder;
    this.svInfo = svInfo;
    this.titleBar = titleBar;
    this.tvTotalPrice = tvTotalPrice;
    this.typeAndWeight = typeAndWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root rather than the parent.
    // attachToParent true needs a non-null parent, since addView below is called on it directly.
    View root = inflater.inflate(R.layout.fragment_deliver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Lookups run in the same alphabetical order as the fields. With several ids absent only the
    // first is reported: if both svInfo and tvTotalPrice are absent, the break happens at svInfo
    // and tvTotalPrice is never checked.
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.agreementCheck;
      CheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.deliverContact;
      NewContactsView deliverContact = ViewBindings.findChildViewById(rootView, id);
      if (deliverContact == null) {
        break missingId;
      }

      id = R.id.deliverTime;
      UserTabView deliverTime = ViewBindings.findChildViewById(rootView, id);
      if (deliverTime == null) {
        break missingId;
      }

      id = R.id.insuredView;
      UserTabView insuredView = ViewBindings.findChildViewById(rootView, id);
      if (insuredView == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.materialView;
      UserTabView materialView = ViewBindings.findChildViewById(rootView, id);
      if (materialView == null) {
        break missingId;
      }

      id = R.id.receiverContact;
      NewContactsView receiverContact = ViewBindings.findChildViewById(rootView, id);
      if (receiverContact == null) {
        break missingId;
      }

      id = R.id.remarksView;
      UserTabView remarksView = ViewBindings.findChildViewById(rootView, id);
      if (remarksView == null) {
        break missingId;
      }

      id = R.id.submitOrder;
      Button submitOrder = ViewBindings.findChildViewById(rootView, id);
      if (submitOrder == null) {
        break missingId;
      }

      id = R.id.svInfo;
      ScrollView svInfo = ViewBindings.findChildViewById(rootView, id);
      if (svInfo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.typeAndWeight;
      UserTabView typeAndWeight = ViewBindings.findChildViewById(rootView, id);
      if (typeAndWeight == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; the cast to LinearLayout comes
      // after them, so an absent child is reported before a wrong root type.
      return new FragmentDeliverBinding((LinearLayout) rootView, agreement, agreementCheck,
          deliverContact, deliverTime, insuredView, llAgreement, materialView, receiverContact,
          remarksView, submitOrder, svInfo, titleBar, tvTotalPrice, typeAndWeight);
    }
    // id holds whichever id was assigned just before the failed lookup; for example, an absent
    // typeAndWeight view is reported under that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
