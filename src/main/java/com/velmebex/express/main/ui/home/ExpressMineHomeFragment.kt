/*
 * Abstract CameraPermissionFragment subclass that declares nothing beyond what it inherits.
 */
package com.velmebex.express.main.ui.home

import com.velmebex.express.base.ui.photo.CameraPermissionFragment

abstract class ExpressMineHomeFragment : CameraPermissionFragment()
