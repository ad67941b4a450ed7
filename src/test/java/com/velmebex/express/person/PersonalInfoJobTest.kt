/*
 * Starts the whole app against the stub backend and reaches the personal page from the mine tab,
 * then checks both the screen and the stub's user store after each action. userWithoutCod seeds
 * the user with id 20001 with a profile whose cod_enabled is false, and its optional callback can
 * add more fields to that user before the app reads it. personalPage clicks the fourth tab, then
 * the phone row, and waits for the email row's text, which fills only after the backend has
 * answered. The avatar test skips the personal page and goes from the mine fragment's icon through
 * a popup and a faked album result.
 */
package com.velmebex.express.person

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.ShadowNumericInetAddresses
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.visibleTexts
import com.beldalio.express.launcher.waitUntil
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.order.AddInsuranceFragment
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The mine tab's personal info (the seed user's) from the app's start: the native page with its email, and the avatar. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoJobTest {

    /** The seed user, who doesn't collect cash on delivery (a COD user gets the web account page instead), with [more]. */
    private fun userWithoutCod(more: (JsonObject) -> Unit = {}) = AppOnBackend(seed = { server ->
        server.store.users.first { it.get("id").asString == "20001" }.apply { add("profile", JsonParser.parseString("""{"cod_enabled":false}""")); more(this) }
    })

    /** The app's own personal page that the mine tab's phone row opens, with the info from the backend shown. */
    private fun personalPage(backend: AppOnBackend): PersonalFragment {
        // mainTabs is expected to return UserMainActivity here; any other activity fails the cast.
        val main = backend.mainTabs() as UserMainActivity
        // Index 3 is the tab whose fragment the next line reads as MineHomeFragment.
        main.tabViews[3].performClick()
        (main.mineFragment as MineHomeFragment).binding.phone.performClick()
        // The fragment is added asynchronously, so the test waits for it before looking it up with
        // single.
        waitUntil { allFragments(main).any { it is PersonalFragment } }
        val personal = allFragments(main).filterIsInstance<PersonalFragment>().single()
        // An empty email text means the backend's user info has not arrived yet.
        waitUntil { personal.requireView().findViewById<UserTabView>(R.id.v_fragment_personal_email).tvMiddle.text.isNotEmpty() }
        return personal
    }

    @Test
    fun aUserWithoutCodOpensThePersonalPageFromThePhoneRowAndANewEmailIsSavedOnTheServer() {
        userWithoutCod().use { backend ->
            val personal = personalPage(backend)
            val emailRow = personal.requireView().findViewById<UserTabView>(R.id.v_fragment_personal_email)
            // The seed user's stored email, shown unchanged.
            assertEquals("demo.c@example.com", emailRow.tvMiddle.text.toString())
            // no beneficiary yet: the add entry opens the insurance beneficiary form
            personal.requireView().findViewById<View>(R.id.Insurance_beneficiary).performClick()
            // The beneficiary form opens in a UserShellActivity, which learns which fragment to
            // show from the "fragment_class_name" extra.
            assertEquals(AddInsuranceFragment::class.java.name,
                nextStarted(personal.requireActivity(), UserShellActivity::class.java)!!.getStringExtra("fragment_class_name"))

            emailRow.performClick()
            // The edit page is added to the same activity as the personal page, not started as a
            // new one.
            waitUntil { allFragments(personal.requireActivity()).any { it is EmailEditFragment } }
            val edit = allFragments(personal.requireActivity()).filterIsInstance<EmailEditFragment>().single()
            // the server refuses an address without @: the page stays with the server's word
            edit.binding.vFragmentEmailEditEt.setText("somchai.example.com")
            edit.binding.vFragmentEmailEditSure.performClick()
            // The toast carries the server's refusal text word for word.
            waitUntil { ShadowToast.getTextOfLatestToast() == "Email is not valid" }
            // After the refusal the edit page is still attached.
            assertTrue(edit.isAdded)
            // Moves the main looper's clock on by a second, so anything the first submit posted
            // with a delay runs before the second submit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            edit.binding.vFragmentEmailEditEt.setText("somchai.new@example.com")
            edit.binding.vFragmentEmailEditSure.performClick()
            // isShown only becomes true once the edit page has left and the personal page's row is
            // on screen again.
            waitUntil { emailRow.isShown && emailRow.tvMiddle.text.toString() == "somchai.new@example.com" }
            // The new address must also be in the server's user record, not just on screen.
            assertEquals("somchai.new@example.com", backend.server.store.users.first { it.get("id").asString == "20001" }.get("email").asString)
        }
    }

    @Test
    fun thePersonalPageOpensWithEveryServiceItIsInjectedWithSet() {
        userWithoutCod().use { backend ->
            val personal = personalPage(backend)
            // The injected visibilitySwitch must be this exact class, not some other
            // implementation.
            assertEquals(com.velmebex.split.ThViewVisibilitySwitch::class.java, personal.visibilitySwitch.javaClass)
        }
    }

    @Test
    fun anApprovedUserSeesHisIdInGreenAndHisBeneficiaryInsteadOfTheAddEntry() {
        userWithoutCod { user ->
            user.add("beneficiary", JsonParser.parseString("""{"client_name":"Malee Demo","identity_num":"1101700203451","created_at_text":"2026-12-01 10:00:00"}"""))
            // These values make the page show "Approved" and "Thai ID card", as the assertions
            // below check.
            user.addProperty("approve_state", 2); user.addProperty("credentials_category", 1); user.addProperty("credentials_num", "3100600445512")
            user.add("approve_image_keys", JsonParser.parseString("""["approve/7-front.jpg"]"""))
        }.use { backend ->
            val page = personalPage(backend).requireView()
            // The real-name block appears only after the user info has loaded.
            waitUntil { page.findViewById<View>(R.id.layout_real_name_authentication).isShown }
            val status = page.findViewById<TextView>(R.id.authentication_status)
            assertEquals("Approved", status.text.toString())
            // The hex literal does not fit in an Int, so Kotlin types it as a Long; toInt() makes
            // it comparable with the Int colour.
            assertEquals(0xFF10C261.toInt(), status.currentTextColor)
            // containsAll ignores order and any other visible texts.
            assertTrue(visibleTexts(page).containsAll(listOf("Thai ID card", "3100600445512", "Malee Demo", "1101700203451", "2026-12-01 10:00:00")))
            // A stored beneficiary hides the add entry.
            assertEquals(View.GONE, page.findViewById<View>(R.id.Insurance_beneficiary).visibility)
        }
    }

    @Test
    @Config(shadows = [ShadowNumericInetAddresses::class]) // the image host goes by name, as on a phone
    fun anAvatarPickedFromTheAlbumGoesUpToTheImageHostAndBecomesTheProfilesPicture() {
        // Default seeding here, so this user keeps whatever COD profile the seed gives; the path
        // below does not go through the phone row.
        AppOnBackend().use { backend ->
            val main = backend.mainTabs() as UserMainActivity
            main.tabViews[3].performClick()
            (main.mineFragment as MineHomeFragment).binding.icon.performClick()
            // Tapping the avatar opens a popup window, and its album button starts a picker for a
            // result.
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btn_choose_album).performClick()
            val photo = File(main.cacheDir, "album.png")
            // An 80x60 PNG written to the cache dir gives the faked picker a real file to hand
            // back.
            photo.outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Returns RESULT_OK with the file's Uri to the intent the album button started, as if
            // the user had picked the photo.
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

            val user = backend.server.store.users.first { it.get("id").asString == "20001" }
            // The upload is asynchronous; the store's user gains head_picture_url only once the
            // profile has been updated.
            waitUntil { user.has("head_picture_url") }
            // The URL points at the local image host on any port, and its name ends in .jpg
            // although the picked file was a PNG.
            assertTrue(user.get("head_picture_url").asString.matches(Regex("http://127\\.0\\.0\\.1:\\d+/files/head/\\d+-userHead_\\d+\\.jpg")))
        }
    }
}
