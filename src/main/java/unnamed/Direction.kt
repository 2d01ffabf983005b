/*
 * Layout direction: left to right or right to left.
 */
package unnamed

enum class Direction {
    Ltr,
    Rtl,
}
