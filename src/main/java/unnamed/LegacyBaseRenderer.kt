/*
 * Base of the legacy renderers.
 */
package unnamed

abstract class LegacyBaseRenderer
