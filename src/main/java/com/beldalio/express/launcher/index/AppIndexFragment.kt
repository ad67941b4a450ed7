/*
 * Builds the app's entry screen. getLayoutView inflates the layout, checks that each required
 * child view exists, and stores the language, login, register, skip and logo views in an
 * AppIndexBinding. onViewPrepared reads that lateinit binding, so it must run after getLayoutView.
 * The login, register, skip and logo clicks go through AppIndexClickListener by position, which
 * calls loginApi, openRegisterPage or openMainPage, or starts ChangeUrlFragment from the logo in
 * Develop server mode. Each language button goes through switchLanguage, which restarts
 * LoginActivity. The host activity is finished after the main page opens, after a language switch,
 * or when request code 273 or 274 returns RESULT_OK.
 */
package com.beldalio.express.launcher.index

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.AppIndexBinding
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.express.login.api.impl.LoginApiImpl
import com.velmebex.express.main.api.impl.MainApiImpl
import com.velmebex.express.user.api.address.AddressSupplier
import com.velmebex.express.utils.openWebUrl
import com.velmebex.express.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import navigation.ActivityNavigator
import java.util.Locale
import javax.inject.Inject
import app.locale.LocaleHelper
import app.imaging.ViewFinder
@AndroidEntryPoint
class AppIndexFragment: AppIndexHiltFragment() {

    /**
     * Used by openMainPage to start the user main screen, while loginApi below is used by
     * AppIndexClickListener position 0.
     */
    @Inject
    lateinit var mainApi: MainApiImpl

    @Inject
    lateinit var loginApi : LoginApiImpl

    @Inject
    lateinit var addressSupplier: AddressSupplier

    /**
     * Set only in getLayoutView, and every access in onViewPrepared and the language handlers
     * relies on that having run first.
     */
    private lateinit var binding: AppIndexBinding

    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.app_index_layout, null, false)
        // Look up every required child view; a missing one aborts with its resource name
        val chineseLanguage = ViewFinder.findChildViewById(R.id.chineseLanguage, view) as TextView?
            ?: throw missingViewException(view, R.id.chineseLanguage)
        // The two divider images are only checked for presence and are not stored in the binding.
        if ((ViewFinder.findChildViewById(R.id.devider, view) as ImageView?) == null) {
            throw missingViewException(view, R.id.devider)
        }
        if ((ViewFinder.findChildViewById(R.id.devider1, view) as ImageView?) == null) {
            throw missingViewException(view, R.id.devider1)
        }
        val engLanguage = ViewFinder.findChildViewById(R.id.engLanguage, view) as TextView?
            ?: throw missingViewException(view, R.id.engLanguage)
        val indexLogo = ViewFinder.findChildViewById(R.id.indexLogo, view) as ImageView?
            ?: throw missingViewException(view, R.id.indexLogo)
        val laLanguage = ViewFinder.findChildViewById(R.id.laLanguage, view) as TextView?
            ?: throw missingViewException(view, R.id.laLanguage)
        val loginBtn = ViewFinder.findChildViewById(R.id.loginBtn, view) as TextView?
            ?: throw missingViewException(view, R.id.loginBtn)
        val registerBtn = ViewFinder.findChildViewById(R.id.registerBtn, view) as TextView?
            ?: throw missingViewException(view, R.id.registerBtn)
        val skipView = ViewFinder.findChildViewById(R.id.skipView, view) as TextView?
            ?: throw missingViewException(view, R.id.skipView)
        val thaiLanguage = ViewFinder.findChildViewById(R.id.thaiLanguage, view) as TextView?
            ?: throw missingViewException(view, R.id.thaiLanguage)
        // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
        // with ClassCastException.
        val layout = view as ConstraintLayout
        val indexBinding = AppIndexBinding()
        indexBinding.chineseLanguage = chineseLanguage
        indexBinding.engLanguage = engLanguage
        indexBinding.indexLogo = indexLogo
        indexBinding.laLanguage = laLanguage
        indexBinding.loginBtn = loginBtn
        indexBinding.registerBtn = registerBtn
        indexBinding.skipView = skipView
        indexBinding.thaiLanguage = thaiLanguage
        binding = indexBinding
        return layout
    }

    /**
     * The message uses the full resource name, such as one ending in id/loginBtn, rather than the
     * numeric id.
     */
    private fun missingViewException(view: View, id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {

        binding.loginBtn.setOnClickListener(AppIndexClickListener(this, 0))
        binding.registerBtn.setOnClickListener(AppIndexClickListener(this, 1))
        binding.skipView.setOnClickListener(AppIndexClickListener(this, 2))
        binding.indexLogo.setOnClickListener(AppIndexClickListener(this, 3))
        // Selection compares Locale.toString() exactly: Thai is th_TH, Chinese zh_CN, Lao lo_LA
        // and English just en, so an app locale of en_US marks no button as selected.
        binding.thaiLanguage.isSelected = LocaleHelper.getAppLocale().toString() == Locale("th", "TH").toString() // th
        binding.engLanguage.isSelected = LocaleHelper.getAppLocale().toString() == Locale.ENGLISH.toString() // eng
        binding.chineseLanguage.isSelected = LocaleHelper.getAppLocale().toString() == Locale.SIMPLIFIED_CHINESE.toString() //chi
        binding.laLanguage.isSelected = LocaleHelper.getAppLocale().toString() == Locale("lo","LA").toString() // la

        // Each language handler calls switchLanguage first, which starts a new activity and
        // finishes this one, and then marks only its own button as selected.
        binding.thaiLanguage.setDebouncedClickListener {
            switchLanguage(Locale("th", "TH"))
            binding.thaiLanguage.isSelected = true
            binding.engLanguage.isSelected=false
            binding.chineseLanguage.isSelected= false
            binding.laLanguage.isSelected = false
        }

        binding.engLanguage.setDebouncedClickListener {
            switchLanguage(Locale.ENGLISH)
            binding.engLanguage.isSelected = true
            binding.thaiLanguage.isSelected = false
            binding.chineseLanguage.isSelected = false
            binding.laLanguage.isSelected = false
        }

        binding.chineseLanguage.setDebouncedClickListener {
            switchLanguage(Locale.SIMPLIFIED_CHINESE)
            binding.engLanguage.isSelected = false
            binding.thaiLanguage.isSelected = false
            binding.chineseLanguage.isSelected = true
            binding.laLanguage.isSelected = false
        }

        binding.laLanguage.setDebouncedClickListener {
            switchLanguage(Locale("lo","LA"))
            binding.laLanguage.isSelected = true
            binding.thaiLanguage.isSelected = false
            binding.engLanguage.isSelected = false
            binding.chineseLanguage.isSelected = false
        }
        // Both default addresses are reset to null each time this screen's view is prepared.
        addressSupplier.setDefaultDeliverAddress(null)
        addressSupplier.setDefaultReceiverAddress(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request codes 273 and 274 with RESULT_OK finish the host activity, and any other
        // result leaves this screen open.
        if ((requestCode == 273 || requestCode == 274) && resultCode == RESULT_OK) {
            _mActivity.finish()
        }
    }

    fun openRegisterPage() {
        _mActivity?.openWebUrl(BaseURL.registerUrl())
    }

    /**
     * The host is finished right after the main screen starts, so Back does not return to this
     * index screen.
     */
    fun openMainPage() {
        mainApi.startUserMain(_mActivity)
        _mActivity.finish()
    }

    /**
     * Starts LoginActivity with this fragment's canonical name as fragment_class_name and with no
     * transition animation, then finishes the current activity so only the new one remains.
     */
    private fun switchLanguage(language: Locale) {
        LocaleHelper.createLocalizedContext(_mActivity, language)
        startActivity(ActivityNavigator.createIntent(
            _mActivity,
            LoginActivity::class.java,
            Pair("fragment_class_name", AppIndexFragment::class.java.canonicalName)
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        })
        _mActivity.finish()
    }
}
