/*
 * A source of media data (type only here).
 */
package unnamed

interface DataSource
