/*
 * Abstract CameraPermissionFragment subtype that adds no members for its subclasses.
 */
package app.fragment

import com.velmebex.express.base.ui.photo.CameraPermissionFragment

abstract class PhotoPermissionFragment : CameraPermissionFragment()
