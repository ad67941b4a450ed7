/*
 * Lets the user type a code by hand and returns it to the host activity as a RESULT_OK extra named
 * "web_scan_result", then finishes that activity. The confirm button tracks whether the text is
 * blank. The title-bar back arrow and system back both replace this screen with
 * WebScanCodeFragment.
 */
package com.velmebex.express.web.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.titlebar.TitleBar
import com.velmebex.express.R

class WebScanHandInputFragment : ExpressFragment() {

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TitleBar>(R.id.titleBar).back.setOnClickListener {
            onBackPressedSupport()
        }
        val inputView: TextView = requireView().findViewById(R.id.et_input)
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Blank input such as three spaces makes isNullOrBlank true, so the button is
            // disabled. A null Editable yields null, which is not equal to false, so the button is
            // also disabled.
            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<Button>(R.id.btn_confirm)
                    .isEnabled = s?.toString()?.isNullOrBlank() == false
            }
        }
        inputView.addTextChangedListener(textWatcher)
        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            // The raw text is returned without trimming, so any surrounding spaces reach the
            // caller.
            _mActivity.setResult(Activity.RESULT_OK
                ,
                Intent()
                    .putExtra("web_scan_result",
                        requireView().findViewById<ClearImageEditText>(R.id.et_input).text.toString()))
            _mActivity.finish()
        }
    }

    override fun onBackPressedSupport(): Boolean {
        startWithPop(WebScanCodeFragment())
        return true
    }
    override fun getLayoutRes(): Int {
        return R.layout.fragment_web_scan_hand_input
    }

}
