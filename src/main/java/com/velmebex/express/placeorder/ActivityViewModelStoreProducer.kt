/*
 * Hands out the host activity's ViewModelStore, so ViewModels stored there are shared
 * activity-wide and outlive this fragment.
 */
package com.velmebex.express.placeorder

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 提供Activity中实际存储数据的容器
 *
 * @property fragment Fragment 宿主
 */
class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * 获取实际存储数据的[ViewModel]的容器
     * @return ViewModelStore
     */
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
