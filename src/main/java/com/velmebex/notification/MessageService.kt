package com.velmebex.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.SoundPool
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MessageService : FirebaseMessagingService() {
    private var soundPool: SoundPool? = null
    private val TAG = "MessageService"

    override fun onNewToken(token: String) {
        // Device type is 1 when Google Play services are usable and 2 otherwise; the source is
        // FIREBASE_MESSAGE ("4").
        MessageTokenRegister.sendRegistrationToServer(
            token, if (GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(ExpressApplication.instance!!) == ConnectionResult.SUCCESS
            ) {
                1
            } else 2, TokenRequestFrom.FIREBASE_MESSAGE.description
        )
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @SuppressLint("MissingPermission")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A sender is required
        remoteMessage.from!!

        val data = remoteMessage.data
        // Only a message with a data payload produces a notification here.
        if (data.isNotEmpty()) {
            sendNotification(FlashMessageData(data))
        }
        if (remoteMessage.notification != null) {
            // A notification payload may come without a body
            remoteMessage.notification!!.body
        }

        // Check if message contains a notification payload.

        // Also if you intend on generating your own notifications as a result of a received FCM
        // message, here is where that should be initiated. See sendNotification method below.
    }

    private fun scheduleJob() {
    }

    /**
     * Shows a notification for the received message that restarts the app when tapped.
     */
    private fun sendNotification(flashMessageData: FlashMessageData) {
        // This clears the existing task and starts the named activity as its root; the message
        // fields travel as extras.
        val restartAppIntent = Intent.makeRestartActivityTask(
            ComponentName(
                packageName, "com.beldalio.express.launcher.WelcomeActivity"
            )
        )
        restartAppIntent.putExtras(flashMessageData.bundle)
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, so the newest message's extras replace earlier ones. FLAG_IMMUTABLE is
        // required when targeting Android 12 or later.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this,
            0 /* Request code */,
            restartAppIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, MESSAGE_CHANNEL_ID).apply {
                setSmallIcon(R.drawable.app_notification_icon)
                setLargeIcon(
                    BitmapFactory.decodeResource(resources, R.drawable.app_notification_icon)
                )
                setContentText(flashMessageData.message_content)
                setAutoCancel(true)
                setContentIntent(pendingIntent)
                // A null or empty title is left unset instead of showing a blank title.
                if (!TextUtils.isEmpty(flashMessageData.message_title)) {
                    setContentTitle(flashMessageData.message_title)
                }
            }
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    MESSAGE_CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        // The fixed ID 0 makes each new message replace the notification already shown, rather
        // than stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    companion object {
        const val CHAT_TYPE = "zd.chat"
        private const val MESSAGE_CHANNEL_ID = "messages"
    }
}
