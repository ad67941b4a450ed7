/*
 * Tests complaints and suggestions against a backend replacement with the seed user 20001 logged
 * in. Each test opens its own AppOnBackend inside use{}, so the backend is closed even when an
 * assertion fails. The path is mine tab, then the entry that starts SuggestionShellActivity, then
 * a form whose submission lands in server.store.complaints. That list is polled under a lock on
 * the store, because the server writes it on its own thread. Photos come in through pickAPhoto as
 * a PNG returned as an activity result, and their upload key must appear in imagesPut. The failure
 * tests stop the server after a photo is picked and before submitting.
 */
package com.velmebex.express.suggestion

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.ShadowNumericInetAddresses
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.openInShell
import com.beldalio.express.launcher.visibleTexts
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.R
import com.velmebex.express.image.ImageDisplayActivity
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.suggestion.adapter.FeedBackAdapter
import com.velmebex.widget.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import stubserver.jsonOf
import stubserver.s

/** Complaints and suggestions from the mine tab, on the real app with the seed's C user logged in on the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ComplaintsAndSuggestionsJobTest {

    @Test
    fun aSuggestionNeedsATagAndTextAndThenStandsInTheUsersOwnSuggestionList() {
        AppOnBackend().use { backend ->
            val main = backend.mainTabs() as UserMainActivity
            main.tabViews[3].performClick()
            val shell = openComplaintsAndSuggestions(main)
            val entry = allFragments(shell).filterIsInstance<ComplaintSuggestionFragment>().single()
            entry.requireView().findViewById<View>(R.id.go_suggestion).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            val form = allFragments(shell).filterIsInstance<SuggestionFragment>().single().requireView()
            val tags = form.findViewById<TagFlowLayout>(R.id.recycler)
            // The tags load from the backend asynchronously, so the test waits before touching any
            // child.
            waitUntil { tags.childCount > 0 }
            val confirm = form.findViewById<View>(R.id.confirm)
            form.findViewById<EditText>(R.id.editText).setText("Show the courier on a map")
            // Text alone leaves confirm disabled; choosing the tag at index 3 enables it.
            assertFalse(confirm.isEnabled)
            tags.getChildAt(3).performClick()
            assertTrue(confirm.isEnabled)

            confirm.performClick()
            // Locks the store while polling, because the server thread adds complaints to it.
            waitUntil { synchronized(backend.server.store) { backend.server.store.complaints.any { it.get("content").asString == "Show the courier on a map" } } }
            val sent = backend.server.store.complaints.single { it.get("content").asString == "Show the courier on a map" }
            // The tag at index 3 is sent with the type name "App problem".
            assertEquals("App problem", sent.get("type_name").asString)

            // opened again (the entry ignores a tap within 600 ms of the last), its second page lists the user's own suggestions
            Thread.sleep(600)
            // Excludes any ComplaintListFragment so that single() picks the suggestion list.
            val ownList = allFragments(openComplaintsAndSuggestions(main)).filterIsInstance<FeedBackListFragment>().single { it !is ComplaintListFragment }
            val rows = ownList.requireView().findViewById<RecyclerView>(R.id.parcelRecyclerView)
            // Waits for the adapter to be swapped in before counting its one row, which is the
            // suggestion just sent.
            waitUntil { rows.adapter is FeedBackAdapter && rows.adapter!!.itemCount == 1 }
        }
    }

    @Test
    @Config(shadows = [ShadowNumericInetAddresses::class]) // the image host goes by name, as on a phone
    fun anOtherComplaintTakesTheFirstTypeTextAndAPhotoAndStandsInTheUsersOwnComplaintList() {
        AppOnBackend().use { backend ->
            val main = backend.mainTabs() as UserMainActivity
            main.tabViews[3].performClick()
            val shell = openComplaintsAndSuggestions(main)
            // The complaint entry first shows a page of problems; choosing "other" starts a second
            // SuggestionShellActivity hosting the form.
            allFragments(shell).filterIsInstance<ComplaintSuggestionFragment>().single().requireView().findViewById<View>(R.id.go_complaint).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            allFragments(shell).filterIsInstance<PreComplaintFragment>().single().requireView().findViewById<View>(R.id.problem_other).performClick()
            val form = Robolectric.buildActivity(SuggestionShellActivity::class.java, nextStarted(shell, SuggestionShellActivity::class.java))
                .setup().get().let { allFragments(it).filterIsInstance<ComplaintFragment>().single() }

            // the first type is taken without opening the picker; the text completes the form
            waitUntil { form.type != 0 }
            // With the type set, submit stays disabled until the description has text.
            assertFalse(form.binding.complaintPre.submit.isEnabled)
            form.binding.complaintPre.detailDescribe.setText("The courier did not call before coming")
            assertTrue(form.binding.complaintPre.submit.isEnabled)
            // a photo from the album goes up to the image host before the complaint is sent with its key
            form.binding.complaintPre.imageListView.getChildAt(0).findViewById<View>(R.id.evaluateImage).performClick()
            // The album choice starts an activity for a result, which the test answers below.
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btn_choose_album).performClick()
            val photo = File(form.requireActivity().cacheDir, "album.png")
            // Writes an 80 by 60 PNG into the cache for the picker to return.
            photo.outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Delivers the file Uri as a successful result to the request the form started.
            shadowOf(form.requireActivity()).receiveResult(shadowOf(form.requireActivity()).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            // Two items means the picked photo plus the add slot.
            waitUntil { form.binding.complaintPre.imageListView.adapter!!.itemCount == 2 }
            form.binding.complaintPre.submit.performClick()
            waitUntil { synchronized(backend.server.store) { backend.server.store.complaints.any { it.get("content").asString == "The courier did not call before coming" } } }
            // A complaint is stored with suggest_type "2".
            assertEquals("2", backend.server.store.complaints.single().get("suggest_type").asString)
            val key = backend.server.store.complaints.single().getAsJsonArray("img").single().asString
            // The key marks a complaint photo and must also be among the files put to the image
            // host, which proves the upload happened before sending.
            assertTrue(key.matches(Regex("suggest/\\d+-Android_Complaint_\\d+\\.jpg")) && key in backend.server.store.imagesPut)

            // opened again (the entry ignores a tap within 600 ms of the last), its first page lists the user's own complaints
            Thread.sleep(600)
            val ownList = allFragments(openComplaintsAndSuggestions(main)).filterIsInstance<ComplaintListFragment>().single()
            val rows = ownList.requireView().findViewById<RecyclerView>(R.id.parcelRecyclerView)
            waitUntil { rows.adapter is FeedBackAdapter && rows.adapter!!.itemCount == 1 }
        }
    }

    @Test
    fun aComplaintTypeListThatComesBackEmptyLeavesTheFormWithItsType() {
        AppOnBackend().use {
            // openInShell starts the form directly, without going through the tabs.
            val form = allFragments(openInShell(SuggestionShellActivity::class.java, ComplaintFragment::class.java))
                .filterIsInstance<ComplaintFragment>().single()
            waitUntil { form.type != 0 }
            val chosen = form.type
            // Feeds the observer an empty type list; the type already chosen must stay.
            ComplaintTypeDialogObserver(form)(1, "", TypeResponse(arrayListOf()))
            assertEquals(chosen, form.type)
        }
    }

    @Test
    @Config(shadows = [ShadowNumericInetAddresses::class]) // the image host goes by name, as on a phone
    fun aSuggestionsPhotoPickedFromTheAlbumGoesUpToTheImageHostAndItsKeyIsSentWithIt() {
        AppOnBackend().use { backend ->
            val main = backend.mainTabs() as UserMainActivity
            main.tabViews[3].performClick()
            val shell = openComplaintsAndSuggestions(main)
            allFragments(shell).filterIsInstance<ComplaintSuggestionFragment>().single().requireView().findViewById<View>(R.id.go_suggestion).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val form = allFragments(shell).filterIsInstance<SuggestionFragment>().single().requireView()
            val tags = form.findViewById<TagFlowLayout>(R.id.recycler)
            waitUntil { tags.childCount > 0 }
            form.findViewById<EditText>(R.id.editText).setText("The label came off in the rain")
            tags.getChildAt(1).performClick()

            // the add slot offers the album; the picked photo takes a place before the slot
            form.findViewById<RecyclerView>(R.id.imageListView).getChildAt(0).findViewById<View>(R.id.evaluateImage).performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btn_choose_album).performClick()
            val photo = File(shell.cacheDir, "album.png")
            photo.outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(shell).receiveResult(shadowOf(shell).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            // The photo sits at index 0, before the add slot, so tapping child 0 next opens the
            // photo.
            waitUntil { form.findViewById<RecyclerView>(R.id.imageListView).adapter!!.itemCount == 2 }
            // tapped, it opens in the image viewer
            form.findViewById<RecyclerView>(R.id.imageListView).getChildAt(0).findViewById<View>(R.id.evaluateImage).performClick()
            val viewer = Robolectric.buildActivity(ImageDisplayActivity::class.java, nextStarted(shell, ImageDisplayActivity::class.java)).setup().get()
            // The viewer pages only the picked photo, not the add slot.
            assertEquals(1, viewer.findViewById<ViewPager>(R.id.libs_imagepicker_pager).adapter!!.count)

            form.findViewById<View>(R.id.confirm).performClick()
            waitUntil { synchronized(backend.server.store) { backend.server.store.complaints.any { it.get("content").asString == "The label came off in the rain" } } }
            // the key suggest/oss handed out for it, whose file the OSS client put to the image host
            val key = backend.server.store.complaints.single().getAsJsonArray("img").single().asString
            // A suggestion photo's key carries the evaluate marker instead of the complaint one.
            assertTrue(key.matches(Regex("suggest/\\d+-Android_Evaluate_\\d+\\.jpg")) && key in backend.server.store.imagesPut)
        }
    }

    @Test
    fun aRepliedComplaintOpensFromTheOwnListWithItsReplyAndTheUserMarksItResolved() {
        val reply = "Sorry: the courier brings a new box tomorrow"
        // The seed adds complaint C900 for user 20001, already replied, whose reply the detail
        // page must show.
        AppOnBackend(seed = { server ->
            // customer service has answered a complaint of the seed user
            server.store.complaints.add(jsonOf("id" to "C900", "owner" to "20001", "content" to "The box came open", "create_time" to server.store.timeText(),
                "img" to emptyList<String>(), "reply_img" to emptyList<String>(), "is_reply" to "1", "reply" to reply, "reply_time" to server.store.timeText(),
                "type" to "2", "type_info" to "Parcel damaged", "pno" to "", "type_name" to "Parcel damaged", "reply_status" to "1",
                "reply_status_name" to "Replied", "suggest_type" to "2"))
        }).use { backend ->
            val main = backend.mainTabs() as UserMainActivity
            main.tabViews[3].performClick()
            val ownList = allFragments(openComplaintsAndSuggestions(main)).filterIsInstance<ComplaintListFragment>().single()
            val rows = ownList.requireView().findViewById<RecyclerView>(R.id.parcelRecyclerView)
            // childCount, not itemCount, ensures the row is laid out and can be clicked.
            waitUntil { rows.adapter is FeedBackAdapter && rows.childCount == 1 }
            rows.getChildAt(0).performClick()
            val page = Robolectric.buildActivity(SuggestionShellActivity::class.java, nextStarted(ownList.requireActivity(), SuggestionShellActivity::class.java))
                .setup().get().let { allFragments(it).filterIsInstance<FeedBackDetailFragment>().single() }.requireView()
            assertTrue(visibleTexts(page).contains(reply))

            // Marking it resolved shows the thanks view, sets the server's status name to
            // "Resolved" and hides the button.
            page.findViewById<View>(R.id.resolved).performClick()
            waitUntil { page.findViewById<View>(R.id.thank_select_flash).isShown }
            assertEquals("Resolved", backend.server.store.complaints.single().s("reply_status_name"))
            assertFalse(page.findViewById<View>(R.id.resolved).isShown)
        }
    }

    @Test
    fun aSuggestionWhosePhotoGetsNoUploadKeyClosesItsProgressAndSaysItFailed() {
        AppOnBackend().use { backend ->
            val main = backend.mainTabs() as UserMainActivity
            main.tabViews[3].performClick()
            val shell = openComplaintsAndSuggestions(main)
            allFragments(shell).filterIsInstance<ComplaintSuggestionFragment>().single().requireView().findViewById<View>(R.id.go_suggestion).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val suggestion = allFragments(shell).filterIsInstance<SuggestionFragment>().single()
            val form = suggestion.requireView()
            val tags = form.findViewById<TagFlowLayout>(R.id.recycler)
            waitUntil { tags.childCount > 0 }
            form.findViewById<EditText>(R.id.editText).setText("The label came off in the rain")
            tags.getChildAt(1).performClick()
            pickAPhoto(shell, form.findViewById(R.id.imageListView))

            // the network is gone when the photo asks for its upload key
            backend.server.stop()
            form.findViewById<View>(R.id.confirm).performClick()
            waitUntil { ShadowToast.showedToast(shell.getString(R.string.failed)) }
            // mDialog!! also requires the progress dialog to have been created.
            assertFalse(suggestion.mDialog!!.isShowing)
        }
    }

    @Test
    fun aComplaintWhosePhotoGetsNoUploadKeyClosesItsProgressAndSaysItFailed() {
        AppOnBackend().use { backend ->
            val main = backend.mainTabs() as UserMainActivity
            main.tabViews[3].performClick()
            val shell = openComplaintsAndSuggestions(main)
            allFragments(shell).filterIsInstance<ComplaintSuggestionFragment>().single().requireView().findViewById<View>(R.id.go_complaint).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            allFragments(shell).filterIsInstance<PreComplaintFragment>().single().requireView().findViewById<View>(R.id.problem_other).performClick()
            val form = Robolectric.buildActivity(SuggestionShellActivity::class.java, nextStarted(shell, SuggestionShellActivity::class.java))
                .setup().get().let { allFragments(it).filterIsInstance<ComplaintFragment>().single() }
            waitUntil { form.type != 0 }
            form.binding.complaintPre.detailDescribe.setText("The courier did not call before coming")
            pickAPhoto(form.requireActivity(), form.binding.complaintPre.imageListView)

            // the network is gone when the photo asks for its upload key
            backend.server.stop()
            form.binding.complaintPre.submit.performClick()
            waitUntil { ShadowToast.showedToast(form.getString(R.string.failed)) }
            // After the failure, the loading dialog must have been dismissed, not left showing.
            assertFalse(form.loadingDialog!!.isShowing)
        }
    }

    /** Picks a photo from the album through the image list's add slot, as the user does. */
    private fun pickAPhoto(activity: Activity, images: RecyclerView) {
        // Child 0 is the add slot while the list holds no photo.
        images.getChildAt(0).findViewById<View>(R.id.evaluateImage).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btn_choose_album).performClick()
        val photo = File(activity.cacheDir, "album.png")
        photo.outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Returns once the photo stands before the add slot, making two items.
        waitUntil { images.adapter!!.itemCount == 2 }
    }

    /** Taps the mine tab's complaints and suggestions entry and starts the shell it asks for. */
    private fun openComplaintsAndSuggestions(main: UserMainActivity): SuggestionShellActivity {
        (main.mineFragment as MineHomeFragment).binding.complaint.performClick()
        // Builds the shell from the recorded intent, then runs the main looper so its first page
        // is attached.
        return Robolectric.buildActivity(SuggestionShellActivity::class.java, nextStarted(main, SuggestionShellActivity::class.java))
            .setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }
}
