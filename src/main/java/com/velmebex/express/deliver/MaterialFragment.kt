/*
 * Shows a selectable list of materials fetched from the server, merged with the quantities the
 * caller passed in, and hands the picks back to the calling activity. On view setup the fragment
 * reads its arguments and asks the view model for config. When a config result arrives it builds a
 * MaterialRecyclerAdapter and keeps the total label in step with the adapter. The confirm button
 * and the right title button both finish the activity with RESULT_OK, and the ABANDON extra tells
 * the two apart.
 */
package com.velmebex.express.deliver

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.configuration.api.data.MaterialData
import com.velmebex.express.R
import com.velmebex.express.deliver.adapter.MaterialRecyclerAdapter
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.utils.formatAmount
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.databinding.FragmentMaterialBinding
import app.util3.AppUtils.handleSingleSuccess
import org.jetbrains.anko.support.v4.toast
@AndroidEntryPoint
class MaterialFragment : Hilt_MaterialFragment() {
    companion object {

        /**
         * Key used both for the incoming arguments and for the returned result intent; it carries
         * a serializable ArrayList of MaterialData.
         */
        val CHOOSEDMATERIALLIST: String = "materialList"
        val TOTOALMATERIALMONEY: String = "totoalMoney"
        /**
         * Result extra that is true when the right title button closes the screen and false when a
         * selection is confirmed.
         */
        val ABANDON: String = "abandon"
    }

    private val mViewModel: MaterialViewModel by viewModels()
    var adapter: MaterialRecyclerAdapter? = null

    lateinit var binding: FragmentMaterialBinding

    override fun getLayoutView(): View {
        binding = FragmentMaterialBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Builds a fresh list from the network materials with every count at 0, then copies
     * materialNumber from any chosen item with the same materialId. Chosen items missing from the
     * network list are dropped, and if several share an id the last one wins. Example: network A
     * and B with chosen B×3 give A 0 and B 3.
     */
    private fun initMaterialList(
        choosedList: ArrayList<MaterialData>,
        netMaterailList: List<NetMaterialData>
    ): ArrayList<MaterialData> {
        val list = ArrayList<MaterialData>()
        val materialData = netMaterailList.map {
            MaterialData(it.code, it.name, it.volume, it.price, 0)
        }
        list.addAll(materialData)
        if (choosedList.size > 0) {
            list.forEach { mat ->
                choosedList.forEach { pickedMat ->
                    if (pickedMat.materialId == mat.materialId) {
                        mat.materialNumber = pickedMat.materialNumber
                    }
                }
            }
        }
        return list
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {

        binding.size.text = "${getString(R.string.size)}(CM)"
        binding.price.text = "${getString(R.string.Price)}(THB)"

        binding.titleBar.back.setOnClickListener {
            _mActivity.finish()
        }
        binding.titleBar.tvRight.setOnClickListener {
            val intent = Intent()
            intent.putExtra(ABANDON, true)
            _mActivity.setResult(Activity.RESULT_OK, intent)
            _mActivity.finish()
        }

        val layoutManager = LinearLayoutManager(context)
        binding.materialRecycler.layoutManager = layoutManager
        binding.materialRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {

            val mDividerHeight = resources.getDimension(R.dimen.dp_1)
            val mColorPaint = Paint()

            init {
                mColorPaint.color = resources.getColor(R.color.color_c5c5)
            }

            // Paints a strip half the divider height thick just above each child's bottom edge;
            // with an mDividerHeight of 2px the rect spans bottom-2 to bottom-1.
            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                for (i in 0 until parent.childCount) {
                    val v = parent.getChildAt(i)
                    c.drawRect(
                        v.left.toFloat(),
                        v.bottom.toFloat() - mDividerHeight,
                        v.right.toFloat(),
                        v.bottom.toFloat() - mDividerHeight / 2,
                        mColorPaint
                    )
                }
            }

        })

        val choosedList = ArrayList<MaterialData>()
        // getInt returns 0 when the key is absent, and the >0 check below treats that as no
        // earlier total.
        val totoalMoney = arguments!!.getInt(MaterialFragment.TOTOALMATERIALMONEY)
        arguments!!.getSerializable(CHOOSEDMATERIALLIST)?.let {
            @Suppress("UNCHECKED_CAST")
            choosedList.addAll(it as ArrayList<MaterialData>)
        }
        getMaterialData()
        // The adapter is rebuilt for each delivered config result, and each rebuild merges from
        // choosedList as it was read from the arguments.
        mViewModel.config.observe(this@MaterialFragment, EventUnhandledObserver {
            handleSingleSuccess(it) { _: Int, _, result ->
                adapter = MaterialRecyclerAdapter(
                    initMaterialList(
                        choosedList, result.material_category_list
                    )
                )
                // The incoming total is restored only when it is positive; otherwise the adapter
                // keeps its own starting value.
                if (totoalMoney > 0) {
                    adapter?.totalMoney = totoalMoney
                    binding.totalMatrialMoney.text = formatAmount(totoalMoney)
                }

                adapter?.setNumberChangeListener(object :
                    MaterialRecyclerAdapter.OnNumberChange {
                    override fun onTotalMoneyChange() {
                        adapter?.let {
                            binding.totalMatrialMoney.text = formatAmount(it.totalMoney)
                        }
                    }
                })
                binding.materialRecycler.adapter = adapter
            }
        })

        binding.confirmBtn.setOnClickListener {
            // Needs a loaded adapter that reports isChoosed; before the config result arrives the
            // adapter is null, so the toast is shown instead.
            if (adapter != null && adapter!!.isChoosed) {
                val intent = Intent()
                intent.putExtra(ABANDON, false)
                intent.putExtra(CHOOSEDMATERIALLIST, adapter?.materialChoosedList)
                intent.putExtra(TOTOALMATERIALMONEY, adapter?.totalMoney)
                _mActivity.setResult(Activity.RESULT_OK, intent)
                _mActivity.finish()
            } else {
                toast(R.string.hintNoMaterial)
            }
        }

    }

    private fun getMaterialData() {
        mViewModel.config()
    }
}
