/*
 * Binds the views of the fragment_insurance_new layout to typed final fields so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind
 * resolves each of the nineteen child ids in a fixed order and builds the instance only when every
 * one is found. The first absent id stops the search and becomes a NullPointerException naming
 * that id. Because the fields are final, an instance keeps the same view references once built.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;

public final class FragmentInsuranceNewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the ViewBinding contract hands back the same
   * ConstraintLayout that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final AppCompatEditText fcdEdit;

  @NonNull
  public final TextView fcdRecommend;

  @NonNull
  public final NestedScrollView fcdScroll;

  @NonNull
  public final TextView fcdTips;

  @NonNull
  public final TextView fcdTipsDetail;

  @NonNull
  public final TextView flashCareDialogTitle;

  @NonNull
  public final TextView insuranceTypes;

  @NonNull
  public final TextView itemNameD;

  /**
   * A ConstraintLayout Group does not contain its views; changing its visibility applies to the
   * views it references elsewhere in the layout.
   */
  @NonNull
  public final Group itemNameGroup;

  @NonNull
  public final AppCompatEditText itemNameValue;

  @NonNull
  public final TextView moneyTips;

  @NonNull
  public final RecyclerView recyclerInsuranceTypes;

  @NonNull
  public final View viewBt;

  @NonNull
  public final View viewSplitCenter;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives here
   * as null.
   */
  private FragmentInsuranceNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement,
      @NonNull TextView cancel, @NonNull LinearLayout checkLayout, @NonNull CheckBox checkbox,
      @NonNull TextView confirm, @NonNull AppCompatEditText fcdEdit,
      @NonNull TextView fcdRecommend, @NonNull NestedScrollView fcdScroll,
      @NonNull TextView fcdTips, @NonNull TextView fcdTipsDetail,
      @NonNull TextView flashCareDialogTitle, @NonNull TextView insuranceTypes,
      @NonNull TextView itemNameD, @NonNull Group itemNameGroup,
      @NonNull AppCompatEditText itemNameValue, @NonNull TextView moneyTips,
      @NonNull RecyclerView recyclerInsuranceTypes, @NonNull View viewBt,
      @NonNull View viewSplitCenter) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.cancel = cancel;
    this.checkLayout = checkLayout;
    this.checkbox = checkbox;
    this.confirm = confirm;
    this.fcdEdit = fcdEdit;
    this.fcdRecommend = fcdRecommend;
    this.fcdScroll = fcdScroll;
    this.fcdTips = fcdTips;
    this.fcdTipsDetail = fcdTipsDetail;
    this.flashCareDialogTitle = flashCareDialogTitle;
    this.insuranceTypes = insuranceTypes;
    this.itemNameD = itemNameD;
    this.itemNameGroup = itemNameGroup;
    this.itemNameValue = itemNameValue;
    this.moneyTips = moneyTips;
    this.recyclerInsuranceTypes = recyclerInsuranceTypes;
    this.viewBt = viewBt;
    this.viewSplitCenter = viewSplitCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The inflater still uses parent to
    // build layout params, but it returns the layout's own root rather than parent, and bind needs
    // that root. The add is then done by hand. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_insurance_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the failing resource
    // id, which skips the constructor. The success path returns from inside the block, so reaching
    // the code after it always means a miss.
    missingId: {
      id = R.id.agreement;
      // findChildViewById searches beneath rootView rather than rootView itself, and yields null
      // on a miss instead of throwing. Because the checks run in this order, a layout missing
      // several ids reports only the first of them.
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.check_layout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.fcd_edit;
      AppCompatEditText fcdEdit = ViewBindings.findChildViewById(rootView, id);
      if (fcdEdit == null) {
        break missingId;
      }

      id = R.id.fcd_recommend;
      TextView fcdRecommend = ViewBindings.findChildViewById(rootView, id);
      if (fcdRecommend == null) {
        break missingId;
      }

      id = R.id.fcd_scroll;
      NestedScrollView fcdScroll = ViewBindings.findChildViewById(rootView, id);
      if (fcdScroll == null) {
        break missingId;
      }

      id = R.id.fcd_tips;
      TextView fcdTips = ViewBindings.findChildViewById(rootView, id);
      if (fcdTips == null) {
        break missingId;
      }

      id = R.id.fcd_tips_detail;
      TextView fcdTipsDetail = ViewBindings.findChildViewById(rootView, id);
      if (fcdTipsDetail == null) {
        break missingId;
      }

      id = R.id.flash_care_dialog_title;
      TextView flashCareDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (flashCareDialogTitle == null) {
        break missingId;
      }

      id = R.id.insurance_types;
      TextView insuranceTypes = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTypes == null) {
        break missingId;
      }

      id = R.id.item_name_d;
      TextView itemNameD = ViewBindings.findChildViewById(rootView, id);
      if (itemNameD == null) {
        break missingId;
      }

      id = R.id.item_name_group;
      // The lookup is generic, so a view found under this id but of another type fails with a
      // ClassCastException at this assignment instead of taking the missing-view path.
      Group itemNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemNameGroup == null) {
        break missingId;
      }

      id = R.id.item_name_value;
      AppCompatEditText itemNameValue = ViewBindings.findChildViewById(rootView, id);
      if (itemNameValue == null) {
        break missingId;
      }

      id = R.id.money_tips;
      TextView moneyTips = ViewBindings.findChildViewById(rootView, id);
      if (moneyTips == null) {
        break missingId;
      }

      id = R.id.recycler_insurance_types;
      RecyclerView recyclerInsuranceTypes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInsuranceTypes == null) {
        break missingId;
      }

      id = R.id.view_bt;
      View viewBt = ViewBindings.findChildViewById(rootView, id);
      if (viewBt == null) {
        break missingId;
      }

      id = R.id.view_split_center;
      View viewSplitCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitCenter == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other view passed to bind
      // fails here with a ClassCastException, even if every child id was found.
      return new FragmentInsuranceNewBinding((ConstraintLayout) rootView, agreement, cancel,
          checkLayout, checkbox, confirm, fcdEdit, fcdRecommend, fcdScroll, fcdTips, fcdTipsDetail,
          flashCareDialogTitle, insuranceTypes, itemNameD, itemNameGroup, itemNameValue, moneyTips,
          recyclerInsuranceTypes, viewBt, viewSplitCenter);
    }
    // getResourceName returns the full package:type/entry form. For example, if fcd_edit were
    // absent, the message would end in id/fcd_edit, prefixed by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
