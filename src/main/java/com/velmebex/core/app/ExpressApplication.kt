/*
 * Serves as the app's Application class. It publishes itself as a global instance, loads an
 * AppConfigInterface implementation by reflection from manifest meta-data, and picks a server
 * environment from the build type and any saved choice. Lifecycle callbacks track the resumed
 * activity and a started-activity count, which drives the config's front and back hooks. In
 * non-online builds each activity gets a draggable help button, and that button opens a server
 * picker that saves the choice and restarts the process. instance must be assigned before mConfig
 * is first read.
 */
package com.velmebex.core.app

import android.app.Activity
import appholder.NativeLoader
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.multidex.MultiDexApplication

import com.velmebex.express.R
import kotlin.math.abs

import profile.AppProfileStore

open class ExpressApplication : MultiDexApplication(), AppHost, ApplicationService {

    /**
     * Written only in onActivityResumed and never cleared on pause or destroy, so it can still
     * refer to an activity that is no longer on screen.
     */
    var mTopActivity: Activity? = null

    /**
     * The activity last resumed; the same value as mTopActivity.
     */
    var currentActivity: Activity?
        get() = mTopActivity
        set(value) {
            mTopActivity = value
        }

    /**
     * Resolved on first use. The class name comes from the manifest meta-data, with the default
     * implementation used when it is absent or empty. It is first read in onCreate, after instance is
     * set.
     */
    private val configLazy = lazy {
        // The meta-data is read through instance, while packageName comes from this object; both
        // refer to the same application once onCreate has set instance.
        var meta: String? = instance.packageManager
            ?.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            ?.metaData
            ?.getString(appConfigMetaKey)

        // isEmpty covers both a missing key (null) and an empty value, so either one falls back to
        // the default class name.
        if (TextUtils.isEmpty(meta)) {
            meta = "com.velmebex.core.app.DefaultAppConfigImpl"
        }

        // Any failure to load, instantiate or cast becomes the same RuntimeException, even when
        // the default class name was used and the meta-data was never set.
        try {
            // newInstance needs a public no-argument constructor on the named class.
            Class.forName(meta!!).newInstance() as AppConfigInterface
        } catch (e: Exception) {
            throw RuntimeException("meta data '$appConfigMetaKey' is required in AndroidManifest.xml")
        }
    }

    val mConfig: AppConfigInterface
        get() = configLazy.value

    companion object {

        private const val appConfigMetaKey = "com.velmebex.express.core.AppConfigImpClass"

        /**
         * Set at the start of onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        @get:JvmName("instanceValue")
        lateinit var instance: ExpressApplication

        /**
         * Both instance() and getInstance() return the same lateinit field, so both throw if
         * called before onCreate.
         */
        fun instance(): ExpressApplication {
            return instance
        }

        fun getInstance(): ExpressApplication {
            return instance
        }

        /**
         * The application context, under the names the callers use.
         */
        val context: Context
            get() = instance.applicationContext

        val appContext: Context
            get() = instance.applicationContext

        val mainAppContext: Context
            get() = instance.applicationContext

        // "0" online, "1" development, "2" training
        @JvmField
        var envName = "0"

        /**
         * Unknown codes map to ONLINE, so an envName of "3" or "" yields ServerMode.ONLINE.
         */
        fun getServerMode(): ServerMode {
            return when (envName) {
                "0" -> ServerMode.ONLINE
                "1" -> ServerMode.DEVELOP
                "2" -> ServerMode.TRAINING
                else -> ServerMode.ONLINE
            }
        }

        /**
         * Adds the help button only when the view is a FrameLayout and does not already contain
         * one, so repeated calls for the same content view add at most one button.
         */
        private fun addHelpButton(
            view: View,
            activity: Activity,
            application: ExpressApplication
        ) {
            if (view is FrameLayout) {
                // This fixed tag marks the button so that findViewWithTag can detect an earlier
                // insertion.
                val tag = 0x1000111
                if (view.findViewWithTag<View>(tag) != null) {
                    return
                }
                val help = ImageView(activity)
                help.setImageResource(
                    if (application.mConfig.envType == BuildEnvType.Training) {
                        R.drawable.train_help
                    } else {
                        R.drawable.fragmentation_help
                    }
                )
                // With a density of 2.0, the 18dp base gives size = 36 px. The button is then
                // 72×72 px, 108 px from the top and 36 px from the right edge.
                val size = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    18f,
                    activity.resources.displayMetrics
                ).toInt()
                val lp = FrameLayout.LayoutParams(2 * size, 2 * size)
                lp.gravity = Gravity.END
                lp.topMargin = 3 * size
                lp.rightMargin = size
                help.layoutParams = lp
                help.tag = tag

                view.addView(help)

                // The slop is a quarter of size, which is 9 px at density 2.0.
                help.setOnTouchListener(DragTouchListener(help, touchSlop = size / 4))
                // Training builds get a draggable button with no server dialog, because envName is
                // already fixed to "2".
                if (application.mConfig.envType == BuildEnvType.Training) {
                    return
                }
                // Clicks arrive through DragTouchListener's performClick, so a tap opens the
                // dialog and a drag does not.
                help.setOnClickListener {
                    showServerDialog(activity, application, it)
                }
            }
        }

        private fun showServerDialog(
            activity: Activity,
            application: ExpressApplication,
            view: View
        ) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("Please select a server")
            // The asterisk marks the environment currently held in envName.
            val envs = arrayOf(
                "Online " + (if (envName == "0") "*" else ""),
                "Development " + (if (envName == "1") "*" else ""),
                "Training " + if (envName == "2") "*" else ""
            )
            // The item index i equals the envName code because the list order is Online,
            // Development, Training.
            builder.setItems(envs) { di: DialogInterface?, i: Int ->
                restartWithServer(application, di, i)
            }
            val dialog = builder.create()
            dialog.show()
        }

        /**
         * Saves the chosen environment, refreshes shared config entries, relaunches the app's
         * launch activity and kills the current process.
         */
        private fun restartWithServer(
            application: ExpressApplication,
            di: DialogInterface?,
            i: Int
        ) {
            envName = i.toString()
            // Persisted under "env" so that onCreate can restore it, which it does only in Develop
            // builds.
            AppProfileStore.addCustomAppProfile("env", i.toString());
            AppConfigStore.configMap[ConfigType.APPLICATION_CONTEXT.name] = instance.applicationContext
            // The host URL is recorded after envName has been updated in this process.
            AppConfigStore.configMap[ConfigType.API_HOST.name] = application.mConfig.getAppHostUrl()
            val packageManager = instance().packageManager
            val intent =
                packageManager.getLaunchIntentForPackage(instance().packageName)
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            instance().startActivity(intent)
            // Killing the process makes the relaunched app start a fresh process, so onCreate runs
            // again and applies the saved environment.
            Process.killProcess(Process.myPid())
        }
    }

    override fun attachBaseContext(base: Context?) {
        // Hands the base context to AppProfileStore before the application context exists;
        // onCreate injects again with the application itself.
        AppProfileStore.injectContext(base)
        super.attachBaseContext(base)
    }

    override fun getAppConfig(): AppConfigInterface {
        return this.mConfig
    }


    override fun getTopActivity(): Activity? {
        return mTopActivity
    }

    override fun onCreate() {
        super.onCreate()
        // Must be set before mConfig is first read, because the lazy lookup reads packageManager
        // through instance.
        instance = this
        // Registers this application with NativeLoader and ApplicationHolder before the config is
        // used.
        NativeLoader.application = this
        ApplicationHolder.init(this)
        //应用配置
        AppProfileStore.injectContext(this)
        // This is the first read of mConfig, so the reflective lookup runs here, after instance
        // has been assigned.
        mConfig.config(this)


        // Develop builds restore a saved choice if there is one, Training builds are forced to
        // "2", and Online builds keep the default "0".
        if (mConfig.envType == BuildEnvType.Develop) {
            val customAppProfile = AppProfileStore.getCustomAppProfile("env")
            if (customAppProfile != null) {
                envName = customAppProfile
            }
        } else if (mConfig.envType == BuildEnvType.Training) {
            envName = "2"
        }

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The help button goes only into non-online builds.
                if (mConfig.envType != BuildEnvType.Online) {
                    addDemoView(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                // count tracks started but not stopped activities. For example, A starts (0→1,
                // onAppToFront), B starts (1→2), A stops (2→1), then B stops (1→0,
                // onAppToBackend).
                if (count == 0) mConfig.onAppToFront(activity)
                count++

            }

            override fun onActivityResumed(activity: Activity) {
                mTopActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                count--
                if (count == 0) mConfig.onAppToBackend(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Log.e("Tag", activity.toString())
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    override fun onTerminate() {
        super.onTerminate()
        mConfig.unConfig(this)
    }

    /**
     * Shared by the lifecycle callbacks; only onActivityStarted and onActivityStopped change it.
     */
    var count = 0

    /**
     * post defers the insertion to a later main-thread pass, after the activity's onCreate has
     * returned, so the content view can already hold its layout.
     */
    fun addDemoView(activity: Activity?) {
        val contentView = activity?.findViewById<View>(android.R.id.content)
        if (contentView is FrameLayout) {
            contentView.post {
                addHelpButton(contentView, activity!!, this)
            }
        }
    }

    /**
     * Lets the view be dragged with the finger while still treating a short touch as a click.
     */
    private class DragTouchListener(private val view: View, private val touchSlop: Int) :
        View.OnTouchListener {

        /**
         * offsetX and offsetY hold the distance from the finger to the view's position at
         * ACTION_DOWN, so the view keeps that distance while dragged.
         */
        private var offsetX = 0f
        private var offsetY = 0f
        private var downRawX = 0f
        private var downRawY = 0f
        /**
         * Stays true from ACTION_DOWN until a MOVE leaves the slop box; false means the gesture
         * has become a drag.
         */
        private var moved = false

        override fun onTouch(
            v: View,
            event: MotionEvent
        ): Boolean {
            val rawX = event.rawX
            val rawY = event.rawY

            when (event.action) {

                MotionEvent.ACTION_DOWN -> {
                    moved = true
                    downRawX = rawX
                    downRawY = rawY
                    offsetX = view.x - event.rawX
                    offsetY = view.y - event.rawY
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A click fires only on ACTION_UP while moved is still true and rawX −
                    // downRawX is under touchSlop; ACTION_CANCEL never clicks.
                    if (event.action == MotionEvent.ACTION_UP && rawX - downRawX < touchSlop && moved) {
                        view.performClick()
                    }
                }

                MotionEvent.ACTION_MOVE -> {

                    // Moves within touchSlop on both axes are consumed without moving the view, so
                    // finger jitter does not start a drag.
                    if (abs(rawX - downRawX) < touchSlop && abs(rawY - downRawY) < touchSlop && moved) {
                        moved = true
                        return true
                    }
                    moved = false
                    // For example, a view at x = 100 touched at rawX = 130 has offsetX = −30, so
                    // when the finger reaches 200 the view moves to 170.
                    view.x = event.rawX + offsetX
                    view.y = event.rawY + offsetY
                }
                else -> return false
            }
            // Returning true consumes the event, so the later MOVE and UP events of the gesture
            // reach this listener.
            return true

        }
    }

}
