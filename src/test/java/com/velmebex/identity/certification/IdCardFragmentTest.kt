/*
 * Robolectric tests of IdCardFragment, opened inside UserShellActivity with the arguments
 * RegisterFragment would give, against an AppOnBackend whose seed sets the C customer's
 * approve_state to 0. Photos are supplied either as keys the server already holds (holdPhoto) or
 * as JPEGs returned through the album picker (pickFromAlbum); then a number is typed and Next is
 * clicked. The tests then read the customer record in the server's store and check which
 * activities were started. Submission runs asynchronously, so results are polled with waitUntil.
 * Idling the main looper after each step lets posted UI work finish before the checks.
 */
package com.velmebex.identity.certification

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.ShadowNumericInetAddresses
import org.robolectric.annotation.Config
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.openInShell
import com.beldalio.express.launcher.waitUntil
import android.os.Bundle
import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.Button
import android.widget.RadioButton
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.identity.widget.PhotoView
import com.velmebex.widget.input.ClearImageEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.wildma.idcardcamera.camera.CameraActivity
import stubserver.s

/** The ID-card certification as RegisterFragment opens it, on the real app against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class IdCardFragmentTest {

    // the seed's C user as one not identified yet
    private val backend = AppOnBackend(seed = { server -> server.store.users.first { it.s("kind") == "C" }.addProperty("approve_state", 0) })

    /**
     * Each test instance builds its own AppOnBackend as a field, and this closes it once the test
     * ends.
     */
    @After
    fun signOut() = backend.close()

    /**
     * Looks the customer up again on each call, so every assert sees the record as the server last
     * changed it.
     */
    private fun customer() = backend.server.store.users.first { it.s("kind") == "C" }

    private fun open(updateApprove: Boolean = false): Pair<UserShellActivity, IdCardFragment> {
        // Of these arguments, only update_approve is varied by the tests; the other three are
        // always the same.
        val activity = openInShell(UserShellActivity::class.java, IdCardFragment::class.java, Bundle().apply {
            putBoolean("show_right_text_skip", true)
            putInt("show_input", 1)
            putBoolean("open_cod_flag", false)
            putBoolean("update_approve", updateApprove)
        })
        // Idling lets the fragment's view be created and its posted work run before the lookup.
        // single() fails if the shell holds more or fewer than one IdCardFragment.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<IdCardFragment>().single()
    }

    /** A photo the server already holds: its object key under the view's own id. */
    private fun IdCardFragment.holdPhoto(id: Int, key: String) {
        // Marking the view changed and then calling onPhotoChanged lets the screen re-evaluate
        // Next; the first test shows that one front photo is enough to enable it.
        requireView().findViewById<PhotoView>(id).apply { setTag(this.id, key); changed = true }
        onPhotoChanged()
    }

    private fun IdCardFragment.next(number: String) {
        requireView().findViewById<ClearImageEditText>(R.id._certificates_num).setText(number)
        requireView().findViewById<Button>(R.id.nextBtn).performClick()
        // Idles so the click's posted work has run before the caller checks toasts or views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anIdCardWithItsPhotosGoesForApprovalAndTheCustomerMovesOnToTheMainTabs() {
        val (activity, fragment) = open()
        val next = fragment.requireView().findViewById<Button>(R.id.nextBtn)
        assertFalse(next.isEnabled)
        fragment.holdPhoto(R.id.front_id_card, "approve/front.jpg")
        assertTrue(next.isEnabled)

        fragment.next("1101700203450")
        var started: Intent? = null
        // nextStartedActivity takes the intent off Robolectric's queue, so the first non-null one
        // is kept in started rather than read a second time.
        waitUntil { shadowOf(activity).nextStartedActivity.also { started = it } != null }
        assertEquals(UserMainActivity::class.java.name, started!!.component!!.className)
        val customer = customer()
        assertEquals(1, customer.get("approve_state").asInt)
        assertEquals("1101700203450", customer.s("credentials_num"))
        // Only the held front key is sent, since no back photo was given.
        assertEquals(listOf("approve/front.jpg"), customer.getAsJsonArray("approve_image_keys").map { it.asString })
    }

    /** A JPEG the user picks in the phone's album for the photo [request] asks for (the system photo picker's answer). */
    private fun IdCardFragment.pickFromAlbum(activity: UserShellActivity, request: Int, name: String) {
        val photo = File(activity.filesDir, "album-$name.jpg")
        // Writes a readable 64 by 40 JPEG at quality 90 into the files directory, so the picker's
        // answer points at a real image file.
        photo.outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ensureSelectPhoto(request)
        // ensureSelectPhoto starts the picker for result. Its intent is taken from the shadow and
        // answered with RESULT_OK and the file's Uri, as the system picker would answer.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(shadows = [ShadowNumericInetAddresses::class]) // the image host goes by name, as on a phone
    fun bothCardPhotosPickedInTheAlbumGoUpToTheImageHostAndTheCardGoesForApproval() {
        val (activity, fragment) = open()
        val next = fragment.requireView().findViewById<Button>(R.id.nextBtn)
        // the front and the back of the card, each copied from the album to the cache and shown
        fragment.pickFromAlbum(activity, 162, "front")
        fragment.pickFromAlbum(activity, 163, "back")
        assertTrue(fragment.requireView().findViewById<PhotoView>(R.id.front_id_card).changed)
        assertTrue(fragment.requireView().findViewById<PhotoView>(R.id.back_id_card).changed)
        assertTrue(next.isEnabled)

        fragment.next("1101700203450")
        // Upload and submission finish asynchronously, so the test polls the store until
        // approve_state turns to 1.
        waitUntil { customer().get("approve_state").asInt == 1 }
        // the card's photos arrived at the image host under the keys the approval names
        val keys = customer().getAsJsonArray("approve_image_keys").map { it.asString }
        assertEquals(2, keys.size)
        // keys.toString() is the failure message, so a mismatch prints the keys actually sent.
        // Each key must begin with approve/ and be among the images the server received.
        assertTrue(keys.toString(), keys.all { it.startsWith("approve/") && it in backend.server.store.imagesPut })
        // past the photo picker's two requests, the customer moves on to the main tabs
        waitUntil { nextStarted(activity, UserMainActivity::class.java) != null }
    }

    @Test
    fun anUpdatedCertificationBeingSentLeavesNextDisabledSoASecondTapSendsNothing() {
        val (_, fragment) = open(updateApprove = true)
        fragment.holdPhoto(R.id.front_id_card, "approve/front.jpg")
        val next = fragment.requireView().findViewById<Button>(R.id.nextBtn)
        fragment.requireView().findViewById<ClearImageEditText>(R.id._certificates_num).setText("1101700203450")
        next.performClick()
        // This is checked right after the click, without idling. Next is already disabled while
        // the update is in flight, so a second tap cannot resend it.
        assertFalse(next.isEnabled)
        waitUntil { customer().get("approve_state").asInt == 1 }
    }

    @Test
    fun theNumberMustMatchItsCertificateBeforeAnythingIsSent() {
        val (_, fragment) = open()
        fragment.holdPhoto(R.id.front_id_card, "approve/front.jpg")
        // Twelve digits, one short, are refused with the ID-card toast.
        fragment.next("110170020345")
        assertEquals(fragment.getString(R.string.please_input_id_card), ShadowToast.getTextOfLatestToast())

        fragment.requireView().findViewById<RadioButton>(R.id.passport).performClick()
        // Choosing passport shows the visa photo and hides the ID-card front.
        assertEquals(android.view.View.VISIBLE to android.view.View.GONE, fragment.requireView().findViewById<PhotoView>(R.id.front_visa).visibility to fragment.requireView().findViewById<PhotoView>(R.id.front_id_card).visibility)
        fragment.holdPhoto(R.id.front_visa, "approve/visa.jpg")
        fragment.next("_A1234567")
        // This passport number is refused with the passport toast.
        assertEquals(fragment.getString(R.string.please_input_passport), ShadowToast.getTextOfLatestToast())
        // approve_state is still 0, which shows that neither refused number reached the server.
        assertEquals(0, customer().get("approve_state").asInt)
    }

    @Test
    fun aNumberTheServerRefusesShowsTheErrorTipAndTheScreenStays() {
        val (activity, fragment) = open()
        fragment.holdPhoto(R.id.front_id_card, "approve/front.jpg")
        // 13 digits, so the screen lets it through, but its check digit is wrong
        fragment.next("1101700203451")
        val tip = fragment.requireView().findViewById<android.view.View>(R.id.error_tip)
        waitUntil { tip.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, tip.visibility)
        // No activity was started and approve_state is still 0, so the server's refusal keeps the
        // user on this screen.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(0, customer().get("approve_state").asInt)
    }

    @Test
    fun theCameraItemAsksForTheCameraAndThenOpensTheIdCardCamera() {
        val (activity, fragment) = open()
        // the front photo's popup, camera item: refused once, the plain permission dialog shows
        fragment.openCamera(162)
        // lastRequestedPermission records the request, and answering it through the activity with
        // PERMISSION_DENIED acts as the user refusing.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // The refusal leads to an AlertDialog whose message is the permission string; it is
        // dismissed before the second try.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(fragment.getString(R.string.permission), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.dismiss()

        // Once CAMERA is granted, the same call starts CameraActivity for result at once and
        // passes request 162 on as take_type.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        fragment.openCamera(162)
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, camera.intent.component!!.className)
        assertEquals(162, camera.intent.getIntExtra("take_type", 0))
    }
}
