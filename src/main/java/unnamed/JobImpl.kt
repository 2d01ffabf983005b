/*
 * A job that can be completed from outside.
 */
package unnamed

typealias JobImpl = kotlinx.coroutines.CompletableJob
