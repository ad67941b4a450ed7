/*
 * Binds the fragment_receive_time layout to typed fields for a confirm button, three tab views for
 * time ranges, two tag flow layouts and a title bar. The inflate overloads create the view tree
 * and hand it to bind. bind resolves each child by id in turn and throws naming the first one
 * absent. The resulting holder never changes, and its root is a LinearLayout.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.flowlayout.TagFlowLayout;
import com.velmebex.widget.tabview.UserTabView;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentReceiveTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final UserTabView inTwoHoursTimes;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final UserTabView todayTimes;

  @NonNull
  public final TagFlowLayout todayTimesFlow;

  @NonNull
  public final UserTabView tomorrowTimes;

  @NonNull
  public final TagFlowLayout tomorrowTimesFlow;

  @NonNull
  public static FragmentReceiveTimeBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveTimeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens below, and a true
    // attachToParent with a null parent throws NullPointerException.
    final View root = inflater.inflate(R.layout.fragment_receive_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Reached only from bind, after all seven lookups have succeeded, which keeps every public field
   * non-null.
   */
  private FragmentReceiveTimeBinding(@NonNull final LinearLayout root,
      @NonNull final Button confirmBtn, @NonNull final UserTabView inTwoHoursTimes,
      @NonNull final TitleBar titleBar, @NonNull final UserTabView todayTimes,
      @NonNull final TagFlowLayout todayTimesFlow, @NonNull final UserTabView tomorrowTimes,
      @NonNull final TagFlowLayout tomorrowTimesFlow) {
    this.root = root;
    this.confirmBtn = confirmBtn;
    this.inTwoHoursTimes = inTwoHoursTimes;
    this.titleBar = titleBar;
    this.todayTimes = todayTimes;
    this.todayTimesFlow = todayTimesFlow;
    this.tomorrowTimes = tomorrowTimes;
    this.tomorrowTimesFlow = tomorrowTimesFlow;
  }

  @NonNull
  public static FragmentReceiveTimeBinding bind(@NonNull final View rootView) {
    int id;
    // The id variable tracks the current lookup so the shared error path after the block can name
    // whichever view was not found.
    missingId:
    {
      id = R.id.confirmBtn;
      final Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }
      id = R.id.inTwoHoursTimes;
      final UserTabView inTwoHoursTimes = ViewBindings.findChildViewById(rootView, id);
      if (inTwoHoursTimes == null) {
        break missingId;
      }
      // titleBar is checked third, so an exception naming it means confirmBtn and inTwoHoursTimes
      // were both present.
      id = R.id.titleBar;
      final TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.todayTimes;
      final UserTabView todayTimes = ViewBindings.findChildViewById(rootView, id);
      if (todayTimes == null) {
        break missingId;
      }
      id = R.id.todayTimesFlow;
      final TagFlowLayout todayTimesFlow = ViewBindings.findChildViewById(rootView, id);
      if (todayTimesFlow == null) {
        break missingId;
      }
      id = R.id.tomorrowTimes;
      final UserTabView tomorrowTimes = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTimes == null) {
        break missingId;
      }
      id = R.id.tomorrowTimesFlow;
      final TagFlowLayout tomorrowTimesFlow = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTimesFlow == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentReceiveTimeBinding((LinearLayout) rootView, confirmBtn, inTwoHoursTimes,
          titleBar, todayTimes, todayTimesFlow, tomorrowTimes, tomorrowTimesFlow);
    }
    // Example: a layout lacking tomorrowTimesFlow passes six checks, breaks on the seventh, and
    // the thrown message carries that id's resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
