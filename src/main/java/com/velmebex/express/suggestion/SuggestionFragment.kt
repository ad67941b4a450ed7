/*
 * Runs the suggestion screen. The user picks one tag from a list loaded from the server, types
 * some text, may attach photos, and then submits. onViewPrepared wires up the tag list, the
 * horizontal image strip, the text watcher, the buttons and a help button, requests tags of type
 * "1" and registers the LiveData observers. Both tag selection and text edits go through
 * checkStatus, which gates the submit button. On submit, a non-cancelable progress dialog appears
 * and a coroutine uploads each attached image in turn (fetch an OSS key, then upload). The
 * suggestion is sent only if every upload succeeded, and the dialog is dismissed by the result
 * observer or on failure.
 */
package com.velmebex.express.suggestion

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.AppUtils
import com.velmebex.common.CallCenterViewModel
import com.velmebex.common.HomeLogReporter
import com.velmebex.common.evaluate.adapter.ImageRecyclerAdapter
import com.velmebex.common.evaluate.data.EvaluateImage
import com.velmebex.common.evaluate.data.ImagePreItem
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.netx.extensions.singleResult
import com.velmebex.express.R
import com.velmebex.express.base.ui.photo.CameraPermissionFragment
import com.velmebex.express.image.GlideImageLoader
import com.velmebex.express.image.ImageDisplayActivity
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.suggestion.viewmodel.SuggestionViewModel
import com.velmebex.express.utils.SchemeFromUtil
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.utils.ViewClickUtils
import com.lzy.imagepicker.bean.ImageItem
import dagger.hilt.android.AndroidEntryPoint
import app.util4.AppUrlHelper
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.support.v4.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.ActivityNavigator
import app.net.util.NetClientUtils
import app.binding.RetrofitBuilder
import com.lzy.imagepicker.ImagePicker
import com.velmebex.express.databinding.FragmentSuggestionBinding
import app.widget.tag.OnTagSelectListener
import app.widget.tag.TagAdapter
import retrofit2.converter.gson.GsonConverterFactory

@AndroidEntryPoint
class SuggestionFragment : Hilt_SuggestionFragment(), OnTagSelectListener {

    /**
     * Assigned in getLayoutView, so that must run before onViewPrepared or any other method
     * touches a view.
     */
    private lateinit var binding: FragmentSuggestionBinding

    private val mViewModel: SuggestionViewModel by viewModels()

    private val mCallViewModel: CallCenterViewModel by viewModels()

    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    /**
     * Holds the latest tag list from the server; submit maps the selected index back into this
     * list to get the tag id.
     */
    var data: ArrayList<TypeInfo>? = null
    /**
     * Holds the selected tag index, or -1 when none is selected; it only drives the enabled state
     * of the submit button.
     */
    var mSelectPosition = -1

    /**
     * Starts with an empty list; setTag replaces its data once the tag response arrives.
     */
    var adapter: TagAdapter<TypeInfo>? = SuggestionAdapter(ArrayList())

    @JvmField
    var mDialog: ProgressDialog? = null

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {

        binding.recycler.adapter = adapter
        adapter?.callBack = this

        binding.imageListView.adapter = ImageRecyclerAdapter()

        binding.imageListView.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL, false
        )

        binding.titleBar.back.setOnClickListener { v: View -> onBackClick(v) }

        // Only afterTextChanged acts, rechecking the submit button after every edit.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkStatus()
            }
        })
        binding.confirm.setOnClickListener { v: View -> onSubmitClick(v) }

        // Only sends the request; the tags come back through suggestTagResult, which addObservers
        // handles.
        mViewModel.getSuggestTag(TagType("1"))

        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = GlideImageLoader()
        imagePicker.isCrop = false

        // This local shadows the tag adapter field and refers to the image strip's adapter.
        val adapter = binding.imageListView.adapter as? ImageRecyclerAdapter
        if (adapter != null) {
            adapter.setOnclickListener(object : ImageRecyclerAdapter.OnClickListener {
                override fun toChoosePhoto() {
                    mCachePrefix = "suggestion"
                    choosePop()
                }

                override fun toDisplayBigImage(
                    position: Int,
                    imageItem: EvaluateImage
                ) {
                    // Items with neither a local file nor an uploaded key are not previewed.
                    if (imageItem.fileUri != null || imageItem.image_url_key != null) {
                        val intent = Intent(
                            ExpressApplication.instance!!.applicationContext,
                            ImageDisplayActivity::class.java
                        )
                        // The preview receives every image in the strip, not only the tapped one.
                        // Each path prefers the local file path and falls back to the URL key. The
                        // tapped position is passed so the viewer opens on that image.
                        val imageList = adapter.getImageList()
                        val imageItems =
                            ArrayList<ImageItem>(imageList.size)
                        var evaluateItem: EvaluateImage
                        var t = 0
                        while (t < imageList.size) {
                            evaluateItem = imageList[t]
                            val previewItem = ImageItem()
                            previewItem.path = evaluateItem.fileUri?.path
                                ?: evaluateItem.image_url_key
                            imageItems.add(previewItem)
                            t++
                        }
                        intent.putExtra("extra_image_items", imageItems)
                        intent.putExtra("selected_image_position", position)
                        intent.putExtra("extra_from_items", true)
                        intent.putExtra("isDisplay", true)
                        startActivity(intent)
                    }
                }
            })
        }
        // Limits the tag list to one selection, which is why submit reads only the first selected
        // index.
        binding.recycler.setMaxSelectCount(1)
        addObservers()

        ViewClickUtils.setClickListener(binding.helper, 600) {
            HomeLogReporter.reportWithAccount(
                "A05010401_advice_onlineCS_btn", null,
                null
            )
            // Flag 1 asks mCallViewModel for a redirect using the call-center phone. Flags 2 and 4
            // open a web page at fCOMM, but only when that phone is non-empty. With any other
            // flag, or an empty phone, the click only sends the log report.
            when (visibilitySwitch.flag) {
                1 -> if (!TextUtils.isEmpty(
                        SchemeFromUtil(ExpressApplication.instance!!).callCenterPhone
                    )
                ) {
                    val callCenterPhone =
                        SchemeFromUtil(ExpressApplication.instance!!).callCenterPhone
                    mCallViewModel.getRedirect(
                        callCenterPhone
                            ?: ""
                    )
                    return@setClickListener
                }

                2, 4 -> if (!TextUtils.isEmpty(
                        SchemeFromUtil(ExpressApplication.instance!!).callCenterPhone
                    )
                ) {
                    ActivityNavigator.startActivity(
                        requireActivity(), FlashWebActivity::class.java,
                        arrayOf("web_param_url" to visibilitySwitch.fCOMM)
                    )
                    return@setClickListener
                }
            }
        }
        mCachePrefix = "suggestion"

        // The help button is shown only for flags 1 and 2 and is hidden for every other flag,
        // including 4.
        binding.helper.visibility =
            if (visibilitySwitch.flag == 1 || visibilitySwitch.flag == 2) View.VISIBLE else View.GONE
    }

    private fun addObservers() {
        mViewModel.suggestTagResult.observe(
            this,
            EventUnhandledObserver {
                // The tags come from the response's type field. If the payload is not a
                // TypeResponse, setTag receives null and the list is cleared.
                AppUtils.handleSingleSuccess(it) { _, _, tags -> setTag((tags as? TypeResponse)?.type) }
            })
        // Success is handled first, and then the dialog is dismissed whatever the outcome, once
        // for each unhandled event.
        mViewModel.suggestResult.observe(this, EventUnhandledObserver {
            AppUtils.handleSingleSuccess(it) { _, _, _ -> }
            val hideDialog = { mDialog?.dismiss() }
            hideDialog()
        })

        mCallViewModel.getGetRedirect().observe(
            this,
            EventUnhandledObserver {
                AppUtils.handleSingleSuccess(it) { _, _, _ -> }
            })
    }

    fun onBackClick(view: View?) {
        _mActivity.finish()
    }

    fun onSubmitClick(view: View?) {
        submit()
    }

    /**
     * A null list becomes an empty one, so the adapter never receives null.
     */
    fun setTag(data: ArrayList<TypeInfo>?) {
        this.data = data
        if (adapter != null) {
            adapter!!.setData(data ?: ArrayList<TypeInfo>())
        }
    }

    /**
     * Any selection enables submit, provided the text is non-empty.
     */
    override fun onSelect(position: Int) {
        mSelectPosition = position
        checkStatus()
    }

    /**
     * Deselecting resets the index to -1, which disables submit.
     */
    override fun onDisSelect(position: Int) {
        mSelectPosition = -1
        checkStatus()
    }

    private fun submit() {
        mDialog = requireActivity().indeterminateProgressDialog("") { }
        // Not cancelable, so the dialog stays up through uploads until a suggest result arrives
        // or an upload fails.
        mDialog!!.setCancelable(false)
        // The block runs once the fragment is at least started, and images are uploaded one after
        // another.
        lifecycleScope.launchWhenStarted {
            var allSuccess = true
            val list = ArrayList<String>()
            val adapter = binding.imageListView.adapter as? ImageRecyclerAdapter
            val imageList = adapter?.getImageList()
            if (imageList != null) {
                for (imageItem in imageList) {
                    // The first failed upload stops the loop, so the remaining images are skipped
                    // and no suggestion is sent.
                    if (!uploadImagePro(imageItem)) {
                        allSuccess = false
                        break
                    }
                    // uploadImage sets this key on success; it becomes one of the attachment keys
                    // in the request.
                    val imageUrlKey = imageItem.image_url_key
                    if (imageUrlKey != null) {
                        list.add(imageUrlKey)
                    }
                }
            }
            if (allSuccess) {
                // The tag id is read at the selected index; for example, a selection at index 2
                // sends data[2].id. It falls back to 0 when the data is null.
                mViewModel.addSuggest(
                    SuggestBody(
                        binding.editText.text.toString(),
                        data?.get(binding.recycler.getSelectedList().first()!!)?.id ?: 0,
                        list
                    )
                )
            } else {
                // On failure the dialog shown above is dismissed on this path.
                mDialog?.dismiss()
                this@SuggestionFragment.toast(R.string.failed)
            }
        }
    }

    // Asks the server for an OSS key for a new image, then uploads the picked image with it
    private suspend fun uploadImagePro(imageItem: EvaluateImage): Boolean {
        var uploaded = false
        // If the "php" host lookup returns null, the common host URL is used instead.
        val hostUrl = AppUrlHelper.getHostUrl("php", true)
        val serviceBuilder = RetrofitBuilder(5)
        serviceBuilder.client = NetClientUtils.getHttpClient()
        serviceBuilder.addConverterFactory(GsonConverterFactory.create())
        val ossKeyResult = serviceBuilder.createService(
            hostUrl ?: AppUrlHelper.getCommonHostUrl(),
            SuggestionService::class.java
        )
            .getOssKey(
                "Android_Evaluate_" + System.currentTimeMillis() + ".jpg"
            )
            .singleResult()
        var preItem: ImagePreItem? = null
        // preItem stays null unless the result is a success, and in that case the method returns
        // false without uploading.
        AppUtils.handleSingleSuccess(ossKeyResult) { _, _, it -> preItem = it }
        val item = preItem
        if (item != null) {
            uploaded = uploadImage(imageItem, item)
        }
        return uploaded
    }

    private suspend fun uploadImage(imageItem: EvaluateImage, data: ImagePreItem): Boolean {
        // An image with no local file URI counts as a failed upload, which aborts the whole
        // submission.
        return if (imageItem.fileUri == null) {
            false
        } else {
            // The upload runs on the IO dispatcher, and the key is recorded only after
            // uploadImageToOss returns. If that call throws, the exception propagates instead of
            // returning false.
            withContext(coroutineContext + Dispatchers.IO) {
                uploadImageToOss(data, imageItem)
                imageItem.image_url_key = data.object_key
                true
            }
        }
    }

    fun checkStatus() {
        // For example, a selected tag with empty text leaves the button disabled, and so does text
        // with no tag selected.
        binding.confirm.isEnabled =
            mSelectPosition != -1 && !TextUtils.isEmpty(binding.editText.text)
    }

    /**
     * Inflates the binding that every other method depends on.
     */
    override fun getLayoutView(): View? {
        binding = FragmentSuggestionBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Each photo result is appended as a new image holding its local URI and no key yet; the key
     * is filled in during submit.
     */
    override fun takePhotoResult(uri: Uri) {
        val adapter = binding.imageListView.adapter as? ImageRecyclerAdapter
        adapter?.setItemImage(EvaluateImage(uri, null, null))
    }
}
