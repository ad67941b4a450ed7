/*
 * Hosts a send and a receive parcel fragment in one container and switches between them when the
 * check state changes. Any checked id other than mySend shows the receive child. Both children are
 * built once, at construction, through the two open factory methods, and afterwards they are only
 * shown or hidden. The index2 methods show a child and move it to its second tab.
 */
package com.velmebex.enterpriseuser.record

import android.os.Bundle
import android.view.View
import app.binding.MyParcelsBinding
import com.velmebex.express.R
import com.velmebex.core.fragment.BaseFragment
/**
 * 我的包裹
 */
open class MyParcelFragment : BaseFragment() {
    private lateinit var binding: MyParcelsBinding
    private val mSendFragment: BaseFragment = getSendFragment()
    private val mReceiveFragment: BaseFragment = getReceiverFragment()

    private fun initView() {
        // 设置tab
        loadMultipleRootFragment(
            R.id.contentLayout,
            0,
            mSendFragment,
            mReceiveFragment
        )
        binding.labelClick.setOnCheckedChangeListener { _, checkId ->
            if (checkId == R.id.mySend) {
                showHideFragment(mSendFragment)
            } else {
                showHideFragment(mReceiveFragment)
            }
        }
    }

    override fun getLayoutView(): View? {
        binding = MyParcelsBinding.inflate(layoutInflater)
        return binding.rootLayout
    }

    open fun getReceiverFragment(): BaseFragment {
        return MyReceiveFragment()
    }

    open fun getSendFragment(): BaseFragment {
        return MySendFragment()
    }

    fun index2ReceivedFragment() {
        // The cast needs getReceiverFragment to return a MyReceiveFragment. That child's view must
        // also already exist, because index2SecondFragment uses its binding.
        showHideFragment(mReceiveFragment)
        (mReceiveFragment as MyReceiveFragment).index2SecondFragment()
    }

    fun index2SentFragment() {
        showHideFragment(mSendFragment)
        (mSendFragment as MySendFragment).index2SecondFragment()
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        initView()
    }
}
