/*
 * Every field is lateinit, so reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.velmebex.identity.widget.PhotoView

/** The views of fragment_first_step_layout that FirstStepFragment looks up and keeps. */
class FirstStepBinding {
    lateinit var firstStepGroup: Group
    /**
     * A nested binding for the included ID card detail form, assigned as one object rather than
     * view by view.
     */
    lateinit var includeMsg: IncludeMsgBinding
    lateinit var laserIdExplain: ConstraintLayout
    lateinit var nextButton: Button
    lateinit var photoAfter: PhotoView
    lateinit var photoFront: PhotoView
    lateinit var reUpload: TextView
    lateinit var reUploadBack: TextView
    lateinit var showPhoto: PhotoView
    lateinit var showPhotoBack: PhotoView
    lateinit var tvLaserIdExplain: TextView
    lateinit var view1: View
}
