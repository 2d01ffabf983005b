/*
 * Turns a load failure into a load_error operative event and sends it through
 * GetOperativeEventApi. errorTypeFor first decides whether the failure is reportable. Only then is
 * the payload built from the failure, the optional LoadContext and the ad object's asset-cache
 * snapshot. Send errors are logged and swallowed, while coroutine cancellation propagates.
 */
package com.unity3d.ads.core.domain.events

import com.google.protobuf.ByteString
import com.unity3d.ads.core.data.model.AssetCacheTracker
import com.unity3d.ads.core.data.model.LoadResult
import com.unity3d.ads.core.data.model.exception.GatewayException
import com.unity3d.ads.core.data.model.exception.UnityAdsNetworkException
import com.unity3d.ads.core.domain.LoadContext
import com.unity3d.ads.core.extensions.elapsedMillis
import com.unity3d.ads.core.log.Logger
import java.util.concurrent.CancellationException
import unnamed.AdFormat
import unnamed.OperativeEvent
import unnamed.OperativeEventDsl
import unnamed.OperativeEventErrorType
import unnamed.OperativeEventType

/**
 * Use case that reports a load failure as a `load_error` operative event.
 */
class SendLoadErrorEvent(private val getOperativeEventApi: GetOperativeEventApi, private val logger: Logger) {
    /**
     * Returns without sending when errorTypeFor yields null. When loadContext or its ad object is
     * null, the fields drawn from them stay unset, and the request id falls back to an empty
     * ByteString.
     */
    suspend operator fun invoke(
        failure: LoadResult.Failure,
        opportunityId: ByteString,
        loadContext: LoadContext?,
        isBanner: Boolean,
    ) {
        // Only failures that map to an operative event error type are reported.
        val errorType = errorTypeFor(failure) ?: return

        val adObject = loadContext?.adObject

        try {
            getOperativeEventApi(
                type = OperativeEventType.OPERATIVE_EVENT_TYPE_LOAD_ERROR,
                opportunityId = opportunityId,
                advertisementRequestId = adObject?.trackingToken ?: ByteString.EMPTY,
                data = OperativeEvent.newBuilder().apply {
                    // The dsl wraps this builder, so setAssetCache writes the cache fields through
                    // it.
                    val dsl = OperativeEventDsl(this)
                    this.errorType = errorType
                    this.errorMessage = messageFor(failure)
                    // Optional fields are set only when present and otherwise keep their proto
                    // defaults.
                    failure.errorToken?.let { this.errorToken = it }
                    loadContext?.startTime?.let { this.timeElapsedMs = it.elapsedMillis().toLong() }
                    if (adObject != null) {
                        adObject.assetCacheTracker?.snapshot()?.let {
                            dsl.setAssetCache(it)
                        }
                    }
                }.build().toByteString(),
                placementServerId = adObject?.playerServerId,
                adFormat = if (isBanner) AdFormat.AD_FORMAT_BANNER else null,
            )
        } catch (e: CancellationException) {
            // Rethrown so the calling coroutine's cancellation still propagates instead of being
            // logged as a send failure.
            throw e
        } catch (e: Exception) {
            // Any other failure is only logged, so the caller never sees an exception from
            // sending.
            logger.error("Failed to send load_error operative event", e)
        }
    }

    // The throwable's message wins when there is a throwable; otherwise the failure's own details.
    private fun messageFor(failure: LoadResult.Failure): String {
        // If a throwable has a null message, the result is empty even when reasonDebug is set.
        // With no throwable, reasonDebug null and message "x", the result is "x". With all of them
        // null, the result is empty.
        val throwable = failure.throwable ?: return failure.reasonDebug ?: failure.message.orEmpty()
        return throwable.message.orEmpty()
    }

    /**
     * Copies only the non-null snapshot fields, converting them to the proto's Long and Int field
     * types. Null fields keep the proto defaults.
     */
    private fun OperativeEventDsl.setAssetCache(snapshot: AssetCacheTracker.Snapshot) {
        snapshot.cacheHit?.let {
            builder.cacheHit = it
        }
        snapshot.cachedAssetSizeBytes?.let {
            builder.cachedAssetSizeBytes = it.toLong()
        }
        snapshot.cachingTimeMs?.let {
            builder.cachingTimeMs = it.toLong()
        }
        snapshot.mandatoryFilesRequested?.let {
            builder.mandatoryFilesRequested = it.toInt()
        }
        snapshot.mandatoryFilesCached?.let {
            builder.mandatoryFilesCached = it.toInt()
        }
    }

    companion object {
        fun errorTypeFor(failure: LoadResult.Failure): OperativeEventErrorType? {
            // Network failures are not reported, except for gateway errors.
            val throwable = failure.throwable
            // This check runs before the reason lookup. A UnityAdsNetworkException that isn't a
            // GatewayException gives null even when the reason is timeout, while a
            // GatewayException falls through to the reason mapping.
            if (throwable != null && throwable is UnityAdsNetworkException && throwable !is GatewayException) return null
            // Several reasons share one type; for example, invalid_url and asset_cache both give
            // DOWNLOAD_FAILED. Any unlisted reason gives null, so the event is skipped.
            return when (failure.reason) {
                "invalid_url" -> OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED
                "asset_cache" -> OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED
                "webview_assets_cache" -> OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED
                "no_webview_entry_point" -> OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED
                "invalid_admarkup" -> OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_INVALID_AD_MARKUP
                "adviewer" -> OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_AD_VIEWER
                "gateway" -> OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_GATEWAY
                "timeout" -> OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT
                "timeout_initialization" -> OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT
                else -> null
            }
        }
    }
}
