/*
 * Inflates the address-paste screen, checks that its input, counter, address-book, clear and
 * confirm views exist, and binds them into bindingL. initData then wires the clear and confirm
 * views to ParseActionListener and the input to AddressParseTextWatcher, each holding this
 * fragment. Confirming hides the keyboard and fires onConfirmCallback, and copyFromClipboard feeds
 * text into the input and then reuses that confirm path.
 */
package com.velmebex.express.address.parse

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseFragment
import com.velmebex.express.R
import com.velmebex.express.order.biz.PrintOrderBiz
import com.velmebex.express.databinding.FragmentAddressParseBinding
import app.imaging.ViewFinder

class AddressParseFragment : BaseFragment() {

    /**
     * It is set only in getLayoutView, and because it is lateinit, anything that reads it before
     * then throws.
     */
    lateinit var bindingL: FragmentAddressParseBinding
    /**
     * It must be assigned from outside before copyFromClipboard is called.
     */
    lateinit var mPrintOrderBiz: PrintOrderBiz

    /**
     * The confirm listener invokes it only when the input is non-empty; if it is left null,
     * confirming just hides the keyboard.
     */
    var onConfirmCallback: (() -> Unit)? = null

    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_address_parse, null, false)
        return view.let {
            // Each lookup that yields null stops inflation with a NullPointerException naming the
            // missing id's resource name, before binding is attempted.
            val addressCopied: EditText = ViewFinder.findChildViewById(R.id.address_copied, it) as EditText?
                ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(R.id.address_copied)))
            val addressCopiedNum: TextView = ViewFinder.findChildViewById(R.id.address_copied_num, it) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(R.id.address_copied_num)))
            ViewFinder.findChildViewById(R.id.address_FromBooks, it) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(R.id.address_FromBooks)))
            val cleanInput: TextView = ViewFinder.findChildViewById(R.id.cleanInput, it) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(R.id.cleanInput)))
            val confirmResolve: TextView = ViewFinder.findChildViewById(R.id.confirmResolve, it) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(R.id.confirmResolve)))
            bindingL = FragmentAddressParseBinding.bind(it)
            it
        }
    }

    override fun initView() {
        view?.visibility = View.VISIBLE
    }

    override fun initData() {
        (bindingL.cleanInput as TextView).setOnClickListener(ParseActionListener(this, 0))
        (bindingL.addressCopied as EditText).addTextChangedListener(AddressParseTextWatcher(this))
        (bindingL.confirmResolve as TextView).setOnClickListener(ParseActionListener(this, 1))
    }

    fun copyFromClipboard() {
        // The callback writes the received text into the input and clicks the confirm view, so it
        // runs the same non-empty check and onConfirmCallback as a manual tap.
        mPrintOrderBiz.copyFromClipboard(context, {
            (bindingL.addressCopied as EditText?)?.setText(it)
            (bindingL.confirmResolve as TextView?)?.performClick()
        })
    }

    /**
     * Input made only of whitespace yields an empty string here.
     */
    fun getInputText() = (bindingL.addressCopied as EditText).text.toString().trim()
}
