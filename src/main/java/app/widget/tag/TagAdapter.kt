/*
 * Supplies the items and views for a tag flow layout and passes selection events on to an
 * OnTagSelectListener. Each setData or setSelectedList call ends in notifyDataChanged. That clears
 * the layout's selection and rebuilds its tags through the registered data-changed listener.
 */
package app.widget.tag

import android.view.View
import com.velmebex.widget.flowlayout.FlowLayout
import com.velmebex.widget.flowlayout.TagFlowLayout

abstract class TagAdapter<out T>(datas: List<T>) {

    @Deprecated("")
    internal val preCheckedList: HashSet<Int> = HashSet()
    private var mTagDatas:List<*>? = datas
    private var mOnDataChangedListener: OnDataChangedListener? = null
    var callBack: OnTagSelectListener? = null

    fun setData(datas: List<*>){
        // Copies the list, so later changes to the caller's list are not seen until setData is
        // called again.
        mTagDatas =  ArrayList(datas)
        notifyDataChanged()
    }

    val count:Int
        get() {
            return mTagDatas?.size ?: 0
        }

    fun getItem(position: Int): T {
        // An index outside 0 until count throws, and the cast to T is unchecked.
        return mTagDatas!![position] as T
    }

    fun notifyDataChanged() {
        // With no listener registered, the new data is stored but nothing is rebuilt.
        mOnDataChangedListener?.let {
            // The listener is the layout itself: drop its selection state and rebuild it.
            val layout = it as TagFlowLayout
            layout.selectedList.clear()
            layout.populateTags()
        }
    }

    internal fun setOnDataChangedListener(listener: OnDataChangedListener) {
        mOnDataChangedListener = listener
    }

    abstract fun getView(parent: FlowLayout, position: Int, t: @UnsafeVariance T): View

    fun onSelected(position: Int, view: View) {
        callBack?.onSelect(position)
    }

    fun setSelected(position: Int, t: Any?): Boolean {
        return false
    }

    fun unSelected(position: Int, view: View) {
        callBack?.onDisSelect(position)
    }

    @Deprecated("")
    fun setSelectedList(set: Set<Int>?) {
        // A null set leaves the preselection empty before the rebuild.
        preCheckedList.clear()
        if (set != null) {
            preCheckedList.addAll(set)
        }
        notifyDataChanged()
    }

    @Deprecated("")
    fun setSelectedList(vararg poses: Int) {
        val set = HashSet<Int>()
        for (pos in poses) {
            set.add(pos)
        }
        setSelectedList(set)
    }
}
