/*
 * Shows one submitted complaint or suggestion passed in through the fragment arguments, and lets
 * the user mark a replied item as resolved or unresolved. onViewPrepared reads the arguments,
 * wires the clicks and observers through listener, then calls addData, which fills the header and
 * the submitted images and picks one of four layouts from reply_status. Tapping resolved or
 * unresolved stores the chosen code in resolveStatus and sends it through SuggestionViewModel. On
 * success the same code is written back into detail.reply_status and addData runs again, so the
 * screen is redrawn from the updated item. The unresolved result also builds tappable text spans
 * that open a call dialog, a web page or a call-center redirect.
 */
package com.velmebex.express.suggestion

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.viewModels

import com.velmebex.express.databinding.FragmentFeedbackDetailLayoutBinding
import app.util4.AppUrlHelper

import com.velmebex.common.CallCenterViewModel
import com.velmebex.common.evaluate.adapter.ImageRecyclerAdapter
import com.velmebex.common.evaluate.data.EvaluateImage
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.api.FcpForeignApi
import com.velmebex.express.R
import com.velmebex.express.image.GlideImageLoader
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.suggestion.viewmodel.SuggestionViewModel
import com.velmebex.express.utils.SchemeFromUtil
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.utils.click
import com.velmebex.utils.clickWithTrigger

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import navigation.ActivityNavigator

import com.lzy.imagepicker.ImagePicker

import app.util3.AppUtils.handleSingleSuccess

@AndroidEntryPoint
class FeedBackDetailFragment : Hilt_FeedBackDetailFragment() {

    /**
     * Assigned inside getLayoutView when the layout is inflated; every other method reads it, so
     * none of them can run before that.
     */
    private lateinit var binding: FragmentFeedbackDetailLayoutBinding
    private val mViewModel: SuggestionViewModel by viewModels()
    /**
     * Its redirect result is observed in listener and decides which page the customer-service link
     * finally opens for flag 1.
     */
    private val mCallCenterViewModel: CallCenterViewModel by viewModels()

    /**
     * Used only to open the call dialog from the span in the unresolved result.
     */
    @Inject
    lateinit var fcpForeignApi: FcpForeignApi

    override fun getLayoutView() = FragmentFeedbackDetailLayoutBinding.inflate(layoutInflater).apply {
        binding = this;
    }.root

    //反馈详情
    var detail: SuggestionItem? = null

    //投诉；1:建议
    var questionType: String? = null

    //2：已解决；3：未解决
    var resolveStatus: Int = 0

    @SuppressLint("SetTextI18n")
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // Missing arguments leave both detail and questionType null; a missing type key gives an
        // empty string, which addData treats as a complaint because only "1" means suggestion.
        arguments?.let {
            detail = it.getSerializable(DETAIL) as? SuggestionItem
            questionType = it.getString(QUESTION_TYPE, "") ?: ""
        }
        // Handlers and observers are set up before the first render; addData is also the method
        // the resolve observer calls again after a successful request.
        listener()
        addData(detail)
    }

    /**
     * Its flag decides whether the customer-service link is built and, again at tap time, which
     * route it takes; fCOMM is the page opened for flags 2 and 4.
     */
    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    fun addData(detail: SuggestionItem?) {
        // The image loader is installed before the null check, so it is set even when no detail
        // was passed; with a null detail nothing else is drawn.
        ImagePicker.getInstance().imageLoader = GlideImageLoader()
        detail ?: return
        // Only the exact string "1" selects the suggestion heading; any other value, including
        // empty, shows the complaint heading and the parcel line, which is hidden when pno is
        // empty.
        if (questionType == "1") {
            binding.feedbackType.text = resources.getString(R.string.you_suggestion)
            binding.pnoTxt.visibility = View.GONE
        } else {
            binding.feedbackType.text = resources.getString(R.string.you_complaint)
            binding.pnoTxt.visibility = if (TextUtils.isEmpty(detail.pno)) View.GONE else View.VISIBLE
            binding.pnoTxt.text = "${resources.getString(R.string.parcelNo)}${detail.pno}"
        }
        binding.feedbackStatus.text = detail.reply_status_name
        binding.questionTypeTxt.text = "${resources.getString(R.string.problem_type)}:${detail.type_info}"
        binding.questionDetailTxt.text = "${resources.getString(R.string.detail_describe)}:${detail.content}"
        binding.questionTime.text = detail.create_time
        // With no images the heading gets the no-photo text in parentheses and the list is hidden;
        // otherwise each image string becomes an EvaluateImage holding both the parsed Uri and the
        // raw string.
        if (detail.img == null || detail.img!!.isEmpty()) {
            binding.questionPhoto.text = String.format(resources.getString(R.string.picture) + "(%s)", resources.getString(R.string.no_photo))
            binding.imageListView.visibility = View.GONE
        } else {
            binding.questionPhoto.text = "${resources.getString(R.string.picture)}"
            binding.imageListView.visibility = View.VISIBLE
            // A new adapter is created on every render, so a redraw after resolving replaces the
            // list rather than adding to it.
            mSuggestionAdapter = ImageRecyclerAdapter()
            binding.imageListView.adapter = mSuggestionAdapter
            val list: ArrayList<EvaluateImage> = ArrayList()
            detail.img?.forEach {
                list.add(EvaluateImage(Uri.parse(it), null, it))
            }
            mSuggestionAdapter.displayImage(list)
        }
        // Four reply states map onto three view groups: "0" shows only the pending result, "1"
        // shows the reply and the judge buttons, "2" shows the reply and the thank-you result, "3"
        // shows reply, judge and the apology result. Any other value leaves the visibilities as
        // they were.
        when (detail.reply_status) {
            "0" -> {
                binding.groupReply.visibility = View.GONE//隐藏回复信息
                binding.includeResolveJudge.root.visibility = View.GONE//隐藏判定结果
                binding.includeResolveResult.root.visibility = View.VISIBLE//待解决问题
                addResult(3)
            }
            "1" -> {
                binding.groupReply.visibility = View.VISIBLE//展示回复信息
                binding.includeResolveJudge.root.visibility = View.VISIBLE//展示判定器
                binding.includeResolveResult.root.visibility = View.GONE//隐藏结果
                addReplyContent(detail)
            }
            "2" -> {
                binding.groupReply.visibility = View.VISIBLE//展示回复信息
                binding.includeResolveJudge.root.visibility = View.GONE//隐藏判定器
                binding.includeResolveResult.root.visibility = View.VISIBLE//展示结果
                addReplyContent(detail)
                addResult(1)//已解决
            }
            "3" -> {
                binding.groupReply.visibility = View.VISIBLE//展示回复信息
                binding.includeResolveJudge.root.visibility = View.VISIBLE//展示判定器
                binding.includeResolveResult.root.visibility = View.VISIBLE//展示结果
                addReplyContent(detail)
                addResult(2)//未解决
            }
        }
    }

    /**
     * Fills the staff reply; a null or empty reply_img hides the second image list, otherwise it
     * is built like the submitted images but with its own adapter.
     */
    private fun addReplyContent(detail: SuggestionItem) {
        binding.replyContent.text = detail.reply
        binding.replyTime.text = if (!TextUtils.isEmpty(detail.reply_time)) detail.reply_time else ""
        if (detail.reply_img.isNullOrEmpty()) {
            binding.imageListView2.visibility = View.GONE
        } else {
            binding.imageListView2.visibility = View.VISIBLE
            mReplyAdapter = ImageRecyclerAdapter()
            binding.imageListView2.adapter = mReplyAdapter
            val list: ArrayList<EvaluateImage> = ArrayList()
            detail.reply_img!!.forEach {
                list.add(EvaluateImage(Uri.parse(it), null, it))
            }
            mReplyAdapter.displayImage(list)
        }
    }

    /**
     * Status 1 is resolved, 2 unresolved, 3 pending; addData maps reply_status "2" to 1, "3" to 2
     * and "0" to 3. Each branch shows exactly one of the three result views.
     */
    private fun addResult(status: Int) {
        when (status) {
            1 -> {//解决
                binding.includeResolveResult.thankSelectFlash.visibility = View.VISIBLE//感谢选择我们
                binding.includeResolveResult.groupUnresolved.visibility = View.GONE//对未解决问题表达歉意
                binding.includeResolveResult.waitResolveProblem.visibility = View.GONE
            }
            2 -> {//未解决
                binding.includeResolveResult.thankSelectFlash.visibility = View.GONE
                binding.includeResolveResult.groupUnresolved.visibility = View.VISIBLE
                binding.includeResolveResult.waitResolveProblem.visibility = View.GONE
                // Keeps the unresolved choice checked in the judge group, which reply_status "3"
                // also shows.
                binding.includeResolveJudge.unresolved.isChecked = true
                val content = String.format(resources.getString(R.string.can_call_phone) + "%s", "5550")
                val callPhoneView = binding.includeResolveResult.canCallPhone
                val spanTxt = SpannableString(content)
                // The span starts at the first occurrence of "5550" in the joined text and ends
                // four characters later, so only those characters are tappable; a prefix of 10
                // characters gives a span from 10 to 14.
                spanTxt.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            fcpForeignApi.toCallPhoneDialog(_mActivity, "5550")
                            // Sets the tapped view's background to a colour whose alpha is 00,
                            // which is fully transparent.
                            widget.setBackgroundColor(Color.parseColor("#00ffffff"))
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Colours the span text; super still applies the default link styling
                            // such as the underline.
                            ds.color = resources.getColor(R.color.color_1989FA)
                        }
                    },
                    content.indexOf("5550"),
                    content.indexOf("5550") + 4,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // LinkMovementMethod is what makes the TextView pass taps on to its ClickableSpan.
                binding.includeResolveResult.canCallPhone.movementMethod = LinkMovementMethod.getInstance()
                callPhoneView.text = spanTxt

                // The customer-service link is built only for flags 1 and 2; for every other flag
                // the line is emptied.
                if (visibilitySwitch.flag == 1 ||
                    visibilitySwitch.flag == 2) {
                    val contentLow =
                        String.format(resources.getString(R.string.or_contact_customer_service) +
                                "%s", resources.getString(R.string.callCentre))

                    val contactServiceView = binding.includeResolveResult.orContactCustomerService
                    val spanLowTxt: Spannable = SpannableString(contentLow)
                    // The span covers exactly the callCentre text: the start is its first index in
                    // contentLow and the end adds its length.
                    spanLowTxt.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // The flag is read again at tap time. Flag 1 asks the call-center
                                // view model for a redirect, which is handled by the
                                // redirect result's observer. The other branches open the FCOMM page
                                // directly, and only when a call-center phone is configured.
                                when (visibilitySwitch.flag) {
                                    1 -> {
                                        if (!TextUtils.isEmpty(SchemeFromUtil(ExpressApplication.instance!!).callCenterPhone)) {
                                            mCallCenterViewModel.getRedirect(SchemeFromUtil(ExpressApplication.instance!!).callCenterPhone?:"")
                                        }
                                    }
                                    2 -> {
                                        if (!TextUtils.isEmpty(SchemeFromUtil(ExpressApplication.instance!!).callCenterPhone)) {
                                            startWeb(visibilitySwitch.fCOMM)
                                        }
                                    }
                                    4 -> {
                                        if (!TextUtils.isEmpty(SchemeFromUtil(ExpressApplication.instance!!).callCenterPhone)) {
                                            startWeb(visibilitySwitch.fCOMM)
                                        }
                                    }
                                }
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = resources.getColor(R.color.color_1989FA)
                            }
                        },
                        contentLow.indexOf(resources.getString(R.string.callCentre)),
                        contentLow.indexOf(resources.getString(R.string.callCentre)) + resources.getString(R.string.callCentre).length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    binding.includeResolveResult.orContactCustomerService.movementMethod = LinkMovementMethod.getInstance()
                    contactServiceView.text = spanLowTxt
                } else {
                    binding.includeResolveResult.orContactCustomerService.text = ""
                }
            }
            3 -> { //待解决
                binding.includeResolveResult.thankSelectFlash.visibility = View.GONE
                binding.includeResolveResult.groupUnresolved.visibility = View.GONE
                binding.includeResolveResult.waitResolveProblem.visibility = View.VISIBLE
            }

        }
    }

    private fun listener() {
        binding.feedBackDetailTitle.back.click {
            _mActivity.finish()
        }
        //解决
        binding.includeResolveJudge.resolved.clickWithTrigger(600) {
            // Both buttons store the code before sending, because the success observer writes
            // resolveStatus back into reply_status; nothing is sent when detail is null.
            detail?.let {
                resolveStatus = 2
                mViewModel.suggestResolve(ResolveBody(it.id, resolveStatus))
            }
        }
        //未解决
        binding.includeResolveJudge.unresolved.clickWithTrigger(600) {
            detail?.let {
                resolveStatus = 3
                mViewModel.suggestResolve(ResolveBody(it.id, resolveStatus))
            }
        }
        // On success the item is patched locally and redrawn: tapping unresolved sets
        // resolveStatus to 3, reply_status becomes "3", and addData then shows the reply, the
        // judge and the apology result.
        mViewModel.suggestResolve.observe(
            this@FeedBackDetailFragment,
            EventUnhandledObserver {
                it.handleSingleSuccess { _, _, _ ->
                    detail?.reply_status = resolveStatus.toString()
                    addData(detail)
                }
            }
        )
        // A tertiary value of 1 or 3 opens the chat page on the user_ui host; 2 opens fCOMM only
        // if a call-center phone is configured; any other value does nothing.
        mCallCenterViewModel.getGetRedirect().observe(this@FeedBackDetailFragment, EventUnhandledObserver {
            it.handleSingleSuccess { _, _, tertiary ->
                when(tertiary) {
                    1, 3 ->{
                        startWeb(AppUrlHelper.getHostUrl("user_ui", false) + "chat")
                    }
                    2 -> {
                        if (!TextUtils.isEmpty(SchemeFromUtil(ExpressApplication.instance!!).callCenterPhone)) startWeb(visibilitySwitch.fCOMM)
                    }
                }
            }
        })

    }

    private fun startWeb(url: String) {
        // The URL reaches FlashWebActivity under the web_param_url extra.
        ActivityNavigator.startActivity(requireActivity(), FlashWebActivity::class.java, "web_param_url" to url)
    }

    /**
     * Both adapters are assigned only in the branches that display images, and are read only
     * there.
     */
    private lateinit var mSuggestionAdapter: ImageRecyclerAdapter
    private lateinit var mReplyAdapter: ImageRecyclerAdapter

    companion object {
        /**
         * Argument keys read in onViewPrepared: DETAIL must hold a Serializable SuggestionItem,
         * QUESTION_TYPE a string.
         */
        const val DETAIL = "detail"
        const val QUESTION_TYPE = "question_type"
    }
}
