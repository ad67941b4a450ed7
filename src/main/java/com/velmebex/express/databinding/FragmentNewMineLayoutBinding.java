/*
 * Gives code typed references to the views of the fragment_new_mine_layout layout, so callers read
 * fields instead of looking views up themselves. Use starts either at one of the inflate methods,
 * which inflate the layout and pass its root to bind, or at bind directly for a view tree that
 * already exists. bind looks up each required view beneath the root in a fixed order and throws on
 * the first id it cannot find, naming that id. Only when every lookup succeeds does it call the
 * private constructor, which stores what bind found and looks up invoiceTag by itself. Every field
 * is final, so the references are fixed for the binding's life.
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
 * Each instance is tied to the one view tree it was built from; a different tree needs its own
 * binding, because the fields cannot be reassigned.
 */
public final class FragmentNewMineLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. When bind builds the binding, this is the same object as the public
   * rootView field, because bind passes its cast root for both parameters.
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
  public final TextView cCodCalender;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final TextView complaint;

  @NonNull
  public final TextView couponBalance;

  @NonNull
  public final TextView couponBalanceTxt;

  @NonNull
  public final TextView creditPay;

  @NonNull
  public final TextView electronicReceipt;

  @NonNull
  public final ProgressBar gamePro;

  @NonNull
  public final TextView goExchange;

  @NonNull
  public final ImageView grade;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies that visibility
   * to the views it references, so a whole section can be shown or hidden with one call.
   */
  @NonNull
  public final Group groupFcp;

  @NonNull
  public final Group groupSme;

  @NonNull
  public final Group groupWallet;

  @NonNull
  public final TextView growthValue;

  @NonNull
  public final ImageView icon;

  /**
   * Declared as plain View, so bind accepts whatever view class carries the integral_view id;
   * callers that need a subclass's methods must cast.
   */
  @NonNull
  public final View integralView;

  @NonNull
  public final TextView invoice;

  @NonNull
  public final TextView invoiceHome;

  /** The FH invoice entry's tag, shown with the entry (SwitchCfgObserver). */
  @NonNull
  public final View invoiceTag;

  @NonNull
  public final ConstraintLayout layoutIntegral;

  /**
   * The divider fields are plain View, so bind only checks that their ids exist, not what class
   * those views are.
   */
  @NonNull
  public final View mineDivider1;

  @NonNull
  public final View mineDivider11;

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
  public final View mineDivider61;

  @NonNull
  public final View mineDivider7;

  @NonNull
  public final View mineDividerWallet;

  @NonNull
  public final TextView myIntegral;

  @NonNull
  public final TextView myIntegralTxt;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView receiverAddress;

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
  public final TextView wallet;

  /** The user's level number, its name and the user's name, which MineHomeFragment shows. */
  @NonNull
  public final TextView level;

  @NonNull
  public final TextView levelName;

  @NonNull
  public final TextView userName;

  /**
   * Private, so bind is the only way in, and every argument is non-null because bind stops before
   * reaching here if any lookup fails. With this many same-typed parameters, argument order is all
   * that pairs a view with its field: swapping two TextView arguments here or at the call in bind
   * still compiles but binds the wrong views.
   */
  private FragmentNewMineLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull TextView addressSettings, @NonNull TextView balance, @NonNull TextView balanceTxt,
      @NonNull TextView cCodCalender, @NonNull ImageView camera, @NonNull TextView complaint,
      @NonNull TextView couponBalance, @NonNull TextView couponBalanceTxt,
      @NonNull TextView creditPay, @NonNull TextView electronicReceipt, @NonNull ProgressBar gamePro,
      @NonNull TextView goExchange, @NonNull ImageView grade, @NonNull Group groupFcp,
      @NonNull Group groupSme, @NonNull Group groupWallet, @NonNull TextView growthValue,
      @NonNull ImageView icon, @NonNull View integralView, @NonNull TextView invoice,
      @NonNull TextView invoiceHome, @NonNull ConstraintLayout layoutIntegral,
      @NonNull View mineDivider1, @NonNull View mineDivider11, @NonNull View mineDivider2,
      @NonNull View mineDivider3, @NonNull View mineDivider4, @NonNull View mineDivider5,
      @NonNull View mineDivider6, @NonNull View mineDivider61, @NonNull View mineDivider7,
      @NonNull View mineDividerWallet, @NonNull TextView myIntegral, @NonNull TextView myIntegralTxt,
      @NonNull TextView phone, @NonNull TextView receiverAddress,
      @NonNull ConstraintLayout rootView, @NonNull TextView settings,
      @NonNull View smeDivider, @NonNull TextView smePay, @NonNull TitleBar titleMine,
      @NonNull NestedScrollView userMenuLayout, @NonNull TextView wallet, @NonNull TextView level,
      @NonNull TextView levelName, @NonNull TextView userName) {
    this.root = root;
    this.addressSettings = addressSettings;
    this.balance = balance;
    this.balanceTxt = balanceTxt;
    this.cCodCalender = cCodCalender;
    this.camera = camera;
    this.complaint = complaint;
    this.couponBalance = couponBalance;
    this.couponBalanceTxt = couponBalanceTxt;
    this.creditPay = creditPay;
    this.electronicReceipt = electronicReceipt;
    this.gamePro = gamePro;
    this.goExchange = goExchange;
    this.grade = grade;
    this.groupFcp = groupFcp;
    this.groupSme = groupSme;
    this.groupWallet = groupWallet;
    this.growthValue = growthValue;
    this.icon = icon;
    this.integralView = integralView;
    this.invoice = invoice;
    this.invoiceHome = invoiceHome;
    this.layoutIntegral = layoutIntegral;
    this.mineDivider1 = mineDivider1;
    this.mineDivider11 = mineDivider11;
    this.mineDivider2 = mineDivider2;
    this.mineDivider3 = mineDivider3;
    this.mineDivider4 = mineDivider4;
    this.mineDivider5 = mineDivider5;
    this.mineDivider6 = mineDivider6;
    this.mineDivider61 = mineDivider61;
    this.mineDivider7 = mineDivider7;
    this.mineDividerWallet = mineDividerWallet;
    this.myIntegral = myIntegral;
    this.myIntegralTxt = myIntegralTxt;
    this.phone = phone;
    this.receiverAddress = receiverAddress;
    this.rootView = rootView;
    this.settings = settings;
    this.smeDivider = smeDivider;
    this.smePay = smePay;
    this.titleMine = titleMine;
    this.userMenuLayout = userMenuLayout;
    this.wallet = wallet;
    this.level = level;
    this.levelName = levelName;
    this.userName = userName;
    // Unlike every other field, invoiceTag is not a constructor argument. It is found with
    // findViewById on the root here, so it sits outside bind's missing-view check, and bind's
    // error message never names invoice_tag.
    this.invoiceTag = root.findViewById(R.id.invoice_tag);
  }

  /**
   * Returns the root layout the binding was built on. After the one-argument inflate, this root
   * has no parent until the caller adds it to one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the inflater does not
   * apply the root element's layout_ attributes.
   */
  @NonNull
  public static FragmentNewMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout parameters
    // from the parent's type while the attach decision is left to the lines below.
    View root = inflater.inflate(R.layout.fragment_new_mine_layout, parent, false);
    // Attaching is done by hand after inflating, so bind always receives the layout's own root
    // rather than the parent that inflating with attach would return. A null parent with
    // attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing-view exception from bind leaves the new root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree has the layout's ids, not only one made by inflate, but the root
   * must be a ConstraintLayout. bind casts the root after the receiverAddress lookup, so a
   * different root class ends in ClassCastException instead of the missing-view exception, and
   * only if the earlier lookups all succeeded.
   */
  @NonNull
  public static FragmentNewMineLayoutBinding bind(@NonNull View rootView) {
    // Written before every lookup, so after a break it holds the id of the first view that was not
    // found, which is all the error path needs.
    int id;
    // The labelled block has a single normal exit, the return at its end. Every failed lookup
    // breaks out to the throw below, so the error code is written once instead of at each check.
    missingId: {
      id = R.id.addressSettings;
      // findChildViewById searches beneath rootView, and its generic return type assigns each
      // result to the declared type without a cast. If the view found is of another class, the
      // assignment throws ClassCastException.
      TextView addressSettings = ViewBindings.findChildViewById(rootView, id);
      if (addressSettings == null) {
        break missingId;
      }

      // Example: if the tree has addressSettings but no balance, the first lookup passes, id
      // becomes R.id.balance, this lookup returns null, and the break leaves id at R.id.balance
      // for the message.
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_txt;
      TextView balanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (balanceTxt == null) {
        break missingId;
      }

      id = R.id.c_codCalender;
      TextView cCodCalender = ViewBindings.findChildViewById(rootView, id);
      if (cCodCalender == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.complaint;
      TextView complaint = ViewBindings.findChildViewById(rootView, id);
      if (complaint == null) {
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

      id = R.id.credit_pay;
      TextView creditPay = ViewBindings.findChildViewById(rootView, id);
      if (creditPay == null) {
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

      id = R.id.group_fcp;
      Group groupFcp = ViewBindings.findChildViewById(rootView, id);
      if (groupFcp == null) {
        break missingId;
      }

      id = R.id.group_sme;
      Group groupSme = ViewBindings.findChildViewById(rootView, id);
      if (groupSme == null) {
        break missingId;
      }

      id = R.id.group_wallet;
      Group groupWallet = ViewBindings.findChildViewById(rootView, id);
      if (groupWallet == null) {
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

      id = R.id.invoice_home;
      TextView invoiceHome = ViewBindings.findChildViewById(rootView, id);
      if (invoiceHome == null) {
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

      id = R.id.mine_divider_1_1;
      View mineDivider11 = ViewBindings.findChildViewById(rootView, id);
      if (mineDivider11 == null) {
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

      id = R.id.mine_divider_6_1;
      View mineDivider61 = ViewBindings.findChildViewById(rootView, id);
      if (mineDivider61 == null) {
        break missingId;
      }

      id = R.id.mine_divider_7;
      View mineDivider7 = ViewBindings.findChildViewById(rootView, id);
      if (mineDivider7 == null) {
        break missingId;
      }

      id = R.id.mine_divider_wallet;
      View mineDividerWallet = ViewBindings.findChildViewById(rootView, id);
      if (mineDividerWallet == null) {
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

      id = R.id.receiverAddress;
      TextView receiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddress == null) {
        break missingId;
      }

      // The root view itself is also exposed as the public rootView field.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      id = R.id.wallet;
      TextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.levelName;
      TextView levelName = ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootLayout goes in twice: once for the private root returned by getRoot and once for the
      // public rootView field. The other arguments must keep the constructor's parameter order.
      return new FragmentNewMineLayoutBinding(rootLayout, addressSettings, balance,
          balanceTxt, cCodCalender, camera, complaint, couponBalance, couponBalanceTxt, creditPay,
          electronicReceipt, gamePro, goExchange, grade, groupFcp, groupSme, groupWallet,
          growthValue, icon, integralView, invoice, invoiceHome, layoutIntegral, mineDivider1,
          mineDivider11, mineDivider2, mineDivider3, mineDivider4, mineDivider5, mineDivider6,
          mineDivider61, mineDivider7, mineDividerWallet, myIntegral, myIntegralTxt, phone,
          receiverAddress, rootLayout, settings, smeDivider, smePay, titleMine, userMenuLayout,
          wallet, level, levelName, userName);
    }
    // Reached only through a break. getResourceName gives a full name of the form
    // package:id/balance, so the message identifies the missing view by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException when a layout lacks a required id, and it is thrown
    // before any binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
