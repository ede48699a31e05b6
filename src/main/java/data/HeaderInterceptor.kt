/*
 * Adds device, account and locale headers to every outgoing OkHttp request before passing it down
 * the chain. Device values come straight from DeviceMetadataHelper. Account values are read from
 * AppSettingsHelper inside a try block, so a failure there still lets the request go out with
 * empty strings. The original method and body are kept, and the final URL and header names are
 * logged at debug level.
 */
package data

import android.util.Log
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response
import os.AppSettingsHelper
import os.DeviceMetadataHelper

class HeaderInterceptor(private val deviceMetadataHelper: DeviceMetadataHelper,
                        private val appSettingsHelper: AppSettingsHelper) : Interceptor {
    companion object {
        private const val TAG = "HeaderInterceptor"
    }



    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var aid = ""
        var uid = ""
        var puid = ""
        var pin = ""
        var lang = ""
        // Settings are read in order; after the first failure the remaining values stay empty
        try {
            aid = appSettingsHelper.accountIdForHeader ?: ""
            uid = appSettingsHelper.userID
            pin = appSettingsHelper.pin ?: ""
            // A null or empty locale falls back to en. When the locale is non-empty, the getter is
            // called a second time.
            lang = if (appSettingsHelper.getCurrentLocale().isNullOrEmpty()) "en" else appSettingsHelper.getCurrentLocale()
            // puid stays empty unless the metadata and its user are both present.
            appSettingsHelper.GetMetadata()?.user?.let { puid = it.parentUserId.toString() }
        } catch (e: Exception) {
        }

        // header() replaces any value already on the request under the same name rather than
        // adding a second one.
        val newRequest = request.newBuilder()
                .header("User-Agent", "os.polkedlite")

                .header("androidsdk", deviceMetadataHelper.androidSDK)
                .header("androidversion", deviceMetadataHelper.androidVersion)
                .header("packageversion", deviceMetadataHelper.GetFullAppVersion())
                .header("devicemodel", deviceMetadataHelper.getDeviceName())
                .header("did", deviceMetadataHelper.GetDeviceId())
                .header("aid", aid)
                .header("uid", uid)
                .header("pin", pin)
                .header("XApiKey","YOUR_API_KEY")

                .header("fbtoken", appSettingsHelper.fbToken.toString())
                .header("puid", puid)
                .header("lan",lang)
                .header("tz",TimeZone.getDefault().getID())


                .method(request.method, request.body)
                .build()

        // Only the header names are logged, not their values.
        Log.d(TAG, "Request:" + newRequest.url);
        Log.d(TAG, "Headers:" + newRequest.headers.names());

        return chain.proceed(newRequest)
    }
}
