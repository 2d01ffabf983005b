/*
 * Sends one operative event (its type, ids, serialized payload, placement and format) to the ads
 * backend. The transport is the caller's: SendLoadErrorEvent is handed an implementation.
 */
package com.unity3d.ads.core.domain.events

import com.google.protobuf.ByteString
import unnamed.AdFormat
import unnamed.OperativeEventType

interface GetOperativeEventApi {
    suspend operator fun invoke(
        type: OperativeEventType,
        opportunityId: ByteString,
        advertisementRequestId: ByteString,
        data: ByteString,
        placementServerId: String?,
        adFormat: AdFormat?,
    )
}
