/*
 * Hosts a send list and a receive list in one container and switches between them with a radio
 * group. Subclasses can replace either list through the two open factory methods. getLayoutView
 * inflates binding, and onViewPrepared loads the fragments afterwards, so binding is usable only
 * from then on.
 */
package com.velmebex.enterpriseuser.record

import android.os.Bundle
import android.view.View

import app.fragment.IndexFragmentBase

import com.velmebex.express.R

import app.binding.MyParcelsBinding

import javax.inject.Inject

import com.velmebex.core.fragment.BaseFragment
open class KAParcelHomeFragment @Inject constructor(): IndexFragmentBase() {
    private lateinit var binding: MyParcelsBinding
    /**
     * Both fields are filled during construction by calling the open factory methods.
     */
    private val mSendFragment: BaseFragment = getSendFragment()
    private val mReceiveFragment: BaseFragment = getReceiverFragment()

    private fun initView() {
        loadMultipleRootFragment(R.id.contentLayout,0,mSendFragment,mReceiveFragment)
        // Any checked id other than mySend shows the receive list.
        binding.labelClick.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.mySend) {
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

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        initView()
    }

    open fun getReceiverFragment(): BaseFragment = MyReceiveFragment()

    open fun getSendFragment(): BaseFragment = MySendFragment()

    override fun index2ReceivedFragment() {
        // The tab is clicked so its checked state matches, and the receive list is then also shown
        // directly.
        binding.labelFour.performClick()
        showHideFragment(mReceiveFragment)
        // The cast holds only while getReceiverFragment returns a MyReceiveFragment. An override
        // returning another type makes it throw, and the same applies to the send side.
        val fragment: MyReceiveFragment = mReceiveFragment as MyReceiveFragment
        fragment.index2SecondFragment()
    }

    override fun index2SentFragment() {
        binding.myCollect.performClick()
        showHideFragment(mSendFragment)
        val fragment: MySendFragment = mSendFragment as MySendFragment
        fragment.index2SecondFragment()
    }
}
