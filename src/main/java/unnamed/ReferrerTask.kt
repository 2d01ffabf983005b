package unnamed

import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient

/**
 * Handles an install-referrer setup result off the main thread. The adapter's value is the
 * connected InstallReferrerClient: on OK the referrer is read and reported, other codes are
 * reported as errors; the connection is ended either way.
 */
class ReferrerTask(private val adapter: MultiAdapter, private val responseCode: Int) : Runnable {
    override fun run() {
        val client = adapter.value as InstallReferrerClient
        try {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK ->
                    Log.i(TAG, "Install referrer: " + client.installReferrer.installReferrer)
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                    Log.w(TAG, "Install referrer not supported")
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                    Log.w(TAG, "Install referrer service unavailable")
                else -> Log.w(TAG, "Install referrer setup failed: $responseCode")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Install referrer read failed", e)
        } finally {
            client.endConnection()
        }
    }

    companion object {
        const val TAG = "InstallReferrer"
    }
}
