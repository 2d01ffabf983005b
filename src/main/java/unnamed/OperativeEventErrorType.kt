/*
 * Proto enum of the operative event's error type; number is the wire value, 0 the proto default.
 */
package unnamed

enum class OperativeEventErrorType(val number: Int) {
    OPERATIVE_EVENT_ERROR_TYPE_UNSPECIFIED(0),
    OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED(1),
    OPERATIVE_EVENT_ERROR_TYPE_INVALID_AD_MARKUP(2),
    OPERATIVE_EVENT_ERROR_TYPE_AD_VIEWER(3),
    OPERATIVE_EVENT_ERROR_TYPE_GATEWAY(4),
    OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT(5),
}
