/*
 * Declares the single method through which a Dagger component injects an InquireRouteFragment.
 */
package com.velmebex.express.parcel.query.ui;

public interface InquireRouteFragment_GeneratedInjector {
  void injectInquireRouteFragment(InquireRouteFragment inquireRouteFragment);
}
