/*
 * Re-sends a request through the OkHttp chain when the attempt throws exactly a ConnectException
 * or the response code is 408, 503 or 504, up to maxTries attempts in total. Any other IOException
 * propagates at once. Between attempts it sleeps, starting at one second and doubling each time.
 * After the last attempt it rethrows that attempt's exception, or returns its response even if the
 * code was retryable.
 */
package data

import com.e8.common.SystemUtil
import java.io.IOException
import java.net.ConnectException
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(private val maxTries: Int, private val systemUtil: SystemUtil) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null
        var tryCount = 0
        var backoffTime = INITIAL_BACKOFF_TIME_MS
        var lastEx: IOException? = null
        do {
            if (tryCount > 0) {
                try {
                    // Waits are 1000, 2000, 4000 ms and so on. The first attempt (tryCount 0)
                    // never waits.
                    systemUtil.sleep(backoffTime)
                } catch (e: InterruptedException) {
                    // An interruption only cuts this wait short. The loop goes on to the next
                    // attempt.
                    systemUtil.interrupt()
                }
                backoffTime = backoffTime shl 1
            }
            try {
                // release a previous response that is about to be retried
                response?.close()
                response = chain.proceed(request)
                // Cleared so that a success after earlier connect failures is not turned into a
                // thrown exception below.
                lastEx = null
            } catch (ex: IOException) {
                // Matches the exact class, so subclasses of ConnectException are not retried.
                if (EXCEPTIONS_TO_RETRY.contains(ex.javaClass)) {
                    response?.close()
                    response = null
                    lastEx = ex
                } else {
                    throw ex
                }
            }
        } while (++tryCount < maxTries && (response == null || ERROR_CODES_TO_RETRY.contains(response.code)))
        // Set only when the final attempt failed. Because the loop is do-while, maxTries of 0 or 1
        // still gives exactly one attempt.
        lastEx?.let {
            throw it
        }

        // Non-null here, because lastEx being null means the last proceed call returned.
        return response!!
    }


    companion object {
        private val TAG = RetryInterceptor::class.java.simpleName
        private const val INITIAL_BACKOFF_TIME_MS = 1000L
        private val EXCEPTIONS_TO_RETRY = HashSet<Class<out IOException?>>()
        private val ERROR_CODES_TO_RETRY = HashSet<Int>()

        private const val ERROR_CODE_REQUEST_TIMEOUT = 408
        private const val ERROR_CODE_SERVICE_UNAVAILABLE = 503
        private const val ERROR_CODE_GATEWAY_TIMEOUT = 504

        init {
            EXCEPTIONS_TO_RETRY.add(ConnectException::class.java)
            ERROR_CODES_TO_RETRY.add(ERROR_CODE_REQUEST_TIMEOUT)
            ERROR_CODES_TO_RETRY.add(ERROR_CODE_SERVICE_UNAVAILABLE)
            ERROR_CODES_TO_RETRY.add(ERROR_CODE_GATEWAY_TIMEOUT)
        }
    }
}
