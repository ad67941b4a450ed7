package com.velmebex.express.identify

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velmebex.configuration.ConfigStore
import com.velmebex.express.R
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.identity.certification.CertificationCallback
import com.velmebex.identity.data.CardTypeItem
import app.common.StreamUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import me.yokeyword.fragmentation.SupportActivity
import navigation.ActivityNavigator
import app.network.CertParser
import app.util4.AppUrlHelper

class AppIdCertificationImpl : CertificationCallback {

    override fun onBack(activity: SupportActivity) {
        activity.finish()
    }

    override fun openCod(fragment: Fragment) {
        // When COD can't be opened, the flow finishes through afterSucceeded instead of showing
        // the web page.
        fragment.lifecycleScope.launchWhenCreated {
            val canOpen = canOpenCod()
            if (!canOpen) {
                afterSucceeded(fragment.requireActivity() as SupportActivity)
                return@a
            }

            // The COD page URL is the "user_ui" host URL with "start-cod" appended.
            val codUrl = AppUrlHelper.getHostUrl("user_ui", false) + "start-cod"
            // The result comes back to this fragment's onActivityResult with request code 5.
            fragment.startActivityForResult(
                ActivityNavigator.createIntent(
                    fragment.requireActivity(), FlashWebActivity::class.java,
                    "web_param_url" to codUrl,
                    "web_param_withTitleBack" to false,
                    "right_text_onclick_custom" to true,
                    "web_param_right_text" to fragment.resources.getString(R.string.identify_photo_skip)
                ),
                5
            )
        }
    }

    override suspend fun getApproveState(activity: SupportActivity): Int? {
        // Returns null when there is no cached user or the user has no profile.
        return getMUserCacheService().commonUser()?.profile?.approve_state
    }

    override fun getCardTypeList(): List<CardTypeItem>? {
        val lang = ConfigStore.language
        CertParser.prepare()
        // Load the configuration on first use
        if (ConfigStore.configJson == null) {
            ConfigStore.loadConfigFile()
        }
        val jsonObject = ConfigStore.configJson
        // Returns null when the configuration has no "credentials_category" array.
        val array = jsonObject?.optJSONArray("credentials_category") ?: return null
        val list = ArrayList<CardTypeItem>()
        (0 until array.length()).forEach { i ->
            val id = array.optJSONObject(i).optInt("id")
            list.add(
                CardTypeItem(
                    id,
                    ConfigStore.getI18nText("credentials_category.$id") ?: ""
                )
            )
        }
        return list
    }

    fun getFileFromUri(context: Context, uri: Uri): File? {
        try {
            val contentResolver = context.contentResolver
            val mimeType = contentResolver.getType(uri)
            val extension = android.webkit.MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mimeType) ?: "jpg"
            // The millisecond timestamp keeps separate calls from reusing one cache file name.
            val fileName = "temp_media_${System.currentTimeMillis()}.$extension"
            val file = File(context.cacheDir, fileName)
            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            inputStream?.use { input ->
                FileOutputStream(file).use { output ->
                    StreamUtils.copyStream(input, output)
                }
            }
            return file
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
