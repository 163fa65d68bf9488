/*
 * Receives push messages, increments a stored notification count and shows a system notification
 * that opens the notification page. handleIntent turns the extras of each incoming intent into a
 * data-only RemoteMessage and calls onMessageReceived directly. It skips token refreshes and falls
 * back to the default Firebase handling only if an exception is thrown. onMessageReceived saves
 * the new count, posts it to MainActivity's live data and then shows the notification. Tapping it
 * opens MainActivity if the app is in the foreground, otherwise SplashActivity.
 */
package com.peldarel.afp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.model.IntHolder

import com.peldarel.afp.MainActivity
import com.peldarel.afp.MyApplication
import com.peldarel.afp.R
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.view.activity.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private fun postPageEvent(tabCount: Int) {
        // postValue allows calls off the main thread, and observers receive the updated count.
        MainActivity.getEventLiveData().postValue(IntHolder(tabCount))
    }

    private fun showNotification(title: String?, body: String?) {
        val pendingIntent: PendingIntent
        val app = (applicationContext as MyApplication)
        // A foreground app goes straight to MainActivity; otherwise launch starts from
        // SplashActivity. Both intents carry goPage = PageTarget.Notification.value (2).
        if (app.isForeground) {
            val bundle = Bundle()
            bundle.putInt("goPage", PageTarget.Notification.value)
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing activity instance and delivers the
            // intent through onNewIntent instead of stacking a new copy.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtras(bundle)
            intent.action = "Notification"
            // FLAG_ONE_SHOT allows this pending intent to be sent only once; FLAG_IMMUTABLE is required from Android 12.
            pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            val bundle = Bundle()
            bundle.putInt("goPage", PageTarget.Notification.value)
            val intent = Intent(this, SplashActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtras(bundle)
            intent.action = "Notification"
            pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        }

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.icon_push)
            .setColor(ContextCompat.getColor(this.applicationContext, R.color.notification_bg))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Creating the channel on every call is harmless, because creating one with an existing id
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                resources.getString(R.string.default_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }


    private fun logToken(p0: String) {
        print(p0)
    }

    override fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        try {
            val extras = intent.extras
            if (extras != null) {
                // Intents without extras and token-refresh intents are dropped, so onNewToken is
                // never reached through this override.
                if (intent.action != "com.google.firebase.messaging.NEW_TOKEN") {
                    val senderId = "MyFirebaseMessagingService"
                    val rmBuilder: RemoteMessage.Builder = RemoteMessage.Builder(senderId)
                    for (key in extras.keySet()) {
                        // Every extra becomes a string data entry, which is where
                        // onMessageReceived reads the Title and Body keys.
                        rmBuilder.addData(key!!, extras[key].toString())
                    }
                    val remoteMessage = rmBuilder.build()
                    onMessageReceived(remoteMessage)
                }
            }
        } catch (e: Exception) {
            super.handleIntent(intent)
        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Example: a stored count of 3 becomes 4, which is saved and then posted to MainActivity.
        val tabCount = with(MyPreferences.getInstance(applicationContext)) {
            notificationTabCount + 1
        }
        MyPreferences.getInstance(applicationContext).putNotificationTabCount(tabCount)
        postPageEvent(tabCount)

        // The data payload takes priority, and the notification payload is used only when data is
        // empty; messages built by handleIntent carry data only.
        if (remoteMessage.data.isNotEmpty()) {
            showNotification(
                remoteMessage.data["Title"],
                remoteMessage.data["Body"]
            )
            return
        }
        remoteMessage.notification?.also {
            showNotification(it.title, it.body)
        }

    }

    override fun onNewToken(token: String) {
        logToken(token)
    }
}
