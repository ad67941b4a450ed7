/*
 * Connects the views of the fragment_delivery_layout layout to typed, non-null fields, with a
 * ConstraintLayout as the root. The inflate methods inflate the layout and pass its root to bind.
 * bind looks up each child id in a fixed order, throws a NullPointerException naming the first id
 * it cannot find, and otherwise builds the instance through the private constructor. One child,
 * receiverDisplay, is not kept as a view: bind wraps it in an AddressCardBinding and stores that
 * binding instead.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.contacts.UniversalDeliveryContactsView;
import com.velmebex.widget.contacts.UniversalSendContactsView;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentDeliveryLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. It is the layout's top element, so it has
   * no id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UniversalDeliveryContactsView deliveryInfo;

  @NonNull
  public final AppCompatCheckBox estPrice;

  @NonNull
  public final TextView fruitTips;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final UserTabView materialView;

  @NonNull
  public final ConstraintLayout priceView;

  /**
   * Holds a nested binding rather than a view. Views under the receiverDisplay id are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final AddressCardBinding receiverDisplay;

  @NonNull
  public final UserTabView remarksView;

  @NonNull
  public final UniversalSendContactsView sendContactsView;

  @NonNull
  public final TextView specialInfo;

  /**
   * A plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View split;

  @NonNull
  public final ImageView startFill;

  @NonNull
  public final TextView submitOrder;

  @NonNull
  public final TitleBar titleDelivery;

  @NonNull
  public final TextView tvSubjectExplain;

  @NonNull
  public final TextView txtEst;

  @NonNull
  public final TextView txtReceiverParcelInfo;

  /**
   * Private, so instances come only from bind, which has null-checked every argument before
   * calling it.
   */
  private FragmentDeliveryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull UniversalDeliveryContactsView deliveryInfo, @NonNull AppCompatCheckBox estPrice,
      @NonNull TextView fruitTips, @NonNull LinearLayout listView,
      @NonNull UserTabView materialView, @NonNull ConstraintLayout priceView,
      @NonNull AddressCardBinding receiverDisplay, @NonNull UserTabView remarksView,
      @NonNull UniversalSendContactsView sendContactsView, @NonNull TextView specialInfo,
      @NonNull View split, @NonNull ImageView startFill, @NonNull TextView submitOrder,
      @NonNull TitleBar titleDelivery, @NonNull TextView tvSubjectExplain, @NonNull TextView txtEst,
      @NonNull TextView txtReceiverParcelInfo) {
    this.rootView = rootView;
    this.deliveryInfo = deliveryInfo;
    this.estPrice = estPrice;
    this.fruitTips = fruitTips;
    this.listView = listView;
    this.materialView = materialView;
    this.priceView = priceView;
    this.receiverDisplay = receiverDisplay;
    this.remarksView = remarksView;
    this.sendContactsView = sendContactsView;
    this.specialInfo = specialInfo;
    this.split = split;
    this.startFill = startFill;
    this.submitOrder = submitOrder;
    this.titleDelivery = titleDelivery;
    this.tvSubjectExplain = tvSubjectExplain;
    this.txtEst = txtEst;
    this.txtReceiverParcelInfo = txtReceiverParcelInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes become layout params only once the view
   * is added somewhere.
   */
  @NonNull
  public static FragmentDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches the view. When attachToParent is true, the root is added to
   * parent by hand, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws after the view is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null, leaving that view's id in id for the
    // message below.
    missingId: {
      id = R.id.deliveryInfo;
      // The custom contacts view types are assigned with no check, so a view of another class
      // under this id fails with ClassCastException rather than the missing-view error.
      UniversalDeliveryContactsView deliveryInfo = ViewBindings.findChildViewById(rootView, R.id.deliveryInfo);
      if (deliveryInfo == null) {
        break missingId;
      }

      id = R.id.est_price;
      AppCompatCheckBox estPrice = ViewBindings.findChildViewById(rootView, R.id.est_price);
      if (estPrice == null) {
        break missingId;
      }

      id = R.id.fruit_tips;
      TextView fruitTips = ViewBindings.findChildViewById(rootView, R.id.fruit_tips);
      if (fruitTips == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      id = R.id.materialView;
      UserTabView materialView = ViewBindings.findChildViewById(rootView, R.id.materialView);
      if (materialView == null) {
        break missingId;
      }

      id = R.id.price_view;
      ConstraintLayout priceView = ViewBindings.findChildViewById(rootView, R.id.price_view);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.receiverDisplay;
      // Typed as View because this class never stores it directly. The null check runs before
      // AddressCardBinding.bind, so a missing receiverDisplay is reported under its own id.
      View receiverDisplay = ViewBindings.findChildViewById(rootView, R.id.receiverDisplay);
      if (receiverDisplay == null) {
        break missingId;
      }
      // This nested bind runs partway through the sequence, so anything it throws propagates
      // before later ids such as remarksView are checked.
      AddressCardBinding binding_receiverDisplay = AddressCardBinding.bind(receiverDisplay);

      id = R.id.remarksView;
      UserTabView remarksView = ViewBindings.findChildViewById(rootView, R.id.remarksView);
      if (remarksView == null) {
        break missingId;
      }

      id = R.id.send_contacts_view;
      UniversalSendContactsView sendContactsView = ViewBindings.findChildViewById(rootView, R.id.send_contacts_view);
      if (sendContactsView == null) {
        break missingId;
      }

      id = R.id.special_info;
      TextView specialInfo = ViewBindings.findChildViewById(rootView, R.id.special_info);
      if (specialInfo == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, R.id.split);
      if (split == null) {
        break missingId;
      }

      id = R.id.start_fill;
      ImageView startFill = ViewBindings.findChildViewById(rootView, R.id.start_fill);
      if (startFill == null) {
        break missingId;
      }

      id = R.id.submit_order;
      TextView submitOrder = ViewBindings.findChildViewById(rootView, R.id.submit_order);
      if (submitOrder == null) {
        break missingId;
      }

      id = R.id.title_delivery;
      TitleBar titleDelivery = ViewBindings.findChildViewById(rootView, R.id.title_delivery);
      if (titleDelivery == null) {
        break missingId;
      }

      id = R.id.tv_subject_explain;
      TextView tvSubjectExplain = ViewBindings.findChildViewById(rootView, R.id.tv_subject_explain);
      if (tvSubjectExplain == null) {
        break missingId;
      }

      id = R.id.txt_est;
      TextView txtEst = ViewBindings.findChildViewById(rootView, R.id.txt_est);
      if (txtEst == null) {
        break missingId;
      }

      id = R.id.txt_receiverParcelInfo;
      TextView txtReceiverParcelInfo = ViewBindings.findChildViewById(rootView, R.id.txt_receiverParcelInfo);
      if (txtReceiverParcelInfo == null) {
        break missingId;
      }

      // Reached only when all 17 children were found. The ConstraintLayout cast is the only check
      // on the root's type.
      return new FragmentDeliveryLayoutBinding((ConstraintLayout) rootView, deliveryInfo, estPrice,
          fruitTips, listView, materialView, priceView, binding_receiverDisplay, remarksView,
          sendContactsView, specialInfo, split, startFill, submitOrder, titleDelivery,
          tvSubjectExplain, txtEst, txtReceiverParcelInfo);
    }
    // Turns the numeric id into its package:type/entry name. For example, a missing txt_est yields
    // "Missing required view with ID: <package>:id/txt_est".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
