/*
 * Binds the fragment_call_courier layout, whose root is a LinearLayout, to sixteen typed child
 * fields. inflate creates the view tree and passes its root to bind, which resolves each id in a
 * fixed order and constructs the binding only when every one is found. The first absent id ends
 * bind with a NullPointerException naming it. The constructor is public, so code can also build a
 * binding from views it has found itself, and then only the caller guarantees the views are
 * non-null.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmebex.express.R;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;
import com.velmebex.widget.wheelview.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCallCourierBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, or the one passed to the public constructor;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement;

  /**
   * bind casts the view under agreementCheck to CheckBox, so that id must sit on a CheckBox or
   * subclass or bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final TextView callCourier;

  @NonNull
  public final UserTabView cdcType;

  @NonNull
  public final UserTabView fragmentCallCourierMaterial;

  @NonNull
  public final TextView islandsTips;

  @NonNull
  public final View pageBackground;

  /**
   * pickupName, pickupPhone and roomNumber share the ClearImageEditText type, so only the order of
   * arguments keeps them apart.
   */
  @NonNull
  public final ClearImageEditText pickupName;

  @NonNull
  public final UserTabView pickupNumber;

  /**
   * The only WheelView field; its id differs from pickupNumber only in the suffix, and both are
   * looked up separately.
   */
  @NonNull
  public final WheelView pickupNumberWheelView;

  @NonNull
  public final ClearImageEditText pickupPhone;

  @NonNull
  public final UserTabView pickupRemark;

  @NonNull
  public final TextView receiverAddress;

  @NonNull
  public final ClearImageEditText roomNumber;

  @NonNull
  public final TextView searchLocation;

  @NonNull
  public final TitleBar titleBar;

  /**
   * bind calls it only after every lookup has returned a view, so no argument is null;
   * CallCourierFragment looks its views up itself the same way.
   */
  public FragmentCallCourierBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreement, @NonNull CheckBox agreementCheck,
      @NonNull TextView callCourier, @NonNull UserTabView cdcType,
      @NonNull UserTabView fragmentCallCourierMaterial, @NonNull TextView islandsTips,
      @NonNull View pageBackground, @NonNull ClearImageEditText pickupName,
      @NonNull UserTabView pickupNumber, @NonNull WheelView pickupNumberWheelView,
      @NonNull ClearImageEditText pickupPhone, @NonNull UserTabView pickupRemark,
      @NonNull TextView receiverAddress, @NonNull ClearImageEditText roomNumber,
      @NonNull TextView searchLocation, @NonNull TitleBar titleBar) {
    // Fields are assigned straight from the arguments; the @NonNull annotations are not checked at
    // run time, so a direct caller passing null stores it.
    this.rootView = rootView;
    this.agreement = agreement;
    this.agreementCheck = agreementCheck;
    this.callCourier = callCourier;
    this.cdcType = cdcType;
    this.fragmentCallCourierMaterial = fragmentCallCourierMaterial;
    this.islandsTips = islandsTips;
    this.pageBackground = pageBackground;
    this.pickupName = pickupName;
    this.pickupNumber = pickupNumber;
    this.pickupNumberWheelView = pickupNumberWheelView;
    this.pickupPhone = pickupPhone;
    this.pickupRemark = pickupRemark;
    this.receiverAddress = receiverAddress;
    this.roomNumber = roomNumber;
    this.searchLocation = searchLocation;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallCourierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself is returned; attaching is then done by
    // hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call_courier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing id throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Each lookup searches below rootView and casts to its variable's type, so a wrong widget class
   * under a right id throws ClassCastException rather than counting as missing.
   */
  @NonNull
  public static FragmentCallCourierBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return, with id still set
    // to the id that failed; for example, if agreement resolves but agreementCheck does not, id is
    // R.id.agreementCheck when the message is built.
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

      id = R.id.callCourier;
      TextView callCourier = ViewBindings.findChildViewById(rootView, id);
      if (callCourier == null) {
        break missingId;
      }

      // The resource name is cdc_type while the field is cdcType; fragment_call_courier_material
      // and islands_tips map to camel-cased fields the same way.
      id = R.id.cdc_type;
      UserTabView cdcType = ViewBindings.findChildViewById(rootView, id);
      if (cdcType == null) {
        break missingId;
      }

      id = R.id.fragment_call_courier_material;
      UserTabView fragmentCallCourierMaterial = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCallCourierMaterial == null) {
        break missingId;
      }

      id = R.id.islands_tips;
      TextView islandsTips = ViewBindings.findChildViewById(rootView, id);
      if (islandsTips == null) {
        break missingId;
      }

      id = R.id.pageBackground;
      View pageBackground = ViewBindings.findChildViewById(rootView, id);
      if (pageBackground == null) {
        break missingId;
      }

      id = R.id.pickupName;
      ClearImageEditText pickupName = ViewBindings.findChildViewById(rootView, id);
      if (pickupName == null) {
        break missingId;
      }

      id = R.id.pickupNumber;
      UserTabView pickupNumber = ViewBindings.findChildViewById(rootView, id);
      if (pickupNumber == null) {
        break missingId;
      }

      id = R.id.pickupNumberWheelView;
      WheelView pickupNumberWheelView = ViewBindings.findChildViewById(rootView, id);
      if (pickupNumberWheelView == null) {
        break missingId;
      }

      id = R.id.pickupPhone;
      ClearImageEditText pickupPhone = ViewBindings.findChildViewById(rootView, id);
      if (pickupPhone == null) {
        break missingId;
      }

      id = R.id.pickupRemark;
      UserTabView pickupRemark = ViewBindings.findChildViewById(rootView, id);
      if (pickupRemark == null) {
        break missingId;
      }

      id = R.id.receiverAddress;
      TextView receiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddress == null) {
        break missingId;
      }

      id = R.id.roomNumber;
      ClearImageEditText roomNumber = ViewBindings.findChildViewById(rootView, id);
      if (roomNumber == null) {
        break missingId;
      }

      id = R.id.searchLocation;
      TextView searchLocation = ViewBindings.findChildViewById(rootView, id);
      if (searchLocation == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root class throws ClassCastException after all
      // sixteen lookups have passed.
      return new FragmentCallCourierBinding((LinearLayout) rootView, agreement, agreementCheck,
          callCourier, cdcType, fragmentCallCourierMaterial, islandsTips, pageBackground,
          pickupName, pickupNumber, pickupNumberWheelView, pickupPhone, pickupRemark,
          receiverAddress, roomNumber, searchLocation, titleBar);
    }
    // getResourceName returns the package:type/entry form, so the example above yields a name
    // ending in id/agreementCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
