package widget.addsub

import android.view.View
import com.velmebex.express.adapter.MaterialSelectAdapter
import com.velmebex.express.service.MaterialData
import com.velmebex.widget.addorsub.NewNumberAddSubView
import v1.EntropyProvider

/**
 * kind picks the button: SUB_KIND decrements, any other value increments. The value stays within
 * minValue..maxValue; a click at a bound changes nothing and leaves the adapter untouched.
 */
class NewNumberAddSubClickListener(val view: NewNumberAddSubView,
                                   val kind: Int) : View.OnClickListener {

    /**
     * The view parameter is the clicked button; this.view is the widget being changed.
     */
    override fun onClick(view: View) {
        when (kind) {
            SUB_KIND -> {
                val minValue = this.view.minValue

                // 获取当前值
                var currentValue = this.view.value

                // 判断当前值是否大于设置的最小值
                if (currentValue > minValue) {

                    // 改变当前值
                    if (currentValue > minValue) {
                        currentValue--
                        this.view.value = currentValue
                    }

                    // 更新界面显示当前值
                    this.view.setValue(this.view.value)

                    // 事件回调
                    val listener = this.view.buttonClickListener
                    if (listener != null) {
                        // 读取减按钮，未初始化时抛出异常
                        this.view.btn_sub
                        val newValue = this.view.value
                        // Throws ClassCastException unless the listener is an EntropyProvider
                        // whose adapter is a MaterialSelectAdapter.
                        val provider = listener as EntropyProvider
                        val adapter = provider.adapter as MaterialSelectAdapter
                        (adapter.materials[provider.position] as MaterialData).num = newValue
                        adapter.recalculate()
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val maxValue = this.view.maxValue
                // 获取当前值
                var currentValue = this.view.value

                // 判断当前值是否小于设置的最大值
                if (currentValue < maxValue) {

                    // 改变当前值
                    if (currentValue < maxValue) {
                        currentValue++
                        this.view.value = currentValue
                    }

                    // 更新界面显示当前值
                    this.view.setValue(this.view.value)

                    // 事件回调
                    val listener = this.view.buttonClickListener
                    if (listener != null) {
                        // 读取减按钮，未初始化时抛出异常
                        this.view.btn_sub
                        val newValue = this.view.value
                        // Same adapter update as the decrement branch, using the incremented
                        // value.
                        val provider = listener as EntropyProvider
                        val adapter = provider.adapter as MaterialSelectAdapter
                        (adapter.materials[provider.position] as MaterialData).num = newValue
                        adapter.recalculate()
                        adapter.notifyDataSetChanged()
                    }

                }
            }
        }
    }

    companion object {

        /**
         * 减 事件
         */
        internal val SUB_KIND = 0
    }
}
