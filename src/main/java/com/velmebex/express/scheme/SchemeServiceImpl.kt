/*
 * Routes deep-link URIs and already-parsed scheme bundles to screens of the app and returns an
 * integer code for the kind of link handled. process(Uri) turns a URI that uses one of the
 * recognised schemes or hosts into a bundle holding "type", "bizparam" (the parsed query) and
 * "all_uri_path", then hands it to process(Bundle); any other URI is offered to an external
 * ACTION_VIEW handler. process(Bundle) switches on type and, for "page", on bizparam's "path",
 * then opens a screen from the application's current activity through the main, launcher,
 * parcel-query, material, credit-pay APIs or ActivityNavigator. Cached user state decides whether
 * some links go to the launcher first.
 */
package com.velmebex.express.scheme

import analytics.AnalyticsTracker
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.config.ConfigSource
import app.config.DeepLinkConfig
import app.util4.AppUrlHelper
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.api.FcpForeignApi
import com.velmebex.express.api.MaterialActionApi
import com.velmebex.express.scheme.api.SchemeService
import com.velmebex.express.launcher.api.ILauncherApi
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.core.BaseURL
import com.velmebex.express.main.api.IMainApi
import com.velmebex.express.parcel.query.api.ParcelQueryApi
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.SchemeFromUtil
import com.velmebex.express.utils.openWebPage
import com.velmebex.express.utils.openWebUrl
import com.velmebex.express.utils.parseQueryToBundle
import com.velmebex.express.web.FlashWebActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.EntryPointAccessors
import navigation.ActivityNavigator
import androidx.emoji2.font.TextJoiner
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * The injected context is not kept; every launch uses ExpressApplication's current activity
 * instead, so nothing is started while no activity is current.
 */
class SchemeServiceImpl @Inject constructor(@ApplicationContext mContext: Context) : ConfigSource, SchemeService {
  /**
   * Resolved through the Hilt entry point on first use, not at construction, so
   * ExpressApplication.instance must already be set by then or the !! throws.
   */
  private val userCacheService: UserCacheService by lazy {
    EntryPointAccessors.fromApplication(ExpressApplication.instance!!, ExpressEntryPointEleven::class.java).userCacheService()
  }

  /**
   * Also resolved lazily from the same entry point; used for every tab and action that reopens the
   * main screen with an "index" and "action" pair.
   */
  private val mainApi: IMainApi by lazy { EntryPointAccessors.fromApplication(ExpressApplication.instance!!, ExpressEntryPointEleven::class.java).createMainApi() }

  /**
   * Field-injected after construction; reading these lateinit fields before injection throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var launcherApi: ILauncherApi

  @Inject
  lateinit var parcelQueryApi: ParcelQueryApi

  @Inject
  lateinit var materialActionApi: MaterialActionApi

  @Inject
  lateinit var fcpForeignApi: FcpForeignApi

  /**
   * Regular expressions matched with matches(), so each must cover the whole host:
   * "m.beta.example" matches ".*beta\.example" but "beta.example.org" does not. Used only by the
   * "html" type.
   */
  val hostPatterns: Array<String> = arrayOf(".*smeapp\\.alpha\\.example", ".*fcpapp\\.alpha\\.example", ".*beta\\.example", ".*wallet\\.alpha\\.example", ".*gamma\\.example", ".*wallet\\.delta\\.example", ".*app\\.epsilon\\.example")

  override fun process(uri: Uri): Int {
    //处理特殊的scheme开头
    val scheme = uri.scheme
    // Matches on either the scheme or the host, compared case-insensitively; a null host never
    // equals anything here, so such a URI is only accepted by scheme.
    if (scheme != null
      && (scheme.equals("velmebex", ignoreCase = true)
              || scheme.equals(DeepLinkConfig.moneyPathName, ignoreCase = true)
              || uri.host.equals("fe", ignoreCase = true)
              || uri.host.equals(DeepLinkConfig.moneyPathCode, ignoreCase = true))
    ) {
      val schemeBundle = Bundle()
      // Drops the leading slash of the path, so "/page" becomes type "page"; an empty or null path
      // gives an empty or null type.
      schemeBundle.putString("type", uri.path?.drop(1))
      // The raw encoded query becomes the bizparam bundle, e.g. "path=tracking&searchText=X" gives
      // path "tracking" and searchText "X", which process(Bundle) sends to the quick inquiry with
      // pno "X" and returns 4.
      schemeBundle.putBundle("bizparam", uri.getEncodedQuery().parseQueryToBundle())
      schemeBundle.putString("all_uri_path", uri.toString())
      // The full URI string is kept only for the URL_ERROR analytics event logged by the "html"
      // branch.
      return process(schemeBundle)
    }

    try {
      // Reported before the launch, so the report is made even when no activity handles the URI.
      reportStart(uri, "external")

      ExpressApplication.instance!!.currentActivity?.let { // it: Activity
        it.startActivity(Intent(Intent.ACTION_VIEW, uri))
      }
      // Returns -1 both when the external activity is started and when none is found.
      return -1
    } catch (e: ActivityNotFoundException) {
      e.printStackTrace()
      return -1
    }

  }

  override fun process(schemeBundle: Bundle): Int {

      val type = schemeBundle.getString("type")
      val bizparam = schemeBundle.getBundle("bizparam")
      val allUriPath = schemeBundle.getString("all_uri_path")

      // Code -2 means the bundle carries neither a type nor a bizparam; a null type with a
      // bizparam skips the let below and ends with 0.
      if (TextUtils.isEmpty(type) && bizparam == null) {
        return -2
      }

      type?.let {
        when (it) {
          "page" -> {
            // The "page" type expects bizparam to be present; a missing "path" returns -1 before
            // anything is opened.
            val path = bizparam!!.getString("path") ?: return -1
            // The default applies only when the key is absent; toBoolean() is true only for "true"
            // in any case, so "1" or "yes" gives false.
            val codStatus = bizparam.getString("cod_enabled", "false")
            val codEnabled = codStatus?.toBoolean() ?: false
            when (path) {
              "material_order" -> {
                val status = bizparam.getString("status")
                ExpressApplication.instance!!.currentActivity?.let {
                  materialActionApi.openOrderFragmentWithStatus(it, status)
                }
              }

              "scan" -> {
                ExpressApplication.instance!!.currentActivity?.let {
                  mainApi.start(it, Bundle().apply {
                    putString("index", "0")
                    putString("action", "scan")
                  })
                }
              }

              "tracking" -> {
                // Defaults to an empty string, so a missing searchText opens nothing but still
                // returns 4.
                val pno = bizparam.getString("searchText", "")
                if (!TextUtils.isEmpty(pno)) {
                  ExpressApplication.instance!!.currentActivity?.let {
                    parcelQueryApi.startQuickInquire(it, Bundle().apply {
                      putString("pno", pno)
                    })
                  }
                }
              }

              "register" -> {
                ExpressApplication.instance!!.currentActivity?.let {
                  ActivityNavigator.startActivity(it, UserShellActivity::class.java, arrayOf(
                    "fragment_class_name" to "com.velmebex.express.register.RegisterFragment",
                    "params" to Bundle().apply {
                      putBoolean("open_cod_flag", codEnabled)
                    }))
                }
              }

              "rootlogin" -> {
                ExpressApplication.instance!!.currentActivity?.let {
                  launcherApi.start(it)
                }
              }

              "flashdesk" -> {
                // The phone number only gates the launch; the web page opened is BaseURL.fComm()
                // and the number is not passed on.
                val phone = SchemeFromUtil(ExpressApplication.instance!!).callCenterPhone
                if (!TextUtils.isEmpty(phone)) {
                  ExpressApplication.instance!!.currentActivity?.let { // it: Activity
                    ActivityNavigator.startActivity(it, FlashWebActivity::class.java, arrayOf("web_param_url" to BaseURL.fComm()))
                  }
                }
              }

              "customer_service" -> {
                try {
                  // When the flag is set the main screen handles customer service itself, provided
                  // the current activity is neither destroyed nor finishing; otherwise the same
                  // phone-gated web page as "flashdesk" opens. Any exception is swallowed and the
                  // result is still 4.
                  if (BaseURL.fCommFlag()) {
                    ExpressApplication.instance!!.currentActivity?.let { // it: Activity
                      if (!it.isDestroyed()
                        && !it.isFinishing()) {
                        // Only while the current activity is still alive.
                        mainApi.start(ExpressApplication.instance!!.currentActivity as Context, Bundle().apply {
                          putString("index", "0")
                          putString("action", "customer_service")
                        })
                      }
                    }
                  } else {
                    val phone = SchemeFromUtil(ExpressApplication.instance!!).callCenterPhone
                    if (!TextUtils.isEmpty(phone)) {
                      ExpressApplication.instance!!.currentActivity?.let { // it: Activity
                        ActivityNavigator.startActivity(it, FlashWebActivity::class.java, arrayOf("web_param_url" to BaseURL.fComm()))
                      }
                    }
                  }
                } catch (e: Exception) {
                  // ignored
                }
              }

              "fcphome" -> {
                ExpressApplication.instance!!.currentActivity?.let {
                  // Only the common user is checked here, unlike "scanfcp", which also accepts a
                  // cached kaUser.
                  if (userCacheService.commonUser() == null) {
                    launcherApi.start(it)
                  } else {
                    fcpForeignApi.start(it)
                  }
                }
              }

              "compensation_process" -> {
                ExpressApplication.instance!!.currentActivity?.let {
                  ActivityNavigator.startActivity(it, UserShellActivity::class.java, arrayOf(
                    "fragment_class_name" to "com.velmebex.common.compensation.CompensationFragment"))
                }
              }

              "cod_calendar" -> {
                ExpressApplication.instance!!.currentActivity?.let { // it: Activity
                  // Joins the "user_ui" host URL from AppUrlHelper with a fixed suffix; "integral"
                  // and "coupons" below differ only in that suffix.
                  it.openWebPage("web_param_url" to TextJoiner.join(AppUrlHelper.getHostUrl("user_ui", false), "cod_calender"))
                }
              }

              "integral" -> {
                ExpressApplication.instance!!.currentActivity?.let { // it: Activity
                  it.openWebPage("web_param_url" to TextJoiner.join(AppUrlHelper.getHostUrl("user_ui", false), "integral/home"))
                }
              }

              "callCenter" -> {
                val phone = SchemeFromUtil(ExpressApplication.instance!!).callCenterPhone
                if (!TextUtils.isEmpty(phone)) {
                  ExpressApplication.instance!!.currentActivity?.let { // it: Activity
                    ActivityNavigator.startActivity(it, FlashWebActivity::class.java, arrayOf("web_param_url" to BaseURL.fComm()))
                  }
                }
              }

              "order_history", "booking", "ticket", "callcourier" -> {
                ExpressApplication.instance!!.currentActivity?.let {
                  mainApi.start(it, Bundle().apply {
                    putString("index", "2")
                    putString("action", "order")
                  })
                }
              }

              "coupons" -> {
                ExpressApplication.instance!!.currentActivity?.let { // it: Activity
                  it.openWebPage("web_param_url" to TextJoiner.join(AppUrlHelper.getHostUrl("user_ui", false), "coupon"))
                }
              }
              "branches" -> {
                ExpressApplication.instance!!.currentActivity?.let {
                  mainApi.start(it, Bundle().apply {
                    putString("index", "0")
                    putString("action", "branches")
                  })
                }
              }
              "idcode" -> {
                ExpressApplication.instance!!.currentActivity?.let {
                  mainApi.start(it, Bundle().apply {
                    putString("index", "0")
                    putString("action", "idcode")
                  })
                }
              }
              "apply_compensation" -> {
                ExpressApplication.instance!!.currentActivity?.let {
                  mainApi.start(it, Bundle().apply {
                    putString("index", "1")
                    putString("action", "apply_compensation")
                  })
                }
              }
              "register_cod" -> {
                ExpressApplication.instance!!.currentActivity?.let {
                  mainApi.start(it, Bundle().apply {
                    putString("index", "0")
                    putString("action", "register_cod")
                  })
                }
              }
              "shipment_detail" -> {
                try {
                  ExpressApplication.instance!!.currentActivity?.let {
                    ActivityNavigator.startActivity(it, UserShellActivity::class.java, arrayOf(
                      "fragment_class_name" to "com.velmebex.enterpriseuser.record.ParcelDetailFragment",
                      "params" to Bundle().apply {
                        putString("onlyPno", bizparam.getString("pno"))
                        putString("dstPhone", bizparam.getString("dstPhone"))
                        // True only when hurry_parcel_type is exactly the string "2"; a missing
                        // value gives false.
                        putBoolean("isReceiveParcel", bizparam.getString("hurry_parcel_type") == "2")
                      }))
                  }
                } catch (e: Exception) {
                  // ignored
                }
              }
              "scanfcp" -> {
                // With no cached user of either kind the launcher opens instead of the credit-pay
                // flow.
                if (userCacheService.commonUser() == null && userCacheService.kaUser() == null) {
                  ExpressApplication.instance!!.currentActivity?.let {
                    launcherApi.start(it)
                  }
                } else {
                  val commonUser = userCacheService.commonUser()
                  // A common user counts here only with both a non-empty pin and open_user_id; a
                  // kaUser alone has no commonUser and so takes the scan-result branch.
                  val isForeignUser = commonUser != null
                          && !TextUtils.isEmpty(commonUser.profile?.pin)
                          && !TextUtils.isEmpty(commonUser.profile?.open_user_id)
                  if (isForeignUser) {
                    ExpressApplication.instance!!.currentActivity?.let {
                      // The whole bizparam is forwarded, so any extra query keys reach the
                      // instalment screen unchanged.
                      fcpForeignApi.toSelectInstalment(it, bizparam)
                    }
                  } else {
                    ExpressApplication.instance!!.currentActivity?.let {
                      fcpForeignApi.toFcpScanResult(it, 820001)
                    }
                  }
                }
              }

              else -> {
                // Any other page is handed to an activity registered for the page uri.
                try {
                  val intent = Intent()
                  intent.action = Intent.ACTION_VIEW
                  intent.addCategory(Intent.CATEGORY_DEFAULT)
                  // The page name is appended directly to DeepLinkConfig.schemeBase, and bizparam
                  // travels as an extra; if no activity matches, the exception is printed and the
                  // method still returns 4.
                  intent.data = Uri.parse(DeepLinkConfig.schemeBase + path)
                  intent.putExtra("bizparam", bizparam)
                  reportStart(intent.data, "page")
                  ExpressApplication.instance!!.currentActivity?.let {
                    it.startActivity(intent)
                  }
                } catch (e: ActivityNotFoundException) {
                  e.printStackTrace()
                }
              }
            }
            // Every recognised or forwarded page path returns 4, whether or not a screen was
            // actually opened.
            return 4
          }

          "tab" -> {
            ExpressApplication.instance!!.currentActivity?.let {
              if (!it.isDestroyed()
                && !it.isFinishing()) {
                // #1 localActivity存在
                val tabIndex = bizparam?.getString("index")
                mainApi.start(ExpressApplication.instance!!.currentActivity as Context, Bundle().apply {
                  putString("index", tabIndex)
                  putString("action", "stop")
                })
              }
            }
            // Returns 1 even when the current activity is finishing and nothing was opened.
            return 1
          }

          "action" -> {
            //处理scheme跳转行为
            if ("threeLoginBind" == bizparam?.getString("name")) {
              // A missing authKey is passed on as an empty string by orEmpty().
              val authKey = bizparam?.getString("authKey");

              // With no cached user the login screen receives the authKey; otherwise the
              // account-safety screen does, and both paths return 7.
              if (userCacheService.commonUser() == null && userCacheService.kaUser() == null) {
                ExpressApplication.instance!!.currentActivity?.let { // it: Activity
                  ActivityNavigator.startActivity(it, UserShellActivity::class.java, arrayOf(
                    "fragment_class_name" to "com.velmebex.express.login.IndexFragment",
                    "params" to CommonHelper.createBundle("authKey", authKey.orEmpty())))
                }
                return 7
              }
              ExpressApplication.instance!!.currentActivity?.let { // it: Activity
                ActivityNavigator.startActivity(it, UserShellActivity::class.java, arrayOf(
                  "fragment_class_name" to "com.velmebex.express.settings.AccountSafeFragment",
                  "params" to CommonHelper.createBundle("authKey", authKey.orEmpty())))
              }
            }
            // Any other action name also returns 7 without opening anything.
            return 7
          }


          "broadcast" -> {
            // Broadcast links open nothing and only report code 6.
            return 6
          }

          "auth" -> {
            ExpressApplication.instance!!.currentActivity?.let {
              // The bizparam bundle is passed unchanged as the fragment's params, including when
              // it is null.
              ActivityNavigator.startActivity(it, UserShellActivity::class.java, arrayOf(
                "fragment_class_name" to "com.velmebex.common.AuthByBarcodeFragment",
                "params" to bizparam))
            }
            return 2
          }

          "html" -> {
            val url = bizparam?.getString("url")
            if (url.isNullOrEmpty()) {
              // Code -3 means no url was given.
              return -3
            }
            try {
              val list = arrayListOf<Boolean>()
              // Every pattern is tried, and the result only asks whether any matched; a url
              // without a host makes host!! throw, which lands in the catch below.
              hostPatterns.forEach { regular ->
                list.add(Pattern.compile(regular).matcher(Uri.parse(url).host!!).matches())
              }
              //集合list中包含集合传回来的结果
              if (list.contains(true) && !userCacheService.hasLoginUser()) {
                ExpressApplication.instance!!.currentActivity?.let {
                  launcherApi.start(it)
                }
              } else {
                ExpressApplication.instance!!.currentActivity?.let { // it: Activity
                  (it as Context).openWebUrl(url)
                }
              }
            } catch (e: Exception) {

              // On failure the url and the full original URI are logged as a URL_ERROR event, and
              // the method still returns 3.
              val mMap = Bundle()
              mMap.putString("url", url)
              mMap.putString("allPath", allUriPath)

              AnalyticsTracker.logEvent(mMap, "URL_ERROR")

              e.printStackTrace();
            }
            return 3
          }

          "browser" -> {
            val url = bizparam?.getString("url")
            // Code -5 means no url was given; TextUtils.isEmpty treats null and "" alike.
            if (TextUtils.isEmpty(url)) {
              return -5
            } else {
              val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
              // The browser is started in a new task, and reportStart is called before the launch
              // with the "browser" label.
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              reportStart(intent.data, "browser")
              ExpressApplication.instance!!.currentActivity?.let { // it: Activity
                it.startActivity(intent)
              }

              return 5
            }
          }

          else -> return 0
        }
      }
      return 0
  }

}
