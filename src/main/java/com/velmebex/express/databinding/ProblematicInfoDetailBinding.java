/*
 * Gives typed access to the views of R.layout.problematic_info_detail, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass its root to bind, and callers
 * with an already inflated root call bind directly. bind looks up the eight child views by id and
 * calls the private constructor only when all of them were found, so every field of a built
 * binding is set once and is non-null.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.velmebex.express.R;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProblematicInfoDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers get the concrete root class without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText addressInput;

  @NonNull
  public final UserTabView addressZoneSelector;

  @NonNull
  public final AppCompatEditText cod;

  @NonNull
  public final Button confirm;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText numberInput;

  /**
   * A separate view with its own id from numberInput; both lookups must succeed for bind to
   * return.
   */
  @NonNull
  public final AppCompatEditText numberInput2;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * view.
   */
  private ProblematicInfoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText addressInput, @NonNull UserTabView addressZoneSelector,
      @NonNull AppCompatEditText cod, @NonNull Button confirm,
      @NonNull AppCompatEditText nameInput, @NonNull AppCompatEditText numberInput,
      @NonNull AppCompatEditText numberInput2, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.addressZoneSelector = addressZoneSelector;
    this.cod = cod;
    this.confirm = confirm;
    this.nameInput = nameInput;
    this.numberInput = numberInput;
    this.numberInput2 = numberInput2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblematicInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so layout_
    // attributes on the layout's root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblematicInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies LayoutParams; attaching here
    // would make the inflater return the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.problematic_info_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblematicInfoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, landing on the error
    // path with id still set to the id that was not found.
    missingId: {
      id = R.id.addressInput;
      AppCompatEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.addressZoneSelector;
      UserTabView addressZoneSelector = ViewBindings.findChildViewById(rootView, id);
      if (addressZoneSelector == null) {
        break missingId;
      }

      id = R.id.cod;
      AppCompatEditText cod = ViewBindings.findChildViewById(rootView, id);
      if (cod == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.nameInput;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.numberInput;
      AppCompatEditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.numberInput2;
      AppCompatEditText numberInput2 = ViewBindings.findChildViewById(rootView, id);
      if (numberInput2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; binding a root of another class throws
      // ClassCastException here.
      return new ProblematicInfoDetailBinding((LinearLayout) rootView, addressInput,
          addressZoneSelector, cod, confirm, nameInput, numberInput, numberInput2, titleBar);
    }
    // Lookups run in field order, so only the first missing view is named: if cod and titleBar are
    // both absent, the message carries the resource name of cod, in the form package:id/cod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
