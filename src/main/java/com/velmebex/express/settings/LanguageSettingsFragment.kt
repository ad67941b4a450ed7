/*
 * Lets the user pick the app language from four rows. getLayoutView inflates the layout and fills
 * the lateinit binding that onViewPrepared depends on. onViewPrepared marks the row whose locale
 * equals the current app locale and attaches a LanguageClickListener to each row and to the back
 * button. A tap calls one companion setter, which passes the chosen Locale and the host activity
 * to LocaleHelper.createLocalizedContext and then calls restartApp.
 */
package com.velmebex.express.settings

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import databinding.LanguageSettingsBinding

import app.locale.LocaleHelper
import com.velmebex.express.R
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.widget.titlebar.TitleBar
import app.imaging.ViewFinder
import java.util.Locale
import com.velmebex.core.fragment.BaseFragment
open class LanguageSettingsFragment : BaseFragment() {
    lateinit var binding : LanguageSettingsBinding
    /**
     * The setters are static so LanguageClickListener can call them with the fragment it holds.
     * Each discards the context that createLocalizedContext returns and restarts right after.
     */
    companion object {
        fun setChinese(languageSettingsFragment: LanguageSettingsFragment) {
            val activity= languageSettingsFragment._mActivity
            LocaleHelper.createLocalizedContext(
                activity,
                Locale.SIMPLIFIED_CHINESE)
            languageSettingsFragment.restartApp()
        }

        fun setLao(languageSettingsFragment: LanguageSettingsFragment) {
            // Lao and Thai are built from language and country codes because Locale has no
            // constants for them; their toString values are lo_LA and th_TH.
            LocaleHelper.createLocalizedContext(languageSettingsFragment._mActivity, Locale("lo", "LA"))
            languageSettingsFragment.restartApp()
        }

        fun setEnglish(languageSettingsFragment: LanguageSettingsFragment) {
            val activity= languageSettingsFragment._mActivity
            LocaleHelper.createLocalizedContext(
                activity,
                Locale.ENGLISH)
            languageSettingsFragment.restartApp()
        }

        fun setThai(languageSettingsFragment: LanguageSettingsFragment) {
            LocaleHelper.createLocalizedContext(languageSettingsFragment._mActivity, Locale("th", "TH"))
            languageSettingsFragment.restartApp()
        }
    }
    final override fun getLayoutView(): View? {
        val c = layoutInflater.inflate(R.layout.fragment_language_settings, null, false)
        // viewId is advanced before each lookup so that whichever check fails reports its own id.
        // The lookups run chinese, english, la, thai, then titleBar.
        var viewId = R.id.chinese
        val v = ViewFinder.findChildViewById(R.id.chinese, c) as UserTabView?
        if (v != null) {
            viewId = R.id.english
            val v1 = ViewFinder.findChildViewById(R.id.english, c) as UserTabView?
            if (v1 != null) {
                viewId = R.id.la
                val v2 = ViewFinder.findChildViewById(R.id.la, c) as UserTabView?
                if (v2 != null) {
                    viewId = R.id.thai
                    val v3 = ViewFinder.findChildViewById(R.id.thai, c) as UserTabView?
                    if (v3 != null) {
                        viewId = R.id.titleBar
                        val v4 = ViewFinder.findChildViewById(R.id.titleBar, c) as TitleBar?
                        if (v4 != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            val cl = c as ConstraintLayout
                            // The arguments follow LanguageSettingsBinding's order: the Chinese,
                            // English, Lao and Thai rows, then the title bar. Keep this argument
                            // order in step with that.
                            binding = LanguageSettingsBinding(cl,v,v1,v2,v3,v4)
                            return cl
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    c.getResources().getResourceName(viewId)
                                )
                            )
                        }

                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(c.getResources().getResourceName(viewId)))
                    }

                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(c.getResources().getResourceName(viewId)))
                }

            } else {
                throw NullPointerException("Missing required view with ID: ".plus(c.getResources().getResourceName(viewId)))
            }

        } else {
            throw NullPointerException("Missing required view with ID: ".plus(c.getResources().getResourceName(viewId)))
        }
    }

    /**
     * The back button uses action 0 to pop. Rows are matched by comparing Locale.toString values:
     * th_TH, en, zh_CN and lo_LA. English is marked only for a bare en locale; an app locale of
     * en_US gives en_US and marks no row.
     */
    final override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        (binding.titleBar as TitleBar).back.setOnClickListener(LanguageClickListener(this, 0))
        // The action codes set below must agree with LanguageClickListener: Thai 1, English 2,
        // Chinese 3, Lao 4. Only the matching row's right image is set and shown.
        if (LocaleHelper.getAppLocale().toString() == Locale("th", "TH").toString()) {
            (binding.thai as UserTabView).ivRight.setImageResource(2131231186)
            (binding.thai as UserTabView).ivRight.visibility = View.VISIBLE
        }
        (binding.thai as UserTabView).setOnClickListener(LanguageClickListener(this, 1))
        if (LocaleHelper.getAppLocale().toString() == Locale.ENGLISH.toString()) {
            (binding.english as UserTabView).ivRight.setImageResource(2131231186)
            (binding.english as UserTabView).ivRight.visibility = View.VISIBLE
        }
        (binding.english as UserTabView).setOnClickListener(LanguageClickListener(this, 2))
        if (LocaleHelper.getAppLocale().toString() == Locale.SIMPLIFIED_CHINESE.toString()) {
            (binding.chinese as UserTabView).ivRight.setImageResource(2131231186)
            (binding.chinese as UserTabView).ivRight.visibility = View.VISIBLE
        }
        (binding.chinese as UserTabView).setOnClickListener(LanguageClickListener(this, 3))
        if (LocaleHelper.getAppLocale().toString() == Locale("lo", "LA").toString()) {
            (binding.lao as UserTabView).ivRight.setImageResource(2131231186)
            (binding.lao as UserTabView).ivRight.visibility = View.VISIBLE
        }
        (binding.lao as UserTabView).setOnClickListener(LanguageClickListener(this, 4))
    }

    /**
     * Intent.makeRestartActivityTask sets FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK, so
     * the current task is cleared and UserMainActivity starts as its new root. The method is open,
     * so a subclass can replace the restart.
     */
    open fun restartApp() {
        val intent = Intent.makeRestartActivityTask(ComponentName(_mActivity, UserMainActivity::class.java))
        startActivity(intent)
    }
}
