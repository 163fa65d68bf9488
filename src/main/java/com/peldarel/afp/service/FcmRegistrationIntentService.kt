/*
 * Firebase messaging service that, when created, fetches the current FCM token and posts it to the
 * server. On Android O and later it first promotes itself to the foreground with a blank
 * notification on its own channel. The token is wrapped as JSON inside a RequestData together with
 * a base request. The store header depends on whether the user is logged in. The service stops
 * itself only after a successful response, so failures and exceptions leave it running.
 */
package com.peldarel.afp.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import app.network.ApiManager
import app.auth.DeepLinkHelper

import com.peldarel.afp.R
import com.peldarel.afp.model.HeaderModel
import com.peldarel.afp.model.MyPreferences
import com.peldarel.afp.model.request.PushTokenReq
import com.peldarel.afp.model.request.RequestData
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FcmRegistrationIntentService : FirebaseMessagingService() {

    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "service_01",
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)

            val notification = Notification.Builder(this, "service_01")
                .setContentTitle("")
                .setContentText("")
                .build()

            startForeground(1, notification)
        }


        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // A failed token task returns silently, so no request is sent.
            if (!it.isSuccessful) {
                return@addOnCompleteListener
            }
            sendFcmTokenToServer(it.result!!)
        }
    }

    override fun onNewToken(p0: String) {
        super.onNewToken(p0)
        print("p0")
    }


    private fun sendFcmTokenToServer(token: String) {
        val request = RequestData()
        val pus = PushTokenReq(token)
        val data = Gson().toJson(pus)
        request.base = DeepLinkHelper.buildBaseRequest(applicationContext)
        request.data = data
        // Store type 1 for logged-in users and 2 otherwise selects the store info used in the
        // request header.
        val store = if (MyPreferences.getInstance(applicationContext).isLogin) 1 else 2
        scope.launch(Dispatchers.IO) {
            val response = try {
                ApiManager.getDefaultApi(HeaderModel(DeepLinkHelper.getStoreInfoByType(this@FcmRegistrationIntentService, store), "28011608")).sendPushToken(request).await()
            } catch (e: Exception) {
                // Any exception, such as a network error, ends the coroutine without stopping the
                // service.
                return@launch
            }
            withContext(Dispatchers.IO) {
                // Only a successful HTTP response stops the service; an error status leaves it
                // running.
                if (response.isSuccessful) {
                    stopSelf()
                }
            }
        }
    }


}
