/*
 * Binds the views of the fragment_edit_invoice_layout layout to typed, non-null fields so callers
 * reach them without repeated id lookups. An instance comes only from inflate, which inflates that
 * layout and passes the result to bind, or from calling bind directly on a root that is already
 * inflated. bind resolves each of the 32 child views by id in a fixed order. It then either builds
 * the binding from all of them or throws on the first one it cannot find. After construction the
 * binding holds nothing but these view references and the root.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.common.invoice.view.InvoiceView;
import com.velmebex.express.R;
import com.velmebex.widget.input.ClearImageEditText;
import com.velmebex.widget.tabview.TabView;
import com.velmebex.widget.titlebar.TitleBar;

/**
 * The private constructor means an instance exists only after bind has found every child view, so
 * each public field is non-null for the life of the binding.
 */
public final class FragmentEditInvoiceLayoutBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabView companyAddressSelectorEdit;

  @NonNull
  public final InvoiceView companyAddressTitleEdit;

  @NonNull
  public final ClearImageEditText companyDetailAddressEdit;

  @NonNull
  public final TextView companyDetailAddressTips;

  @NonNull
  public final InvoiceView companyEmailEdit;

  @NonNull
  public final TextView companyFillExample;

  /**
   * A ConstraintLayout Group: its visibility and elevation are applied to every view it references
   * in the layout XML, so changing it shows or hides that whole set together.
   */
  @NonNull
  public final Group companyGroupEdit;

  @NonNull
  public final InvoiceView companyNameEdit;

  @NonNull
  public final InvoiceView companyPhoneEdit;

  @NonNull
  public final TabView companyPostCodeEdit;

  @NonNull
  public final InvoiceView companySubsidiaryNoEdit;

  @NonNull
  public final InvoiceView companyTaxNoEdit;

  @NonNull
  public final InvoiceView companyTypeEdit;

  /**
   * A ConstraintLayout found under the root by its own id, and a different object from the one
   * getRoot returns; the same holds for layoutDefault.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TabView countrySelect;

  @NonNull
  public final Switch defaultSwitch;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final Button delete;

  @NonNull
  public final TitleBar editInvoiceTitle;

  @NonNull
  public final TextView emailTipsEdit;

  @NonNull
  public final InvoiceView invoiceTypeEdit;

  @NonNull
  public final ConstraintLayout layoutDefault;

  @NonNull
  public final TabView personAddressSelectorEdit;

  @NonNull
  public final ClearImageEditText personDetailAddressEdit;

  @NonNull
  public final TextView personDetailAddressTips;

  /**
   * A second Group, found under person_group_edit and separate from companyGroupEdit, so each can
   * be shown or hidden independently of the other.
   */
  @NonNull
  public final Group personGroupEdit;

  @NonNull
  public final TabView personPostCodeEdit;

  @NonNull
  public final InvoiceView personalAddressTitleEdit;

  @NonNull
  public final InvoiceView personalIdentityNoEdit;

  @NonNull
  public final InvoiceView personalNameEdit;

  @NonNull
  public final InvoiceView personalPhoneEdit;

  @NonNull
  public final InvoiceView tinEdit;

  /**
   * Only stores references; every null check happens in bind before this runs. The argument order
   * must match the call in bind: many parameters share a type, so swapping two of them would still
   * compile but bind the wrong views.
   */
  private FragmentEditInvoiceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabView companyAddressSelectorEdit, @NonNull InvoiceView companyAddressTitleEdit,
      @NonNull ClearImageEditText companyDetailAddressEdit,
      @NonNull TextView companyDetailAddressTips, @NonNull InvoiceView companyEmailEdit,
      @NonNull TextView companyFillExample, @NonNull Group companyGroupEdit,
      @NonNull InvoiceView companyNameEdit, @NonNull InvoiceView companyPhoneEdit,
      @NonNull TabView companyPostCodeEdit, @NonNull InvoiceView companySubsidiaryNoEdit,
      @NonNull InvoiceView companyTaxNoEdit, @NonNull InvoiceView companyTypeEdit,
      @NonNull ConstraintLayout content, @NonNull TabView countrySelect,
      @NonNull Switch defaultSwitch, @NonNull TextView defaultTv, @NonNull Button delete,
      @NonNull TitleBar editInvoiceTitle, @NonNull TextView emailTipsEdit,
      @NonNull InvoiceView invoiceTypeEdit, @NonNull ConstraintLayout layoutDefault,
      @NonNull TabView personAddressSelectorEdit, @NonNull ClearImageEditText personDetailAddressEdit,
      @NonNull TextView personDetailAddressTips, @NonNull Group personGroupEdit,
      @NonNull TabView personPostCodeEdit, @NonNull InvoiceView personalAddressTitleEdit,
      @NonNull InvoiceView personalIdentityNoEdit, @NonNull InvoiceView personalNameEdit,
      @NonNull InvoiceView personalPhoneEdit, @NonNull InvoiceView tinEdit) {
    this.rootView = rootView;
    this.companyAddressSelectorEdit = companyAddressSelectorEdit;
    this.companyAddressTitleEdit = companyAddressTitleEdit;
    this.companyDetailAddressEdit = companyDetailAddressEdit;
    this.companyDetailAddressTips = companyDetailAddressTips;
    this.companyEmailEdit = companyEmailEdit;
    this.companyFillExample = companyFillExample;
    this.companyGroupEdit = companyGroupEdit;
    this.companyNameEdit = companyNameEdit;
    this.companyPhoneEdit = companyPhoneEdit;
    this.companyPostCodeEdit = companyPostCodeEdit;
    this.companySubsidiaryNoEdit = companySubsidiaryNoEdit;
    this.companyTaxNoEdit = companyTaxNoEdit;
    this.companyTypeEdit = companyTypeEdit;
    this.content = content;
    this.countrySelect = countrySelect;
    this.defaultSwitch = defaultSwitch;
    this.defaultTv = defaultTv;
    this.delete = delete;
    this.editInvoiceTitle = editInvoiceTitle;
    this.emailTipsEdit = emailTipsEdit;
    this.invoiceTypeEdit = invoiceTypeEdit;
    this.layoutDefault = layoutDefault;
    this.personAddressSelectorEdit = personAddressSelectorEdit;
    this.personDetailAddressEdit = personDetailAddressEdit;
    this.personDetailAddressTips = personDetailAddressTips;
    this.personGroupEdit = personGroupEdit;
    this.personPostCodeEdit = personPostCodeEdit;
    this.personalAddressTitleEdit = personalAddressTitleEdit;
    this.personalIdentityNoEdit = personalIdentityNoEdit;
    this.personalNameEdit = personalNameEdit;
    this.personalPhoneEdit = personalPhoneEdit;
    this.tinEdit = tinEdit;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout; this is the view to
   * attach or return as the screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the root's layout attributes from
   * the XML are not resolved against any container, and nothing is attached.
   */
  @NonNull
  public static FragmentEditInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater uses parent only to build the root's
    // layout params. Attaching, when asked, happens separately below, so the returned root is the
    // inflated view and not parent.
    View root = inflater.inflate(R.layout.fragment_edit_invoice_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView is called on null. Adding
    // the view before bind does not change the lookups, since they search below root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from inflate or on one inflated elsewhere from the same layout; it inflates
   * nothing itself.
   */
  @NonNull
  public static FragmentEditInvoiceLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried, and
    // control falls to the code after the block, which turns that id into an error. Reaching the
    // return inside means every view was found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in the
      // sequence is reported. For example, if company_address_selector_edit is found but
      // company_address_title_edit is not, id equals R.id.company_address_title_edit at the break
      // and the message names it.
      id = R.id.company_address_selector_edit;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to the declared type on assignment. A view of another class under this id therefore
      // fails with ClassCastException here instead of reaching the null check.
      TabView companyAddressSelectorEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressSelectorEdit == null) {
        break missingId;
      }

      id = R.id.company_address_title_edit;
      InvoiceView companyAddressTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressTitleEdit == null) {
        break missingId;
      }

      id = R.id.company_detail_address_edit;
      ClearImageEditText companyDetailAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailAddressEdit == null) {
        break missingId;
      }

      id = R.id.company_detail_address_tips;
      TextView companyDetailAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailAddressTips == null) {
        break missingId;
      }

      id = R.id.company_email_edit;
      InvoiceView companyEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyEmailEdit == null) {
        break missingId;
      }

      id = R.id.company_fill_example;
      TextView companyFillExample = ViewBindings.findChildViewById(rootView, id);
      if (companyFillExample == null) {
        break missingId;
      }

      id = R.id.company_group_edit;
      Group companyGroupEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyGroupEdit == null) {
        break missingId;
      }

      id = R.id.company_name_edit;
      InvoiceView companyNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEdit == null) {
        break missingId;
      }

      id = R.id.company_phone_edit;
      InvoiceView companyPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyPhoneEdit == null) {
        break missingId;
      }

      id = R.id.company_post_code_edit;
      TabView companyPostCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyPostCodeEdit == null) {
        break missingId;
      }

      id = R.id.company_subsidiary_no_edit;
      InvoiceView companySubsidiaryNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (companySubsidiaryNoEdit == null) {
        break missingId;
      }

      id = R.id.company_tax_no_edit;
      InvoiceView companyTaxNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyTaxNoEdit == null) {
        break missingId;
      }

      id = R.id.company_type_edit;
      InvoiceView companyTypeEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyTypeEdit == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.country_select;
      TabView countrySelect = ViewBindings.findChildViewById(rootView, id);
      if (countrySelect == null) {
        break missingId;
      }

      id = R.id.default_switch;
      Switch defaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = R.id.default_tv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit_invoice_title;
      TitleBar editInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (editInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.email_tips_edit;
      TextView emailTipsEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailTipsEdit == null) {
        break missingId;
      }

      id = R.id.invoice_type_edit;
      InvoiceView invoiceTypeEdit = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeEdit == null) {
        break missingId;
      }

      id = R.id.layout_default;
      ConstraintLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.person_address_selector_edit;
      TabView personAddressSelectorEdit = ViewBindings.findChildViewById(rootView, id);
      if (personAddressSelectorEdit == null) {
        break missingId;
      }

      id = R.id.person_detail_address_edit;
      ClearImageEditText personDetailAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (personDetailAddressEdit == null) {
        break missingId;
      }

      id = R.id.person_detail_address_tips;
      TextView personDetailAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (personDetailAddressTips == null) {
        break missingId;
      }

      id = R.id.person_group_edit;
      Group personGroupEdit = ViewBindings.findChildViewById(rootView, id);
      if (personGroupEdit == null) {
        break missingId;
      }

      id = R.id.person_post_code_edit;
      TabView personPostCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (personPostCodeEdit == null) {
        break missingId;
      }

      id = R.id.personal_address_title_edit;
      InvoiceView personalAddressTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressTitleEdit == null) {
        break missingId;
      }

      id = R.id.personal_identity_no_edit;
      InvoiceView personalIdentityNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (personalIdentityNoEdit == null) {
        break missingId;
      }

      id = R.id.personal_name_edit;
      InvoiceView personalNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (personalNameEdit == null) {
        break missingId;
      }

      id = R.id.personal_phone_edit;
      InvoiceView personalPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (personalPhoneEdit == null) {
        break missingId;
      }

      // The last lookup; passing it means all 32 views were found, and the block ends in the
      // return below rather than the error path.
      id = R.id.tin_edit;
      InvoiceView tinEdit = ViewBindings.findChildViewById(rootView, id);
      if (tinEdit == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException, even after every lookup has succeeded.
      return new FragmentEditInvoiceLayoutBinding((ConstraintLayout) rootView,
          companyAddressSelectorEdit, companyAddressTitleEdit, companyDetailAddressEdit,
          companyDetailAddressTips, companyEmailEdit, companyFillExample, companyGroupEdit,
          companyNameEdit, companyPhoneEdit, companyPostCodeEdit, companySubsidiaryNoEdit,
          companyTaxNoEdit, companyTypeEdit, content, countrySelect, defaultSwitch, defaultTv,
          delete, editInvoiceTitle, emailTipsEdit, invoiceTypeEdit, layoutDefault,
          personAddressSelectorEdit, personDetailAddressEdit, personDetailAddressTips,
          personGroupEdit, personPostCodeEdit, personalAddressTitleEdit, personalIdentityNoEdit,
          personalNameEdit, personalPhoneEdit, tinEdit);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so a
    // missing tin_edit would be reported with a name ending in id/tin_edit.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly built on this path, because the binding is constructed only inside the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
