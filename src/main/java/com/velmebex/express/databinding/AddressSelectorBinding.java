/*
 * Binds the address_selector layout: a LinearLayout root holding an indicator view, a tab row with
 * three TextViews, a progress bar and an UninterceptableListView. The inflate overloads create the
 * tree and pass it to bind, which resolves all seven children in declaration order and fails with
 * the first missing ID. Every public field is final and assigned once in the private constructor,
 * so a caller can only get instances through inflate or bind. Those instances are fully populated.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.express.address.addressdialog.UninterceptableListView;

/**
 * AddressSelectorBinding 类的作用是通过 ViewBinding 库生成的视图绑定，用于直接访问视图中的元素。
 * 它通过生成与 address_selector.xml 文件对应的类来简化视图操作，
 * 通过类的 getRoot() 方法，你可以直接获取根视图（LinearLayout），同时通过 indicator 等字段访问 View 和 LinearLayout 等元素。
 * 这种方式减少了手动通过 findViewById() 获取视图的繁琐过程。
 *
 */
public final class AddressSelectorBinding implements ViewBinding {
  // 用来保存最终绑定返回的整个视图部分，它是自定义视图类的根视图。
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any widget type under the indicator ID satisfies the lookup.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout layoutTab;

  /**
   * Typed as the custom UninterceptableListView, so the layout must declare that class under this
   * ID. A plain ListView would fail the cast on assignment.
   */
  @NonNull
  public final UninterceptableListView listview;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public static AddressSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Omitting the parent means the root's layout_* attributes are ignored during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root, not the parent, comes back. attachToParent
    // true requires a non-null parent for addView.
    android.view.View root = inflater.inflate(R.layout.address_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AddressSelectorBinding(@NonNull LinearLayout rootView, @NonNull View indicator,
      @NonNull LinearLayout layoutTab, @NonNull UninterceptableListView listview,
      @NonNull ProgressBar progressbar, @NonNull TextView textViewFirst,
      @NonNull TextView textViewSecond, @NonNull TextView textViewThird) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutTab = layoutTab;
    this.listview = listview;
    this.progressbar = progressbar;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
  }

  @NonNull
  public static AddressSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order. For example, if indicator, layout_tab and listview resolve
    // but progressbar is absent, the block exits with id equal to R.id.progressbar. textViewFirst
    // through textViewThird are never searched.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      // layout_tab is searched from the root like every other ID, not inside another child, so its
      // position in the tree does not matter to the lookup.
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.listview;
      UninterceptableListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.textViewFirst;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.textViewSecond;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.textViewThird;
      TextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      // The root handed to bind must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new AddressSelectorBinding((LinearLayout) rootView, indicator, layoutTab, listview,
          progressbar, textViewFirst, textViewSecond, textViewThird);
    }
    // Converts the failing numeric ID to its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
