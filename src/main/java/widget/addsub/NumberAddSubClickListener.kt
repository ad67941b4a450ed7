/*
 * Click handler for a NumberAddSubView button that steps the view's value by one toward minValue
 * or maxValue, never past the bound. It then notifies the view's buttonClickListener. The two
 * directions call separate methods, onButtonSubClick and onButtonAddClick, and each receives the
 * view's subButton and the value now stored in the view.
 */
package widget.addsub

import android.view.View
import com.velmebex.widget.addorsub.NumberAddSubView

class NumberAddSubClickListener(val view: NumberAddSubView, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // kind equal to SUB_KIND (0) decrements and any other value increments: with maxValue 5, a
        // click at 4 gives 5 and a click at 5 does nothing.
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
                    this.view.value = this.view.value

                    // 事件回调
                    val listener = this.view.buttonClickListener
                    // With a null listener the new value is still stored, but no callback runs.
                    listener?.onButtonSubClick(this.view.subButton, this.view.value)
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
                    listener?.onButtonAddClick(this.view.subButton, this.view.value)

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
