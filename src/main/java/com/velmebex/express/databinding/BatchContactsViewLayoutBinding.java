/*
 * Wraps an inflated batch-contacts layout and exposes each required child view as a final field.
 * Callers either inflate the layout through one of the two inflate overloads or pass an existing
 * view to bind, and both paths end in bind. bind looks up every child by resource ID in a fixed
 * order and builds the binding only if all of them are found. The included sub-layout is exposed
 * as its own nested binding rather than as a plain view. The root must be a ConstraintLayout, and
 * a missing child throws an exception naming the first absent ID instead of returning a partial
 * binding.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.velmebex.express.R;
import com.velmebex.express.freight.InsuranceLayout;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.input.ScrollEditText;
import com.velmebex.widget.speed.FreightTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, so every field of an instance
 * refers to a view that was found in the tree.
 */
public final class BatchContactsViewLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind also publishes the same object as Parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included sub-layout, built by passing the included view to that class's
   * own bind.
   */
  @NonNull
  public final ViewPackagingDamageInsuranceLayoutBinding BatchOutLayout;

  @NonNull
  public final ImageView Del;

  @NonNull
  public final TextView Divider;

  @NonNull
  public final FreightTabLayout FreightLayout;

  @NonNull
  public final Group Group;

  @NonNull
  public final InsuranceLayout InsuranceLayout;

  @NonNull
  public final TextView NumberTips;

  /**
   * Not a looked-up child: bind fills it by casting rootView itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout Parent;

  @NonNull
  public final ScrollEditText RemarksInput;

  @NonNull
  public final TextView RemarksInputNum;

  @NonNull
  public final ConstraintLayout RemarksLayout;

  @NonNull
  public final TextView RemarksTxt;

  @NonNull
  public final ConstraintLayout aboutCod;

  @NonNull
  public final TextView aboutContent;

  @NonNull
  public final TextView aboutItemTypeDetail;

  @NonNull
  public final TextView aboutPolicyRequireTips;

  @NonNull
  public final ClearImageEditText codInput;

  @NonNull
  public final TextView codTitle;

  @NonNull
  public final View codTitleBg;

  @NonNull
  public final TextView contactsAddress;

  @NonNull
  public final TextView contactsName;

  @NonNull
  public final TextView contactsNum;

  @NonNull
  public final TextView remoteDistrictFee;

  @NonNull
  public final TextView tvBatchHintForOverWeight;

  @NonNull
  public final FreightTabLayout vBatchContactsViewLayoutSpeed;

  private BatchContactsViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPackagingDamageInsuranceLayoutBinding BatchOutLayout, @NonNull ImageView Del,
      @NonNull TextView Divider, @NonNull FreightTabLayout FreightLayout, @NonNull Group Group,
      @NonNull InsuranceLayout InsuranceLayout, @NonNull TextView NumberTips,
      @NonNull ConstraintLayout Parent, @NonNull ScrollEditText RemarksInput,
      @NonNull TextView RemarksInputNum, @NonNull ConstraintLayout RemarksLayout,
      @NonNull TextView RemarksTxt, @NonNull ConstraintLayout aboutCod,
      @NonNull TextView aboutContent, @NonNull TextView aboutItemTypeDetail,
      @NonNull TextView aboutPolicyRequireTips, @NonNull ClearImageEditText codInput,
      @NonNull TextView codTitle, @NonNull View codTitleBg, @NonNull TextView contactsAddress,
      @NonNull TextView contactsName, @NonNull TextView contactsNum,
      @NonNull TextView remoteDistrictFee, @NonNull TextView tvBatchHintForOverWeight,
      @NonNull FreightTabLayout vBatchContactsViewLayoutSpeed) {
    this.rootView = rootView;
    this.BatchOutLayout = BatchOutLayout;
    this.Del = Del;
    this.Divider = Divider;
    this.FreightLayout = FreightLayout;
    this.Group = Group;
    this.InsuranceLayout = InsuranceLayout;
    this.NumberTips = NumberTips;
    this.Parent = Parent;
    this.RemarksInput = RemarksInput;
    this.RemarksInputNum = RemarksInputNum;
    this.RemarksLayout = RemarksLayout;
    this.RemarksTxt = RemarksTxt;
    this.aboutCod = aboutCod;
    this.aboutContent = aboutContent;
    this.aboutItemTypeDetail = aboutItemTypeDetail;
    this.aboutPolicyRequireTips = aboutPolicyRequireTips;
    this.codInput = codInput;
    this.codTitle = codTitle;
    this.codTitleBg = codTitleBg;
    this.contactsAddress = contactsAddress;
    this.contactsName = contactsName;
    this.contactsNum = contactsNum;
    this.remoteDistrictFee = remoteDistrictFee;
    this.tvBatchHintForOverWeight = tvBatchHintForOverWeight;
    this.vBatchContactsViewLayoutSpeed = vBatchContactsViewLayoutSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored field, so it is the very view that bind received.
    return rootView;
  }

  @NonNull
  public static BatchContactsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchContactsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it.
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.batch_contacts_view_layout, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if bind throws, the root is already attached to parent.
    return bind(root);
  }

  /**
   * Resolves every child in declaration order and returns a fully populated binding; it never
   * returns null. rootView must be a ConstraintLayout, otherwise the casts below throw
   * ClassCastException, and they run only after all lookups have succeeded.
   */
  @NonNull
  public static BatchContactsViewLayoutBinding bind(@NonNull View rootView) {
    // Always holds the ID most recently tried. When a lookup fails and control leaves the labeled
    // block, it therefore names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block and falls through to the throw below, while the
    // success path returns from inside.
    missingId: {
      id = R.id._batch_out_layout;
      View _batch_out_layout = ViewBindings.findChildViewById(rootView, id);
      // Unlike the other children, this one uses a positive check. If it is null, the whole block
      // is skipped and control reaches the throw with id still set to this ID, which gives the
      // same result as a break.
      if (_batch_out_layout != null) {
        // The included view becomes its own binding here, and that class resolves its children,
        // not this method.
        ViewPackagingDamageInsuranceLayoutBinding BatchOutLayout = ViewPackagingDamageInsuranceLayoutBinding.bind(_batch_out_layout);
        id = R.id._del;
        // findChildViewById searches the views below rootView. Its result is cast to the declared
        // type through generic inference, so a view with this ID but of a different class fails
        // with ClassCastException rather than with the missing-view exception.
        ImageView Del = ViewBindings.findChildViewById(rootView, id);
        if (Del == null) {
          break missingId;
        }

        id = R.id._divider;
        TextView Divider = ViewBindings.findChildViewById(rootView, id);
        if (Divider == null) {
          break missingId;
        }

        id = R.id._freight_layout;
        FreightTabLayout FreightLayout = ViewBindings.findChildViewById(rootView, id);
        if (FreightLayout == null) {
          break missingId;
        }

        id = R.id._group;
        Group Group = ViewBindings.findChildViewById(rootView, id);
        if (Group == null) {
          break missingId;
        }

        id = R.id._insurance_layout;
        InsuranceLayout InsuranceLayout = ViewBindings.findChildViewById(rootView, id);
        if (InsuranceLayout == null) {
          break missingId;
        }

        id = R.id._number_tips;
        TextView NumberTips = ViewBindings.findChildViewById(rootView, id);
        if (NumberTips == null) {
          break missingId;
        }

        // The root itself fills Parent, so no lookup or null check is needed here. This cast
        // throws if the root is not a ConstraintLayout.
        ConstraintLayout Parent = (ConstraintLayout) rootView;

        id = R.id._remarks_input;
        ScrollEditText RemarksInput = ViewBindings.findChildViewById(rootView, id);
        if (RemarksInput == null) {
          break missingId;
        }

        id = R.id._remarks_input_num;
        TextView RemarksInputNum = ViewBindings.findChildViewById(rootView, id);
        if (RemarksInputNum == null) {
          break missingId;
        }

        id = R.id._remarks_layout;
        ConstraintLayout RemarksLayout = ViewBindings.findChildViewById(rootView, id);
        if (RemarksLayout == null) {
          break missingId;
        }

        id = R.id._remarks_txt;
        TextView RemarksTxt = ViewBindings.findChildViewById(rootView, id);
        if (RemarksTxt == null) {
          break missingId;
        }

        id = R.id.about_cod;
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

        id = R.id.codInput;
        ClearImageEditText codInput = ViewBindings.findChildViewById(rootView, id);
        if (codInput == null) {
          break missingId;
        }

        id = R.id.codTitle;
        TextView codTitle = ViewBindings.findChildViewById(rootView, id);
        if (codTitle == null) {
          break missingId;
        }

        id = R.id.codTitleBg;
        View codTitleBg = ViewBindings.findChildViewById(rootView, id);
        if (codTitleBg == null) {
          break missingId;
        }

        id = R.id.contactsAddress;
        TextView contactsAddress = ViewBindings.findChildViewById(rootView, id);
        if (contactsAddress == null) {
          break missingId;
        }

        id = R.id.contactsName;
        TextView contactsName = ViewBindings.findChildViewById(rootView, id);
        if (contactsName == null) {
          break missingId;
        }

        id = R.id.contactsNum;
        TextView contactsNum = ViewBindings.findChildViewById(rootView, id);
        if (contactsNum == null) {
          break missingId;
        }

        id = R.id.remoteDistrictFee;
        TextView remoteDistrictFee = ViewBindings.findChildViewById(rootView, id);
        if (remoteDistrictFee == null) {
          break missingId;
        }

        id = R.id.tvBatchHintForOverWeight;
        TextView tvBatchHintForOverWeight = ViewBindings.findChildViewById(rootView, id);
        if (tvBatchHintForOverWeight == null) {
          break missingId;
        }

        id = R.id.v_batch_contacts_view_layout_speed;
        FreightTabLayout vBatchContactsViewLayoutSpeed = ViewBindings.findChildViewById(rootView, id);
        if (vBatchContactsViewLayoutSpeed == null) {
          break missingId;
        }

        // Reached only when every lookup above has succeeded. The arguments follow the
        // constructor's parameter order.
        return new BatchContactsViewLayoutBinding((ConstraintLayout) rootView, BatchOutLayout, Del,
            Divider, FreightLayout, Group, InsuranceLayout, NumberTips, Parent, RemarksInput,
            RemarksInputNum, RemarksLayout, RemarksTxt, aboutCod, aboutContent, aboutItemTypeDetail,
            aboutPolicyRequireTips, codInput, codTitle, codTitleBg, contactsAddress, contactsName,
            contactsNum, remoteDistrictFee, tvBatchHintForOverWeight, vBatchContactsViewLayoutSpeed);
      }
    }
    // getResourceName returns the full package:type/entry name. For example, if the _del lookup
    // failed, the message ends with id/_del.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup always ends in this exception, so callers never get a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
