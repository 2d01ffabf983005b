/*
 * Enum values passed as codes: code n is the enum constant with ordinal n - 1.
 */
package unnamed

object EnumOrdinals {
    @JvmStatic
    fun same(a: Int, b: Int): Boolean = a == b

    @JvmStatic
    fun ordinal(code: Int): Int = code - 1
}
