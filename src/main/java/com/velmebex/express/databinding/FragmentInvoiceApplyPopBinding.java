/*
 * Gives typed access to the children of the invoice apply pop layout and builds them in one pass.
 * Callers get an instance from inflate, which inflates the layout resource and hands the root to
 * bind, or from bind directly on a root that is already inflated. bind looks up twenty-five views
 * by id in a fixed order. It either returns an instance with every field filled or throws naming
 * the first id it could not find, so once an instance exists none of its public fields is null.
 * The fields are final and set only in the private constructor, and instances hold no other state.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.velmebex.common.invoice.view.InvoiceView;
import com.velmebex.express.R;
import com.velmebex.widget.tabview.TabView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInvoiceApplyPopBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout companyAddress;

  @NonNull
  public final InvoiceView companyAddressSelector;

  @NonNull
  public final InvoiceView companyCode;

  @NonNull
  public final InvoiceView companyDetailAddress;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references rather
   * than only itself.
   */
  @NonNull
  public final Group companyGroup;

  @NonNull
  public final InvoiceView companyName;

  @NonNull
  public final InvoiceView companyPostCode;

  @NonNull
  public final InvoiceView companyType;

  @NonNull
  public final TabView country;

  @NonNull
  public final InvoiceView email;

  @NonNull
  public final InvoiceView idNumber;

  @NonNull
  public final InvoiceView invoiceType;

  @NonNull
  public final InvoiceView name;

  @NonNull
  public final Button next;

  /**
   * A separate Group from companyGroup; nothing in this class ties the visibility of the two
   * groups together.
   */
  @NonNull
  public final Group personGroup;

  @NonNull
  public final InvoiceView phone;

  @NonNull
  public final InvoiceView taxCode;

  @NonNull
  public final InvoiceView tin;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tips3;

  @NonNull
  public final TextView tips4;

  /**
   * Private so that instances come only from bind, which passes a found view for every argument.
   */
  private FragmentInvoiceApplyPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTitle, @NonNull TextView amount, @NonNull ImageView close,
      @NonNull ConstraintLayout companyAddress,
      @NonNull InvoiceView companyAddressSelector, @NonNull InvoiceView companyCode,
      @NonNull InvoiceView companyDetailAddress, @NonNull Group companyGroup,
      @NonNull InvoiceView companyName, @NonNull InvoiceView companyPostCode,
      @NonNull InvoiceView companyType, @NonNull TabView country, @NonNull InvoiceView email,
      @NonNull InvoiceView idNumber, @NonNull InvoiceView invoiceType, @NonNull InvoiceView name,
      @NonNull Button next, @NonNull Group personGroup, @NonNull InvoiceView phone,
      @NonNull InvoiceView taxCode, @NonNull InvoiceView tin, @NonNull TextView tips,
      @NonNull TextView tips2, @NonNull TextView tips3, @NonNull TextView tips4) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.amount = amount;
    this.close = close;
    this.companyAddress = companyAddress;
    this.companyAddressSelector = companyAddressSelector;
    this.companyCode = companyCode;
    this.companyDetailAddress = companyDetailAddress;
    this.companyGroup = companyGroup;
    this.companyName = companyName;
    this.companyPostCode = companyPostCode;
    this.companyType = companyType;
    this.country = country;
    this.email = email;
    this.idNumber = idNumber;
    this.invoiceType = invoiceType;
    this.name = name;
    this.next = next;
    this.personGroup = personGroup;
    this.phone = phone;
    this.taxCode = taxCode;
    this.tin = tin;
    this.tips = tips;
    this.tips2 = tips2;
    this.tips3 = tips3;
    this.tips4 = tips4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the original root view itself, not a copy or wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceApplyPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceApplyPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so parent only supplies layout parameters and the
    // inflater returns the inflated root instead of the parent. Attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_invoice_apply_pop, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceApplyPopBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Each step sets id before its lookup, and the first missing view ends the block. For
      // example, if address_title and amount are found but close is not, the break leaves id equal
      // to R.id.close.
      id = R.id.address_title;
      // The view type is inferred from the assignment. A view with this id but of another class
      // fails here with ClassCastException rather than with the missing-view error.
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.company_address;
      ConstraintLayout companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.company_address_selector;
      InvoiceView companyAddressSelector = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressSelector == null) {
        break missingId;
      }

      id = R.id.company_code;
      InvoiceView companyCode = ViewBindings.findChildViewById(rootView, id);
      if (companyCode == null) {
        break missingId;
      }

      id = R.id.company_detail_address;
      InvoiceView companyDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailAddress == null) {
        break missingId;
      }

      id = R.id.company_group;
      Group companyGroup = ViewBindings.findChildViewById(rootView, id);
      if (companyGroup == null) {
        break missingId;
      }

      id = R.id.company_name;
      InvoiceView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_post_code;
      InvoiceView companyPostCode = ViewBindings.findChildViewById(rootView, id);
      if (companyPostCode == null) {
        break missingId;
      }

      id = R.id.company_type;
      InvoiceView companyType = ViewBindings.findChildViewById(rootView, id);
      if (companyType == null) {
        break missingId;
      }

      id = R.id.country;
      TabView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.email;
      InvoiceView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.id_number;
      InvoiceView idNumber = ViewBindings.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.invoice_type;
      InvoiceView invoiceType = ViewBindings.findChildViewById(rootView, id);
      if (invoiceType == null) {
        break missingId;
      }

      id = R.id.name;
      InvoiceView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.person_group;
      Group personGroup = ViewBindings.findChildViewById(rootView, id);
      if (personGroup == null) {
        break missingId;
      }

      id = R.id.phone;
      InvoiceView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tax_code;
      InvoiceView taxCode = ViewBindings.findChildViewById(rootView, id);
      if (taxCode == null) {
        break missingId;
      }

      id = R.id.tin;
      InvoiceView tin = ViewBindings.findChildViewById(rootView, id);
      if (tin == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tips3;
      TextView tips3 = ViewBindings.findChildViewById(rootView, id);
      if (tips3 == null) {
        break missingId;
      }

      id = R.id.tips4;
      TextView tips4 = ViewBindings.findChildViewById(rootView, id);
      if (tips4 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new FragmentInvoiceApplyPopBinding((ConstraintLayout) rootView, addressTitle, amount,
          close, companyAddress, companyAddressSelector, companyCode, companyDetailAddress,
          companyGroup, companyName, companyPostCode, companyType, country, email, idNumber,
          invoiceType, name, next, personGroup, phone, taxCode, tin, tips, tips2, tips3, tips4);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // for example one ending in id/close, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
