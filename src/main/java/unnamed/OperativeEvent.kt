/*
 * Proto message of an operative event's payload, written by hand in the shape protoc gives for
 * Java lite. toByteString writes proto3 wire bytes: fields 1-9 in order, each left out while it
 * holds its default.
 *   error_type=1 (enum), error_message=2, error_token=3 (bytes), time_elapsed_ms=4 (int64),
 *   cache_hit=5, cached_asset_size_bytes=6 (int64), caching_time_ms=7 (int64),
 *   mandatory_files_requested=8 (int32), mandatory_files_cached=9 (int32)
 */
package unnamed

import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream

class OperativeEvent private constructor(builder: Builder) {
    private val errorType = builder.errorType
    private val errorMessage = builder.errorMessage
    private val errorToken = builder.errorToken
    private val timeElapsedMs = builder.timeElapsedMs
    private val cacheHit = builder.cacheHit
    private val cachedAssetSizeBytes = builder.cachedAssetSizeBytes
    private val cachingTimeMs = builder.cachingTimeMs
    private val mandatoryFilesRequested = builder.mandatoryFilesRequested
    private val mandatoryFilesCached = builder.mandatoryFilesCached

    fun toByteString(): ByteString {
        val out = ByteString.newOutput()
        val coded = CodedOutputStream.newInstance(out)
        if (errorType.number != 0) coded.writeEnum(1, errorType.number)
        if (errorMessage.isNotEmpty()) coded.writeString(2, errorMessage)
        if (!errorToken.isEmpty) coded.writeBytes(3, errorToken)
        if (timeElapsedMs != 0L) coded.writeInt64(4, timeElapsedMs)
        if (cacheHit) coded.writeBool(5, true)
        if (cachedAssetSizeBytes != 0L) coded.writeInt64(6, cachedAssetSizeBytes)
        if (cachingTimeMs != 0L) coded.writeInt64(7, cachingTimeMs)
        if (mandatoryFilesRequested != 0) coded.writeInt32(8, mandatoryFilesRequested)
        if (mandatoryFilesCached != 0) coded.writeInt32(9, mandatoryFilesCached)
        coded.flush()
        return out.toByteString()
    }

    class Builder internal constructor() {
        var errorType = OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_UNSPECIFIED
        var errorMessage = ""
        var errorToken: ByteString = ByteString.EMPTY
        var timeElapsedMs = 0L
        var cacheHit = false
        var cachedAssetSizeBytes = 0L
        var cachingTimeMs = 0L
        var mandatoryFilesRequested = 0
        var mandatoryFilesCached = 0

        fun build(): OperativeEvent = OperativeEvent(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
