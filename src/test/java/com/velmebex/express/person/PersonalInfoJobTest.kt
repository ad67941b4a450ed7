package com.velmebex.express.person

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.waitUntil
import com.google.gson.JsonParser
import com.velmebex.express.R
import com.velmebex.express.email.EmailEditFragment
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.widget.tabview.UserTabView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The mine tab's personal info (the seed user's) from the app's start: the native page with its email, and the avatar. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoJobTest {

    @Test
    fun aUserWithoutCodOpensThePersonalPageFromThePhoneRowAndANewEmailIsSavedOnTheServer() {
        // a user who doesn't collect cash on delivery gets the app's own page (a COD user gets the web account page)
        AppOnBackend(seed = { server -> server.store.users.first { it.get("id").asString == "20001" }
            .add("profile", JsonParser.parseString("""{"cod_enabled":false}""")) }).use { backend ->
            val main = backend.mainTabs() as UserMainActivity
            main.tabViews[3].performClick()
            (main.mineFragment as MineHomeFragment).binding.phone.performClick()
            waitUntil { allFragments(main).any { it is PersonalFragment } }
            val personal = allFragments(main).filterIsInstance<PersonalFragment>().single()
            val emailRow = personal.requireView().findViewById<UserTabView>(R.id.v_fragment_personal_email)
            waitUntil { emailRow.tvMiddle.text.toString() == "demo.c@example.com" }

            emailRow.performClick()
            waitUntil { allFragments(main).any { it is EmailEditFragment } }
            val edit = allFragments(main).filterIsInstance<EmailEditFragment>().single()
            edit.binding.vFragmentEmailEditEt.setText("somchai.new@example.com")
            edit.binding.vFragmentEmailEditSure.performClick()
            waitUntil { emailRow.isShown && emailRow.tvMiddle.text.toString() == "somchai.new@example.com" }
            assertEquals("somchai.new@example.com", backend.server.store.users.first { it.get("id").asString == "20001" }.get("email").asString)
        }
    }

    @Test
    @Config(shadows = [ShadowNumericInetAddresses::class]) // the image host goes by name, as on a phone
    fun anAvatarPickedFromTheAlbumGoesUpToTheImageHostAndBecomesTheProfilesPicture() {
        AppOnBackend().use { backend ->
            val main = backend.mainTabs() as UserMainActivity
            main.tabViews[3].performClick()
            (main.mineFragment as MineHomeFragment).binding.icon.performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btn_choose_album).performClick()
            val photo = File(main.cacheDir, "album.png")
            photo.outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

            val user = backend.server.store.users.first { it.get("id").asString == "20001" }
            waitUntil { user.has("head_picture_url") }
            assertTrue(user.get("head_picture_url").asString.matches(Regex("http://127\\.0\\.0\\.1:\\d+/files/head/\\d+-userHead_\\d+\\.jpg")))
        }
    }
}
