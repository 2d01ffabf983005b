package unnamed

object NullChecks {
    /** Throws NullPointerException naming the parameter when value is null. */
    @JvmStatic
    fun checkNotNull(value: Any?, paramName: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $paramName")
    }
}
