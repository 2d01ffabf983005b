/*
 * Proto enum of the operative event kinds sent through GetOperativeEventApi.
 */
package unnamed

enum class OperativeEventType {
    OPERATIVE_EVENT_TYPE_LOAD_ERROR,
}
