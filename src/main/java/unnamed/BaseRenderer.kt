/*
 * Base of the renderers.
 */
package unnamed

abstract class BaseRenderer
