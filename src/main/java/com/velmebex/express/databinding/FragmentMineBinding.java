/*
 * Holds typed references to the views of the fragment_mine layout, so callers don't repeat
 * findViewById lookups. An instance comes from inflate, which builds the layout and passes its
 * root to bind, or from calling bind on a root the caller already has. bind resolves each required
 * child by id in a fixed order and calls the private constructor only once every lookup has
 * succeeded, so every public field is non-null for the life of the object. The root must be a
 * ConstraintLayout, and the object keeps no state beyond the views it was given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.velmebex.express.R;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the constructor, and bind is the only caller of that
 * constructor.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, as the ViewBinding contract
   * expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressSettings;

  @NonNull
  public final UserTabView balance;

  @NonNull
  public final TextView cCodCalender;

  @NonNull
  public final TextView complaint;

  @NonNull
  public final UserTabView couponBalance;

  @NonNull
  public final TextView electronicReceipt;

  @NonNull
  public final UserTabView flashSpread;

  /**
   * A ConstraintLayout Group such as this one, groupReceipt or groupSme applies a visibility
   * change to each view it references, so toggling one shows or hides a block of the layout
   * without touching the views individually.
   */
  @NonNull
  public final Group groupInvoice;

  @NonNull
  public final Group groupReceipt;

  @NonNull
  public final Group groupSme;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView invoice;

  @NonNull
  public final LinearLayout llUserContainer;

  @NonNull
  public final TextView myRecommend;

  @NonNull
  public final View phMineDividerWallet;

  @NonNull
  public final TextView phWallet;

  @NonNull
  public final TextView receiverAddress;

  @NonNull
  public final TextView settings;

  @NonNull
  public final View smeDivider;

  @NonNull
  public final TextView smePay;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final NestedScrollView userMenuLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view7;

  /**
   * Private, so callers can obtain an instance only through bind, which has already checked each
   * argument for null.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressSettings,
      @NonNull UserTabView balance, @NonNull TextView cCodCalender, @NonNull TextView complaint,
      @NonNull UserTabView couponBalance, @NonNull TextView electronicReceipt,
      @NonNull UserTabView flashSpread, @NonNull Group groupInvoice, @NonNull Group groupReceipt,
      @NonNull Group groupSme, @NonNull ImageView icon, @NonNull TextView invoice,
      @NonNull LinearLayout llUserContainer, @NonNull TextView myRecommend,
      @NonNull View phMineDividerWallet, @NonNull TextView phWallet,
      @NonNull TextView receiverAddress, @NonNull TextView settings, @NonNull View smeDivider,
      @NonNull TextView smePay, @NonNull TitleBar titleBar, @NonNull NestedScrollView userMenuLayout,
      @NonNull TextView userName, @NonNull View view, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view7) {
    this.rootView = rootView;
    this.addressSettings = addressSettings;
    this.balance = balance;
    this.cCodCalender = cCodCalender;
    this.complaint = complaint;
    this.couponBalance = couponBalance;
    this.electronicReceipt = electronicReceipt;
    this.flashSpread = flashSpread;
    this.groupInvoice = groupInvoice;
    this.groupReceipt = groupReceipt;
    this.groupSme = groupSme;
    this.icon = icon;
    this.invoice = invoice;
    this.llUserContainer = llUserContainer;
    this.myRecommend = myRecommend;
    this.phMineDividerWallet = phMineDividerWallet;
    this.phWallet = phWallet;
    this.receiverAddress = receiverAddress;
    this.settings = settings;
    this.smeDivider = smeDivider;
    this.smePay = smePay;
    this.titleBar = titleBar;
    this.userMenuLayout = userMenuLayout;
    this.userName = userName;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view7 = view7;
  }

  /**
   * Returns the same view object that bind received, so repeated calls hand back one instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and the caller must add the
   * returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root rather
    // than parent, which bind needs. Passing parent still lets its layout params be applied to the
    // root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // The attach happens here through addView, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflation means an id absent from fragment_mine fails here, before
    // any caller touches a field.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. Only the
    // success path returns from inside the block.
    missingId: {
      id = R.id.addressSettings;
      // findChildViewById searches beneath rootView. Its result is cast to the declared type, so a
      // view with this id but a different class throws ClassCastException instead of returning
      // null.
      TextView addressSettings = ViewBindings.findChildViewById(rootView, id);
      if (addressSettings == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if addressSettings is found but balance is
      // not, id equals R.id.balance at the break, and the later ids are never checked.
      id = R.id.balance;
      UserTabView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      // The resource ids keep the layout's own spellings, such as c_codCalender and
      // electronic_receipt, while the fields are camel case. Renaming an id in the layout
      // therefore needs the matching change in this lookup.
      id = R.id.c_codCalender;
      TextView cCodCalender = ViewBindings.findChildViewById(rootView, id);
      if (cCodCalender == null) {
        break missingId;
      }

      id = R.id.complaint;
      TextView complaint = ViewBindings.findChildViewById(rootView, id);
      if (complaint == null) {
        break missingId;
      }

      id = R.id.couponBalance;
      UserTabView couponBalance = ViewBindings.findChildViewById(rootView, id);
      if (couponBalance == null) {
        break missingId;
      }

      id = R.id.electronic_receipt;
      TextView electronicReceipt = ViewBindings.findChildViewById(rootView, id);
      if (electronicReceipt == null) {
        break missingId;
      }

      id = R.id.flash_spread;
      UserTabView flashSpread = ViewBindings.findChildViewById(rootView, id);
      if (flashSpread == null) {
        break missingId;
      }

      id = R.id.group_invoice;
      Group groupInvoice = ViewBindings.findChildViewById(rootView, id);
      if (groupInvoice == null) {
        break missingId;
      }

      id = R.id.group_receipt;
      Group groupReceipt = ViewBindings.findChildViewById(rootView, id);
      if (groupReceipt == null) {
        break missingId;
      }

      id = R.id.group_sme;
      Group groupSme = ViewBindings.findChildViewById(rootView, id);
      if (groupSme == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.invoice;
      TextView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.ll_user_container;
      LinearLayout llUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserContainer == null) {
        break missingId;
      }

      id = R.id.myRecommend;
      TextView myRecommend = ViewBindings.findChildViewById(rootView, id);
      if (myRecommend == null) {
        break missingId;
      }

      id = R.id.ph_mine_divider_wallet;
      View phMineDividerWallet = ViewBindings.findChildViewById(rootView, id);
      if (phMineDividerWallet == null) {
        break missingId;
      }

      id = R.id.ph_wallet;
      TextView phWallet = ViewBindings.findChildViewById(rootView, id);
      if (phWallet == null) {
        break missingId;
      }

      id = R.id.receiverAddress;
      TextView receiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddress == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.sme_divider;
      View smeDivider = ViewBindings.findChildViewById(rootView, id);
      if (smeDivider == null) {
        break missingId;
      }

      id = R.id.sme_pay;
      TextView smePay = ViewBindings.findChildViewById(rootView, id);
      if (smePay == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userMenuLayout;
      NestedScrollView userMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMenuLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The plain-named View entries are required exactly like the others: if any of them is
      // missing, construction fails.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, addressSettings, balance,
          cCodCalender, complaint, couponBalance, electronicReceipt, flashSpread, groupInvoice,
          groupReceipt, groupSme, icon, invoice, llUserContainer, myRecommend, phMineDividerWallet,
          phWallet, receiverAddress, settings, smeDivider, smePay, titleBar, userMenuLayout,
          userName, view, view1, view2, view3, view4, view5, view7);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view. It expects id to exist in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor was never reached, so no partly filled binding exists. The exception reports
    // a layout that lacks a view this class declares non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
