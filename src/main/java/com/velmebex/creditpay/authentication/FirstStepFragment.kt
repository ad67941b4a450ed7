/*
 * Runs the first identity-verification step. The user supplies front and back ID card photos by
 * camera or album, each photo is uploaded through imageViewModel, and once both sides are in, a
 * form for the card details is revealed. getLayoutView builds the FirstStepBinding by hand, and
 * onViewPrepared attaches handler classes to both view models and to the views, then starts the
 * flow with enterCreditPage. Photo, address and liveness results all come back through
 * onActivityResult. Permission results reopen the camera or album for the position saved in
 * pendingPosition, and updateNextButtonState enables Next only while every required field is
 * filled.
 */
package com.velmebex.creditpay.authentication

import org.jetbrains.anko.internals.AnkoInternals
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import com.velmebex.utils.clickWithTrigger as throttleFirst
import com.velmebex.common.isTextEmpty
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.authentication.credit.data.IdCardOcr
import com.velmebex.creditpay.utils.ConfigurationUtil.ConfigItem
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.identity.widget.PhotoView
import com.velmebex.widget.input.ClearImageEditText
import dagger.hilt.android.AndroidEntryPoint
import databinding.FirstStepBinding
import databinding.IncludeMsgBinding
import com.velmebex.identity.util.BitmapUtils
import java.io.File
import java.util.Arrays
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.dialog.LoadingDialog
import me.yokeyword.fragmentation.SupportActivity
import permissions.dispatcher.PermissionUtils
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import permissions.dispatcher.RuntimePermissions
import app.util.FragmentUtils
import app.imaging.ViewFinder
import popup.PopCallBack
import app.util3.AppUtils
import org.jetbrains.anko.alert

/**
 * Hilt injects the fragment's dependencies, and the RuntimePermissions annotation marks it for
 * permission handling; the permission flow shown here is handled directly in openCamera, openAlbum
 * and onRequestPermissionsResult. It implements PopCallBack so the two PhotoView pickers can
 * report back to it.
 */
@AndroidEntryPoint
@RuntimePermissions
class FirstStepFragment : FirstStepFragmentBase(), PopCallBack {

    /**
     * The front image URI is set by onActivityResult or onActivityResultPick, and refreshPhotos
     * reads it. Reading it before it has been set throws UninitializedPropertyAccessException.
     */
    lateinit var uriImage: Uri
    /**
     * The back-side counterpart of uriImage. Any photo request code other than REQUEST_CODE_FRONT
     * writes to this field.
     */
    lateinit var uriBackImage: Uri
    /**
     * Assigned by uploadIdCardImage just before each upload-info request, so it always holds the
     * name of the most recent upload.
     */
    lateinit var fileName: String
    /**
     * Set to CAMERA_UPLOAD_TYPE or ALBUM_UPLOAD_TYPE by onActivityResult, according to where the
     * latest photo came from.
     */
    var uploadType: String? = null
    var loadingDialog: LoadingDialog? = null
    var datePickerView: TimePickerView? = null

    var idCardOcr: IdCardOcr? = null
    var configItem: ConfigItem? = null
    /**
     * refreshPhotos checks this flag together with backUploaded; only when both are true does it
     * switch from the two pickers to the detail form.
     */
    var frontUploaded = false
    var backUploaded = false
    /**
     * Filled only by the REQUEST_ADDRESS_PICKER result. While it is null, updateNextButtonState
     * keeps Next disabled.
     */
    var selectedAddress: AddressTableItem? = null

    /**
     * Assigned in getLayoutView. Every later use of binding, including all of onViewPrepared,
     * depends on getLayoutView having run first.
     */
    lateinit var binding: FirstStepBinding
    /**
     * Remembers the position passed to openCamera or openAlbum, so that a delayed permission grant
     * can still start the camera or picker for that same position.
     */
    var pendingPosition = 0

    val viewModel: AuthenticationViewModel by viewModels()
    val imageViewModel: ImageViewModel by viewModels()

    var birthday: String = ""
    var expirationDate: String = ""

    /**
     * Object keys of the uploaded front and back ID card images, sent with the certification.
     */
    var pendingName: String? = null
    var pendingValue: String? = null

    /**
     * Where the ID card image came from, camera or album, as the OCR requests report it.
     */
    val idCardImgSource: String
        get() = uploadType ?: ALBUM_UPLOAD_TYPE

    /**
     * Exposes the base class's _mActivity to the helper listener and handler classes.
     */
    fun getHostActivity(): SupportActivity = _mActivity
    /**
     * Records the request code of the latest photo result. refreshPhotos reads it to decide which
     * picker shows the image.
     */
    var lastRequestCode = REQUEST_CODE_FRONT

    /**
     * Each of these filter arrays caps an input field's length; for example, idNumberFilter stops
     * input at 13 characters.
     */
    val idNumberFilter = arrayOf<InputFilter>(InputFilter.LengthFilter(ID_NUMBER_MAX_LENGTH))
    val laserIdFilter = arrayOf<InputFilter>(InputFilter.LengthFilter(LASER_ID_MAX_LENGTH))
    val shortCodeFilter = arrayOf<InputFilter>(InputFilter.LengthFilter(SHORT_CODE_MAX_LENGTH))
    val thaiNameFilter = arrayOf<InputFilter>(InputFilter.LengthFilter(THAI_NAME_MAX_LENGTH))

    /**
     * Logs the camera-or-album selection event, then lets the PhotoView open or close its own
     * chooser popup.
     */
    fun showPhotoPop(view: PhotoView) {
        AppUtils.logContentSelect("money_click", "flm_verification_cameraORAlbum")
        view.toggleChoosePopup()
    }

    // Shows the picked ID card images; once both sides are uploaded the detail form is revealed.
    fun refreshPhotos() {
        // When both sides are uploaded, the pickers are hidden and both previews are re-compressed
        // from their URIs. A null result from compressPixel throws a NullPointerException at the
        // `!!` operator.
        if (frontUploaded && backUploaded) {
            binding.photoFront.visibility = View.GONE
            binding.photoAfter.visibility = View.GONE
            binding.firstStepGroup.visibility = View.VISIBLE
            binding.laserIdExplain.visibility = View.VISIBLE
            binding.nextButton.visibility = View.VISIBLE
            binding.tvLaserIdExplain.text = getString(R.string.laser_id_txt)
            val showPhoto = binding.showPhoto
            val frontFile = BitmapUtils.compressPixel(uriImage, false)
            showPhoto.setImage(frontFile!!.absolutePath)
            val showPhotoBack = binding.showPhotoBack
            val backFile = BitmapUtils.compressPixel(uriBackImage, false)
            showPhotoBack.setImage(backFile!!.absolutePath)
            return
        }
        // If only one side is done, the picker for the side recorded in lastRequestCode is
        // updated. Any code other than REQUEST_CODE_FRONT is treated as the back side.
        if (lastRequestCode == REQUEST_CODE_FRONT) {
            val photoFront = binding.photoFront
            val file = BitmapUtils.compressPixel(uriImage, false)
            photoFront.setImage(file!!.absolutePath)
            return
        }
        val photoAfter = binding.photoAfter
        val file = BitmapUtils.compressPixel(uriBackImage, false)
        photoAfter.setImage(file!!.absolutePath)
    }

    // Date picker options; the end date is pushed 50 years ahead when future dates are allowed.
    fun createDatePickerOptions(allowFuture: Boolean, listener: OnTimeSelectListener): PickerOptions {
        // The selectable range starts on January 1 a hundred years back. If the current year is Y,
        // a birthday picker spans Jan 1 of Y-100 up to the current moment, while allowFuture
        // stretches the end to Dec 31 of Y+50.
        val activity = _mActivity
        val options = PickerOptions()
        options.type = booleanArrayOf(true, true, true, true, true, true)
        options.textSizeContent = 18
        options.isCenterLabel = true
        options.cyclic = true
        options.lineSpacingMultiplier = 1.6f
        options.context = activity
        options.timeSelectListener = listener
        // selectedDate, startDate and endDate all begin as the current moment. When allowFuture is
        // false, the end date stays at now, so future dates cannot be picked.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate.set(startDate.get(Calendar.YEAR) - 100, Calendar.JANUARY, 1)
        val endDate = Calendar.getInstance()
        if (allowFuture) {
            endDate.set(endDate.get(Calendar.YEAR) + 50, Calendar.DECEMBER, 31)
        }
        options.date = selectedDate
        options.startDate = startDate
        options.endDate = endDate
        options.textContentConfirm = resources.getString(R.string.confirm)
        options.textColorConfirm = Color.parseColor("#1989FA")
        options.textContentTitle = resources.getString(R.string.please_choose)
        options.textColorTitle = Color.parseColor("#303133")
        options.textContentCancel = resources.getString(R.string.cancel)
        options.textSizeContent = 22
        options.textColorCancel = Color.parseColor("#909399")
        options.textColorOut = Color.parseColor("#909399")
        options.textColorCenter = Color.parseColor("#303133")
        // Later assignments here override the values set for type, textSizeContent, isCenterLabel,
        // cyclic and lineSpacingMultiplier above, so the last
        // one wins.
        options.isCenterLabel = false
        // Only year, month and day columns remain visible. The blank labels remove the unit text
        // under each column.
        options.type = booleanArrayOf(true, true, true, false, false, false)
        options.label_year = " "
        options.label_month = " "
        options.label_day = " "
        options.label_hours = " "
        options.label_minutes = " "
        options.label_seconds = " "
        options.lineSpacingMultiplier = 1.2f
        options.x_offset_hours = 40
        options.x_offset_seconds = -40
        options.cyclic = false
        options.dividerColor = Color.parseColor("#E0E0E0")
        return options
    }

    /**
     * pendingPosition is stored before the permission check, so onRequestPermissionsResult can
     * reuse it after the user answers.
     */
    override fun openCamera(position: Int) {
        pendingPosition = position
        AppUtils.logContentSelect("money_click", "flm_verification_camera")
        val activity = requireActivity()
        val permissions = FirstStepPermissions.CAMERA
        // Only the first entry of FirstStepPermissions.CAMERA is checked. If it is missing, the
        // request is sent with REQUEST_CAMERA_PERMISSION, and its answer arrives in
        // onRequestPermissionsResult.
        if (PermissionUtils.hasSelfPermissions(activity, *Arrays.copyOf(permissions, 1))) {
            FragmentUtils.startCamera(this, pendingPosition)
        } else {
            requestPermissions(permissions, REQUEST_CAMERA_PERMISSION)
        }
    }

    override fun openAlbum(position: Int) {
        pendingPosition = position
        AppUtils.logContentSelect("money_click", "flm_verification_album")
        // From API level 33 (TIRAMISU) the picker opens without any storage-permission check.
        // Below that, the first STORAGE permission must be granted first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            FragmentUtils.startPickImage(this, pendingPosition)
            return
        }
        val activity = requireActivity()
        val permissions = FirstStepPermissions.STORAGE
        if (PermissionUtils.hasSelfPermissions(activity, *Arrays.copyOf(permissions, 1))) {
            FragmentUtils.startPickImage(this, pendingPosition)
        } else {
            requestPermissions(permissions, REQUEST_STORAGE_PERMISSION)
        }
    }

    /**
     * Inflates the layout without a parent and builds the binding by hand. Each required view is
     * looked up by ID, and if one is absent a NullPointerException is thrown naming its resource.
     */
    override fun getLayoutView(): View {
        val root = layoutInflater.inflate(R.layout.fragment_first_step_layout, null, false)

        // Builds the exception message from the resource entry name of the missing ID.
        fun missingView(parent: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val firstStepGroup = ViewFinder.findChildViewById(R.id.first_step_group, root) as Group?
            ?: throw missingView(root, R.id.first_step_group)
        // These lookups keep no reference; they only confirm the views exist, so a layout without
        // them fails here.
        ViewFinder.findChildViewById(R.id.id_after, root) as TextView? ?: throw missingView(root, R.id.id_after)
        ViewFinder.findChildViewById(R.id.id_back, root) as TextView? ?: throw missingView(root, R.id.id_back)
        ViewFinder.findChildViewById(R.id.id_front, root) as TextView? ?: throw missingView(root, R.id.id_front)
        // The child views of the included message block are looked up inside this view, not in
        // root, so missing errors name includeView as the parent.
        val includeView = ViewFinder.findChildViewById(R.id.include_msg, root)
            ?: throw missingView(root, R.id.include_msg)

        val detailAddress = ViewFinder.findChildViewById(R.id.detail_address, includeView) as ClearImageEditText?
            ?: throw missingView(includeView, R.id.detail_address)
        ViewFinder.findChildViewById(R.id.detail_address_txt, includeView) as TextView?
            ?: throw missingView(includeView, R.id.detail_address_txt)
        val idBirthday = ViewFinder.findChildViewById(R.id.id_birthday, includeView) as TextView?
            ?: throw missingView(includeView, R.id.id_birthday)
        ViewFinder.findChildViewById(R.id.id_birthday_txt, includeView) as TextView?
            ?: throw missingView(includeView, R.id.id_birthday_txt)
        ViewFinder.findChildViewById(R.id.id_card, includeView) as TextView?
            ?: throw missingView(includeView, R.id.id_card)
        val idExpirationDate = ViewFinder.findChildViewById(R.id.id_expiration_date, includeView) as TextView?
            ?: throw missingView(includeView, R.id.id_expiration_date)
        ViewFinder.findChildViewById(R.id.id_expiration_date_txt, includeView) as TextView?
            ?: throw missingView(includeView, R.id.id_expiration_date_txt)
        val idLaserId = ViewFinder.findChildViewById(R.id.id_laser_id, includeView) as ClearImageEditText?
            ?: throw missingView(includeView, R.id.id_laser_id)
        ViewFinder.findChildViewById(R.id.id_laser_id_txt, includeView) as TextView?
            ?: throw missingView(includeView, R.id.id_laser_id_txt)
        val idNumber = ViewFinder.findChildViewById(R.id.id_number, includeView) as ClearImageEditText?
            ?: throw missingView(includeView, R.id.id_number)
        ViewFinder.findChildViewById(R.id.id_number_txt, includeView) as TextView?
            ?: throw missingView(includeView, R.id.id_number_txt)
        val idThaiName = ViewFinder.findChildViewById(R.id.id_thai_name, includeView) as ClearImageEditText?
            ?: throw missingView(includeView, R.id.id_thai_name)
        val idThaiNameFirst = ViewFinder.findChildViewById(R.id.id_thai_name_first, includeView) as ClearImageEditText?
            ?: throw missingView(includeView, R.id.id_thai_name_first)
        ViewFinder.findChildViewById(R.id.id_thai_name_first_txt, includeView) as TextView?
            ?: throw missingView(includeView, R.id.id_thai_name_first_txt)
        ViewFinder.findChildViewById(R.id.id_thai_name_txt, includeView) as TextView?
            ?: throw missingView(includeView, R.id.id_thai_name_txt)
        val regionAddress = ViewFinder.findChildViewById(R.id.region_address, includeView) as TextView?
            ?: throw missingView(includeView, R.id.region_address)
        ViewFinder.findChildViewById(R.id.region_txt, includeView) as TextView?
            ?: throw missingView(includeView, R.id.region_txt)
        val sex = ViewFinder.findChildViewById(R.id.sex, includeView) as TextView?
            ?: throw missingView(includeView, R.id.sex)
        ViewFinder.findChildViewById(R.id.sex_txt, includeView) as TextView?
            ?: throw missingView(includeView, R.id.sex_txt)
        val viewMsg1 = ViewFinder.findChildViewById(R.id.view_msg_1, includeView)
            ?: throw missingView(includeView, R.id.view_msg_1)
        val viewMsg2 = ViewFinder.findChildViewById(R.id.view_msg_2, includeView)
            ?: throw missingView(includeView, R.id.view_msg_2)
        val viewMsg22 = ViewFinder.findChildViewById(R.id.view_msg_2_2, includeView)
            ?: throw missingView(includeView, R.id.view_msg_2_2)
        val viewMsg3 = ViewFinder.findChildViewById(R.id.view_msg_3, includeView)
            ?: throw missingView(includeView, R.id.view_msg_3)
        val viewMsg4 = ViewFinder.findChildViewById(R.id.view_msg_4, includeView)
            ?: throw missingView(includeView, R.id.view_msg_4)
        val viewMsg5 = ViewFinder.findChildViewById(R.id.view_msg_5, includeView)
            ?: throw missingView(includeView, R.id.view_msg_5)
        val viewMsg6 = ViewFinder.findChildViewById(R.id.view_msg_6, includeView)
            ?: throw missingView(includeView, R.id.view_msg_6)
        val viewMsg7 = ViewFinder.findChildViewById(R.id.view_msg_7, includeView)
            ?: throw missingView(includeView, R.id.view_msg_7)
        // The cast throws a ClassCastException unless the included block's root is a
        // ConstraintLayout.
        includeView as ConstraintLayout
        val includeMsg = IncludeMsgBinding(
            detailAddress, idBirthday, idExpirationDate, idLaserId, idNumber, idThaiName, idThaiNameFirst,
            regionAddress, sex, viewMsg1, viewMsg2, viewMsg22, viewMsg3, viewMsg4, viewMsg5, viewMsg6, viewMsg7
        )

        val laserIdExplain = ViewFinder.findChildViewById(R.id.laser_id_explain, root) as ConstraintLayout?
            ?: throw missingView(root, R.id.laser_id_explain)
        ViewFinder.findChildViewById(R.id.layout_step, root) as ConstraintLayout?
            ?: throw missingView(root, R.id.layout_step)
        val nextButton = ViewFinder.findChildViewById(R.id.next_first_step, root) as Button?
            ?: throw missingView(root, R.id.next_first_step)
        val photoAfter = ViewFinder.findChildViewById(R.id.photo_after, root) as PhotoView?
            ?: throw missingView(root, R.id.photo_after)
        val photoFront = ViewFinder.findChildViewById(R.id.photo_front, root) as PhotoView?
            ?: throw missingView(root, R.id.photo_front)
        val reUpload = ViewFinder.findChildViewById(R.id.re_upload, root) as TextView?
            ?: throw missingView(root, R.id.re_upload)
        val reUploadBack = ViewFinder.findChildViewById(R.id.re_upload_back, root) as TextView?
            ?: throw missingView(root, R.id.re_upload_back)
        ViewFinder.findChildViewById(R.id.reminder, root) as ImageView? ?: throw missingView(root, R.id.reminder)
        val showPhoto = ViewFinder.findChildViewById(R.id.show_photo, root) as PhotoView?
            ?: throw missingView(root, R.id.show_photo)
        val showPhotoBack = ViewFinder.findChildViewById(R.id.show_photo_back, root) as PhotoView?
            ?: throw missingView(root, R.id.show_photo_back)
        val tvLaserIdExplain = ViewFinder.findChildViewById(R.id.tv_laser_id_explain, root) as TextView?
            ?: throw missingView(root, R.id.tv_laser_id_explain)
        val view1 = ViewFinder.findChildViewById(R.id.view_1, root)
            ?: throw missingView(root, R.id.view_1)

        // The inflated root is cast the same way, so it too must be a ConstraintLayout.
        val rootLayout = root as ConstraintLayout
        val firstStepBinding = FirstStepBinding()
        firstStepBinding.firstStepGroup = firstStepGroup
        firstStepBinding.includeMsg = includeMsg
        firstStepBinding.laserIdExplain = laserIdExplain
        firstStepBinding.nextButton = nextButton
        firstStepBinding.photoAfter = photoAfter
        firstStepBinding.photoFront = photoFront
        firstStepBinding.reUpload = reUpload
        firstStepBinding.reUploadBack = reUploadBack
        firstStepBinding.showPhoto = showPhoto
        firstStepBinding.showPhotoBack = showPhotoBack
        firstStepBinding.tvLaserIdExplain = tvLaserIdExplain
        firstStepBinding.view1 = view1
        // Only after this assignment can refreshPhotos, updateNextButtonState and the handlers use
        // binding.
        binding = firstStepBinding
        return rootLayout
    }

    /**
     * Closing the photo popup requires no action.
     */
    override fun onPopDismissed() = Unit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // The result is handled only when it is RESULT_OK with data. A "live_result" of "1"
            // moves the parent's pager to page 1 without animation, and any other value, including
            // a missing one, finishes the host activity. The cast throws a ClassCastException if
            // the parent is not an AuthenticationFragment.
            REQUEST_LIVENESS -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    when (data.getStringExtra("live_result")) {
                        "1" -> {
                            (parentFragment as AuthenticationFragment).binding.viewPagerAuthentication
                                .setCurrentItem(1, false)
                        }

                        else -> _mActivity.finish()
                    }
                }
            }

            REQUEST_ADDRESS_PICKER -> {
                // A missing or non-AddressTableItem extra leaves selectedAddress and the region
                // text as they were.
                val selected = data?.getSerializableExtra("address_item_key") as? AddressTableItem
                selected?.let {
                    selectedAddress = it
                    // The region text is the three names joined by commas, for example "P,C,D" for
                    // province P, city C and district D. Next is then re-evaluated.
                    binding.includeMsg.regionAddress.text =
                        "${it.province_name},${it.city_name},${it.district_name}"
                    updateNextButtonState()
                }
            }

            else -> {
                // This is stored for every other request code before the checks below, even when
                // neither branch matches and nothing is uploaded.
                lastRequestCode = requestCode
                when {
                    // A camera result is recognized by resultCode 18, not RESULT_OK. A missing
                    // "image_path" extra throws a NullPointerException at the `!!` operator.
                    resultCode == RESULT_CODE_CAMERA -> {
                        uploadType = CAMERA_UPLOAD_TYPE
                        val picturePath = data?.getStringExtra("image_path")
                        when (requestCode) {
                            REQUEST_CODE_FRONT -> uriImage = Uri.fromFile(File(picturePath!!))
                            else -> uriBackImage = Uri.fromFile(File(picturePath!!))
                        }
                        uploadIdCardImage()
                    }

                    // An album result carries the picked URI in data.data. Handling is dispatched
                    // to the main thread, so it runs after onActivityResult has returned.
                    data?.data != null -> {
                        uploadType = ALBUM_UPLOAD_TYPE
                        GlobalScope.launch(Dispatchers.Main) {
                            onActivityResultPick(requestCode, data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the picked URI for the side given by the request code, then starts the upload the
     * same way as the camera path.
     */
    private fun onActivityResultPick(requestCode: Int, data: Intent) {
        val pickedUri = data.data!!
        when (requestCode) {
            REQUEST_CODE_FRONT -> uriImage = pickedUri
            else -> uriBackImage = pickedUri
        }
        uploadIdCardImage()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION -> {
                // verifyPermissions passes only when every result is granted, and the camera then
                // opens for the saved position. Both denial branches show the same dialog, so a
                // denial always leads to openCameraRequireDialog.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    FragmentUtils.startCamera(this, pendingPosition)
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *Arrays.copyOf(FirstStepPermissions.CAMERA, 1)
                    )
                ) {
                    openCameraRequireDialog()
                } else {
                    openCameraRequireDialog()
                }
            }

            REQUEST_STORAGE_PERMISSION -> {
                // This is the storage counterpart: a full grant opens the picker for
                // pendingPosition, and any denial shows openStorageRequireDialog.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    FragmentUtils.startPickImage(this, pendingPosition)
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *Arrays.copyOf(FirstStepPermissions.STORAGE, 1)
                    )
                ) {
                    openStorageRequireDialog()
                } else {
                    openStorageRequireDialog()
                }
            }
        }
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        binding.tvLaserIdExplain.text = getString(R.string.please_upload_id_tip)
        // Each observer is bound to this fragment's lifecycle. The upload result and object-key
        // observers drive the OCR steps that follow the upload started in uploadIdCardImage.
        imageViewModel.uploadResult.observe(this, EventUnhandledObserver(OnViewPreparedResultHandler(this)))
        imageViewModel.objectKeyData.observe(this, IdCardOcrObserver(this))
        viewModel.config().observe(this, EventUnhandledObserver(ConfigResultHandler(this)))
        viewModel.homeInfoLiveDataValue().observe(this, EventUnhandledObserver(HomeInfoResultHandler(this)))
        viewModel.enterCreditPageLiveDataValue().observe(this, EventUnhandledObserver(SessionResultHandler(this)))
        viewModel.idCardOcrLiveDataValue().observe(this, EventUnhandledObserver(IdCardOcrResultHandler(this)))
        viewModel.idCardBackOcrLiveDataValue().observe(this, EventUnhandledObserver(OcrResultHandler(this)))
        viewModel.saveCertificationLiveDataValue().observe(this, EventUnhandledObserver(BiopsyResultHandler(this)))
        // This is called after all the observers above are registered, so its result reaches
        // SessionResultHandler.
        viewModel.enterCreditPage()

        // throttleFirst is the imported clickWithTrigger. Next ignores repeat taps for 2000 ms,
        // and the other views below for 600 ms.
        binding.nextButton.throttleFirst(2000L, FirstStepNextClickListener(this))

        binding.photoFront.apply {
            popCallBack = this@FirstStepFragment
            // The tag carries the request code of each side, so the picker knows which side it
            // belongs to.
            tag = REQUEST_CODE_FRONT
            throttleFirst(600L, FirstStepFrontPhotoClickListener(this@FirstStepFragment))
        }

        binding.photoAfter.apply {
            popCallBack = this@FirstStepFragment
            tag = REQUEST_CODE_BACK
            throttleFirst(600L, FirstStepBackPhotoClickListener(this@FirstStepFragment))
        }

        binding.reUpload.throttleFirst(600L, FirstStepReuploadClickListener(this))
        // Every text watcher gets a FIELD_ constant, so one watcher class can tell the four inputs
        // apart.
        binding.includeMsg.detailAddress
            .addTextChangedListener(FirstStepTextWatcher(this, FIELD_DETAIL_ADDRESS))
        binding.includeMsg.regionAddress.throttleFirst(600L, FirstStepRegionClickListener(this))

        binding.reUploadBack.throttleFirst(600L, FirstStepReuploadBackClickListener(this))
        binding.showPhoto.throttleFirst(600L, FirstStepFrontPreviewClickListener(this))
        binding.showPhotoBack.throttleFirst(600L, FirstStepBackPreviewClickListener(this))
        binding.includeMsg.idBirthday.throttleFirst(600L, FirstStepBirthdayClickListener(this))
        binding.includeMsg.idExpirationDate.throttleFirst(600L, FirstStepExpiryDateClickListener(this))

        binding.includeMsg.idLaserId
            .addTextChangedListener(FirstStepTextWatcher(this, FIELD_LASER_ID))
        binding.includeMsg.idNumber
            .addTextChangedListener(FirstStepTextWatcher(this, FIELD_ID_NUMBER))
        binding.includeMsg.thaiName
            .addTextChangedListener(FirstStepTextWatcher(this, FIELD_THAI_NAME))
        binding.includeMsg.sex.throttleFirst(600L, FirstStepSexClickListener(this))
    }

    /**
     * The loading dialog cannot be dismissed by touching outside it. The file name embeds the
     * current time in milliseconds, as in flash_money_<millis>.jpg, and the upload-info reply
     * reaches the uploadResult observer set up in onViewPrepared.
     */
    fun uploadIdCardImage() {
        loadingDialog = LoadingDialog(_mActivity).also {
            it.setCanceledOnTouchOutside(false)
            it.show()
        }
        fileName = "flash_money_${System.currentTimeMillis()}.jpg"
        imageViewModel.getUploadInfo(fileName, UPLOAD_TYPE_FRAGMENT)
    }

    /**
     * Nothing is shown once the fragment is detached, because the context is null. Otherwise the
     * alert's buttons come from CameraRequireAlertBuilder.
     */
    fun openCameraRequireDialog() {
        context?.let {
            requireActivity().alert(
                it.getString(R.string.identity_need_permission),
                it.getString(R.string.warm_reminder),
                CameraRequireAlertBuilder(this)
            )
        }?.show()
    }

    /**
     * Same pattern as the camera dialog, using the second permission message and
     * StorageRequireAlertBuilder.
     */
    fun openStorageRequireDialog() {
        context?.let {
            requireActivity().alert(
                it.getString(R.string.identity_need_permission2),
                it.getString(R.string.warm_reminder),
                StorageRequireAlertBuilder(this)
            )
        }?.show()
    }

    /**
     * Opens CreditPayShellActivity with the BiopsyFragment class name as an extra. Its result
     * comes back through the REQUEST_LIVENESS branch of onActivityResult.
     */
    fun startBiopsyActivity() {
        val pairs = arrayOf<Pair<String, Any?>>(
            Pair("fragment_class_name", BiopsyFragment::class.java.canonicalName)
        )
        startActivityForResult(
            AnkoInternals.createIntent(requireActivity(), CreditPayShellActivity::class.java, pairs),
            REQUEST_LIVENESS
        )
    }

    /**
     * Fields are checked in order, and the first empty one disables Next. Only when all six inputs
     * have text and an address has been picked is Next enabled.
     */
    fun updateNextButtonState() {
        binding.includeMsg.apply {
            when {
                idLaserId.isTextEmpty() -> binding.nextButton.isEnabled = false

                idNumber.isTextEmpty() -> binding.nextButton.isEnabled = false

                thaiName.isTextEmpty() -> binding.nextButton.isEnabled = false

                TextUtils.isEmpty(idExpirationDate.text.toString()) -> binding.nextButton.isEnabled = false

                TextUtils.isEmpty(idBirthday.text.toString()) -> binding.nextButton.isEnabled = false

                TextUtils.isEmpty(sex.text.toString()) -> binding.nextButton.isEnabled = false

                selectedAddress == null -> binding.nextButton.isEnabled = false

                detailAddress.isTextEmpty() -> binding.nextButton.isEnabled = false

                else -> binding.nextButton.isEnabled = true
            }
        }
    }

    companion object {
        /**
         * Field indices passed to FirstStepTextWatcher to identify which input changed.
         */
        private const val FIELD_LASER_ID = 0
        private const val FIELD_ID_NUMBER = 1
        private const val FIELD_THAI_NAME = 2
        private const val FIELD_DETAIL_ADDRESS = 3

        /**
         * Maximum lengths used by the InputFilter arrays declared on the fragment.
         */
        private const val ID_NUMBER_MAX_LENGTH = 13
        private const val LASER_ID_MAX_LENGTH = 14
        private const val SHORT_CODE_MAX_LENGTH = 12
        private const val THAI_NAME_MAX_LENGTH = 13

        // Request codes for the front and back side of the ID card
        internal const val REQUEST_CODE_FRONT = 162
        internal const val REQUEST_CODE_BACK = 163

        /**
         * Request code of the liveness screen opened by startBiopsyActivity.
         * REQUEST_ADDRESS_PICKER is internal, so other classes in the module can start the picker
         * with it.
         */
        private const val REQUEST_LIVENESS = 257
        internal const val REQUEST_ADDRESS_PICKER = 530

        // Result code delivered when the picture was taken with the camera
        private const val RESULT_CODE_CAMERA = 18

        /**
         * Values reported through idCardImgSource: "1" for camera and "2" for album.
         * UPLOAD_TYPE_FRAGMENT is the type sent with each upload-info request.
         */
        private const val CAMERA_UPLOAD_TYPE = "1"
        private const val ALBUM_UPLOAD_TYPE = "2"
        private const val UPLOAD_TYPE_FRAGMENT = "idcard"

        /**
         * Request codes for the two runtime permission requests, matched in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_CAMERA_PERMISSION = 9
        private const val REQUEST_STORAGE_PERMISSION = 10
    }
}
