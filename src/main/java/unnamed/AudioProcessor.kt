/*
 * One audio processing step (type only).
 */
package unnamed

interface AudioProcessor
