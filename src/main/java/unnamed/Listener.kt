/*
 * Receives a loader's or renderer's reports (type only).
 */
package unnamed

interface Listener
