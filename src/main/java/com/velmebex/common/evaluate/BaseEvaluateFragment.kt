/*
 * Shows a bottom-anchored dialog in which a user rates a courier with one to five stars, optional
 * tags, free text and photos, and can mark the rating as a complaint. The same dialog can also
 * show an earlier rating read-only through displayEvaluateInfo. onCreateDialog binds the layout
 * and calls onViewPrepared, which reads the arguments, fills the courier header, requests the
 * label list, installs the adapters and registers listeners. Star changes and the complaint switch
 * choose a tag list from labelData through setTips. getSelectedLabelList rebuilds the same choice
 * from mStarNum, isAbnormal, isPickup and isComplaints, so the two must branch alike. Submitting
 * uploads any photo that has no object key before the rating body is sent.
 */
package com.velmebex.common.evaluate

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Switch
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.velmebex.common.CommonHelper
import com.velmebex.common.evaluate.adapter.ImageRecyclerAdapter
import com.velmebex.common.evaluate.data.DeliveryEvaluateBody
import com.velmebex.common.evaluate.data.EvaluateImage
import com.velmebex.common.evaluate.data.EvaluateInfoData
import com.velmebex.common.evaluate.data.EvaluateLabelData
import com.velmebex.common.evaluate.data.ImagePreItem
import com.velmebex.common.evaluate.data.LabelItemData
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.enterpriseuser.record.RecordItemData
import com.velmebex.express.R
import com.velmebex.express.base.image.TakePhotoContract
import com.velmebex.express.image.GlideImageLoader
import com.velmebex.express.image.ImageDisplayActivity
import com.velmebex.utils.clickWithTrigger
import com.velmebex.utils.dismissSafely
import com.velmebex.widget.flowlayout.FlowLayout
import com.velmebex.widget.flowlayout.TagFlowLayout
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.titlebar.TitleBar
import com.hedgehog.ratingbar.RatingBar
import com.lzy.imagepicker.bean.ImageItem
import app.util4.AppUrlHelper
import com.lzy.imagepicker.ImagePicker
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast
import app.dialog.LoadingDialog
import app.net.util.NetClientUtils
import org.jetbrains.anko.AndroidAlertBuilder
import org.jetbrains.anko.doAsync
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions
import statistics.StatisticsHelper
import com.velmebex.express.databinding.FragmentEvaluateBinding
import app.binding.RetrofitBuilder
import app.widget.tag.OnTagSelectListener
import app.widget.tag.TagAdapter
import app.imaging.ViewFinder
import java.io.File
import java.lang.ref.SoftReference
import retrofit2.converter.gson.GsonConverterFactory

@RuntimePermissions
open class BaseEvaluateFragment : DialogFragment() {

    /**
     * Assigned in onCreateDialog just before onViewPrepared runs; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEvaluateBinding
    /**
     * Read from the "OrderListData" argument; it wins over recordItemData for the header, and it
     * is the only source of the abnormal state.
     */
    var orderListData: OrderListData? = null
    var recordItemData: RecordItemData? = null
    /**
     * Used as the file-name prefix for camera shots; it stays empty until the add-photo slot sets
     * it to CACHE_PREFIX, and an empty prefix would make names start with "_".
     */
    var mCachePrefix: String = ""
    /**
     * Taken from the STATE argument, defaulting to false; when true, the label list is requested
     * as KIT_CANCELED whatever the other flags say.
     */
    var state: Boolean = false
    /**
     * Within this class it is only dismissed in onDismiss; the submit button builds its own
     * LoadingDialog and passes it down instead of storing it here.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Chooses the RECEIPT label lists when true and the PIE lists when false, in setTips,
     * getSelectedLabelList, the switch listener and getLabelList.
     */
    var isPickup = true
    //是否评价标签可用 客户投诉可用
    var isEvaluate = true
    /**
     * Sent as the key in DeliveryEvaluateBody; it keeps its empty default unless a non-empty
     * SUBMIT_KEY argument is given.
     */
    var mOrderOrPnoKey: String = ""
    /**
     * Null until the label list arrives; while it is null, setTips leaves the tags alone,
     * judgeSubmitEnable does nothing and getSelectedLabelList returns an empty list.
     */
    internal var labelData: EvaluateLabelData? = null

    /**
     * Called after a successful submission with the "position" argument, or 0 when that key is
     * absent, because Bundle.getInt defaults to 0.
     */
    var callBack: CommitSuccess? = null

    /**
     * Last rating passed through setTips, truncated to an int; it stays 0 before any rating, and 0
     * selects no label list, so no tag ids are sent.
     */
    var mStarNum = 0

    /**
     * True when orderListData.state is 6, 7 or 8; it then forces the abnormal_bad list at every
     * star level.
     */
    var isAbnormal = false

    /**
     * Mirrors the complaint switch and is sent in the body; for 4 or 5 stars it replaces the good
     * list with the bad one.
     */
    var isComplaints = false

    companion object {

        /**
         * Serves both as the statistics page name and as the camera file-name prefix.
         */
        private const val CACHE_PREFIX = "evaluate"

        /**
         * The four type strings below are the only values getLabelList passes to the typed label
         * request.
         */
        const val ABNORMAL = "ABNORMAL"

        const val PIE = "PIE"

        const val RECEIPT = "RECEIPT"

        const val KIT_CANCELED = "KIT_CANCELED"

        const val SUBMIT_KEY = "submitKey"

        const val STATE = "state"

    }

    /**
     * Bundle.getFloat returns 0f for a missing key, so this branch runs whenever arguments exist.
     * For example, without "chooseStarNumber" it calls setStar(0f), and setTips(0f) sets mStarNum
     * to 0 and leaves the label text unchanged. Only null arguments skip it.
     */
    internal fun getChooseStarNumber() {
        val chooseStarNumber = arguments?.getFloat("chooseStarNumber")
        if (chooseStarNumber != null) {
            binding.chooseStar?.setStar(chooseStarNumber)
            setTips(chooseStarNumber)
            judgeSubmitEnable()
            binding.titleBar.tvTitle.setText(R.string.evaluate_courier)
            binding.root.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No-title Holo dialog style; onStart later stretches the window to full size and pins it
        // to the bottom.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth)
        StatisticsHelper.beginPage(CACHE_PREFIX)
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun onCameraPermissionDenied() {
        // Shows only an explanatory alert; it does not request the permission again.
        openCameraRequireDialog()
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun onCameraPermissionNeverAsk() {
        // Once the user picks "never ask again", the only response is this single-button alert,
        // and the camera is not opened.
        requireActivity().alert(getString(R.string.startCameraPermissionHint), resources.getString(R.string.warning)) {
            (this as AndroidAlertBuilder).positiveButton(getString(R.string.confirm)) { }
        }.show()
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onWriteStoragePermissionNeverAsk() {
        requireActivity().alert(getString(R.string.reject_tip), resources.getString(R.string.warning)) {
            (this as AndroidAlertBuilder).positiveButton(getString(R.string.confirm)) { }
        }.show()
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Inflates the layout, checks the required child views one at a time, then binds, runs
     * onViewPrepared and wraps the root view as the custom view of an alert dialog. onViewPrepared
     * runs before the dialog exists, so getDialog() is still null inside it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.fragment_evaluate, null, false)
        // 逐个查找布局中必需的控件，缺少时抛出异常
        var id = R.id.TagChoose
        // The labelled run block returns null at the first missing view;
        // FragmentEvaluateBinding.bind is reached only after every check passes.
        val binding = run bind@{
            val tagChoose = ViewFinder.findChildViewById(id, view) as TagFlowLayout? ?: return@bind null
            id = R.id.chooseLabelTitle
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
            id = R.id.chooseStar
            val chooseStar = ViewFinder.findChildViewById(id, view) as RatingBar? ?: return@bind null
            id = R.id.cl_bottom_container
            ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@bind null
            id = R.id.cl_container_0
            ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@bind null
            id = R.id.cl_container_1
            ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@bind null
            id = R.id.cl_container_2
            ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@bind null
            id = R.id.cl_container_3
            ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@bind null
            id = R.id.evaluateLabelText
            val evaluateLabelText = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
            id = R.id.hint_text
            val hintText = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
            id = com.youth.banner.R.id.icon
            val icon = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@bind null
            id = R.id.imageListView
            val imageListView = ViewFinder.findChildViewById(id, view) as RecyclerView? ?: return@bind null
            id = R.id.inputEvaluateText
            val inputEvaluateText = ViewFinder.findChildViewById(id, view) as ClearImageEditText? ?: return@bind null
            // This is a cast rather than a lookup, so a layout whose root is not a
            // ConstraintLayout throws ClassCastException here instead of the descriptive
            // exception.
            val root = view as ConstraintLayout
            id = R.id.staff_info
            val staffInfo = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
            id = R.id.submitEvaluate
            val submitEvaluate = ViewFinder.findChildViewById(id, view) as TextView? ?: return@bind null
            id = R.id.switch_ev
            val switchEv = ViewFinder.findChildViewById(id, view) as Switch? ?: return@bind null
            id = R.id.titleBar
            val titleBar = ViewFinder.findChildViewById(id, view) as TitleBar? ?: return@bind null
            FragmentEvaluateBinding.bind(view)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        this.binding = binding
        onViewPrepared()
        return requireActivity().alert {
            (this as AndroidAlertBuilder).customView = this@BaseEvaluateFragment.binding.root
        }.build()
    }

    /**
     * Besides dismissing any stored loading dialog, it removes the fragment with
     * commitAllowingStateLoss, so a dismissal after the state is saved does not throw and the
     * fragment is not kept by its manager.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        loadingDialog?.dismiss()
        val manager = fragmentManager
        if (manager != null) {
            val transaction = manager.beginTransaction()
            transaction.remove(this)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * The window exists only once the dialog is shown, so sizing is done here: it is stretched to
     * full width and height, given a transparent background so only the custom view shows, and
     * pinned to the bottom.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            val window: Window? = dialog.getWindow()
            window?.setLayout(width, height)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // attrs stays null only when the window is null, and then the safe call below skips
            // setAttributes.
            var attrs: WindowManager.LayoutParams? = null
            if (window != null) {
                attrs = window.attributes
            }
            if (attrs != null) {
                attrs.gravity = Gravity.BOTTOM
            }
            window?.setAttributes(attrs)
        }
    }

    /**
     * Order matters: the arguments must be read before setWhichStatus, which needs orderListData,
     * and before getLabelList, which needs state and isAbnormal. The image adapter must be
     * installed before initListener, which looks it up from the RecyclerView.
     */
    open fun onViewPrepared() {
        val submitKey = arguments?.getString(SUBMIT_KEY)
        state = arguments?.getBoolean(STATE, false) ?: false
        arguments?.let {
            // Nullable casts turn a missing key into null, but a value of another type throws
            // ClassCastException.
            orderListData = it.getSerializable("OrderListData") as OrderListData?
            recordItemData = it.getSerializable("RecordItemData") as RecordItemData?
        }
        if (orderListData != null) {
            // String concatenation on nullable fields prints "null"; for example, a null name with
            // id 7 shows "null (7)".
            binding.staffInfo.text = orderListData?.staff_info_name + " (" + orderListData?.staff_info_id + ")"
            // The avatar is centre-cropped and then circle-cropped, with a fixed drawable
            // placeholder shown while it loads.
            Glide.with(this).load(orderListData?.avatar_path).centerCrop()
                .placeholder(2131230940)
                .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.icon)
        } else if (recordItemData != null) {
            binding.staffInfo.text = recordItemData?.staff_info_name + " (" + recordItemData?.staff_info_id + ")"
            Glide.with(this).load(recordItemData?.avatar_path).centerCrop()
                .placeholder(2131230940)
                .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.icon)
        }
        if (submitKey?.isNotEmpty() == true) {
            mOrderOrPnoKey = submitKey
        }
        setWhichStatus()
        getLabelList()
        // adapter is created when the fragment is constructed, so it is non-null here unless
        // something has reassigned it.
        binding.TagChoose.adapter = adapter
        binding.imageListView.adapter = ImageRecyclerAdapter()
        binding.imageListView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        initListener()
    }

    //设置投诉状态
    private fun setWhichStatus() {
        // When orderListData is null, isAbnormal keeps its current value rather than being reset
        // to false.
        if (orderListData != null) {
            isAbnormal = orderListData?.state==6 || orderListData?.state==7 || orderListData?.state==8
        }
    }

    //初始化点击事件
    private fun initListener() {
        // dismiss() leads to onDismiss, which also removes this fragment from its manager.
        binding.titleBar.back.setOnClickListener {
            dismiss()
        }
        // The hint depends only on the rating (4 or more uses the first text), but tags and the
        // submit state are refreshed only while isEvaluate is true.
        binding.chooseStar.setOnRatingChangeListener { ratingCount ->
            binding.inputEvaluateText.hint = if (ratingCount >= 4) {
                resources.getString(R.string.evaluate_hint_1)
            } else {
                resources.getString(R.string.evaluate_hint_2)
            }
            if (isEvaluate) {
                setTips(ratingCount)
                judgeSubmitEnable()
            }
        }
        // ImagePicker is a process-wide singleton, so this loader also applies to every other
        // screen that uses the picker.
        ImagePicker.getInstance().imageLoader = GlideImageLoader()
        // A safe cast, so with any other adapter type no photo listener is attached.
        val imageAdapter = binding.imageListView.adapter as? ImageRecyclerAdapter
        imageAdapter?.setOnclickListener(object : ImageRecyclerAdapter.OnClickListener {
                override fun toChoosePhoto() {
                    // Setting the prefix here gives camera shots names of the form
                    // "evaluate_<millis>.jpg".
                    mCachePrefix = CACHE_PREFIX
                    choosePop()
                }

                override fun toDisplayBigImage(
                    position: Int,
                    imageItem: EvaluateImage
                ) {
                    // Items that have neither a local file nor a remote key are not opened.
                    if (imageItem.fileUri == null && imageItem.image_url_key == null) return
                    //查看大图
                    val intent = Intent(ExpressApplication.instance!!.applicationContext, ImageDisplayActivity::class.java)
                    //图片数据通过intent传递
                    val imageList = imageAdapter.getImageList()
                    // Each item uses its local file path when it has one, otherwise its key. For
                    // example, [local /cache/a.jpg, remote k1] tapped at 1 sends paths
                    // ["/cache/a.jpg", "k1"] with position 1.
                    val converted = imageList.map { item ->
                        ImageItem().apply {
                            this.path = item.fileUri?.path ?: item.image_url_key
                        }
                    }
                    intent.putExtra("extra_image_items", ArrayList(converted))
                    intent.putExtra("selected_image_position", position)
                    intent.putExtra("extra_from_items", true)
                    intent.putExtra("isDisplay", true)
                    startActivity(intent)
                }
            })
        // Each accepted click shows a loading dialog that cannot be cancelled and hands it to
        // toEvaluate; every path that follows must dismiss it, or the screen stays blocked.
        binding.submitEvaluate.clickWithTrigger(
            2000
        ) {
            val dialog = LoadingDialog(requireActivity())
            dialog.setCancelable(false)
            dialog.show()
            toEvaluate(dialog)
        }
        // Once labels are loaded, turning the switch on shows the bad list for the current
        // category whatever the rating, and turning it off lets setTips restore the list for
        // mStarNum. The submit state is refreshed in both cases.
        binding.switchEv.setOnCheckedChangeListener { _, isChecked ->
            isComplaints = isChecked
            val labelData = labelData
            if (labelData != null) {
                if (isComplaints) {
                    //投诉显示坏评标签
                    if (isAbnormal) {
                        adapter?.setData(labelData.abnormal_bad)
                    } else if (isPickup) {
                        adapter?.setData(labelData.receipt_bad)
                    } else {
                        adapter?.setData(labelData.pie_bad)
                    }
                } else {
                    setTips(mStarNum.toFloat())
                }
            }
            judgeSubmitEnable()
        }
        // Abnormal orders (state 6, 7 or 8) get the switch checked and locked. Because the
        // listener above is already registered, checking it runs the listener as well;
        // isComplaints is then also set directly.
        if (orderListData != null){
            if (orderListData?.state==6 || orderListData?.state==7 || orderListData?.state==8){
                isAbnormal = true
                binding.switchEv.isChecked = true
                binding.switchEv.isEnabled =false
                isComplaints = true
            }else{
                isAbnormal = false
                binding.switchEv.isEnabled =true
            }
        }

    }

    /**
     * With labels loaded, submitting is allowed only while the complaint switch is off; before the
     * labels arrive, the button's state is left untouched.
     */
    internal fun judgeSubmitEnable() {
        if (labelData != null) {
            binding.submitEvaluate.isEnabled = !isComplaints
        }
    }

    /**
     * Creates the MediaStore row before the camera starts, so the camera writes into that Uri. On
     * API 29 and later the row gets RELATIVE_PATH DCIM/Pictures; earlier versions get an absolute
     * DATA path in the public Pictures folder, which is why storage permission is requested too.
     * If insert returns null, nothing is launched.
     */
    @NeedsPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun takePhoto() {
        val contentValues = ContentValues()
        val imageFileName = "${mCachePrefix}_${System.currentTimeMillis()}.jpg"
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName)
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Pictures")
        } else {
            @Suppress("DEPRECATION")
            val imagePath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), imageFileName).absolutePath
            contentValues.put(MediaStore.Images.Media.DATA, imagePath)
        }
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
        
        val fileUri = requireActivity().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        if (fileUri != null) {
            mTakePictureLauncher.launch(fileUri)
        }
    }

    /**
     * Same body as takePhoto but guarded by CAMERA only; the popup uses it on API 33 and later.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    fun takePhotoNew() {
        val contentValues = ContentValues()
        val imageFileName = "${mCachePrefix}_${System.currentTimeMillis()}.jpg"
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName)
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Pictures")
        } else {
            @Suppress("DEPRECATION")
            val imagePath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), imageFileName).absolutePath
            contentValues.put(MediaStore.Images.Media.DATA, imagePath)
        }
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
        
        val fileUri = requireActivity().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        if (fileUri != null) {
            mTakePictureLauncher.launch(fileUri)
        }
    }

    private fun openCameraRequireDialog() {
        // Shown from the denied handler as a single-button notice.
        requireActivity().alert(getString(R.string.needCameraPermission), resources.getString(R.string.warning)) {
            (this as AndroidAlertBuilder).positiveButton(getString(R.string.confirm)) { }
        }.show()
    }

    /**
     * Registered during construction, as registerForActivityResult requires before the fragment is
     * created. Uri.EMPTY is treated as "no photo"; any other Uri is handed to takePictureResult in
     * a coroutine that waits until the fragment is at least CREATED.
     */
    private val mTakePictureLauncher = registerForActivityResult(TakePhotoContract()) { uri: Uri ->
        if (uri != Uri.EMPTY) {
            lifecycleScope.launchWhenCreated {
                takePictureResult(uri)
            }
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun chooseAlbumOld() {
        // Legacy gallery pick of the images collection, used below API 31 together with the
        // storage permission check.
        val intent = Intent(
            Intent.ACTION_PICK,
            null
        ).setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )
        mChooseAlbumLauncher.launch(intent)
    }

    private val mChooseAlbumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data?.data
            if (data != null) {
                 lifecycleScope.launchWhenCreated {
                    chooseAlbumResult(data)
                }
            }
        }
    }

    /**
     * Held softly so the popup can be reclaimed under memory pressure; choosePop rebuilds it when
     * the reference is cleared.
     */
    private var softReferenceSelect: SoftReference<PopupWindow>? = null

    /**
     * The first call, or a call after the popup was reclaimed, builds and shows it (initCommon
     * shows it immediately); later calls toggle it between showing and dismissed.
     */
    fun choosePop() {
        if (softReferenceSelect?.get() == null) {
            initChoosePop()
        } else {
            val mPopWindow = softReferenceSelect?.get() ?: return
            if (mPopWindow.isShowing) {
                mPopWindow.dismiss()
            } else {
                showPop(mPopWindow)
            }
        }
    }

    private fun initChoosePop() {
        val view = LayoutInflater.from(activity).inflate(R.layout.pop_choose, null)
        val dm = Resources.getSystem().displayMetrics
        // 160dp is converted with the system display metrics; for example, a density of 2.0 gives
        // 320 px, with the popup as wide as the screen.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160F, dm).toInt()
        val mPopWindow = PopupWindow(
            view,
            resources.displayMetrics.widthPixels,
            px
        )
        softReferenceSelect = SoftReference(mPopWindow)
        initCommon(mPopWindow, view)
        view.findViewById<Button>(R.id.btn_take_photo).setOnClickListener {
            // API 33 and later request only the camera; older versions also request storage, since
            // takePhoto writes a DATA path there. The popup closes right after the request, not
            // when the photo returns.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                takePhotoNewWithPermissionCheck()
            } else {
                takePhotoWithPermissionCheck()
            }
            mPopWindow.dismiss()
        }
        view.findViewById<Button>(R.id.btn_choose_album).setOnClickListener {
            // API 31 and later use the system photo picker, which needs no permission; older
            // versions fall back to the ACTION_PICK intent behind a storage check.
            if (Build.VERSION.SDK_INT >= 31) {
                chooseAlbum()
            } else {
                chooseAlbumOldWithPermissionCheck()
            }
            mPopWindow.dismiss()
        }
    }

    private fun showPop(mPopWindow: PopupWindow) {
        mPopWindow.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Besides shared setup, this shows the popup at once. Focus, outside touch and a background
     * together let a tap outside dismiss it.
     */
    private fun initCommon(mPopWindow: PopupWindow, view: View) {
        mPopWindow.isOutsideTouchable = true
        mPopWindow.isFocusable = true
        val colorDrawable = resources.getDrawable(R.drawable.transparent_bg)
        mPopWindow.setBackgroundDrawable(colorDrawable)
        mPopWindow.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
        mPopWindow.setOnDismissListener { }
        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener { mPopWindow.dismiss() }
    }

    /**
     * The picked image is copied into the cache directory and added as a file Uri, with no object
     * key yet, so submitting will upload it first. A null Uri or a failed copy adds nothing.
     */
    val pickMedia: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            uri?.let {
                val file = getFileFromUri(ExpressApplication.instance!!, it)
                if (file != null) {
                    val fileUri = Uri.fromFile(file)
                    val adapter = binding.imageListView.adapter
                    if (adapter is ImageRecyclerAdapter) {
                        adapter.setItemImage(EvaluateImage(fileUri, null, null))
                    }
                }
            }
        }

    fun chooseAlbum(){
        pickMedia.launch(PickVisualMediaRequest.Builder().apply {
            setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
        }.build())
    }

    //获取图片文件
     fun getFileFromUri(context: Context, uri: Uri): File? {
        return try {
            val contentResolver = context.contentResolver
            val mimeType = contentResolver.getType(uri)
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "jpg"
            val fileName = "temp_media_${System.currentTimeMillis()}.$extension"
            val file = File(context.cacheDir, fileName)
            contentResolver.openInputStream(uri)?.use { inputStream ->
                file.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    //提交后消失成功回调
    fun submitSuccess() {
        // A null context means the fragment is no longer attached, so no dismiss, toast or
        // callback happens then.
        if (context == null) return
        dismiss()
        toast(R.string.commit_success)
        arguments?.let {
            callBack?.commit(it.getInt("position"))
        }
    }


    //初始化标签管理类
    var adapter: TagAdapter<Any>? =
        object : TagAdapter<Any>(mutableListOf<Any>()) {
            override fun getView(parent: FlowLayout, position: Int, t: Any): View {
                // The tag layout's root must be a TextView for this cast to hold.
                val tv = LayoutInflater.from(parent.context).inflate(
                    R.layout.view_tag_layout,
                    null
                ) as TextView
                if (!isEvaluate) {
                    // The corner background is applied only when isEvaluate is false.
                    tv.setBackgroundResource(R.drawable.shape_tag_corner)
                }
                tv.text = (t as LabelItemData).name
                return tv
            }
        }.apply {
            callBack = object : OnTagSelectListener {
                override fun onSelect(position: Int) {
                    lifecycleScope.launchWhenStarted {
                        onSelectDelayed()
                    }
                }

                override fun onDisSelect(position: Int) {
                    lifecycleScope.launchWhenStarted {
                        onDisSelectDelayed()
                    }
                }
            }
        }

    /**
     * Empty hook that subclasses can override to load an existing rating, for example one later
     * shown through displayEvaluateInfo.
     */
    open fun getEvaluateInfo() {
    }

    /**
     * Turns the dialog into a read-only view of an earlier rating and returns at once when the
     * fragment is detached or not added. Each category name becomes a tag with id -1, and every
     * tag is preselected; for example, ["Late","Rude"] gives tags at 0 and 1 with selection {0,1}.
     */
    fun displayEvaluateInfo(data: EvaluateInfoData) {
        if (isDetached || !isAdded) return
        val labelList = ArrayList<Any>()
        val selectedSet = LinkedHashSet<Int>()
        var index = 0
        val categoriesNames = data.categories_names
        if (categoriesNames != null) {
            for (name in categoriesNames) {
                labelList.add(LabelItemData(-1, name))
                selectedSet.add(index)
                index++
            }
        }
        adapter?.setData(labelList)
        if (labelList.isEmpty()) {
            binding.TagChoose.visibility = View.GONE
        } else {
            val tagLayout = binding.TagChoose
            tagLayout.selectedList.clear()
            tagLayout.populateTags()
        }
        if (orderListData != null) {
            binding.staffInfo.text = orderListData?.staff_info_name + " (" + orderListData?.staff_info_id + ")"
            Glide.with(this).load(orderListData?.avatar_path).centerCrop()
                .placeholder(2131230940)
                .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.icon)
        } else if (recordItemData != null) {
            binding.staffInfo.text = recordItemData?.staff_info_name + " (" + recordItemData?.staff_info_id + ")"
            Glide.with(this).load(recordItemData?.avatar_path).centerCrop()
                .placeholder(2131230940)
                .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.icon)
        }
        binding.hintText.text = getString(R.string.you_have_complained_about_the_courier)
        adapter?.setSelectedList(*selectedSet.toIntArray())
        binding.TagChoose.setDisplay(false)
        binding.chooseStar.setStar(data.star_level.toFloat())
        // Applies the stored rating to the satisfaction text and to mStarNum.
        setTips(data.star_level.toFloat())
        // The complaint hint appears only when the stored rating was a complaint, and the switch
        // is hidden in this mode.
        binding.hintText.visibility = if (data.complaints) View.VISIBLE else View.GONE
        binding.switchEv.visibility = View.GONE
        binding.chooseStar.setmClickable(false)
        binding.titleBar.tvTitle.setText(R.string.seeEvaluate)
        // An empty description hides the text box; otherwise the text is shown and cannot be
        // focused, so it cannot be edited.
        if (TextUtils.isEmpty(data.description)) {
            binding.inputEvaluateText.visibility = View.GONE
        } else {
            binding.inputEvaluateText.setText(data.description)
            binding.inputEvaluateText.isFocusable = false
            binding.inputEvaluateText.isFocusableInTouchMode = false
        }
        // A null image_dtos maps to null and goes to the else branch with an empty list, while an
        // empty list hides the image row.
        val images = data.image_dtos?.map { item ->
            EvaluateImage(null, item.object_key, item.object_url)
        }
        if (images != null && images.isEmpty()) {
            binding.imageListView.visibility = View.GONE
        } else {
            val imageAdapter = binding.imageListView.adapter as? ImageRecyclerAdapter
            if (imageAdapter != null) {
                val displayList = ArrayList<EvaluateImage>()
                displayList.addAll(images ?: ArrayList())
                imageAdapter.displayImage(displayList)
            }
        }
        // Hidden last so no read-only view can be submitted.
        binding.submitEvaluate.visibility = View.GONE
        binding.root.visibility = View.VISIBLE
    }

    //选中标签列表
    fun getSelectedLabelList(): ArrayList<Int> {
        val list = arrayListOf<Int>()
        if (labelData != null) {
            val totalData = ArrayList<LabelItemData>()
            val labelData = labelData
            // mStarNum of 0 or outside 1 to 5 matches no branch and yields an empty id list.
            when (mStarNum) {
                1, 2, 3 -> {
                    if (labelData != null) {
                        if (isAbnormal) {
                            totalData.addAll(labelData.abnormal_bad)
                        } else if (isPickup) {
                            totalData.addAll(labelData.receipt_bad)
                        } else {
                            totalData.addAll(labelData.pie_bad)
                        }
                    }
                }
                4, 5 -> {
                    if (labelData != null) {
                        if (isAbnormal) {
                            totalData.addAll(labelData.abnormal_bad)
                        } else if (isPickup) {
                            if (isComplaints) {
                                totalData.addAll(labelData.receipt_bad)
                            } else {
                                totalData.addAll(labelData.receipt_good)
                            }
                        } else {
                            if (isComplaints) {
                                totalData.addAll(labelData.pie_bad)
                            } else {
                                totalData.addAll(labelData.pie_good)
                            }
                        }
                    }
                }
            }
            val selectedList = binding.TagChoose.selectedList
            for (i in totalData.indices) {
                val item = totalData[i]
                if (selectedList.isNotEmpty() && selectedList.contains(i)) {
                    list.add(item.id)
                }
            }
        }
        return list
    }

    //获取评价标签列表
    private fun getLabelList() {
        val type = if (state) {
            KIT_CANCELED
        } else if (isAbnormal){
            ABNORMAL
        }else {
            if (isPickup) {
                RECEIPT
            } else {
                PIE
            }
        }
        // The typed overload runs in a coroutine started once the fragment is at least CREATED, so
        // labelData is filled in after onViewPrepared returns.
        lifecycleScope.launchWhenCreated {
            getLabelList(type)
        }
    }

    /**
     * Returns early when the activity is gone, finishing or detached. The float rating is
     * truncated, so 4.5 acts as 4. A rating of 0 changes neither list nor text, but still sets
     * mStarNum to 0 and clears the selection.
     */
    private fun setTips(ratingCount: Float) {
        val act = activity
        if (act == null || act.isFinishing || this.isDetached) {
            return
        }
        val labelData = labelData
        // Ratings 1 to 3 always show a bad list. For 4 and 5, abnormal orders still get
        // abnormal_bad, and otherwise the complaint flag picks bad over good.
        when (ratingCount.toInt()) {
            1, 2, 3 -> {
                if (labelData != null) {
                    if (isAbnormal) {
                        adapter?.setData(labelData.abnormal_bad)
                    } else if (isPickup) {
                        adapter?.setData(labelData.receipt_bad)
                    } else {
                        adapter?.setData(labelData.pie_bad)
                    }
                }
            }
            4, 5 -> {
                if (labelData != null) {
                    if (isAbnormal) {
                        adapter?.setData(labelData.abnormal_bad)
                    } else if (isPickup) {
                        if (isComplaints) {
                            adapter?.setData(labelData.receipt_bad)
                        } else {
                            adapter?.setData(labelData.receipt_good)
                        }
                    } else {
                        if (isComplaints) {
                            adapter?.setData(labelData.pie_bad)
                        } else {
                            adapter?.setData(labelData.pie_good)
                        }
                    }
                }
            }
        }
        when (ratingCount.toInt()) {
            1 -> binding.evaluateLabelText.text = resources.getString(R.string.veryNotSatisfied)
            2 -> binding.evaluateLabelText.text = resources.getString(R.string.notSatisfied)
            3 -> binding.evaluateLabelText.text = resources.getString(R.string.ordinary)
            4 -> binding.evaluateLabelText.text = resources.getString(R.string.satisfaction)
            5 -> binding.evaluateLabelText.text = resources.getString(R.string.greatSatisfaction)
        }
        mStarNum = ratingCount.toInt()
        val tagLayout = binding.TagChoose
        // The selection is cleared because the old positions would point at different labels in
        // the new list.
        tagLayout.selectedList.clear()
        tagLayout.populateTags()
    }

    /**
     * Photos are uploaded one at a time before any rating is sent. The first image without an
     * object key starts uploadImagePro and ends this call, so the rating body is built only when
     * every image has a key. For example, with three images where the second lacks a key, only
     * that upload starts now.
     */
    open fun toEvaluate(loadingDialog: LoadingDialog) {
        val imageKeyList = ArrayList<String>()
        val imageList = (binding.imageListView.adapter as? ImageRecyclerAdapter)?.getImageList()

        if (imageList != null) {
            for (item in imageList) {
                val key = item.image_object_key
                if (key == null) {
                    //图片尚未上传，先上传图片再提交
                    uploadImagePro(loadingDialog, item)
                    return
                } else {
                    imageKeyList.add(key)
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            // The "getway" host is used when available; otherwise the common host URL is used.
            val commonHostUrl = AppUrlHelper.getHostUrl("getway", true)
            val builder = RetrofitBuilder(5)
            builder.client = NetClientUtils.createClient()
            builder.addConverterFactory(GsonConverterFactory.create())

            val evaluateService = CommonHelper.createApi(
                builder,
                commonHostUrl ?: AppUrlHelper.getCommonHostUrl(),
                EvaluateService::class.java
            )

            // The comment text is trimmed, and the tag ids come from the current selection via
            // getSelectedLabelList.
            val httpBodyStar = DeliveryEvaluateBody(
                mStarNum,
                binding.inputEvaluateText.text.toString().trim().trim(),
                mOrderOrPnoKey,
                getSelectedLabelList(),
                imageKeyList,
                isComplaints,
                1
            )
            
            val call = evaluateService.deliveryEvaluate(httpBodyStar)
            val response = call.awaitFlashResponse()
            // The loading dialog is dismissed whatever the response; only a code of 1 dismisses
            // the form and reports success, so on failure the form stays open for another try.
            loadingDialog.dismissSafely()
            if (response != null && response.code == 1) {
                submitSuccess()
            }
        }
    }

    /**
     * Requests upload data for a name of the form "Android_Evaluate_<millis>.jpg". A code of 1
     * continues to uploadImage; any other result or any throwable dismisses the loading dialog so
     * the screen is not left blocked.
     */
    fun uploadImagePro(loading: LoadingDialog, imageItem: EvaluateImage) {
        lifecycleScope.launchWhenCreated {
            try {

                val commonHostUrl = AppUrlHelper.getHostUrl("getway", true)
                val builder = RetrofitBuilder(5)
                builder.client = NetClientUtils.createClient()
                builder.addConverterFactory(GsonConverterFactory.create())
                builder.setBaseUrl(commonHostUrl ?: AppUrlHelper.getCommonHostUrl())

                val evaluateService = builder.build().create(EvaluateService::class.java)

                val call = evaluateService.evaluateImagePre("Android_Evaluate_${System.currentTimeMillis()}.jpg")
                val t = call.awaitFlashResponse(showResult = true)
                if (t != null && t.code == 1) {
                    uploadImage(loading, imageItem, t.data)
                } else {
                    loading.dismiss()
                }
            } catch (e: Throwable) {
                loading.dismiss()
            }
        }
    }

    /**
     * Runs UploadImageTask on Anko's background executor. A null imagePreData throws at the !!
     * assertion, which is inside uploadImagePro's try block, so it is caught there and the loading
     * dialog is dismissed.
     */
    private fun uploadImage(
        loading: LoadingDialog,
        image_item: EvaluateImage,
        imagePreData: ImagePreItem?
    ) {
        doAsync(UploadImageTask(imagePreData!!, image_item, this, loading))
    }

}
