/*
 * Robolectric tests of MessageService against AppOnBackend. A data message becomes a notification
 * whose tap starts WelcomeActivity, which leads to UserMainActivity and then to the page that the
 * message's open_path names. A new token is sent to the server for the user. The service is
 * created per test instance, after the backend and the startup provider, and notifications are
 * read back from the shadow NotificationManager.
 */
package com.velmebex.notification

import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.WelcomeActivity
import com.beldalio.express.launcher.launchFromLauncher
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.runStartupProvider
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.google.firebase.messaging.RemoteMessage
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.parcel.query.ui.ParcelQueryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Push: a message becomes a notification that opens the app at its link; a new token is registered for the user. */
@RunWith(RobolectricTestRunner::class)
class PushMessageJobTest {
    /**
     * The startup provider runs only after the backend exists. Both happen in field initializers,
     * so each test gets its own.
     */
    private val backend = AppOnBackend().also { runStartupProvider() }
    private val service = Robolectric.buildService(MessageService::class.java).create().get()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aMessageShowsANotificationWhoseTapStartsTheAppAndOpensTheMessagesLink() {
        val link = "velmebex://app/page?path=tracking&searchText=TH0123456789"
        // The keys go into the Bundle as plain strings, the way a data message's fields arrive.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "sender-1")
            mapOf("message_category" to "1", "message_id" to "M1", "message_title" to "Parcel on its way",
                "message_content" to "TH0123456789 left the hub", "open_path" to link, "push_id" to "P7").forEach { (key, value) -> putString(key, value) }
        }))
        val shown = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Parcel on its way", shadowOf(shown).contentTitle)
        assertEquals("TH0123456789 left the hub", shadowOf(shown).contentText)

        // savedIntent is the Intent inside the PendingIntent, and it is replayed through
        // launchFromLauncher as a tap would replay it.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(WelcomeActivity::class.java.name, tap.component!!.className)
        val main = startNext(launchFromLauncher(tap)) as UserMainActivity
        // The link reaches UserMainActivity as the push_message extra.
        assertEquals(link, main.intent.getStringExtra("push_message"))
        // 800 ms of looper time lets the main screen act on the link. The link's searchText value
        // becomes the parcel query's pno.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        val inquiry = nextStarted(main, ParcelQueryActivity::class.java)!!
        assertEquals("TH0123456789", inquiry.getBundleExtra("params")!!.getString("pno"))
        // the opened message is reported by its push id
        waitUntil { backend.server.store.openedPushes.contains("P7") }
    }

    @Test
    fun aMessageWithoutTitleOrContentStillShowsANotificationOnTheAppsChannel() {
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "sender-1")
            putString("message_id", "M2")
        }))
        val manager = service.getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).allNotifications.single()
        // Even with no title or content a notification is posted, and its channel must already
        // exist on the manager.
        assertNotNull(manager.getNotificationChannel(shown.channelId))
    }

    @Test
    fun aPushWithATitleButNoBodyIsTakenWithoutACrash() {
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "sender-1")
            putString("gcm.notification.title", "Parcel on its way")
        }))
        // A message carrying only a gcm.notification title and no data keys produces no
        // notification, and handling it must not throw.
        assertEquals(0, shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun aNewTokenIsRegisteredOnTheServerForTheLoggedInUser() {
        service.onNewToken("token-1")
        val user = backend.server.store.users.first { it.get("id").asString == "20001" }
        // Registration finishes asynchronously, so the test waits until the user with id 20001
        // holds the new token.
        waitUntil { user.get("device_token")?.asString == "token-1" }
    }
}
