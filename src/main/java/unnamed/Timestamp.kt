/*
 * A pointer id, compared by value (not com.google.firebase.Timestamp).
 */
package unnamed

data class Timestamp(val id: Long)
