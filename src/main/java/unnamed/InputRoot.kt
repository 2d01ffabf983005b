/*
 * The root of a pointer-input tree: the coordinates its events are read against.
 */
package unnamed

class InputRoot : Coordinates
