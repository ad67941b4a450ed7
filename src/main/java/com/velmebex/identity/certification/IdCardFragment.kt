/*
 * Lets a user pick or photograph an ID card or passport, checks an optional document number,
 * uploads the images and submits them for identity certification. onViewPrepared reads the
 * fragment arguments and wires four PhotoViews, each tagged with its own request code. A tap goes
 * through ensureSelectPhoto or onPickPhoto to an album or camera screen, and onActivityResult
 * routes the returned image back to the view with that code. After each image change,
 * updateNextButton enables Next from the state of the shown views. onNextClick validates the
 * number, uploads one or two images in parallel on the IO dispatcher, then submits them; a
 * successful submission is fed back into onActivityResult as a REQUEST_COD_CHECK result to finish
 * the flow.
 */
package com.velmebex.identity.certification

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.util.FragmentUtils
import com.velmebex.common.CommonHelper
import com.velmebex.creditpay.authentication.EmptyDialogClickListener
import com.velmebex.express.R
import com.velmebex.identity.widget.PhotoView
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.titlebar.TitleBar
import app.photo.ui.PhotoPopCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions
import app.dialog.LoadingDialog
import com.velmebex.core.fragment.BaseFragment
import java.util.Calendar
import java.util.regex.Pattern

/**
 * PermissionsDispatcher generates the pickPhotoFromAlbumWithPermissionCheck,
 * takePhotoWithPermissionCheck and requestPermissionWithPermissionCheck functions and the
 * two-argument onRequestPermissionsResult used below from the annotated methods of this class.
 */
@RuntimePermissions
class IdCardFragment : BaseFragment(), PhotoPopCallBack {

    /**
     * Card variant from the "card_type" argument, default 1; values 2 and 3 show the back ID
     * photo, and only 2 lets that back photo count when enabling Next.
     */
    private var cardType = 1
    private val presenter = IdCertificationBizImplHelper.messageService
    /**
     * Non-zero shows the certificate number field and turns on number checks in onNextClick; 0
     * together with a non-null customerMobile sends the submission to queryBySecurityQuestion
     * instead of idCardSensitive.
     */
    private var showInput: Int? = 0
    /**
     * When true, tv_content is shown once the lifecycle reaches CREATED.
     */
    private var openCodFlag = false
    /**
     * Chooses the onNextClick branch: true also sends keys kept in PhotoView tags and disables
     * Next instead of showing a loading dialog.
     */
    private var updateApprove = false
    private var customerMobile: String? = null

    companion object {
        /**
         * Card types for which back_id_card is made visible.
         */
        private const val TYPE_BEIJING_CARD = 2
        private const val TYPE_MARKET_CARD = 3

        /**
         * Sent to idCardSensitive as certificatesFlag and used to pick the number pattern and
         * prompt text in onNextClick.
         */
        private const val CERT_ID_CARD = 1
        private const val CERT_PASSPORT = 99

        /**
         * Request code for the COD check; onNextClick also calls onActivityResult with it directly
         * after a successful submission.
         */
        private const val REQUEST_COD_CHECK = 5

        // Result code under which the picked image comes back as a file path in "image_path"
        private const val RESULT_IMAGE_PATH = 18

        /**
         * Request codes for the four photo slots, each also stored as its PhotoView's tag so the
         * click handler and onActivityResult agree on which view a result belongs to.
         */
        private const val REQUEST_ID_CARD_FRONT = 162
        private const val REQUEST_ID_CARD_BACK = 163
        private const val REQUEST_VISA_FRONT = 164
        private const val REQUEST_VISA_BACK = 165
    }

    override fun onViewPrepared(view: View, bundle: Bundle?) {
        // Reads every option from the arguments first, because the view setup below depends on
        // these fields.
        cardType = arguments?.getInt("card_type", 1) ?: 1
        showInput = arguments?.getInt("show_input", 0)
        openCodFlag = arguments?.getBoolean("open_cod_flag", false) ?: false
        updateApprove = arguments?.getBoolean("update_approve", false) ?: false
        customerMobile = arguments?.getString("customer_mobile")
        // The number field is hidden only when show_input is exactly 0.
        requireView().findViewById<ConstraintLayout>(R.id._certificates_num_layout).visibility =
            if (showInput != 0) View.VISIBLE else View.GONE

        // A title_color of 1 gives the title bar a white background; any other value leaves it as
        // laid out.
        if ((arguments?.getInt("title_color", 0) ?: 0) == 1) {
            requireView().findViewById<TitleBar>(R.id.titleBar)
                .setBackgroundColor(Color.parseColor("#ffffff"))
        }

        // Uses arguments!!, so the fragment must be created with an arguments bundle or this
        // throws.
        val showRightText = arguments!!.getBoolean("show_right_text_skip", false)
        // In skip mode the back arrow is hidden and the right-hand text becomes a skip action
        // handled by the presenter.
        if (showRightText) {
            requireView().findViewById<TitleBar>(R.id.titleBar).back.visibility = View.GONE
            requireView().findViewById<TitleBar>(R.id.titleBar).tvRight.visibility = View.VISIBLE
            requireView().findViewById<TitleBar>(R.id.titleBar).tvRight.text = getString(R.string.identify_photo_skip)
            requireView().findViewById<TitleBar>(R.id.titleBar).tvRight.setOnClickListener {
                presenter.skip(_mActivity)
            }
        } else {
            requireView().findViewById<TitleBar>(R.id.titleBar).back.visibility = View.VISIBLE
        }

        // Computed once and reused by the ID card radio handler, so switching back from passport
        // restores the same back-photo visibility for this card type.
        val backIdCardVisibility = if (cardType == TYPE_BEIJING_CARD || cardType == TYPE_MARKET_CARD) View.VISIBLE else View.GONE
        requireView().findViewById<PhotoView>(R.id.back_id_card).visibility = backIdCardVisibility

        // ID card is the starting selection, which is also what updateNextButton and onNextClick
        // read first.
        requireView().findViewById<RadioButton>(R.id.id_card).isChecked = true

        requireView().findViewById<TitleBar>(R.id.titleBar).back.setOnClickListener {
            presenter.onBack(_mActivity)
        }

        // Choosing ID card clears the typed number and shows the front and, for card types 2 and
        // 3, the back ID views in place of the visa view.
        requireView().findViewById<RadioButton>(R.id.id_card).apply {
            setOnClickListener {
                requireView().findViewById<ClearImageEditText>(R.id._certificates_num).setText("")
                requireView().findViewById<PhotoView>(R.id.front_visa).visibility = View.GONE
                requireView().findViewById<PhotoView>(R.id.front_id_card).visibility = View.VISIBLE
                requireView().findViewById<PhotoView>(R.id.back_id_card).visibility = backIdCardVisibility
            }
        }

        // Choosing passport clears the typed number, shows front_visa and hides both ID card
        // views.
        requireView().findViewById<RadioButton>(R.id.passport).apply {
            setOnClickListener {
                requireView().findViewById<ClearImageEditText>(R.id._certificates_num).setText("")
                requireView().findViewById<PhotoView>(R.id.front_visa).visibility = View.VISIBLE
                requireView().findViewById<PhotoView>(R.id.front_id_card).visibility = View.GONE
                requireView().findViewById<PhotoView>(R.id.back_id_card).visibility = View.GONE
            }
        }

        // Each PhotoView reports changes back through popCallBack, and its click reads its own Int
        // tag to tell ensureSelectPhoto which slot was tapped.
        requireView().findViewById<PhotoView>(R.id.front_id_card).apply {
            popCallBack = this@IdCardFragment
            tag = REQUEST_ID_CARD_FRONT
            setOnClickListener {
                ensureSelectPhoto(tag as Int)
            }
        }
        requireView().findViewById<PhotoView>(R.id.back_id_card).apply {
            popCallBack = this@IdCardFragment
            tag = REQUEST_ID_CARD_BACK
            setOnClickListener {
                ensureSelectPhoto(tag as Int)
            }
        }
        requireView().findViewById<PhotoView>(R.id.front_visa).apply {
            popCallBack = this@IdCardFragment
            tag = REQUEST_VISA_FRONT
            setOnClickListener {
                ensureSelectPhoto(tag as Int)
            }
        }
        requireView().findViewById<PhotoView>(R.id.back_visa).apply {
            popCallBack = this@IdCardFragment
            tag = REQUEST_VISA_BACK
            setOnClickListener {
                ensureSelectPhoto(tag as Int)
            }
        }

        requireView().findViewById<Button>(R.id.nextBtn).apply {
            setOnClickListener {
                onNextClick()
            }
        }

        // launchWhenCreated defers these view updates until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            requireView().findViewById<TextView>(R.id.tv_content).visibility =
                if (openCodFlag) View.VISIBLE else View.GONE
        }
        lifecycleScope.launchWhenCreated {
            requireView().findViewById<TextView>(R.id.error_tip).apply {
                visibility = View.GONE
            }
        }
        // Sets the initial enabled state of Next from the photos already present.
        updateNextButton()

    }

    /**
     * On Android 12 and later the album is opened through the presenter with no runtime permission
     * request; older versions first request camera and storage permissions through the generated
     * check.
     */
    override fun ensureSelectPhoto(pickPhotoId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pickPhotoFromAlbumNewApi(pickPhotoId)
        } else {
            pickPhotoFromAlbumWithPermissionCheck(pickPhotoId)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_idcard_certification
    }

    /**
     * Called by a PhotoView to take a new photo; on Android 13 and later only CAMERA is requested,
     * while older versions also request both storage permissions.
     */
    override fun onPickPhoto(type: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            takePhotoWithPermissionCheck(type)
        } else {
            requestPermissionWithPermissionCheck(type)
        }
    }

    /**
     * Keeps Next in step with any image a PhotoView changes by itself.
     */
    override fun onPhotoChanged() {
        updateNextButton()
    }

    /**
     * Runs only after CAMERA is granted; the request code in type comes back in onActivityResult.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    fun takePhoto(type: Int) {
        FragmentUtils.startCamera(this, type)
    }

    @NeedsPermission(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Same camera start as takePhoto, but gated on camera plus storage permissions for versions
     * before Android 13.
     */
    fun requestPermission(type: Int) {
        FragmentUtils.startCamera(this, type)
    }

    // Nothing to do once granted; a denial shows the permission dialog
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun requestStoragePermission() {
    }

    @NeedsPermission(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Starts the image picker once its permissions are granted; type is the slot's request code.
     */
    fun pickPhotoFromAlbum(type: Int) {
        FragmentUtils.startPickImage(this, type)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun pickPhotoFromAlbumNewApi(type: Int) {
        // Maps the request code to its PhotoView so the presenter can fill the right slot.
        when (type) {
            REQUEST_ID_CARD_FRONT -> {
                presenter.chooseAlbumNewApi(
                    this@IdCardFragment,
                    type,
                    requireView().findViewById<PhotoView>(R.id.front_id_card)
                )
            }
            REQUEST_ID_CARD_BACK -> {
                presenter.chooseAlbumNewApi(
                    this@IdCardFragment,
                    type,
                    requireView().findViewById<PhotoView>(R.id.back_id_card)
                )
            }
            REQUEST_VISA_FRONT -> {
                presenter.chooseAlbumNewApi(
                    this@IdCardFragment,
                    type,
                    requireView().findViewById<PhotoView>(R.id.front_visa)
                )
            }

            REQUEST_VISA_BACK -> {
                presenter.chooseAlbumNewApi(
                    this@IdCardFragment,
                    type,
                    requireView().findViewById<PhotoView>(R.id.back_visa)
                )
            }
            else -> {
                // Any unknown request code falls back to the front ID card view.
                presenter.chooseAlbumNewApi(
                    this@IdCardFragment,
                    type,
                    requireView().findViewById<PhotoView>(R.id.front_id_card)
                )
            }
        }
    }

    /**
     * Each denial or never-ask-again callback shows the same permission warning dialog.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun cameraDenied() {
        showPermissionDialog()
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun cameraNeverAskAgain() {
        showPermissionDialog()
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onStorageDenied() {
        showPermissionDialog()
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun onStorageNeverAskAgain() {
        showPermissionDialog()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Handles three kinds of results: the COD check, images returned as a URI, and images returned
     * as a file path under result code 18.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reached by a real activity result or by onNextClick on success; without data nothing
        // happens.
        if (requestCode == REQUEST_COD_CHECK) {
            if (data != null) {
                val codEnable = data.getBooleanExtra("cod_enable", false)
                presenter.codResult(codEnable)
                // Skip mode ends through presenter.skip, otherwise through afterSucceeded, after
                // codResult has recorded the flag.
                if (arguments?.getBoolean("show_right_text_skip", false) == true) {
                    presenter.skip(_mActivity)
                } else {
                    presenter.afterSucceeded(_mActivity)
                }
            }
        } else if (resultCode != RESULT_IMAGE_PATH) {
            // For any result code other than 18 the image is taken from data.data as a URI string;
            // a result without a URI leaves all views and Next unchanged.
            if (data != null && data.data != null) {
                if (requestCode == REQUEST_ID_CARD_FRONT) {
                    requireView().findViewById<PhotoView>(R.id.front_id_card).setImage(data.data.toString())
                } else if (requestCode == REQUEST_ID_CARD_BACK) {
                    requireView().findViewById<PhotoView>(R.id.back_id_card).setImage(data.data.toString())
                } else if (requestCode == REQUEST_VISA_FRONT) {
                    requireView().findViewById<PhotoView>(R.id.front_visa).setImage(data.data.toString())
                } else if (requestCode == REQUEST_VISA_BACK) {
                    requireView().findViewById<PhotoView>(R.id.back_visa).setImage(data.data.toString())
                }
                // Next is refreshed for any request code with a URI, including ones that match no
                // slot.
                updateNextButton()
            }
        } else {
            // Result code 18 reads the "image_path" extra; when data is null the matching view
            // gets setImage(null), and Next is refreshed either way.
            if (requestCode == REQUEST_ID_CARD_FRONT) {
                requireView().findViewById<PhotoView>(R.id.front_id_card).setImage(data?.getStringExtra("image_path"))
            } else if (requestCode == REQUEST_ID_CARD_BACK) {
                requireView().findViewById<PhotoView>(R.id.back_id_card).setImage(data?.getStringExtra("image_path"))
            } else if (requestCode == REQUEST_VISA_FRONT) {
                requireView().findViewById<PhotoView>(R.id.front_visa).setImage(data?.getStringExtra("image_path"))
            } else if (requestCode == REQUEST_VISA_BACK) {
                requireView().findViewById<PhotoView>(R.id.back_visa).setImage(data?.getStringExtra("image_path"))
            }
            updateNextButton()
        }
    }

    /**
     * Enables Next from the shown document type; it does nothing while the view is gone, since the
     * first lookup is null-safe.
     */
    internal fun updateNextButton() {
        view?.findViewById<RadioButton>(R.id.id_card)?.let {
            if (it.isChecked) {
                // && binds tighter than ||, so a slot is valid when its tips image is hidden, or
                // when its tag under its own id is set and it is marked changed. Example: tips
                // visible, tag set, changed false gives false.
                var valid = (requireView().findViewById<PhotoView>(R.id.front_id_card).tips_image.visibility != View.VISIBLE ||
                        requireView().findViewById<PhotoView>(R.id.front_id_card)
                            .getTag(requireView().findViewById<PhotoView>(R.id.front_id_card).id) != null &&
                        requireView().findViewById<PhotoView>(R.id.front_id_card).changed)

                // Only card type 2 consults the back photo, and only when the front failed, so one
                // valid side is enough; type 3 shows the back but is judged by the front alone.
                if (cardType == TYPE_BEIJING_CARD) {
                    if (!valid) {
                        valid = requireView().findViewById<PhotoView>(R.id.back_id_card).tips_image.visibility != View.VISIBLE ||
                                requireView().findViewById<PhotoView>(R.id.back_id_card)
                                    .getTag(requireView().findViewById<PhotoView>(R.id.back_id_card).id) != null &&
                                requireView().findViewById<PhotoView>(R.id.back_id_card).changed
                    }
                }
                requireView().findViewById<Button>(R.id.nextBtn).isEnabled = valid
            } else {
                // The passport path looks at front_visa alone, with the same rule as the ID card
                // front.
                var valid = requireView().findViewById<PhotoView>(R.id.front_visa).tips_image.visibility != View.VISIBLE ||
                        requireView().findViewById<PhotoView>(R.id.front_visa)
                            .getTag(requireView().findViewById<PhotoView>(R.id.front_visa).id) != null &&
                        requireView().findViewById<PhotoView>(R.id.front_visa).changed

                requireView().findViewById<Button>(R.id.nextBtn).isEnabled = valid
            }
        }
    }

    /**
     * Collects the paths, upload name prefixes and certificate type for the chosen document,
     * validates the number when the field is shown, then uploads and submits in a coroutine tied
     * to the fragment lifecycle.
     */
    private fun onNextClick() {
        if (!updateApprove) {
            val filePath1: String?
            val filePath2: String?

            val idCardType: String
            val showTypeFirst: View
            val showTypeSecond: View
            val certificatesType: String
            val certificatesFlag: Int

            if (requireView().findViewById<RadioButton>(R.id.id_card).isChecked) {
                // idCardType prefixes the first upload's file name and certificatesType both the
                // second upload's name and the submitted type.
                idCardType = "FOID-"
                certificatesType = "BOIC"
                certificatesFlag = CERT_ID_CARD

                filePath1 = requireView().findViewById<PhotoView>(R.id.front_id_card).path
                filePath2 = requireView().findViewById<PhotoView>(R.id.back_id_card).path

                showTypeFirst = requireView().findViewById<PhotoView>(R.id.front_id_card)
                showTypeSecond = requireView().findViewById<PhotoView>(R.id.back_id_card)
            } else {
                idCardType = "PPIP-"
                certificatesType = "TVPP-"
                certificatesFlag = CERT_PASSPORT

                filePath1 = requireView().findViewById<PhotoView>(R.id.front_visa).path
                // An empty second path means TextUtils.isEmpty skips the second upload, so a
                // passport sends one image; a null back ID path is skipped the same way.
                filePath2 = ""
                showTypeFirst = requireView().findViewById<PhotoView>(R.id.front_visa)
                showTypeSecond = requireView().findViewById<PhotoView>(R.id.back_visa)
            }
            // Number checks run only when the field is shown; each failure shows a toast and
            // returns before any dialog or upload starts.
            if (showInput != 0) {
                if (CommonHelper.isTextEmpty(requireView().findViewById<ClearImageEditText>(R.id._certificates_num))) {
                    val message = when (certificatesFlag) {
                        CERT_ID_CARD -> {
                            R.string.please_input_id_card
                        }
                        else -> {
                            R.string.please_input_passport
                        }
                    }
                    Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
                    return
                }
                if (certificatesFlag == CERT_ID_CARD) {
                    val s = requireView().findViewById<ClearImageEditText>(R.id._certificates_num).text.toString()
                    // Exactly 13 digits: "1234567890123" passes, while 12 digits, a space or a
                    // letter fails.
                    val pattern = Pattern.compile("^\\d{13}$")
                    if (!pattern.matcher(s).matches()) {
                        Toast.makeText(requireActivity(), R.string.please_input_id_card, Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                if (certificatesFlag == CERT_PASSPORT) {
                    val s = requireView().findViewById<ClearImageEditText>(R.id._certificates_num).text.toString()
                    // One letter or digit, then 7 to 9 word characters (letters, digits or
                    // underscore), so 8 to 10 in all: "AB1234567" passes, "_AB12345" fails on its
                    // first character.
                    val pattern = Pattern.compile("^[a-zA-Z0-9]\\w{7,9}$")
                    if (!pattern.matcher(s).matches()) {
                        Toast.makeText(requireActivity(), R.string.please_input_passport, Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            }
            // The dialog cannot be dismissed by the user, so it stays until one of the callbacks
            // below dismisses it.
            val dialog = LoadingDialog(_mActivity)
            dialog.setCancelable(false)
            lifecycleScope.launchWhenStarted {
                dialog.show()
                // Both images are compressed and uploaded at once on the IO dispatcher; each name
                // is its prefix, the current time in milliseconds and ".jpg".
                val img1 = async(Dispatchers.IO) {
                    val compressedImage = getImageToByteArray(filePath1, showTypeFirst.id)
                    upload(
                        compressedImage.first,
                        compressedImage.second,
                        3,
                        "${idCardType}${Calendar.getInstance().timeInMillis}.jpg"
                    )
                }
                val img2 = if (!TextUtils.isEmpty(filePath2)) async(Dispatchers.IO) {
                    val compressedImage = getImageToByteArray(filePath2!!, showTypeSecond.id)
                    upload(
                        compressedImage.first,
                        compressedImage.second,
                        3,
                        "${certificatesType}${Calendar.getInstance().timeInMillis}.jpg"
                    )
                } else null
                // Waits for the first upload, then the second if started; a null result is simply
                // left out of the proof list.
                val img1Result = img1.await()
                val img2Result = img2?.await()
                // With no number field and a known mobile, the uploads are not passed on; only the
                // security-question query runs, and either callback closes the dialog, an error
                // also showing a toast.
                if (showInput == 0 && customerMobile != null) {
                    queryBySecurityQuestion(_mActivity, customerMobile, {
                        dialog.dismiss()
                    }, {
                        dialog.dismiss()
                        showToast(it)
                    })
                } else {
                    // Submits the typed number, type, flag and uploaded proofs; on error the
                    // dialog closes and the message goes to the error tip.
                    payPresenter.idCardSensitive(
                        requireView().findViewById<ClearImageEditText>(R.id._certificates_num).text.toString(),
                        certificatesType,
                        certificatesFlag,
                        ArrayList<ProofFileDTO>().apply {
                            img1Result?.let { this@apply.add(it) }
                            img2Result?.let { this@apply.add(it) }
                        },
                        onSuccess = {
                            dialog.dismiss()
                            Intent().apply {
                                putExtra("cod_enable", it)
                            }.also {
                                // Success reuses the COD branch of onActivityResult, putting the
                                // returned value under "cod_enable".
                                onActivityResult(REQUEST_COD_CHECK, Activity.RESULT_OK, it)
                            }
                        },
                        onError = {
                            dialog.dismiss()
                            showErrorTip(it?.message ?: "")
                        }
                    )
                }
            }
        } else {
            // Same checks and uploads as above, plus entries read from PhotoView tags.
            val filePath1: String?
            val filePath2: String?
            var filePath3: String? = ""

            val idCardType: String
            val showTypeFirst: View
            val showTypeSecond: View
            val certificatesType: String
            var faceCheckMethod: String? = null
            var livenessImgKey: String? = null
            var deviceInfo: String? = null

            val certificatesFlag: Int

            if (requireView().findViewById<RadioButton>(R.id.id_card).isChecked) {
                idCardType = "FOID-"
                certificatesType = "BOIC"
                certificatesFlag = CERT_ID_CARD

                filePath1 = requireView().findViewById<PhotoView>(R.id.front_id_card).path
                filePath2 = requireView().findViewById<PhotoView>(R.id.back_id_card).path

                showTypeFirst = requireView().findViewById<PhotoView>(R.id.front_id_card)
                showTypeSecond = requireView().findViewById<PhotoView>(R.id.back_id_card)

                // The front view's tag under its own id, read as a String, becomes the type 11
                // entry; any non-String tag gives null and is left out.
                faceCheckMethod =
                    requireView().findViewById<PhotoView>(R.id.front_id_card)
                        .getTag(requireView().findViewById<PhotoView>(R.id.front_id_card).id) as? String
                filePath3 =
                    requireView().findViewById<PhotoView>(R.id.back_id_card)
                        .getTag(requireView().findViewById<PhotoView>(R.id.back_id_card).id) as? String
                // Tags stored under R.id.tag_name on the front and back views supply the type 12
                // and type 4 entries.
                livenessImgKey =
                    requireView().findViewById<PhotoView>(R.id.front_id_card).getTag(R.id.tag_name) as? String
                deviceInfo =
                    requireView().findViewById<PhotoView>(R.id.back_id_card).getTag(R.id.tag_name) as? String
            } else {
                idCardType = "PPIP-"
                certificatesType = "TVPP-"
                certificatesFlag = CERT_PASSPORT
                filePath1 = requireView().findViewById<PhotoView>(R.id.front_visa).path
                filePath2 = ""

                showTypeFirst = requireView().findViewById<PhotoView>(R.id.front_visa)
                showTypeSecond = requireView().findViewById<PhotoView>(R.id.back_visa)

                // On the passport path only front_visa supplies tag values, and deviceInfo is set
                // to a non-null empty string, so its type 4 entry is still added.
                faceCheckMethod =
                    requireView().findViewById<PhotoView>(R.id.front_visa)
                        .getTag(requireView().findViewById<PhotoView>(R.id.front_visa).id) as? String
                filePath3 = ""
                livenessImgKey =
                    requireView().findViewById<PhotoView>(R.id.front_visa).getTag(R.id.tag_name) as? String
                deviceInfo = ""
            }


            // Validation identical to the other branch, with the same early returns before Next is
            // disabled.
            if (showInput != 0) {
                if (CommonHelper.isTextEmpty(requireView().findViewById<ClearImageEditText>(R.id._certificates_num))) {
                    val message = when (certificatesFlag) {
                        CERT_ID_CARD -> {
                            R.string.please_input_id_card
                        }
                        else -> {
                            R.string.please_input_passport
                        }
                    }
                    Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
                    return
                }
                if (certificatesFlag == CERT_ID_CARD) {
                    val s = requireView().findViewById<ClearImageEditText>(R.id._certificates_num).text.toString()
                    val pattern = Pattern.compile("^\\d{13}$")
                    if (!pattern.matcher(s).matches()) {
                        Toast.makeText(requireActivity(), R.string.please_input_id_card, Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                if (certificatesFlag == CERT_PASSPORT) {
                    val s = requireView().findViewById<ClearImageEditText>(R.id._certificates_num).text.toString()
                    val pattern = Pattern.compile("^[a-zA-Z0-9]\\w{7,9}$")
                    if (!pattern.matcher(s).matches()) {
                        Toast.makeText(requireActivity(), R.string.please_input_passport, Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            }

            // This path shows no loading dialog, so the Next button stays disabled until a
            // callback runs.
            requireView().findViewById<Button>(R.id.nextBtn).isEnabled = false
            // Same parallel upload as above, but nothing is shown while it runs.
            lifecycleScope.launchWhenStarted {
                val img1 = async(Dispatchers.IO) {
                    val compressedImage = getImageToByteArray(filePath1, showTypeFirst.id)
                    upload(
                        compressedImage.first,
                        compressedImage.second,
                        3,
                        "${idCardType}${Calendar.getInstance().timeInMillis}.jpg"
                    )
                }
                val img2 = if (!TextUtils.isEmpty(filePath2)) async(Dispatchers.IO) {
                    val compressedImage = getImageToByteArray(filePath2!!, showTypeSecond.id)
                    upload(
                        compressedImage.first,
                        compressedImage.second,
                        3,
                        "${certificatesType}${Calendar.getInstance().timeInMillis}.jpg"
                    )
                } else null
                val img1Result = img1.await()
                val img2Result = img2?.await()

                // Both callbacks recompute Next from the photos rather than setting it to true, so
                // Next stays disabled if no slot is valid.
                if (showInput == 0 && customerMobile != null) {
                    queryBySecurityQuestion(_mActivity, customerMobile, {
                        updateNextButton()
                    }, {
                        updateNextButton()
                        showToast(it)
                    })
                } else {
                    payPresenter.idCardSensitive(
                        requireView().findViewById<ClearImageEditText>(R.id._certificates_num).text.toString(),
                        certificatesType,
                        certificatesFlag,
                        ArrayList<ProofFileDTO>().apply {
                            // Entries go in a fixed order: first image, tag entries typed 12, 11
                            // and 4 when non-null, then the second image.
                            img1Result?.let { this@apply.add(it) }
                            livenessImgKey?.let {
                                this@apply.add(
                                    ProofFileDTO(
                                        path = it,
                                        type = 12
                                    )
                                )
                            }
                            faceCheckMethod?.let {
                                this@apply.add(
                                    ProofFileDTO(
                                        path = it,
                                        type = 11
                                    )
                                )
                            }
                            deviceInfo?.let {
                                this@apply.add(
                                    ProofFileDTO(
                                        path = it,
                                        type = 4
                                    )
                                )
                            }
                            img2Result?.let { this@apply.add(it) }
                        },
                        onSuccess = {
                            updateNextButton()
                            Intent().apply {
                                putExtra("cod_enable", it)
                            }.also {
                                // As in the other branch, success finishes through the COD case of
                                // onActivityResult.
                                onActivityResult(REQUEST_COD_CHECK, Activity.RESULT_OK, it)
                            }
                        },
                        onError = {
                            updateNextButton()
                            showErrorTip(it?.message ?: "")
                        }
                    )
                }
            }
        }
    }

    /**
     * Returns silently when the fragment has no context; the confirm button only closes the
     * dialog.
     */
    private fun showPermissionDialog() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(context.resources.getString(R.string.warning))
            .setMessage(context.getString(R.string.permission))
            .setPositiveButton(context.getString(R.string.confirm), EmptyDialogClickListener())
            .show()
    }

    /**
     * Quietly skips the toast when the fragment is detached.
     */
    private fun showToast(msg: String) {
        val context = context ?: return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the error tip and makes a tap on it show the message; a null error gives an empty
     * message.
     */
    private fun showErrorTip(msg: String) {
        view?.findViewById<TextView>(R.id.error_tip)?.apply {
            visibility = View.VISIBLE
            setOnClickListener { showToast(msg) }
        }
    }

}
