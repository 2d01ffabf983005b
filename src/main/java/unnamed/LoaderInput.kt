/*
 * The input a loader streams from (type only).
 */
package unnamed

interface LoaderInput
