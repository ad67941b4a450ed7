/*
 * Holds typed references to the views of the fragment_new_bme_layout resource so that callers can
 * reach them without repeated lookups. Callers get an instance through either inflate overload, or
 * by passing an already inflated view to bind, and both inflate paths end in bind. bind looks up
 * each required child by id in a fixed order and builds the object only when every one is present,
 * so every public view field is non-null once an instance exists. The first absent id stops
 * binding with a NullPointerException naming that id, and a root that is not a ConstraintLayout
 * fails a cast instead.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

/**
 * Instances cannot change: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class FragmentNewBmeLayoutBinding implements ViewBinding {
  /**
   * Same object as the rootView field below; bind passes the one cast root view for both, and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView addressSettings;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceTxt;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final TextView codCalender;

  @NonNull
  public final TextView complaintSuggest;

  @NonNull
  public final TextView couponBalance;

  @NonNull
  public final TextView couponBalanceTxt;

  @NonNull
  public final TextView electronicReceipt;

  @NonNull
  public final ProgressBar gamePro;

  @NonNull
  public final TextView goExchange;

  @NonNull
  public final ImageView grade;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view, and changing its visibility changes
   * the visibility of the views it references in the layout.
   */
  @NonNull
  public final Group groupSme;

  @NonNull
  public final TextView growthValue;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View integralView;

  @NonNull
  public final TextView invoice;

  @NonNull
  public final ConstraintLayout layoutIntegral;

  @NonNull
  public final View mineDivider1;

  @NonNull
  public final View mineDivider2;

  @NonNull
  public final View mineDivider3;

  @NonNull
  public final View mineDivider4;

  @NonNull
  public final View mineDivider5;

  @NonNull
  public final View mineDivider6;

  @NonNull
  public final View mineDivider7;

  @NonNull
  public final TextView myIntegral;

  @NonNull
  public final TextView myIntegralTxt;

  @NonNull
  public final TextView phone;

  /**
   * Refers to the layout's outermost ConstraintLayout, the same object as root, not to a child
   * found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView settings;

  @NonNull
  public final View smeDivider;

  @NonNull
  public final TextView smePay;

  @NonNull
  public final TitleBar titleMine;

  @NonNull
  public final NestedScrollView userMenuLayout;

  @NonNull
  public final TextView warehouseSettings;

  /**
   * Does no checks of its own and relies on bind having rejected nulls. Adding a view to the
   * layout means adding a field, a parameter here and a lookup in bind, with argument positions
   * kept in matching order.
   */
  private FragmentNewBmeLayoutBinding(@NonNull ConstraintLayout root, @NonNull TextView addressSettings,
      @NonNull TextView balance, @NonNull TextView balanceTxt, @NonNull ImageView camera,
      @NonNull TextView codCalender, @NonNull TextView complaintSuggest,
      @NonNull TextView couponBalance, @NonNull TextView couponBalanceTxt,
      @NonNull TextView electronicReceipt, @NonNull ProgressBar gamePro,
      @NonNull TextView goExchange, @NonNull ImageView grade, @NonNull Group groupSme,
      @NonNull TextView growthValue, @NonNull ImageView icon, @NonNull View integralView,
      @NonNull TextView invoice, @NonNull ConstraintLayout layoutIntegral,
      @NonNull View mineDivider1, @NonNull View mineDivider2, @NonNull View mineDivider3,
      @NonNull View mineDivider4, @NonNull View mineDivider5, @NonNull View mineDivider6,
      @NonNull View mineDivider7, @NonNull TextView myIntegral, @NonNull TextView myIntegralTxt,
      @NonNull TextView phone, @NonNull ConstraintLayout rootView, @NonNull TextView settings,
      @NonNull View smeDivider, @NonNull TextView smePay, @NonNull TitleBar titleMine,
      @NonNull NestedScrollView userMenuLayout, @NonNull TextView warehouseSettings) {
    this.root = root;
    this.addressSettings = addressSettings;
    this.balance = balance;
    this.balanceTxt = balanceTxt;
    this.camera = camera;
    this.codCalender = codCalender;
    this.complaintSuggest = complaintSuggest;
    this.couponBalance = couponBalance;
    this.couponBalanceTxt = couponBalanceTxt;
    this.electronicReceipt = electronicReceipt;
    this.gamePro = gamePro;
    this.goExchange = goExchange;
    this.grade = grade;
    this.groupSme = groupSme;
    this.growthValue = growthValue;
    this.icon = icon;
    this.integralView = integralView;
    this.invoice = invoice;
    this.layoutIntegral = layoutIntegral;
    this.mineDivider1 = mineDivider1;
    this.mineDivider2 = mineDivider2;
    this.mineDivider3 = mineDivider3;
    this.mineDivider4 = mineDivider4;
    this.mineDivider5 = mineDivider5;
    this.mineDivider6 = mineDivider6;
    this.mineDivider7 = mineDivider7;
    this.myIntegral = myIntegral;
    this.myIntegralTxt = myIntegralTxt;
    this.phone = phone;
    this.rootView = rootView;
    this.settings = settings;
    this.smeDivider = smeDivider;
    this.smePay = smePay;
    this.titleMine = titleMine;
    this.userMenuLayout = userMenuLayout;
    this.warehouseSettings = warehouseSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was given to bind, cast to ConstraintLayout.
    return root;
  }

  @NonNull
  public static FragmentNewBmeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes from the XML until the
    // caller adds the view to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBmeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself
    // rather than parent. A non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_new_bme_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly and
    // a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup in bind leaves the view already added
    // to parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root. It is cast to ConstraintLayout and searched for each
   * required child id.
   */
  @NonNull
  public static FragmentNewBmeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup, so at a break it always holds the id that just failed.
    // The return at the end of the block is the only other way out.
    missingId: {
      id = R.id.addressSettings;
      // Example: if addressSettings is found but the lookup for R.id.balance returns null, id
      // still equals R.id.balance, the block exits at that check, and the exception names balance.
      TextView addressSettings = ViewBindings.findChildViewById(rootView, id);
      if (addressSettings == null) {
        break missingId;
      }

      id = R.id.balance;
      // findChildViewById is generic, so the cast to the declared type happens at each assignment
      // like this one. A view that has the id but belongs to another class throws
      // ClassCastException instead of being reported as missing.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_txt;
      TextView balanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (balanceTxt == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.codCalender;
      TextView codCalender = ViewBindings.findChildViewById(rootView, id);
      if (codCalender == null) {
        break missingId;
      }

      id = R.id.complaintSuggest;
      TextView complaintSuggest = ViewBindings.findChildViewById(rootView, id);
      if (complaintSuggest == null) {
        break missingId;
      }

      id = R.id.couponBalance;
      TextView couponBalance = ViewBindings.findChildViewById(rootView, id);
      if (couponBalance == null) {
        break missingId;
      }

      id = R.id.couponBalance_txt;
      TextView couponBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (couponBalanceTxt == null) {
        break missingId;
      }

      id = R.id.electronic_receipt;
      TextView electronicReceipt = ViewBindings.findChildViewById(rootView, id);
      if (electronicReceipt == null) {
        break missingId;
      }

      id = R.id.game_pro;
      ProgressBar gamePro = ViewBindings.findChildViewById(rootView, id);
      if (gamePro == null) {
        break missingId;
      }

      id = R.id.go_exchange;
      TextView goExchange = ViewBindings.findChildViewById(rootView, id);
      if (goExchange == null) {
        break missingId;
      }

      id = R.id.grade;
      ImageView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.group_sme;
      // A Group is found by id like any other child, so it must appear in the layout XML with this
      // id.
      Group groupSme = ViewBindings.findChildViewById(rootView, id);
      if (groupSme == null) {
        break missingId;
      }

      id = R.id.growth_value;
      TextView growthValue = ViewBindings.findChildViewById(rootView, id);
      if (growthValue == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.integral_view;
      View integralView = ViewBindings.findChildViewById(rootView, id);
      if (integralView == null) {
        break missingId;
      }

      id = R.id.invoice;
      TextView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.layout_integral;
      ConstraintLayout layoutIntegral = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntegral == null) {
        break missingId;
      }

      id = R.id.mine_divider_1;
      View mineDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (mineDivider1 == null) {
        break missingId;
      }

      id = R.id.mine_divider_2;
      View mineDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (mineDivider2 == null) {
        break missingId;
      }

      id = R.id.mine_divider_3;
      View mineDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (mineDivider3 == null) {
        break missingId;
      }

      id = R.id.mine_divider_4;
      View mineDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (mineDivider4 == null) {
        break missingId;
      }

      id = R.id.mine_divider_5;
      View mineDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (mineDivider5 == null) {
        break missingId;
      }

      id = R.id.mine_divider_6;
      View mineDivider6 = ViewBindings.findChildViewById(rootView, id);
      if (mineDivider6 == null) {
        break missingId;
      }

      id = R.id.mine_divider_7;
      View mineDivider7 = ViewBindings.findChildViewById(rootView, id);
      if (mineDivider7 == null) {
        break missingId;
      }

      id = R.id.my_integral;
      TextView myIntegral = ViewBindings.findChildViewById(rootView, id);
      if (myIntegral == null) {
        break missingId;
      }

      id = R.id.my_integral_txt;
      TextView myIntegralTxt = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralTxt == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // This cast runs only after every earlier id was found. A missing earlier view is therefore
      // reported before a wrong root type, and a root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      id = R.id.title_mine;
      TitleBar titleMine = ViewBindings.findChildViewById(rootView, id);
      if (titleMine == null) {
        break missingId;
      }

      id = R.id.userMenuLayout;
      NestedScrollView userMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMenuLayout == null) {
        break missingId;
      }

      id = R.id.warehouseSettings;
      TextView warehouseSettings = ViewBindings.findChildViewById(rootView, id);
      if (warehouseSettings == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is cast again for the first
      // parameter and root goes to the rootView parameter, so both fields hold the same object.
      return new FragmentNewBmeLayoutBinding((ConstraintLayout) rootView, addressSettings, balance,
          balanceTxt, camera, codCalender, complaintSuggest, couponBalance, couponBalanceTxt,
          electronicReceipt, gamePro, goExchange, grade, groupSme, growthValue, icon, integralView,
          invoice, layoutIntegral, mineDivider1, mineDivider2, mineDivider3, mineDivider4,
          mineDivider5, mineDivider6, mineDivider7, myIntegral, myIntegralTxt, phone, root,
          settings, smeDivider, smePay, titleMine, userMenuLayout, warehouseSettings);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in
    // id/balance in the case above. That name is easier to match to the XML than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced. Callers that catch it
    // should expect the message to carry the resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
