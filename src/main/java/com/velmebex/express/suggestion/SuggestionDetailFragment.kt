/*
 * Shows one suggestion record read-only: the time, type, text and reply from detail fill the bound
 * views, and each of two horizontal image lists gets its own ImageRecyclerAdapter. getLayoutView
 * creates binding, so it must run before onViewPrepared. The host must assign detail before
 * onViewPrepared, which reads it only once; a null detail leaves the layout unfilled. Tapping an
 * image opens ImageDisplayActivity with every image of that list and the tapped index.
 */
package com.velmebex.express.suggestion

import com.lzy.imagepicker.ImagePicker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.velmebex.common.evaluate.adapter.ImageRecyclerAdapter
import com.velmebex.common.evaluate.data.EvaluateImage
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.image.GlideImageLoader
import com.velmebex.express.image.ImageDisplayActivity
import com.lzy.imagepicker.bean.ImageItem

import dagger.hilt.android.AndroidEntryPoint

import com.velmebex.express.databinding.FragmentSuggestionDetailBinding as SuggestionDetailBinding

/**
 * 意见建议 --意见建议详情界面
 */
@AndroidEntryPoint
class SuggestionDetailFragment : Hilt_SuggestionDetailFragment() {
    /**
     * Set by the caller before the view is prepared; it is read only in onViewPrepared.
     */
    var detail: SuggestionItem? = null
    /**
     * Both adapters are created only when detail is non-null. They are lateinit, so reading them
     * before then throws.
     */
    private lateinit var mSuggestionAdapter: ImageRecyclerAdapter
    private lateinit var mReplyAdapter: ImageRecyclerAdapter
    override fun getLayoutView(): View {
        binding = SuggestionDetailBinding.inflate(
            layoutInflater, null, false
        )
        return binding.root
    }

    /**
     * Assigned only in getLayoutView. Every other method reads it, so any access before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SuggestionDetailBinding
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        binding.titleBar.back.setOnClickListener { pop() }
        binding.imageListView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.vFragmentSuggestionDetailReplyRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // ImagePicker is a shared instance, so this loader stays set for any later user of the
        // picker.
        ImagePicker.getInstance().imageLoader = GlideImageLoader()
        detail?.apply {
            with(binding) {
                time.text = create_time
                type.text = type_info
                // this@apply is needed because with(binding) makes content resolve to the
                // binding's view of that name, not the item's field.
                content.text = this@apply.content
                editText.setText(this@apply.reply)
                // The reply is shown in an edit field but disabled, so it can't be changed here.
                editText.isEnabled = false
                loadSuggestionData(this@apply)
                setReplyAdapter(this@apply)
            }
        }
    }

    /**
     * 加载上传图片
     */
    private fun loadSuggestionData(info: SuggestionItem) {
        //建议
        mSuggestionAdapter = ImageRecyclerAdapter().also {
            binding.imageListView.adapter = it
        }
        val imageList: ArrayList<EvaluateImage> = ArrayList()
        // A null img hides both the list and its label textView13. A non-null but empty list keeps
        // both visible with no items.
        info.img?.run {
            forEach {
                // Each URL string is passed twice, once parsed as a Uri and once as raw text.
                imageList.add(
                    EvaluateImage(
                        Uri.parse(it),
                        null, it
                    ))
            }
            mSuggestionAdapter.displayImage(imageList)
        } ?: run {
            binding.imageListView.visibility = View.GONE
            binding.textView13.visibility = View.GONE
        }
        //点击大图展示每张图
        mSuggestionAdapter.setOnclickListener(object : ImageRecyclerAdapter.OnClickListener {
            // Left empty because this screen only shows images and has no code for adding them.
            override fun toChoosePhoto() {
            }

            override fun toDisplayBigImage(position: Int, imageItem: EvaluateImage) {
                // Images with no fileUri open nothing here, unlike the reply list, which also
                // accepts image_url_key.
                if (imageItem.fileUri == null) return
                val intent = Intent(ExpressApplication.instance!!.applicationContext, ImageDisplayActivity::class.java)
                // Every image in the list is sent, not only the tapped one. For example, tapping
                // the third of three images sends three items with position 2.
                intent.putExtra("extra_image_items", mSuggestionAdapter.getImageList().run {
                    ArrayList<ImageItem>(size).apply {
                        this@run.forEach {
                            add(ImageItem().apply {
                                // The full fileUri string is used, and image_url_key only when fileUri
                                // is null.
                                path = it.fileUri?.toString() ?: it.image_url_key
                            })
                        }
                    }
                })
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isDisplay", true)
                startActivity(intent)
            }

        })

    }

    /**
     * 加载回复图片
     */
    private fun setReplyAdapter(info: SuggestionItem) {
        //回复
        mReplyAdapter = ImageRecyclerAdapter().also {
            binding.vFragmentSuggestionDetailReplyRv.adapter = it
        }
        val imageList: ArrayList<EvaluateImage> = ArrayList()
        // A null reply_img hides only the reply list. No label is hidden here, unlike the
        // suggestion list.
        info.reply_img?.run {
            forEach {
                imageList.add(
                    EvaluateImage(
                        Uri.parse(it),
                        null, it
                    ))
            }
            mReplyAdapter.displayImage(imageList)
        } ?: run {
            binding.vFragmentSuggestionDetailReplyRv.visibility = View.GONE
        }
        //点击大图展示每张图
        mReplyAdapter.setOnclickListener(object : ImageRecyclerAdapter.OnClickListener {
            override fun toChoosePhoto() {
            }

            override fun toDisplayBigImage(position: Int, imageItem: EvaluateImage) {
                // Proceeds when either field is set; the path then falls back to image_url_key
                // when fileUri is missing.
                if (imageItem.fileUri == null && imageItem.image_url_key==null) return
                val intent = Intent(ExpressApplication.instance!!.applicationContext, ImageDisplayActivity::class.java)
                intent.putExtra("extra_image_items", mReplyAdapter.getImageList().run {
                    ArrayList<ImageItem>(size).apply {
                        this@run.forEach {
                            add(ImageItem().apply {
                                path = it.fileUri?.toString() ?: it.image_url_key
                            })
                        }
                    }
                })
                intent.putExtra("selected_image_position", position)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isDisplay", true)
                startActivity(intent)
            }

        })

    }

}
