/*
 * The layout coordinates pointer events are read against (type only).
 */
package unnamed

interface Coordinates
