/*
 * Receives Firebase Cloud Messaging callbacks: each new registration token is saved in shared
 * preferences under FB_TOKEN, and each incoming message is handed to the notification helper to
 * display. Its dependencies are field-injected from the application's activity component when the
 * service is constructed.
 */
package os.pokledlite

import android.content.SharedPreferences

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.component.PLActivityComponent

import javax.inject.Inject

import os.Encryptor
import os.Helper
import os.NotificationHelper

class PocketLedgerMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var helper: Helper

    @Inject
    lateinit var encryptor: Encryptor

    init {
        // If the activity component is null, nothing is injected, and the first use of any
        // lateinit field throws.
        PLApplication.components.activityComponent?.inject(this)
    }

    override fun onNewToken(token: String) {
        try {
            sharedPreferences.edit().putString("FB_TOKEN", token).apply()
        } catch (e: Exception) {
            helper.LogException(e)
        }
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        notificationHelper.showNotification(remoteMessage)
        super.onMessageReceived(remoteMessage)
    }


}
