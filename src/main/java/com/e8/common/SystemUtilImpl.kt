/*
 * Implements SystemUtil by delegating to the platform for wall-clock and boot time, UTF-8 Base64
 * round trips, thread sleep and interrupt, and URI path replacement.
 */
package com.e8.common

import android.net.Uri
import android.os.SystemClock
import android.util.Base64
import java.nio.charset.StandardCharsets
import kotlin.text.Charsets

class SystemUtilImpl : SystemUtil {

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun getBase64(input: String): String {
        val data = input.toByteArray(StandardCharsets.UTF_8)
        // DEFAULT wraps lines and keeps padding, so the output differs from
        // STANDARD_BASE_64_FLAGS.
        return Base64.encodeToString(data, Base64.DEFAULT)
    }


    override fun getStringFromBase64(input: String): String {
        val data = input.toByteArray(StandardCharsets.UTF_8)
        val decodedBytes = Base64.decode(data, Base64.DEFAULT)
        return String(decodedBytes, Charsets.UTF_8)
    }

    @Throws(InterruptedException::class)
    override fun sleep(sleepTimeInMs: Long) {
        Thread.sleep(sleepTimeInMs)
    }

    override fun interrupt() {
        Thread.currentThread().interrupt()
    }

    override fun replaceUriPath(uriString: String, newPath: String) : String {
        return Uri.parse(uriString).buildUpon()
            .path(newPath)
            .build().toString() + "/"
    }



}
