package com.velmebex.express.modules.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_radar_tab: the root and the tip shown when the web page can't load.
 * RadarTabFragment looks both views up itself and builds it.
 */
public final class FragmentRadarTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView radarUnavailableTip;

  public FragmentRadarTabBinding(@NonNull FrameLayout rootView, @NonNull TextView radarUnavailableTip) {
    this.rootView = rootView;
    this.radarUnavailableTip = radarUnavailableTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
