/*
 * Inflates the address search layout with no parent and binds its search field, title bar and list
 * into final fields. Lookups run in order inside a labeled block, and the first missing ID ends in
 * a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.imaging.ViewFinder;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class SearchAddressBinding {
  public final LinearLayout rootView;

  public final AppCompatEditText searchView;

  public final TitleBar titleBar;

  public final RecyclerView pickupLocationList;

  public SearchAddressBinding(LinearLayout rootView,
      AppCompatEditText searchView, TitleBar titleBar,
      RecyclerView pickupLocationList) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.pickupLocationList = pickupLocationList;
  }

  /**
   * Returns only a fully filled binding; a missing ID throws, and a view of the wrong class throws
   * a ClassCastException at its cast.
   */
  public static SearchAddressBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.fragment_search_address, null, false);
    int id;
    // Any missing view leaves this block and ends in the exception below.
    missingId: {
      id = R.id.searchView;
      AppCompatEditText searchView = (AppCompatEditText) ViewFinder.findChildViewById(id, view);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) ViewFinder.findChildViewById(id, view);
      if (titleBar == null) {
        break missingId;
      }

      // The view found under this ID is stored as pickupLocationList, the constructor's fourth
      // argument, so the layout must keep both this ID and a RecyclerView there.
      id = R.id.v_fragment_confirm_pickup_location_rv;
      RecyclerView vFragmentConfirmPickupLocationRv = (RecyclerView) ViewFinder.findChildViewById(id, view);
      if (vFragmentConfirmPickupLocationRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different top element fails here even
      // after all lookups succeed.
      return new SearchAddressBinding((LinearLayout) view, searchView, titleBar, vFragmentConfirmPickupLocationRv);
    }
    String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
