/*
 * Holds typed references to the views of the print-order layout, whose root is a LinearLayout, so
 * callers reach each view without repeated lookups. Instances come only from bind, either directly
 * or through an inflate overload. inflate builds the view tree from R.layout.fragment_print_order,
 * optionally adds it to a parent, and hands the root to bind. bind finds all 42 child views by id
 * and either returns a binding with every field set or throws, naming the first id it could not
 * find. Every field is final and set once, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.contacts.AdminContactsView;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.input.ScrollEditText;
import com.velmebex.widget.services.ServicesTabLayout;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

/**
 * Implements ViewBinding so shared code can reach the root through getRoot. Every public field is
 * non-null because bind refuses to build an instance when any lookup fails.
 */
public final class FragmentPrintOrderBinding implements ViewBinding {
  /**
   * The tree root handed to bind, which is the top of the tree that every other field was found
   * under. Unlike the other views it is not looked up by id; bind receives it and casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout aboutCod;

  @NonNull
  public final TextView aboutContent;

  @NonNull
  public final TextView aboutItemTypeDetail;

  @NonNull
  public final TextView aboutPolicyRequireTips;

  @NonNull
  public final TextView addressFromBooks;

  @NonNull
  public final UserTabView addressZoneSelector;

  @NonNull
  public final TextView cleanReceiveInput;

  @NonNull
  public final View codAdd;

  @NonNull
  public final ClearImageEditText codInput;

  /**
   * A ConstraintLayout Group draws nothing of its own. Changing its visibility or elevation
   * applies to each view it references, so toggling this one field shows or hides that whole set
   * of views together.
   */
  @NonNull
  public final Group codInputContainer;

  @NonNull
  public final TextView codTitle;

  @NonNull
  public final AdminContactsView deliveryContactView;

  @NonNull
  public final ScrollView fragmentPrintOrderSv;

  @NonNull
  public final View holderView;

  @NonNull
  public final View holderView2;

  @NonNull
  public final View holderView6;

  @NonNull
  public final View holderViewInsured;

  @NonNull
  public final TextView islandsTips;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final TextView nextOrder;

  @NonNull
  public final UserTabView pServiceDeclareValue;

  @NonNull
  public final UserTabView pServicePayment;

  @NonNull
  public final UserTabView pServiceProduct;

  @NonNull
  public final TextView printReceipt;

  @NonNull
  public final UserTabView printServiceAndPrice;

  @NonNull
  public final ConstraintLayout printServiceAndPriceView;

  @NonNull
  public final AppCompatEditText receiverAddress;

  @NonNull
  public final AppCompatEditText receiverMobile;

  @NonNull
  public final AppCompatEditText receiverName;

  @NonNull
  public final ScrollEditText remarksInput;

  @NonNull
  public final TextView remarksInputNum;

  @NonNull
  public final ConstraintLayout remarksLayout;

  @NonNull
  public final TextView remarksTxt;

  @NonNull
  public final TextView remoteDistrictFee;

  @NonNull
  public final UserTabView saveToAddrBook;

  @NonNull
  public final ServicesTabLayout serviceInsured;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View topHolderView;

  @NonNull
  public final TextView tvFruitTips;

  @NonNull
  public final TextView tvSubjectExplain;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final TextView typeView1;

  /**
   * Private, so only bind creates instances, and every argument has already passed a null check by
   * then. The constructor only stores references and does no lookups or checks. A new field
   * therefore needs a matching parameter here, an assignment below, and a lookup and argument in
   * bind at the same position.
   */
  private FragmentPrintOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout aboutCod, @NonNull TextView aboutContent,
      @NonNull TextView aboutItemTypeDetail, @NonNull TextView aboutPolicyRequireTips,
      @NonNull TextView addressFromBooks, @NonNull UserTabView addressZoneSelector,
      @NonNull TextView cleanReceiveInput, @NonNull View codAdd, @NonNull ClearImageEditText codInput,
      @NonNull Group codInputContainer, @NonNull TextView codTitle,
      @NonNull AdminContactsView deliveryContactView, @NonNull ScrollView fragmentPrintOrderSv,
      @NonNull View holderView, @NonNull View holderView2, @NonNull View holderView6,
      @NonNull View holderViewInsured, @NonNull TextView islandsTips, @NonNull ImageView line2,
      @NonNull TextView nextOrder, @NonNull UserTabView pServiceDeclareValue,
      @NonNull UserTabView pServicePayment, @NonNull UserTabView pServiceProduct,
      @NonNull TextView printReceipt, @NonNull UserTabView printServiceAndPrice,
      @NonNull ConstraintLayout printServiceAndPriceView, @NonNull AppCompatEditText receiverAddress,
      @NonNull AppCompatEditText receiverMobile, @NonNull AppCompatEditText receiverName,
      @NonNull ScrollEditText remarksInput, @NonNull TextView remarksInputNum,
      @NonNull ConstraintLayout remarksLayout, @NonNull TextView remarksTxt,
      @NonNull TextView remoteDistrictFee, @NonNull UserTabView saveToAddrBook,
      @NonNull ServicesTabLayout serviceInsured, @NonNull TitleBar titleBar,
      @NonNull View topHolderView, @NonNull TextView tvFruitTips, @NonNull TextView tvSubjectExplain,
      @NonNull TextView typeView, @NonNull TextView typeView1) {
    this.rootView = rootView;
    this.aboutCod = aboutCod;
    this.aboutContent = aboutContent;
    this.aboutItemTypeDetail = aboutItemTypeDetail;
    this.aboutPolicyRequireTips = aboutPolicyRequireTips;
    this.addressFromBooks = addressFromBooks;
    this.addressZoneSelector = addressZoneSelector;
    this.cleanReceiveInput = cleanReceiveInput;
    this.codAdd = codAdd;
    this.codInput = codInput;
    this.codInputContainer = codInputContainer;
    this.codTitle = codTitle;
    this.deliveryContactView = deliveryContactView;
    this.fragmentPrintOrderSv = fragmentPrintOrderSv;
    this.holderView = holderView;
    this.holderView2 = holderView2;
    this.holderView6 = holderView6;
    this.holderViewInsured = holderViewInsured;
    this.islandsTips = islandsTips;
    this.line2 = line2;
    this.nextOrder = nextOrder;
    this.pServiceDeclareValue = pServiceDeclareValue;
    this.pServicePayment = pServicePayment;
    this.pServiceProduct = pServiceProduct;
    this.printReceipt = printReceipt;
    this.printServiceAndPrice = printServiceAndPrice;
    this.printServiceAndPriceView = printServiceAndPriceView;
    this.receiverAddress = receiverAddress;
    this.receiverMobile = receiverMobile;
    this.receiverName = receiverName;
    this.remarksInput = remarksInput;
    this.remarksInputNum = remarksInputNum;
    this.remarksLayout = remarksLayout;
    this.remarksTxt = remarksTxt;
    this.remoteDistrictFee = remoteDistrictFee;
    this.saveToAddrBook = saveToAddrBook;
    this.serviceInsured = serviceInsured;
    this.titleBar = titleBar;
    this.topHolderView = topHolderView;
    this.tvFruitTips = tvFruitTips;
    this.tvSubjectExplain = tvSubjectExplain;
    this.typeView = typeView;
    this.typeView1 = typeView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams and nothing
    // is attached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams of the parent's
    // type. Attach is always false here: with true, LayoutInflater would return the parent instead
    // of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_print_order, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. With false, a null parent is accepted, as the one-argument overload does.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root, or the cast at construction throws
   * ClassCastException. Lookups run in field declaration order and stop at the first failure. For
   * example, if about_cod is found but about_content is not, id still holds R.id.about_content at
   * the break, the message names it, and no later view is searched.
   */
  @NonNull
  public static FragmentPrintOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only the success path returns from inside this block. Reaching the code after it always
    // means a lookup failed.
    missingId: {
      id = R.id.about_cod;
      // findChildViewById searches below rootView but never matches rootView itself. The result
      // type is inferred from the local variable, so a view of a different class under this id
      // fails with ClassCastException at the assignment rather than coming back as null.
      ConstraintLayout aboutCod = ViewBindings.findChildViewById(rootView, id);
      if (aboutCod == null) {
        break missingId;
      }

      id = R.id.about_content;
      TextView aboutContent = ViewBindings.findChildViewById(rootView, id);
      if (aboutContent == null) {
        break missingId;
      }

      id = R.id.about_item_type_detail;
      TextView aboutItemTypeDetail = ViewBindings.findChildViewById(rootView, id);
      if (aboutItemTypeDetail == null) {
        break missingId;
      }

      id = R.id.about_policy_require_tips;
      TextView aboutPolicyRequireTips = ViewBindings.findChildViewById(rootView, id);
      if (aboutPolicyRequireTips == null) {
        break missingId;
      }

      id = R.id.addressFromBooks;
      TextView addressFromBooks = ViewBindings.findChildViewById(rootView, id);
      if (addressFromBooks == null) {
        break missingId;
      }

      id = R.id.addressZoneSelector;
      UserTabView addressZoneSelector = ViewBindings.findChildViewById(rootView, id);
      if (addressZoneSelector == null) {
        break missingId;
      }

      id = R.id.cleanReceiveInput;
      TextView cleanReceiveInput = ViewBindings.findChildViewById(rootView, id);
      if (cleanReceiveInput == null) {
        break missingId;
      }

      id = R.id.cod_add;
      // Declared as a plain View, so any view class under cod_add passes the lookup.
      View codAdd = ViewBindings.findChildViewById(rootView, id);
      if (codAdd == null) {
        break missingId;
      }

      id = R.id.codInput;
      ClearImageEditText codInput = ViewBindings.findChildViewById(rootView, id);
      if (codInput == null) {
        break missingId;
      }

      id = R.id.codInputContainer;
      Group codInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (codInputContainer == null) {
        break missingId;
      }

      id = R.id.codTitle;
      TextView codTitle = ViewBindings.findChildViewById(rootView, id);
      if (codTitle == null) {
        break missingId;
      }

      id = R.id.deliveryContactView;
      AdminContactsView deliveryContactView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContactView == null) {
        break missingId;
      }

      id = R.id.fragment_print_order_sv;
      ScrollView fragmentPrintOrderSv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPrintOrderSv == null) {
        break missingId;
      }

      id = R.id.holderView;
      View holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.holderView2;
      View holderView2 = ViewBindings.findChildViewById(rootView, id);
      if (holderView2 == null) {
        break missingId;
      }

      id = R.id.holderView6;
      View holderView6 = ViewBindings.findChildViewById(rootView, id);
      if (holderView6 == null) {
        break missingId;
      }

      id = R.id.holderViewInsured;
      View holderViewInsured = ViewBindings.findChildViewById(rootView, id);
      if (holderViewInsured == null) {
        break missingId;
      }

      id = R.id.islands_tips;
      TextView islandsTips = ViewBindings.findChildViewById(rootView, id);
      if (islandsTips == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.nextOrder;
      TextView nextOrder = ViewBindings.findChildViewById(rootView, id);
      if (nextOrder == null) {
        break missingId;
      }

      id = R.id.p_service_declare_value;
      UserTabView pServiceDeclareValue = ViewBindings.findChildViewById(rootView, id);
      if (pServiceDeclareValue == null) {
        break missingId;
      }

      id = R.id.p_service_payment;
      UserTabView pServicePayment = ViewBindings.findChildViewById(rootView, id);
      if (pServicePayment == null) {
        break missingId;
      }

      id = R.id.p_service_product;
      UserTabView pServiceProduct = ViewBindings.findChildViewById(rootView, id);
      if (pServiceProduct == null) {
        break missingId;
      }

      id = R.id.printReceipt;
      TextView printReceipt = ViewBindings.findChildViewById(rootView, id);
      if (printReceipt == null) {
        break missingId;
      }

      id = R.id.print_service_and_price;
      UserTabView printServiceAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (printServiceAndPrice == null) {
        break missingId;
      }

      id = R.id.print_service_and_price_view;
      ConstraintLayout printServiceAndPriceView = ViewBindings.findChildViewById(rootView, id);
      if (printServiceAndPriceView == null) {
        break missingId;
      }

      id = R.id.receiverAddress;
      AppCompatEditText receiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddress == null) {
        break missingId;
      }

      id = R.id.receiverMobile;
      AppCompatEditText receiverMobile = ViewBindings.findChildViewById(rootView, id);
      if (receiverMobile == null) {
        break missingId;
      }

      id = R.id.receiverName;
      AppCompatEditText receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.remarks_input;
      ScrollEditText remarksInput = ViewBindings.findChildViewById(rootView, id);
      if (remarksInput == null) {
        break missingId;
      }

      id = R.id.remarks_input_num;
      TextView remarksInputNum = ViewBindings.findChildViewById(rootView, id);
      if (remarksInputNum == null) {
        break missingId;
      }

      id = R.id.remarks_layout;
      ConstraintLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.remarks_txt;
      TextView remarksTxt = ViewBindings.findChildViewById(rootView, id);
      if (remarksTxt == null) {
        break missingId;
      }

      id = R.id.remoteDistrictFee;
      TextView remoteDistrictFee = ViewBindings.findChildViewById(rootView, id);
      if (remoteDistrictFee == null) {
        break missingId;
      }

      id = R.id.saveToAddrBook;
      UserTabView saveToAddrBook = ViewBindings.findChildViewById(rootView, id);
      if (saveToAddrBook == null) {
        break missingId;
      }

      id = R.id.serviceInsured;
      ServicesTabLayout serviceInsured = ViewBindings.findChildViewById(rootView, id);
      if (serviceInsured == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topHolderView;
      View topHolderView = ViewBindings.findChildViewById(rootView, id);
      if (topHolderView == null) {
        break missingId;
      }

      id = R.id.tv_fruit_tips;
      TextView tvFruitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFruitTips == null) {
        break missingId;
      }

      id = R.id.tv_subject_explain;
      TextView tvSubjectExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectExplain == null) {
        break missingId;
      }

      id = R.id.typeView;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.typeView1;
      TextView typeView1 = ViewBindings.findChildViewById(rootView, id);
      if (typeView1 == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Many of them share the type
      // TextView, View or UserTabView, so a swapped pair would still compile and silently bind the
      // wrong view to a field.
      return new FragmentPrintOrderBinding((LinearLayout) rootView, aboutCod, aboutContent,
          aboutItemTypeDetail, aboutPolicyRequireTips, addressFromBooks, addressZoneSelector,
          cleanReceiveInput, codAdd, codInput, codInputContainer, codTitle, deliveryContactView,
          fragmentPrintOrderSv, holderView, holderView2, holderView6, holderViewInsured,
          islandsTips, line2, nextOrder, pServiceDeclareValue, pServicePayment, pServiceProduct,
          printReceipt, printServiceAndPrice, printServiceAndPriceView, receiverAddress,
          receiverMobile, receiverName, remarksInput, remarksInputNum, remarksLayout, remarksTxt,
          remoteDistrictFee, saveToAddrBook, serviceInsured, titleBar, topHolderView, tvFruitTips,
          tvSubjectExplain, typeView, typeView1);
    }
    // Turns the numeric id into its full resource name so the message is readable rather than a
    // bare integer. The id always comes from R.id, so it resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a missing view. Callers going through inflate receive it too,
    // after the root has been created and possibly attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
