/*
 * Exposes typed, non-null references to the views in the estimate layout, so callers do not have
 * to look each one up again. Callers create it through inflate, which inflates
 * R.layout.fragment_estimate and can attach it to a parent, then hands the root to bind. bind
 * finds each required child by id in a fixed order and passes them all to the private constructor.
 * It throws at the first id it cannot find, so a binding either has every field set or is never
 * created. The nested include is wrapped in its own ViewDeliveryMethodBinding, and the layout root
 * is cast to ConstraintLayout.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

/**
 * Every field is final and is set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life; a fresh inflation needs a new binding.
 */
public final class FragmentEstimateBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addOne;

  @NonNull
  public final TextView addTwo;

  @NonNull
  public final ImageView bulkyDivider;

  @NonNull
  public final Button confirmSubmit;

  @NonNull
  public final ImageView dividerStandard;

  /**
   * A constraintlayout Group is not a container: it toggles the visibility of the views it
   * references, so hiding this Group hides those views wherever they sit.
   */
  @NonNull
  public final Group groupBulky;

  @NonNull
  public final Group groupStandard;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final TextView heightInputTxt;

  /**
   * Holds a nested binding rather than a view; the include's root view is reached through that
   * binding's own getRoot.
   */
  @NonNull
  public final ViewDeliveryMethodBinding includeMethod;

  /**
   * Typed as the custom ClearImageEditText, so the layout element with this id must be that class
   * or a subclass, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final ClearImageEditText inputWeight;

  @NonNull
  public final EditText lengthInput;

  @NonNull
  public final TextView lengthInputTxt;

  @NonNull
  public final RadioButton paymentArrival;

  @NonNull
  public final RadioButton paymentConsignment;

  @NonNull
  public final RadioGroup paymentMethod;

  @NonNull
  public final UserTabView receiverAddress;

  @NonNull
  public final TextView remoteBulkyDistrictFee;

  @NonNull
  public final TextView remoteStandardDistrictFee;

  @NonNull
  public final TextView resultPriceHint;

  @NonNull
  public final UserTabView sendAddress;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBulkyRate;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller; the same holds
   * for the other plain View fields below.
   */
  @NonNull
  public final View tvBulkyRateBackground;

  @NonNull
  public final TextView tvBulkyRateHint;

  @NonNull
  public final TextView tvBulkyRateWeightHint;

  @NonNull
  public final TextView tvBulkyRateWeightMsg;

  @NonNull
  public final TextView tvHintDeliveryPrice;

  @NonNull
  public final TextView tvStandardRate;

  @NonNull
  public final View tvStandardRateBackground;

  @NonNull
  public final TextView tvStandardRateHint;

  @NonNull
  public final TextView tvStandardRateWeightHint;

  @NonNull
  public final TextView tvStandardRateWeightMsg;

  @NonNull
  public final View tvViewBulky;

  @NonNull
  public final View tvViewStand;

  @NonNull
  public final View vBulkyRate;

  @NonNull
  public final View vStandardRate;

  @NonNull
  public final TextView weightUnit;

  @NonNull
  public final EditText widthInput;

  @NonNull
  public final TextView widthInputTxt;

  /**
   * Only bind calls this. Its parameters follow the order of the field list; swapping two
   * arguments of the same type would still compile but would wire the wrong views to the fields.
   */
  private FragmentEstimateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addOne,
      @NonNull TextView addTwo, @NonNull ImageView bulkyDivider, @NonNull Button confirmSubmit,
      @NonNull ImageView dividerStandard, @NonNull Group groupBulky, @NonNull Group groupStandard,
      @NonNull EditText heightInput, @NonNull TextView heightInputTxt,
      @NonNull ViewDeliveryMethodBinding includeMethod, @NonNull ClearImageEditText inputWeight,
      @NonNull EditText lengthInput, @NonNull TextView lengthInputTxt,
      @NonNull RadioButton paymentArrival, @NonNull RadioButton paymentConsignment,
      @NonNull RadioGroup paymentMethod, @NonNull UserTabView receiverAddress,
      @NonNull TextView remoteBulkyDistrictFee, @NonNull TextView remoteStandardDistrictFee,
      @NonNull TextView resultPriceHint, @NonNull UserTabView sendAddress,
      @NonNull TitleBar titleBar, @NonNull TextView tvBulkyRate,
      @NonNull View tvBulkyRateBackground, @NonNull TextView tvBulkyRateHint,
      @NonNull TextView tvBulkyRateWeightHint, @NonNull TextView tvBulkyRateWeightMsg,
      @NonNull TextView tvHintDeliveryPrice, @NonNull TextView tvStandardRate,
      @NonNull View tvStandardRateBackground, @NonNull TextView tvStandardRateHint,
      @NonNull TextView tvStandardRateWeightHint, @NonNull TextView tvStandardRateWeightMsg,
      @NonNull View tvViewBulky, @NonNull View tvViewStand, @NonNull View vBulkyRate,
      @NonNull View vStandardRate, @NonNull TextView weightUnit, @NonNull EditText widthInput,
      @NonNull TextView widthInputTxt) {
    // No null checks here; the non-null annotations hold only because bind returns early on every
    // missing view before it gets here.
    this.rootView = rootView;
    this.addOne = addOne;
    this.addTwo = addTwo;
    this.bulkyDivider = bulkyDivider;
    this.confirmSubmit = confirmSubmit;
    this.dividerStandard = dividerStandard;
    this.groupBulky = groupBulky;
    this.groupStandard = groupStandard;
    this.heightInput = heightInput;
    this.heightInputTxt = heightInputTxt;
    this.includeMethod = includeMethod;
    this.inputWeight = inputWeight;
    this.lengthInput = lengthInput;
    this.lengthInputTxt = lengthInputTxt;
    this.paymentArrival = paymentArrival;
    this.paymentConsignment = paymentConsignment;
    this.paymentMethod = paymentMethod;
    this.receiverAddress = receiverAddress;
    this.remoteBulkyDistrictFee = remoteBulkyDistrictFee;
    this.remoteStandardDistrictFee = remoteStandardDistrictFee;
    this.resultPriceHint = resultPriceHint;
    this.sendAddress = sendAddress;
    this.titleBar = titleBar;
    this.tvBulkyRate = tvBulkyRate;
    this.tvBulkyRateBackground = tvBulkyRateBackground;
    this.tvBulkyRateHint = tvBulkyRateHint;
    this.tvBulkyRateWeightHint = tvBulkyRateWeightHint;
    this.tvBulkyRateWeightMsg = tvBulkyRateWeightMsg;
    this.tvHintDeliveryPrice = tvHintDeliveryPrice;
    this.tvStandardRate = tvStandardRate;
    this.tvStandardRateBackground = tvStandardRateBackground;
    this.tvStandardRateHint = tvStandardRateHint;
    this.tvStandardRateWeightHint = tvStandardRateWeightHint;
    this.tvStandardRateWeightMsg = tvStandardRateWeightMsg;
    this.tvViewBulky = tvViewBulky;
    this.tvViewStand = tvViewStand;
    this.vBulkyRate = vBulkyRate;
    this.vStandardRate = vStandardRate;
    this.weightUnit = weightUnit;
    this.widthInput = widthInput;
    this.widthInputTxt = widthInputTxt;
  }

  /**
   * Returns the exact view bind received, so a caller that shows this object shows the inflated
   * layout itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and is left
   * unattached; the caller must add it somewhere.
   */
  @NonNull
  public static FragmentEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given but attachToParent is false, parent is still used to build the root's
   * layout params, but the view is not added to it.
   */
  @NonNull
  public static FragmentEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only in the explicit addView
    // below, and never twice.
    View root = inflater.inflate(R.layout.fragment_estimate, parent, false);
    // attachToParent true requires a non-null parent; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so if a required id is missing the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example a fragment's existing view,
   * without inflating again.
   */
  @NonNull
  public static FragmentEstimateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // The normal path returns from inside this block; code after it runs only when a break jumps
    // out on a missing view.
    missingId: {
      id = R.id.add_one;
      // findChildViewById searches the descendants of rootView by id. Its generic result is
      // checked against the declared type on assignment, so a view that has the right id but the
      // wrong class fails with a cast error, not with the missing-view message.
      TextView addOne = ViewBindings.findChildViewById(rootView, id);
      if (addOne == null) {
        break missingId;
      }

      // Checks run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest one in this sequence is reported.
      id = R.id.add_two;
      TextView addTwo = ViewBindings.findChildViewById(rootView, id);
      if (addTwo == null) {
        break missingId;
      }

      id = R.id.bulky_divider;
      ImageView bulkyDivider = ViewBindings.findChildViewById(rootView, id);
      if (bulkyDivider == null) {
        break missingId;
      }

      id = R.id.confirmSubmit;
      Button confirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (confirmSubmit == null) {
        break missingId;
      }

      id = R.id.divider_standard;
      ImageView dividerStandard = ViewBindings.findChildViewById(rootView, id);
      if (dividerStandard == null) {
        break missingId;
      }

      id = R.id.group_bulky;
      Group groupBulky = ViewBindings.findChildViewById(rootView, id);
      if (groupBulky == null) {
        break missingId;
      }

      id = R.id.group_standard;
      Group groupStandard = ViewBindings.findChildViewById(rootView, id);
      if (groupStandard == null) {
        break missingId;
      }

      id = R.id.heightInput;
      EditText heightInput = ViewBindings.findChildViewById(rootView, id);
      if (heightInput == null) {
        break missingId;
      }

      id = R.id.heightInput_txt;
      TextView heightInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (heightInputTxt == null) {
        break missingId;
      }

      id = R.id.include_method;
      // The include is found by the id set on the include tag, which replaces the id of the
      // included layout's root.
      View includeMethod = ViewBindings.findChildViewById(rootView, id);
      if (includeMethod == null) {
        break missingId;
      }
      // Binding the include here means its inner views are reached through binding_includeMethod,
      // not through fields of this class.
      ViewDeliveryMethodBinding binding_includeMethod = ViewDeliveryMethodBinding.bind(includeMethod);

      // If this element were declared as a plain EditText in the layout, the lookup would not
      // return null; the assignment to ClearImageEditText would throw a cast error instead.
      id = R.id.inputWeight;
      ClearImageEditText inputWeight = ViewBindings.findChildViewById(rootView, id);
      if (inputWeight == null) {
        break missingId;
      }

      id = R.id.lengthInput;
      EditText lengthInput = ViewBindings.findChildViewById(rootView, id);
      if (lengthInput == null) {
        break missingId;
      }

      id = R.id.lengthInput_txt;
      TextView lengthInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (lengthInputTxt == null) {
        break missingId;
      }

      id = R.id.payment_arrival;
      RadioButton paymentArrival = ViewBindings.findChildViewById(rootView, id);
      if (paymentArrival == null) {
        break missingId;
      }

      id = R.id.payment_consignment;
      RadioButton paymentConsignment = ViewBindings.findChildViewById(rootView, id);
      if (paymentConsignment == null) {
        break missingId;
      }

      id = R.id.payment_method;
      RadioGroup paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.receiverAddress;
      UserTabView receiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddress == null) {
        break missingId;
      }

      id = R.id.remote_bulky_district_fee;
      TextView remoteBulkyDistrictFee = ViewBindings.findChildViewById(rootView, id);
      if (remoteBulkyDistrictFee == null) {
        break missingId;
      }

      id = R.id.remote_standard_district_fee;
      TextView remoteStandardDistrictFee = ViewBindings.findChildViewById(rootView, id);
      if (remoteStandardDistrictFee == null) {
        break missingId;
      }

      id = R.id.resultPriceHint;
      TextView resultPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (resultPriceHint == null) {
        break missingId;
      }

      id = R.id.sendAddress;
      UserTabView sendAddress = ViewBindings.findChildViewById(rootView, id);
      if (sendAddress == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // TitleBar and the two UserTabView lookups follow the same rule as the custom input: the
      // layout must declare these exact widget classes.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bulky_rate;
      TextView tvBulkyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkyRate == null) {
        break missingId;
      }

      id = R.id.tv_bulky_rate_background;
      View tvBulkyRateBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkyRateBackground == null) {
        break missingId;
      }

      id = R.id.tv_bulky_rate_hint;
      TextView tvBulkyRateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkyRateHint == null) {
        break missingId;
      }

      id = R.id.tv_bulky_rate_weight_hint;
      TextView tvBulkyRateWeightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkyRateWeightHint == null) {
        break missingId;
      }

      id = R.id.tv_bulky_rate_weight_msg;
      TextView tvBulkyRateWeightMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkyRateWeightMsg == null) {
        break missingId;
      }

      id = R.id.tvHint_delivery_price;
      TextView tvHintDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tv_standard_rate;
      TextView tvStandardRate = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardRate == null) {
        break missingId;
      }

      id = R.id.tv_standard_rate_background;
      View tvStandardRateBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardRateBackground == null) {
        break missingId;
      }

      id = R.id.tv_standard_rate_hint;
      TextView tvStandardRateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardRateHint == null) {
        break missingId;
      }

      id = R.id.tv_standard_rate_weight_hint;
      TextView tvStandardRateWeightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardRateWeightHint == null) {
        break missingId;
      }

      id = R.id.tv_standard_rate_weight_msg;
      TextView tvStandardRateWeightMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardRateWeightMsg == null) {
        break missingId;
      }

      id = R.id.tv_view_bulky;
      View tvViewBulky = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBulky == null) {
        break missingId;
      }

      id = R.id.tv_view_stand;
      View tvViewStand = ViewBindings.findChildViewById(rootView, id);
      if (tvViewStand == null) {
        break missingId;
      }

      id = R.id.v_bulky_rate;
      View vBulkyRate = ViewBindings.findChildViewById(rootView, id);
      if (vBulkyRate == null) {
        break missingId;
      }

      id = R.id.v_standard_rate;
      View vStandardRate = ViewBindings.findChildViewById(rootView, id);
      if (vStandardRate == null) {
        break missingId;
      }

      id = R.id.weightUnit;
      TextView weightUnit = ViewBindings.findChildViewById(rootView, id);
      if (weightUnit == null) {
        break missingId;
      }

      id = R.id.widthInput;
      EditText widthInput = ViewBindings.findChildViewById(rootView, id);
      if (widthInput == null) {
        break missingId;
      }

      id = R.id.widthInput_txt;
      // This is the last lookup; reaching the return below means every required view was found.
      TextView widthInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (widthInputTxt == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup has passed, so a root of another
      // class fails here with a cast error and not with the missing-view message.
      return new FragmentEstimateBinding((ConstraintLayout) rootView, addOne, addTwo, bulkyDivider,
          confirmSubmit, dividerStandard, groupBulky, groupStandard, heightInput, heightInputTxt,
          binding_includeMethod, inputWeight, lengthInput, lengthInputTxt, paymentArrival,
          paymentConsignment, paymentMethod, receiverAddress, remoteBulkyDistrictFee,
          remoteStandardDistrictFee, resultPriceHint, sendAddress, titleBar, tvBulkyRate,
          tvBulkyRateBackground, tvBulkyRateHint, tvBulkyRateWeightHint, tvBulkyRateWeightMsg,
          tvHintDeliveryPrice, tvStandardRate, tvStandardRateBackground, tvStandardRateHint,
          tvStandardRateWeightHint, tvStandardRateWeightMsg, tvViewBulky, tvViewStand, vBulkyRate,
          vStandardRate, weightUnit, widthInput, widthInputTxt);
    }
    // id still holds the value set just before the failed lookup. For example, if add_two is
    // absent, id is R.id.add_two, and getResourceName turns it into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that wants to recover from a layout mismatch
    // must catch that type, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
