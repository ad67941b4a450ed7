/*
 * Turns the service-and-charge layout into typed view references. inflate builds the view tree
 * from the layout resource, and bind then resolves twenty-four required children by ID and keeps
 * them, with the ConstraintLayout root, in final fields. The fields mix plain Android views with
 * the app's own widgets, and each lookup is assigned to a typed local. A view of the wrong class
 * at an ID therefore fails in bind with a ClassCastException, while an absent ID ends in a
 * NullPointerException that names it.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.express.coupon.CouponTabLayout;
import com.velmebex.widget.input.MustFillTextView;
import com.velmebex.widget.services.ServicesTabLayout;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentServiceAndChargeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalNotSupportService;

  /**
   * Held as a plain View, so the layout may use any view class at this ID without breaking bind.
   */
  @NonNull
  public final View bottomViewSc;

  @NonNull
  public final TextView confirmServiceCharge;

  @NonNull
  public final CouponTabLayout coupon;

  @NonNull
  public final UserTabView deliveryMethod;

  @NonNull
  public final ServicesTabLayout freightInsurance;

  /**
   * Held as ConstraintLayout, so the view at this ID must be a ConstraintLayout or a subclass, or
   * the assignment in bind throws.
   */
  @NonNull
  public final ConstraintLayout fruitBox;

  @NonNull
  public final TextView fruitBoxSelect;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of all the views it
   * references.
   */
  @NonNull
  public final Group groupProduct;

  @NonNull
  public final ServicesTabLayout opdInsurance;

  @NonNull
  public final UserTabView paymentType;

  @NonNull
  public final RecyclerView recyclerProduct;

  @NonNull
  public final MustFillTextView selectDeliveryProduct;

  @NonNull
  public final TextView selectService;

  @NonNull
  public final ConstraintLayout serviceGroup;

  @NonNull
  public final ServicesTabLayout serviceInsured;

  @NonNull
  public final View serviceView1;

  @NonNull
  public final View serviceView2;

  @NonNull
  public final View serviceView3;

  @NonNull
  public final TitleBar titleSc;

  @NonNull
  public final TextView tvFruitBox;

  @NonNull
  public final TextView tvFruitBoxRecommend;

  @NonNull
  public final TextView tvFruitBoxTips;

  @NonNull
  public final View viewProduct;

  /**
   * Takes the children in the same order bind resolves them. Seven parameters are TextView, five
   * are View, three are ServicesTabLayout and two are UserTabView, so swapping two of the same
   * type still compiles but binds the wrong view.
   */
  private FragmentServiceAndChargeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalNotSupportService, @NonNull View bottomViewSc,
      @NonNull TextView confirmServiceCharge, @NonNull CouponTabLayout coupon,
      @NonNull UserTabView deliveryMethod, @NonNull ServicesTabLayout freightInsurance,
      @NonNull ConstraintLayout fruitBox, @NonNull TextView fruitBoxSelect,
      @NonNull Group groupProduct, @NonNull ServicesTabLayout opdInsurance,
      @NonNull UserTabView paymentType, @NonNull RecyclerView recyclerProduct,
      @NonNull MustFillTextView selectDeliveryProduct, @NonNull TextView selectService,
      @NonNull ConstraintLayout serviceGroup, @NonNull ServicesTabLayout serviceInsured,
      @NonNull View serviceView1, @NonNull View serviceView2, @NonNull View serviceView3,
      @NonNull TitleBar titleSc, @NonNull TextView tvFruitBox,
      @NonNull TextView tvFruitBoxRecommend, @NonNull TextView tvFruitBoxTips,
      @NonNull View viewProduct) {
    this.rootView = rootView;
    this.arrivalNotSupportService = arrivalNotSupportService;
    this.bottomViewSc = bottomViewSc;
    this.confirmServiceCharge = confirmServiceCharge;
    this.coupon = coupon;
    this.deliveryMethod = deliveryMethod;
    this.freightInsurance = freightInsurance;
    this.fruitBox = fruitBox;
    this.fruitBoxSelect = fruitBoxSelect;
    this.groupProduct = groupProduct;
    this.opdInsurance = opdInsurance;
    this.paymentType = paymentType;
    this.recyclerProduct = recyclerProduct;
    this.selectDeliveryProduct = selectDeliveryProduct;
    this.selectService = selectService;
    this.serviceGroup = serviceGroup;
    this.serviceInsured = serviceInsured;
    this.serviceView1 = serviceView1;
    this.serviceView2 = serviceView2;
    this.serviceView3 = serviceView3;
    this.titleSc = titleSc;
    this.tvFruitBox = tvFruitBox;
    this.tvFruitBoxRecommend = tvFruitBoxRecommend;
    this.tvFruitBoxTips = tvFruitBoxTips;
    this.viewProduct = viewProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceAndChargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceAndChargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root, not the parent. Passing
    // parent still lets LayoutInflater derive fitting LayoutParams.
    View root = inflater.inflate(R.layout.fragment_service_and_charge_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceAndChargeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // IDs mix snake_case and camelCase, and each field uses the camelCase form:
      // R.id.service_view_1 becomes serviceView1, while R.id.deliveryMethod stays deliveryMethod.
      id = R.id.arrival_not_support_service;
      TextView arrivalNotSupportService = ViewBindings.findChildViewById(rootView, id);
      if (arrivalNotSupportService == null) {
        break missingId;
      }

      id = R.id.bottom_view_sc;
      View bottomViewSc = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewSc == null) {
        break missingId;
      }

      id = R.id.confirm_service_charge;
      TextView confirmServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (confirmServiceCharge == null) {
        break missingId;
      }

      id = R.id.coupon;
      CouponTabLayout coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.deliveryMethod;
      UserTabView deliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethod == null) {
        break missingId;
      }

      id = R.id.freightInsurance;
      ServicesTabLayout freightInsurance = ViewBindings.findChildViewById(rootView, id);
      if (freightInsurance == null) {
        break missingId;
      }

      id = R.id.fruit_box;
      ConstraintLayout fruitBox = ViewBindings.findChildViewById(rootView, id);
      if (fruitBox == null) {
        break missingId;
      }

      id = R.id.fruit_box_select;
      TextView fruitBoxSelect = ViewBindings.findChildViewById(rootView, id);
      if (fruitBoxSelect == null) {
        break missingId;
      }

      id = R.id.groupProduct;
      Group groupProduct = ViewBindings.findChildViewById(rootView, id);
      if (groupProduct == null) {
        break missingId;
      }

      id = R.id.opdInsurance;
      ServicesTabLayout opdInsurance = ViewBindings.findChildViewById(rootView, id);
      if (opdInsurance == null) {
        break missingId;
      }

      id = R.id.paymentType;
      UserTabView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.recycler_product;
      RecyclerView recyclerProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProduct == null) {
        break missingId;
      }

      id = R.id.select_delivery_product;
      // MustFillTextView is the app's own widget; the layout must declare that class or a subclass
      // at this ID.
      MustFillTextView selectDeliveryProduct = ViewBindings.findChildViewById(rootView, id);
      if (selectDeliveryProduct == null) {
        break missingId;
      }

      id = R.id.select_service;
      TextView selectService = ViewBindings.findChildViewById(rootView, id);
      if (selectService == null) {
        break missingId;
      }

      id = R.id.serviceGroup;
      ConstraintLayout serviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (serviceGroup == null) {
        break missingId;
      }

      id = R.id.serviceInsured;
      ServicesTabLayout serviceInsured = ViewBindings.findChildViewById(rootView, id);
      if (serviceInsured == null) {
        break missingId;
      }

      id = R.id.service_view_1;
      View serviceView1 = ViewBindings.findChildViewById(rootView, id);
      if (serviceView1 == null) {
        break missingId;
      }

      id = R.id.service_view_2;
      View serviceView2 = ViewBindings.findChildViewById(rootView, id);
      if (serviceView2 == null) {
        break missingId;
      }

      id = R.id.service_view_3;
      View serviceView3 = ViewBindings.findChildViewById(rootView, id);
      if (serviceView3 == null) {
        break missingId;
      }

      id = R.id.title_sc;
      TitleBar titleSc = ViewBindings.findChildViewById(rootView, id);
      if (titleSc == null) {
        break missingId;
      }

      id = R.id.tv_fruit_box;
      TextView tvFruitBox = ViewBindings.findChildViewById(rootView, id);
      if (tvFruitBox == null) {
        break missingId;
      }

      id = R.id.tv_fruit_box_recommend;
      TextView tvFruitBoxRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvFruitBoxRecommend == null) {
        break missingId;
      }

      id = R.id.tv_fruit_box_tips;
      TextView tvFruitBoxTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFruitBoxTips == null) {
        break missingId;
      }

      id = R.id.viewProduct;
      View viewProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewProduct == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view. The argument order must match the
      // constructor's, and the cast fails if the root element is not a ConstraintLayout.
      return new FragmentServiceAndChargeLayoutBinding((ConstraintLayout) rootView,
          arrivalNotSupportService, bottomViewSc, confirmServiceCharge, coupon, deliveryMethod,
          freightInsurance, fruitBox, fruitBoxSelect, groupProduct, opdInsurance, paymentType,
          recyclerProduct, selectDeliveryProduct, selectService, serviceGroup, serviceInsured,
          serviceView1, serviceView2, serviceView3, titleSc, tvFruitBox, tvFruitBoxRecommend,
          tvFruitBoxTips, viewProduct);
    }
    // id holds the first ID whose lookup returned null. If fruit_box were absent, the first six
    // lookups succeed, the seventh breaks out, and the message names fruit_box rather than any
    // later missing ID such as tv_fruit_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
