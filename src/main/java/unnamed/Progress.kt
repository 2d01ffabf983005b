/*
 * Load progress handed to a status update (type only).
 */
package unnamed

interface Progress
