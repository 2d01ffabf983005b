/*
 * Describes one load (passed through to listeners).
 */
package unnamed

class LoadEventInfo
