/*
 * Permission arrays requested by the web layer, plus static slots for helper objects shared across
 * the process.
 */
package com.velmebex.express.web;

import android.Manifest;

/**
 * <pre>
 *     permission constants
 * </pre>
 */
public abstract class PermissionConstants {

  // permissions
  public static final String[] cameraPermissions =        new String[] { Manifest.permission.CAMERA };
  /**
   * Capture and scan hold the same CAMERA entry but are separate arrays, so one use can change its
   * list without touching the others.
   */
  public static final String[] cameraPermissionsForCapture = new String[] { Manifest.permission.CAMERA };
  public static final String[] cameraPermissionsForScan    = new String[] { Manifest.permission.CAMERA };
  public static final String[] storagePermissions       = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };
  public static final String[] locationPermissions = new String[] { Manifest.permission.ACCESS_FINE_LOCATION };
  /**
   * Both call permissions are requested together as one group.
   */
  public static final String[] callPermissions = new String[] { Manifest.permission.READ_CALL_LOG,Manifest.permission.CALL_PHONE };

  /**
   * These static fields are mutable and process-wide, so whatever is stored here outlives any
   * single screen until it is overwritten.
   */
  public static WebPermissionRequest cameraHelper;
  public static WebPermissionRequest uploadHelper;
  /**
   * The WeakFragmentRef holds its fragment only weakly, so this static slot does not keep the
   * fragment alive.
   */
  public static WeakFragmentRef webViewRef;
  public static WebPermissionRequest contactsHelper;

}
