/*
 * Inflates the route layout, whose root must be a LinearLayout, and binds its single RecyclerView,
 * throwing a NullPointerException that names the ID if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.imaging.ViewFinder;

import com.velmebex.express.R;

public final class RouteBinding {
  public final LinearLayout rootView;

  public final RecyclerView routeRecycler;

  public RouteBinding(LinearLayout rootView, RecyclerView routeRecycler) {
    this.rootView = rootView;
    this.routeRecycler = routeRecycler;
  }

  public static RouteBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.fragment_route, null, false);
    int id = R.id.routeRecycler;
    RecyclerView routeRecycler = (RecyclerView) ViewFinder.findChildViewById(id, view);
    // With one required view no labeled block is needed; the check throws directly, and the
    // message gives the full resource name of routeRecycler.
    if (routeRecycler == null) {
      String name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    return new RouteBinding((LinearLayout) view, routeRecycler);
  }
}
