/*
 * Holds typed references to the views of the fragment_standard layout: EditText inputs,
 * UserTabView rows, a Group, a Button and many TextViews. inflate builds the tree and passes it to
 * bind. bind resolves each required child by id, wraps the included layout in its own
 * ViewDeliveryMethodBinding, and only then constructs the instance. Any missing child ends in an
 * exception that names its id, so a returned binding has every field set. Views inside the include
 * are reached through includeMethod, not through fields of this class.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * The constructor is private, so bind is the only way to get an instance. Every public field is
 * final and points into the tree returned by getRoot.
 */
public final class FragmentStandardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView addOne;

  @NonNull
  public final TextView addTwo;

  @NonNull
  public final Button confirmSubmit;

  /**
   * In this layout the divider is typed as ImageView. bind therefore throws a ClassCastException
   * if the view with that id is of an unrelated class.
   */
  @NonNull
  public final ImageView divider;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final TextView heightInputTxt;

  /**
   * A nested binding rather than a view. Its own fields point into the included layout, and its
   * root is the view that bind found under include_method.
   */
  @NonNull
  public final ViewDeliveryMethodBinding includeMethod;

  @NonNull
  public final ClearImageEditText inputWeight;

  @NonNull
  public final EditText lengthInput;

  @NonNull
  public final TextView lengthInputTxt;

  @NonNull
  public final UserTabView rateReturnView;

  @NonNull
  public final UserTabView receiverAddress;

  @NonNull
  public final TextView remoteDistrictFee;

  @NonNull
  public final TextView resultPriceHint;

  @NonNull
  public final Group resultViews;

  @NonNull
  public final UserTabView sendAddress;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHintDeliveryPrice;

  @NonNull
  public final TextView tvHintForOverWeight;

  @NonNull
  public final TextView tvSpecialArea;

  @NonNull
  public final TextView weightUnit;

  @NonNull
  public final EditText widthInput;

  @NonNull
  public final TextView widthInputTxt;

  /**
   * Stores the already resolved views as given and validates nothing, so the non-null guarantee on
   * the fields comes entirely from bind.
   */
  private FragmentStandardBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView addOne,
      @NonNull TextView addTwo, @NonNull Button confirmSubmit, @NonNull ImageView divider,
      @NonNull EditText heightInput, @NonNull TextView heightInputTxt,
      @NonNull ViewDeliveryMethodBinding includeMethod, @NonNull ClearImageEditText inputWeight,
      @NonNull EditText lengthInput, @NonNull TextView lengthInputTxt,
      @NonNull UserTabView rateReturnView, @NonNull UserTabView receiverAddress,
      @NonNull TextView remoteDistrictFee, @NonNull TextView resultPriceHint,
      @NonNull Group resultViews, @NonNull UserTabView sendAddress, @NonNull TitleBar titleBar,
      @NonNull TextView tvHintDeliveryPrice, @NonNull TextView tvHintForOverWeight,
      @NonNull TextView tvSpecialArea, @NonNull TextView weightUnit, @NonNull EditText widthInput,
      @NonNull TextView widthInputTxt) {
    this.rootLayout = rootLayout;
    this.addOne = addOne;
    this.addTwo = addTwo;
    this.confirmSubmit = confirmSubmit;
    this.divider = divider;
    this.heightInput = heightInput;
    this.heightInputTxt = heightInputTxt;
    this.includeMethod = includeMethod;
    this.inputWeight = inputWeight;
    this.lengthInput = lengthInput;
    this.lengthInputTxt = lengthInputTxt;
    this.rateReturnView = rateReturnView;
    this.receiverAddress = receiverAddress;
    this.remoteDistrictFee = remoteDistrictFee;
    this.resultPriceHint = resultPriceHint;
    this.resultViews = resultViews;
    this.sendAddress = sendAddress;
    this.titleBar = titleBar;
    this.tvHintDeliveryPrice = tvHintDeliveryPrice;
    this.tvHintForOverWeight = tvHintForOverWeight;
    this.tvSpecialArea = tvSpecialArea;
    this.weightUnit = weightUnit;
    this.widthInput = widthInput;
    this.widthInputTxt = widthInputTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not matched to any
    // container, and the returned view is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false still lets the inflater build layout parameters fit for
    // that parent, and returns the layout's root, not the parent. When attachToParent is true,
    // parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after an early break it names the first absent
    // child.
    int id;
    // Labeled block: a break from any check skips construction and falls through to the exception.
    // Checks run top to bottom, so with both heightInput and weightUnit absent, only heightInput
    // is reported.
    missingId: {
      id = R.id.add_one;
      // Finds the id among rootView's descendants and casts the result to the local's type. A view
      // of a mismatched class throws a ClassCastException rather than reaching the missing-view
      // path.
      TextView addOne = ViewBindings.findChildViewById(rootView, id);
      if (addOne == null) {
        break missingId;
      }

      id = R.id.add_two;
      TextView addTwo = ViewBindings.findChildViewById(rootView, id);
      if (addTwo == null) {
        break missingId;
      }

      id = R.id.confirmSubmit;
      Button confirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (confirmSubmit == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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
      // Looked up as a plain View because it is only handed on to ViewDeliveryMethodBinding.bind.
      // The id on the include tag becomes the id of the included layout's root, which is why this
      // lookup finds it.
      View includeMethod = ViewBindings.findChildViewById(rootView, id);
      if (includeMethod == null) {
        break missingId;
      }
      // Runs between the include_method and inputWeight lookups, so anything this call throws
      // stops the method before the later children are checked. Its exception, not the one at the
      // end of this method, then reaches the caller.
      ViewDeliveryMethodBinding binding__includeMethod = ViewDeliveryMethodBinding.bind(includeMethod);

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

      id = R.id.rateReturnView;
      UserTabView rateReturnView = ViewBindings.findChildViewById(rootView, id);
      if (rateReturnView == null) {
        break missingId;
      }

      id = R.id.receiverAddress;
      UserTabView receiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddress == null) {
        break missingId;
      }

      id = R.id.remoteDistrictFee;
      TextView remoteDistrictFee = ViewBindings.findChildViewById(rootView, id);
      if (remoteDistrictFee == null) {
        break missingId;
      }

      id = R.id.resultPriceHint;
      TextView resultPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (resultPriceHint == null) {
        break missingId;
      }

      id = R.id.resultViews;
      Group resultViews = ViewBindings.findChildViewById(rootView, id);
      if (resultViews == null) {
        break missingId;
      }

      id = R.id.sendAddress;
      UserTabView sendAddress = ViewBindings.findChildViewById(rootView, id);
      if (sendAddress == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvHint_delivery_price;
      TextView tvHintDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tvHintForOverWeight;
      TextView tvHintForOverWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHintForOverWeight == null) {
        break missingId;
      }

      id = R.id.tvSpecialArea;
      TextView tvSpecialArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialArea == null) {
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
      TextView widthInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (widthInputTxt == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The nested binding, not the raw
      // include view, fills the includeMethod slot.
      return new FragmentStandardBinding((ConstraintLayout) rootView, addOne, addTwo, confirmSubmit,
          divider, heightInput, heightInputTxt, binding__includeMethod, inputWeight, lengthInput,
          lengthInputTxt, rateReturnView, receiverAddress, remoteDistrictFee, resultPriceHint,
          resultViews, sendAddress, titleBar, tvHintDeliveryPrice, tvHintForOverWeight,
          tvSpecialArea, weightUnit, widthInput, widthInputTxt);
    }
    // getResourceName expands the saved id into its package:type/name form for the message. The
    // local named missingId does not clash with the label, because Java keeps labels and variables
    // apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
