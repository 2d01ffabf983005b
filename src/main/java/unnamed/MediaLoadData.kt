/*
 * Describes the data being loaded (passed through to listeners).
 */
package unnamed

class MediaLoadData
