/*
 * Acts as the launcher screen, hosting WelcomeFragment as the root of the base container, and
 * handles links and push extras it is started with. In onCreate it first runs the base creation
 * and the retained-component setup, then stores any incoming data URI in the "Scheme_file"
 * preferences and sets the "hide_adv" flag. When the activity is not the root of its task, it
 * dispatches the cached link or the push extras directly and finishes, so the welcome screen is
 * never shown. Hilt wiring is done by hand: fields are injected when the context becomes
 * available, the component manager is created lazily under a lock, and the retained
 * SavedStateHandleHolder is set during creation and cleared in onDestroy.
 */
package com.beldalio.express.launcher

import dagger.hilt.internal.GeneratedComponentManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.locale.LocaleHelper
import app.ui.base.BaseContainerActivity
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl
import com.velmebex.express.scheme.SchemeServiceImpl
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.SchemeFromUtil
import com.velmebex.express.utils.parseQueryToBundle
import com.velmebex.notification.PushWorker
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import javax.inject.Inject
import com.velmebex.core.fragment.BaseFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

@AndroidEntryPoint
class WelcomeActivity : BaseContainerActivity(), GeneratedComponentManager<Any> {
    
    @Inject
    lateinit var schemeService: SchemeServiceImpl
    
    @Inject
    lateinit var userCacheService: UserCacheService
    
    @Inject
    lateinit var parcelQueryApi: ParcelQueryApiImpl
    
    override fun setRootFragment(): BaseFragment {
        return WelcomeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come first because it calls super.onCreate itself, which is also when
        // injection runs. It also sets retainedComponentManager, which onDestroy later clears.
        initRetainedComponent(savedInstanceState)
        if (intent != null && intent.data != null) {
            // Any launch that carries a data URI sets hide_adv to true. commit writes
            // synchronously, so the value is stored before the reads below.
            SchemeFromUtil(ExpressApplication.instance!!).schemePreferences
                    .edit().putBoolean("hide_adv", true).commit()
            if (!intent.data.toString().contains("velmebex://user")) {
                ExpressApplication.instance!!.getSharedPreferences("Scheme_file", Context.MODE_PRIVATE)
                        .edit().putString("Scheme_key", intent.data.toString()).commit()       
            }
        }
        LocaleHelper.createLocalizedContext(this,LocaleHelper.getAppLocale())
        // When this activity is the task root, this block is skipped and the root fragment takes
        // over. Otherwise the link or push is handled here, and the activity finishes.
        if (!isTaskRoot) {
            var openPath: Uri? = null
            if (intent.data != null) {
                val sharedRef=ExpressApplication.instance!!.getSharedPreferences("Scheme_file", Context.MODE_PRIVATE)
                val schemeCache = sharedRef.getString("Scheme_key", null)
                if (schemeCache != null) {
                    SchemeFromUtil(ExpressApplication.instance!!).schemePreferences
                            .edit().putBoolean("hide_adv", false).commit()
                    openPath = intent.data
                    openPath?.let {
                        // The cached key is removed before dispatching, so a later launch without
                        // a new URI finds nothing cached.
                        ExpressApplication.instance!!.getSharedPreferences("Scheme_file", Context.MODE_PRIVATE)
                                .edit().remove("Scheme_key").commit()
                        // For example, a URI with host cardsearch and query pno=123 opens quick
                        // inquiry with pno "123". A cardsearch URI without a non-empty pno does
                        // nothing, and every other host goes to schemeService.
                        if (intent.data?.host == "cardsearch") {
                            val bundle = intent.data?.encodedQuery.parseQueryToBundle()//Android解析Scheme中的参数（Uri中参数）
                            val pno = bundle?.getString("pno")
                            if (!TextUtils.isEmpty(pno)) {
                                val arguments = Bundle()
                                arguments.putString("pno", pno)
                                parcelQueryApi.startQuickInquire(this, arguments)
                            }
                        } else {
                            schemeService.process(it)
                        }
                    }
                }
            }else if (intent.extras != null && userCacheService.hasLoginUser()) {
                val openPathString = intent.extras?.getString("open_path")
                if (!TextUtils.isEmpty(openPathString)) {
                    // open_path is not empty at this point, so the !! cannot fail.
                    openPath = Uri.parse(openPathString!!)
                    openPath?.let { schemeService.process(it) }
                }
                intent.extras?.getString("push_id")?.let {
                    // An empty push id leaves only this lambda, so no worker is queued.
                    if (TextUtils.isEmpty(it)) return@let
                    var id = ""
                    if (userCacheService.hasLoginUser()) {
                        val commonUser = userCacheService.commonUser()
                        val profile = commonUser?.profile
                        val userId = profile?.id?.toString()
                        // The user id comes from the common user's profile id if all three parts
                        // are present, then from kaUser's profile id, and otherwise is "".
                        id = if (commonUser != null && profile != null && userId != null) {
                            userId
                        } else {
                            userCacheService.kaUser()?.let { kaUser -> kaUser.profile?.id } ?: ""
                        }
                    }
                    val inputValues = HashMap<String, Any>()
                    inputValues["push_id"] = it
                    inputValues["uesr_id"] = id
                    val inputData = Data.Builder().putAll(inputValues).build()
                    val builder = OneTimeWorkRequest.Builder(PushWorker::class.java)
                    builder.setInputData(inputData)
                    val request: OneTimeWorkRequest = builder.build()
                    // A one-time request with only input data and no constraints is queued on this
                    // context's WorkManager.
                    WorkManager.getInstance(this@WelcomeActivity).enqueue(request)
                }

            }
            // This runs for every launch that is not the task root, even when nothing was
            // dispatched.
            finish()
        }

    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Wraps the default factory so view models can be created through the Hilt activity
        // component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is a no-op when initRetainedComponent left the holder null.
        this.retainedComponentManager?.clear()
    }

    fun initRetainedComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the application is not a generated component manager, retainedComponentManager
        // stays null.
        if (application is GeneratedComponentManager<*>) {
            val manager = componentManager()
            this.retainedComponentManager = manager.savedStateHandleHolder
            var retained: SavedStateHandleHolder = this.retainedComponentManager!!
            if (retained.isInvalid) {
                retained.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Guard that keeps inject from running more than once.
     */
    var injected : Boolean = false

    val  componentLock : Any = Any()

    @Volatile
    var componentManager : ActivityComponentManager? = null

    var retainedComponentManager : SavedStateHandleHolder? = null

    init {
        // The context becomes available during super.onCreate, so the @Inject fields are set
        // before onCreate reads them.
        addOnContextAvailableListener { inject() }
    }

    /** Injects the fields once, through the activity component's WelcomeActivity_GeneratedInjector. */
    fun inject() {
        if (!injected) {
            // The flag is set before the injector call, so a re-entrant call does not inject
            // twice.
            injected = true
            (generatedComponent() as WelcomeActivity_GeneratedInjector).injectWelcomeActivity(this)
        }
    }

    override fun generatedComponent(): Any  {
        return this.componentManager().generatedComponent()
    }



    public  fun componentManager(): ActivityComponentManager  {
        // Double-checked locking: the volatile field lets the unlocked check see an instance
        // published by another thread, and the lock ensures at most one manager is created.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }

        return componentManager!!
    }

}
