/*
 * Fetches user metadata and refreshes push topic subscriptions. getMetadata starts topic
 * registration on a background thread, requests app metadata over HTTP and passes the result to
 * the caller's callback, then triggers an analytics post.
 */
package os

import android.content.SharedPreferences
import com.e8.dtos.UserMetaData
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import data.DataSyncHelper
import data.HttpHelper
import java.util.Locale
import java.util.TimeZone

class MetadataHelper(var httpHelper: HttpHelper,
                     var appSettingsHelper: AppSettingsHelper,
                     var sharedPreferences: SharedPreferences,
                     var deviceMetadataHelper: DeviceMetadataHelper,
                     var dataSyncHelper: DataSyncHelper,
                     var encryptor: Encryptor,
                     val gson: Gson,
                     val helper: Helper) {
    companion object{
        private const val TAG = "MetadataHelper"
    }

    // Subscribes to push topics by app version, Android version, language and time zone
    fun registerToTopics() {
        val languageValue = sharedPreferences.getString("APP_LANGUAGE_VALUE", "en")
        FirebaseMessaging.getInstance().subscribeToTopic("all")
        FirebaseMessaging.getInstance()
            .subscribeToTopic(deviceMetadataHelper.getAppVersionCode())
        FirebaseMessaging.getInstance()
            .subscribeToTopic(deviceMetadataHelper.getAndroidVersion())
        // Combines app version and language, so version code "42" with language "en" gives topic
        // "42_en".
        FirebaseMessaging.getInstance().subscribeToTopic(
            "${deviceMetadataHelper.getAppVersionCode()}_$languageValue"
        )
        FirebaseMessaging.getInstance().subscribeToTopic("app_language_$languageValue")
        val timeZoneId: String = TimeZone.getDefault().id
        // Slashes are swapped for underscores, so "America/New_York" becomes topic
        // "america_new_york".
        val timeZoneTopic: String = timeZoneId.replace("/", "_").lowercase(Locale.ROOT)
        FirebaseMessaging.getInstance().subscribeToTopic(timeZoneTopic)
    }

    fun getMetadata(onComplete: (UserMetaData?) -> Unit) {
        // Registration runs off the calling thread and is not awaited, so it may finish before or
        // after the metadata callback.
        ioThread { registerToTopics() }
        httpHelper.GetAppMetadata { userMetadata ->
            onComplete(userMetadata)
        }
        // Runs right after the request is started, without waiting for the metadata callback.
        dataSyncHelper.PostAnalytics()
    }
}
