/*
 * Shows a welcome screen for three seconds and then sends the user on. getLayoutView inflates the
 * layout, checks that four child views exist and stores them in binding. onViewPrepared uses that
 * binding for a logged-in user: it swaps the welcome group for a stored open-screen image at most
 * once per calendar month, then schedules navigateNext. navigateNext reads the injected
 * userCacheService and mainApi, so injection and getLayoutView must both finish before the view is
 * prepared.
 */
package welcome

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.b_2
import com.beldalio.express.launcher.index.AppIndexFragment
import com.beldalio.express.launcher.index.LoginActivity
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.main.api.impl.MainApiImpl
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.SchemeFromUtil
import com.google.android.gms.internal.measurement.a3_2
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import navigation.ActivityNavigator
import app.imaging.ViewFinder

@AndroidEntryPoint
class WelcomeFragment @Inject constructor() : BaseFragment() {

    @Inject
    lateinit var userCacheService: UserCacheService

    @Inject
    lateinit var mainApi: MainApiImpl

    lateinit var binding: a3_2

    // Binds the views of fragment_main; fails if a required child view is missing.
    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_main, null, false)
        // missingId moves forward before each lookup, so on failure it names the first view not
        // found. For example, if group_welcome exists but screen_welcome does not, the exception
        // names screen_welcome.
        var missingId = R.id.group_welcome
        val group = ViewFinder.findChildViewById(R.id.group_welcome, view) as Group?
        if (group != null) {
            missingId = R.id.screen_welcome
            val screenWelcome = ViewFinder.findChildViewById(R.id.screen_welcome, view) as ImageView?
            if (screenWelcome != null) {
                missingId = R.id.welcome_bottom
                if ((ViewFinder.findChildViewById(R.id.welcome_bottom, view) as ImageView?) != null) {
                    missingId = R.id.welcome_top
                    if ((ViewFinder.findChildViewById(R.id.welcome_top, view) as ImageView?) != null) {
                        // The cast assumes that the root of fragment_main is a ConstraintLayout;
                        // any other root throws ClassCastException here.
                        val root = view as ConstraintLayout
                        binding = a3_2(root, group, screenWelcome, 3)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // A user who is not logged in skips the image check and keeps the layout's default
        // visibility, but navigation is still scheduled below.
        if (userCacheService.hasLoginUser()) {
            val mOpenScreenPageTime =
                SchemeFromUtil(ExpressApplication.instance!!).preferences.getString("open_screen_page", "")
            // Calendar.MONTH is zero-based, so March gives "3". Only the month number is stored,
            // so an image shown last March counts as already shown this March.
            val mCurrentPageTime = (Calendar.getInstance()[Calendar.MONTH] + 1).toString()
            val mOpenScreenPageImg =
                SchemeFromUtil(ExpressApplication.instance!!).preferences.getString("open_screen_page_url", null)
            // The empty default means a first run never matches any month, so the image is used
            // whenever a non-empty URL is saved.
            if (mOpenScreenPageTime != mCurrentPageTime && !TextUtils.isEmpty(mOpenScreenPageImg)) {
                (binding.b as Group).visibility = View.GONE
                (binding.c as ImageView).visibility = View.VISIBLE
                if (mOpenScreenPageImg != null) {
                    b_2.c(context).g(this).l(mOpenScreenPageImg).b().j(R.drawable.shape_transparent)
                        .x(binding.c as ImageView)
                    // Saving the current month makes later calls in the same month take the else
                    // branch.
                    val mCurrentTime = (Calendar.getInstance()[Calendar.MONTH] + 1).toString()
                    SchemeFromUtil(ExpressApplication.instance!!).saveOpenScreenPage(
                        mCurrentTime
                    )
                }
            } else {
                (binding.b as Group).visibility = View.VISIBLE
                (binding.c as ImageView).visibility = View.GONE
            }
        }
        // If the fragment has no view yet, nothing is scheduled and no navigation happens.
        this.view?.postDelayed({ navigateNext(this) }, 3_000L)
    }

    companion object {
        // Opens the main screen for a logged-in user, otherwise the login screen, then closes the activity.
        @JvmStatic
        fun navigateNext(fragment: WelcomeFragment) {
            // The delayed callback can fire after the activity starts finishing or the view is
            // destroyed; in that case nothing is opened.
            if (fragment._mActivity == null || fragment._mActivity.isFinishing || fragment.view == null) {
                return
            }
            if (fragment.userCacheService.hasLoginUser()) {
                // Extras from the launching intent are passed on to the main screen.
                fragment.mainApi.start(fragment._mActivity, fragment._mActivity.intent.extras)
            } else {
                ActivityNavigator.startActivity(
                    fragment.requireActivity(),
                    LoginActivity::class.java,
                    Pair(
                        "fragment_class_name",
                        AppIndexFragment::class.java.canonicalName
                    )
                )
            }
            // The same state is checked again before finishing, because starting the next screen
            // may have changed it.
            if (fragment._mActivity != null && !fragment._mActivity.isFinishing && fragment.view != null) {
                fragment._mActivity.finish()
            }
        }
    }
}
