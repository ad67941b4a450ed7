/*
 * Single-method callback that signals an operation has finished.
 */
package com.velmebex.express.web;

public interface WebCallback {
  void onDone();
}
