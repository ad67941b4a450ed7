/*
 * Declares the single method through which a Dagger component injects a ParcelQueryActivity.
 */
package com.velmebex.express.parcel.query.ui;

public interface ParcelQueryActivity_GeneratedInjector {
  void injectParcelQueryActivity(ParcelQueryActivity parcelQueryActivity);
}
