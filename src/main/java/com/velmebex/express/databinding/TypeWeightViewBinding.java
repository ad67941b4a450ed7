/*
 * Binds R.layout.type_weight_view, a LinearLayout-rooted form with text labels, three size inputs,
 * a RecyclerView and several custom widgets, into final typed fields. The inflate overloads only
 * inflate the layout and hand its root to bind. bind resolves the views one by one in a fixed
 * order, each lookup setting id first, and calls the private constructor only after the last one
 * succeeds. The first lookup that returns null stops the sequence and becomes a
 * NullPointerException that carries the resource name of that id.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.express.R;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.numberinput.NumberInputView;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the twenty-two views of R.layout.type_weight_view. Every field is required: a layout variant
 * lacking any of them makes bind throw, so removing a view from the layout means removing its
 * field here too.
 */
public final class TypeWeightViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the passed root to this class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView byText;

  @NonNull
  public final TextView confirmBtn;

  /**
   * A ConstraintLayout nested under the root; findChildViewById casts to the declared type, so if
   * the layout element is of another class, bind fails with ClassCastException at this lookup
   * rather than reporting a missing view.
   */
  @NonNull
  public final ConstraintLayout detailType;

  /**
   * emptyView, viewsDivider and weightViews are declared as plain View, so their layout elements
   * may be any view class; callers get only View methods without casting.
   */
  @NonNull
  public final View emptyView;

  /**
   * fruitTip and fruitTips are bound to two distinct ids, fruit_tip and fruit_tips; renaming
   * either id means changing its own lookup in bind.
   */
  @NonNull
  public final TextView fruitTip;

  @NonNull
  public final TextView fruitTips;

  /**
   * heightInput, lengthInput and widthInput are plain EditText while typeName is a
   * ClearImageEditText; if an element's class changes in the layout, the field, constructor
   * parameter and lookup type must change together.
   */
  @NonNull
  public final EditText heightInput;

  @NonNull
  public final TextView lengthByText;

  @NonNull
  public final EditText lengthInput;

  @NonNull
  public final NumberInputView pickerWeight;

  @NonNull
  public final TextView sizeUnitView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView twTips;

  @NonNull
  public final ClearImageEditText typeName;

  @NonNull
  public final TextView typeNameText;

  @NonNull
  public final UserTabView typeParcel;

  @NonNull
  public final RecyclerView typeView;

  @NonNull
  public final View viewsDivider;

  @NonNull
  public final TextView weightHint;

  @NonNull
  public final View weightViews;

  @NonNull
  public final EditText widthInput;

  /**
   * Arguments are positional and many share a type: ten TextView, three EditText and three View
   * parameters. Swapping two of the same type still compiles, so the call in bind must match this
   * exact order.
   */
  private TypeWeightViewBinding(@NonNull LinearLayout rootView, @NonNull TextView byText,
      @NonNull TextView confirmBtn, @NonNull ConstraintLayout detailType,
      @NonNull View emptyView, @NonNull TextView fruitTip, @NonNull TextView fruitTips, @NonNull EditText heightInput,
      @NonNull TextView lengthByText, @NonNull EditText lengthInput,
      @NonNull NumberInputView pickerWeight, @NonNull TextView sizeUnitView,
      @NonNull TitleBar titleBar, @NonNull TextView tvError, @NonNull TextView twTips, @NonNull ClearImageEditText typeName,
      @NonNull TextView typeNameText, @NonNull UserTabView typeParcel,
      @NonNull RecyclerView typeView, @NonNull View viewsDivider, @NonNull TextView weightHint,
      @NonNull View weightViews, @NonNull EditText widthInput) {
    this.rootView = rootView;
    this.byText = byText;
    this.confirmBtn = confirmBtn;
    this.detailType = detailType;
    this.emptyView = emptyView;
    this.fruitTip = fruitTip;
    this.fruitTips = fruitTips;
    this.heightInput = heightInput;
    this.lengthByText = lengthByText;
    this.lengthInput = lengthInput;
    this.pickerWeight = pickerWeight;
    this.sizeUnitView = sizeUnitView;
    this.titleBar = titleBar;
    this.tvError = tvError;
    this.twTips = twTips;
    this.typeName = typeName;
    this.typeNameText = typeNameText;
    this.typeParcel = typeParcel;
    this.typeView = typeView;
    this.viewsDivider = viewsDivider;
    this.weightHint = weightHint;
    this.weightViews = weightViews;
    this.widthInput = widthInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeWeightViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the layout's root element are not applied until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeWeightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the inflated LinearLayout itself; parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.type_weight_view, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeWeightViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Each lookup sets id before searching; a null result breaks out of this labeled block,
    // skipping the return and reaching the throw below with id intact.
    missingId: {
      id = R.id.byText;
      TextView byText = ViewBindings.findChildViewById(rootView, id);
      if (byText == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.detail_type;
      ConstraintLayout detailType = ViewBindings.findChildViewById(rootView, id);
      if (detailType == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // The target type View accepts any view class, so this lookup can only fail by the id being
      // absent, never by a class mismatch.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fruit_tip;
      TextView fruitTip = ViewBindings.findChildViewById(rootView, id);
      if (fruitTip == null) {
        break missingId;
      }

      id = R.id.fruit_tips;
      TextView fruitTips = ViewBindings.findChildViewById(rootView, id);
      if (fruitTips == null) {
        break missingId;
      }

      id = R.id.heightInput;
      EditText heightInput = ViewBindings.findChildViewById(rootView, id);
      if (heightInput == null) {
        break missingId;
      }

      id = R.id.lengthByText;
      TextView lengthByText = ViewBindings.findChildViewById(rootView, id);
      if (lengthByText == null) {
        break missingId;
      }

      id = R.id.lengthInput;
      EditText lengthInput = ViewBindings.findChildViewById(rootView, id);
      if (lengthInput == null) {
        break missingId;
      }

      id = R.id.pickerWeight;
      NumberInputView pickerWeight = ViewBindings.findChildViewById(rootView, id);
      if (pickerWeight == null) {
        break missingId;
      }

      id = R.id.sizeUnitView;
      TextView sizeUnitView = ViewBindings.findChildViewById(rootView, id);
      if (sizeUnitView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tw_tips;
      TextView twTips = ViewBindings.findChildViewById(rootView, id);
      if (twTips == null) {
        break missingId;
      }

      id = R.id.type_name;
      ClearImageEditText typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.type_name_text;
      TextView typeNameText = ViewBindings.findChildViewById(rootView, id);
      if (typeNameText == null) {
        break missingId;
      }

      id = R.id.typeParcel;
      UserTabView typeParcel = ViewBindings.findChildViewById(rootView, id);
      if (typeParcel == null) {
        break missingId;
      }

      id = R.id.typeView;
      RecyclerView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.viewsDivider;
      View viewsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewsDivider == null) {
        break missingId;
      }

      id = R.id.weightHint;
      TextView weightHint = ViewBindings.findChildViewById(rootView, id);
      if (weightHint == null) {
        break missingId;
      }

      id = R.id.weightViews;
      View weightViews = ViewBindings.findChildViewById(rootView, id);
      if (weightViews == null) {
        break missingId;
      }

      id = R.id.widthInput;
      EditText widthInput = ViewBindings.findChildViewById(rootView, id);
      if (widthInput == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned views; the root must be a LinearLayout
      // or this cast throws ClassCastException.
      return new TypeWeightViewBinding((LinearLayout) rootView, byText, confirmBtn, detailType,
          emptyView, fruitTip, fruitTips, heightInput, lengthByText, lengthInput, pickerWeight, sizeUnitView,
          titleBar, tvError, twTips, typeName, typeNameText, typeParcel, typeView, viewsDivider, weightHint,
          weightViews, widthInput);
    }
    // Example: if weightHint is absent, the nineteen lookups before it succeed, the twentieth
    // fails, and the message ends with the name in the form package:id/weightHint; any later
    // missing view such as widthInput goes unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
