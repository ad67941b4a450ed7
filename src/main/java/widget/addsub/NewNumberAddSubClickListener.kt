/*
 * Click handler for a NewNumberAddSubView button. Each click moves the view's value one step
 * toward minValue or maxValue and stops at that bound. It writes the result back to the view, then
 * reports the stored value through onButtonClick if a buttonClickListener is set. The kind given
 * at construction fixes the direction, so each button needs its own instance.
 */
package widget.addsub

import android.view.View
import com.velmebex.widget.addorsub.NewNumberAddSubView

class NewNumberAddSubClickListener(val view: NewNumberAddSubView,
                                   val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only kind 0 decrements; any other kind value increments.
        when (kind) {
            SUB_KIND -> {
                // At the bound nothing changes and no callback fires: with minValue 1 a click at
                // value 1 is ignored, while a click at value 3 makes the view 2.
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
                    this.view.value = this.view.value

                    // 事件回调
                    val listener = this.view.buttonClickListener
                    if (listener != null) {
                        // 读取减按钮，未初始化时抛出异常
                        this.view.subButton
                        // The callback gets the value read back from the view after the writes,
                        // not the local currentValue.
                        val newValue = this.view.value
                        listener.onButtonClick(newValue)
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
                    this.view.value = this.view.value

                    // 事件回调
                    val listener = this.view.buttonClickListener
                    if (listener != null) {
                        // 读取减按钮，未初始化时抛出异常
                        this.view.subButton
                        val newValue = this.view.value
                        // Same callback as the decrement branch, with the incremented value.
                        listener.onButtonClick(newValue)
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
