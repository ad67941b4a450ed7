/*
 * Shows five debug endpoint values held on BaseURL and lets the user replace each one at runtime.
 * Each entry uses the same set of views: a CopyTextView showing the current value, a toggle
 * TextView, and a LinearLayout panel holding a ClearImageEditText and a save TextView. Tapping the
 * toggle shows or hides the panel and, on every tap, registers the save handler. Saving trims the
 * input, writes it into the matching BaseURL field and refreshes the display. Saving the main API
 * host also closes the screen, while the other four saves only collapse their panel.
 */
package com.beldalio.express.launcher.index

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.setDefCopyAfter
import com.velmebex.widget.copytext.CopyTextView
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.toast.userToast
import com.velmebex.express.R

class ChangeUrlFragment : ExpressFragment() {
    /**
     * The layout must define every view id looked up below, because each lookup is followed by !!
     * and throws if the id is missing.
     */
    override fun getLayoutRes() = R.layout.fragment_changebase

    /**
     * All wiring happens here once the view exists; listeners re-find their views through
     * getView()!! each time they fire instead of caching references.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp)!!.setText(BaseURL.debugApiHost)
        getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp)!!.setText(BaseURL.debugApiHost)

        // Each display is filled from the matching BaseURL field, so it shows whatever value that
        // field holds when the screen opens.
        getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp_credit)!!.setText(
                BaseURL.credit_pay_debug_url)

        getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp_official_website)!!.setText(
            BaseURL.official_website_debug_url)

        getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp_h5)!!.setText(BaseURL.user_ui_debug_url)

        getView()!!.findViewById<CopyTextView>(R.id.sme_h5)!!.setText(BaseURL.flash_sme_debug_url)

        // The keyboard is hidden before pop() so that it does not stay open after the fragment
        // leaves.
        getView()!!.findViewById<ImageView>(R.id.ivBack)!!.setOnClickListener {
            hideSoftInput()
            pop()
        }


        // These calls read back the text that setText wrote above, so they must stay after those
        // setText calls or they would get the empty or stale text instead.
        getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp)!!.setDefCopyAfter(getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp)!!.getText())
        getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp_credit)!!.setDefCopyAfter(getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp_credit)!!.getText())
        getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp_official_website)!!.setDefCopyAfter(getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp_official_website)!!.getText())
        getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp_h5)!!.setDefCopyAfter(getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp_h5)!!.getText())


        getView()!!.findViewById<TextView>(R.id.toChange)!!.setOnClickListener {
            // The panel's current visibility is the only toggle state: GONE means collapsed, and
            // anything else is treated as open. The label switches to "完成" while open and back to
            // "修改" when closed.
            if (getView()!!.findViewById<LinearLayout>(R.id.llChange)!!.visibility == View.GONE) {
                getView()!!.findViewById<TextView>(R.id.toChange)!!.text = "完成"
                getView()!!.findViewById<LinearLayout>(R.id.llChange)!!.visibility = View.VISIBLE
            } else {
                getView()!!.findViewById<TextView>(R.id.toChange)!!.text = "修改"
                getView()!!.findViewById<LinearLayout>(R.id.llChange)!!.visibility = View.GONE
            }
            // The save handler is attached only inside the toggle's click handler, so the save
            // button does nothing until the toggle has been tapped once. Later taps replace the
            // listener rather than adding another one.
            getView()!!.findViewById<TextView>(R.id.toSave)!!.setOnClickListener {
                hideSoftInput()
                // Input is checked after trimming, so "   " counts as empty and is rejected with a
                // toast. Only this main-host entry shows a message for empty input.
                if (getView()!!.findViewById<ClearImageEditText>(R.id.inputView)!!.text.toString().trim().isEmpty()) {
                    userToast("BaseUrl 不能为空")
                    return@setOnClickListener
                }
                BaseURL.debugApiHost = getView()!!.findViewById<ClearImageEditText>(R.id.inputView)!!.text.toString().trim()
                getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp)!!.setText(BaseURL.debugApiHost)
                // This save leaves the screen right away instead of collapsing the panel as the
                // other four saves do.
                pop()
            }
        }

        // This handler follows the same toggle-and-register pattern as the main host, but for
        // BaseURL.credit_pay_debug_url.
        getView()!!.findViewById<TextView>(R.id.toChange_credit)!!.setOnClickListener {
            if (getView()!!.findViewById<LinearLayout>(R.id.llChange_credit)!!.visibility == View.GONE) {
                getView()!!.findViewById<TextView>(R.id.toChange_credit)!!.text = "完成"
                getView()!!.findViewById<LinearLayout>(R.id.llChange_credit)!!.visibility = View.VISIBLE
            } else {
                getView()!!.findViewById<TextView>(R.id.toChange_credit)!!.text = "修改"
                getView()!!.findViewById<LinearLayout>(R.id.llChange_credit)!!.visibility = View.GONE
            }
            getView()!!.findViewById<TextView>(R.id.toSave_credit)!!.setOnClickListener {
                hideSoftInput()
                // Empty or whitespace-only input returns without any toast, and the field keeps
                // its old value.
                if (getView()!!.findViewById<ClearImageEditText>(R.id.inputView_credit)!!.text.toString().trim().isEmpty()) {
                    return@setOnClickListener
                }
                BaseURL.credit_pay_debug_url = getView()!!.findViewById<ClearImageEditText>(R.id.inputView_credit)!!.text.toString().trim()
                getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp_credit)!!.setText(BaseURL.credit_pay_debug_url)
                // After a save, the toggle label and panel are reset by hand so the closed state
                // matches what the next toggle tap expects to find.
                userToast(R.string.commit_success)
                getView()!!.findViewById<TextView>(R.id.toChange_credit)!!.text = "修改"
                getView()!!.findViewById<LinearLayout>(R.id.llChange_credit)!!.visibility = View.GONE
            }
        }


        // This handler uses the same pattern for BaseURL.official_website_debug_url. The display,
        // the toggle, the panel and the input all carry the _official_website id suffix.
        getView()!!.findViewById<TextView>(R.id.toChange_official_website)!!.setOnClickListener {
            if (getView()!!.findViewById<LinearLayout>(R.id.llChange_official_website)!!.visibility ==View.GONE) {
                getView()!!.findViewById<TextView>(R.id.toChange_official_website)!!.text = "完成"
                getView()!!.findViewById<LinearLayout>(R.id.llChange_official_website)!!.visibility = View.VISIBLE
            } else {
                getView()!!.findViewById<TextView>(R.id.toChange_official_website)!!.text = "修改"
                getView()!!.findViewById<LinearLayout>(R.id.llChange_official_website)!!.visibility = View.GONE
            }
            // Like the credit entry, this save stays on the screen: it shows commit_success and
            // then collapses its panel.
            getView()!!.findViewById<TextView>(R.id.toSave_official_website)!!.setOnClickListener {
                hideSoftInput()
                if (getView()!!.findViewById<ClearImageEditText>(R.id.inputView_official_website)!!.text.toString().trim().isEmpty()) {
                    return@setOnClickListener
                }
                BaseURL.official_website_debug_url = getView()!!.findViewById<ClearImageEditText>(R.id.inputView_official_website)!!.text.toString().trim()
                getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp_official_website)!!.setText(BaseURL.official_website_debug_url)

                userToast(R.string.commit_success)
                getView()!!.findViewById<TextView>(R.id.toChange_official_website)!!.text = "修改"
                getView()!!.findViewById<LinearLayout>(R.id.llChange_official_website)!!.visibility = View.GONE
            }
        }


        // This handler uses the same pattern for BaseURL.user_ui_debug_url, with views suffixed
        // _h5.
        getView()!!.findViewById<TextView>(R.id.toChange_h5)!!.setOnClickListener {
            if (getView()!!.findViewById<LinearLayout>(R.id.llChange_h5)!!.visibility == View.GONE) {
                getView()!!.findViewById<TextView>(R.id.toChange_h5)!!.text = "完成"
                getView()!!.findViewById<LinearLayout>(R.id.llChange_h5)!!.visibility = View.VISIBLE
            } else {
                getView()!!.findViewById<TextView>(R.id.toChange_h5)!!.text = "修改"
                getView()!!.findViewById<LinearLayout>(R.id.llChange_h5)!!.visibility = View.GONE
            }
            getView()!!.findViewById<TextView>(R.id.toSave_h5)!!.setOnClickListener {
                hideSoftInput()
                if (getView()!!.findViewById<ClearImageEditText>(R.id.inputView_h5)!!.text.toString().trim().isEmpty()) {
                    return@setOnClickListener
                }
                // Only this field and the baseDebugIp_h5 display change here; the other BaseURL
                // values are left as they are.
                BaseURL.user_ui_debug_url = getView()!!.findViewById<ClearImageEditText>(R.id.inputView_h5)!!.text.toString().trim()
                getView()!!.findViewById<CopyTextView>(R.id.baseDebugIp_h5)!!.setText(BaseURL.user_ui_debug_url)
                userToast(R.string.commit_success)
                getView()!!.findViewById<TextView>(R.id.toChange_h5)!!.text = "修改"
                getView()!!.findViewById<LinearLayout>(R.id.llChange_h5)!!.visibility = View.GONE
            }
        }

        // This handler uses the same pattern for BaseURL.flash_sme_debug_url. Its display id is
        // sme_h5 and not a baseDebugIp_ name, while its other views use the _sme_h5 suffix.
        getView()!!.findViewById<TextView>(R.id.toChange_sme_h5)!!.setOnClickListener {
            if (getView()!!.findViewById<LinearLayout>(R.id.llChange_sme_h5)!!.visibility == View.GONE) {
                getView()!!.findViewById<TextView>(R.id.toChange_sme_h5)!!.text = "完成"
                getView()!!.findViewById<LinearLayout>(R.id.llChange_sme_h5)!!.visibility = View.VISIBLE
            } else {
                getView()!!.findViewById<TextView>(R.id.toChange_sme_h5)!!.text = "修改"
                getView()!!.findViewById<LinearLayout>(R.id.llChange_sme_h5)!!.visibility = View.GONE
            }
            getView()!!.findViewById<TextView>(R.id.toSave_sme_h5)!!.setOnClickListener {
                hideSoftInput()
                if (getView()!!.findViewById<ClearImageEditText>(R.id.inputView_sme_h5)!!.text.toString().trim().isEmpty()) {
                    return@setOnClickListener
                }
                // The trimmed value is written to the field before the display is refreshed, so
                // the setText below shows the newly stored value.
                BaseURL.flash_sme_debug_url = getView()!!.findViewById<ClearImageEditText>(R.id.inputView_sme_h5)!!.text.toString().trim()
                getView()!!.findViewById<CopyTextView>(R.id.sme_h5)!!.setText(BaseURL.flash_sme_debug_url)
                userToast(R.string.commit_success)
                getView()!!.findViewById<TextView>(R.id.toChange_sme_h5)!!.text = "修改"
                getView()!!.findViewById<LinearLayout>(R.id.llChange_sme_h5)!!.visibility = View.GONE
            }
        }
    }
}
