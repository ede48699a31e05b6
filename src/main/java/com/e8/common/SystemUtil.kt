package com.e8.common

import android.util.Base64

/**
 * Wraps clock, sleep, interrupt, URI and Base64 calls behind one interface so an implementation
 * can be swapped.
 */
interface SystemUtil {
    /**
     * Abstraction of [java.lang.Thread.sleep]
     *
     * @param sleepTimeInMs time in milli seconds for the thread to be sleep
     */
    @Throws(InterruptedException::class)
    fun sleep(sleepTimeInMs: Long)

    /**
     * Interface to get the [java.lang.Thread.currentThread().interrupt()]
     */
    fun interrupt()

    fun replaceUriPath(uriString: String, newPath: String) : String

    fun getBase64(input: String) : String

    fun getStringFromBase64(input: String) : String

    /**
     * Abstraction of [java.lang.System.currentTimeMillis]
     */
    fun currentTimeMillis(): Long

    /**
     * Abstraction of [android.os.SystemClock.elapsedRealtime]
     */
    fun elapsedRealtime(): Long

    companion object {
        /**
         * No line breaks and no '=' padding: "hi" gives "aGk" rather than "aGk=". SystemUtilImpl
         * uses Base64.DEFAULT, not these flags.
         */
        const val STANDARD_BASE_64_FLAGS = Base64.NO_WRAP or Base64.NO_PADDING
    }
}
