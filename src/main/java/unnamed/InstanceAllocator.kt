package unnamed

/** Makes an object of a class without running any of its constructors. */
abstract class InstanceAllocator {
    abstract fun newInstance(type: Class<*>): Any

    companion object {
        /** Uses the JVM's Unsafe.allocateInstance, looked up once. */
        @JvmField
        val INSTANCE: InstanceAllocator = object : InstanceAllocator() {
            private val unsafe: Any by lazy {
                val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
                field.isAccessible = true
                field.get(null)
            }

            override fun newInstance(type: Class<*>): Any {
                val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
                return try {
                    allocate.invoke(unsafe, type)
                } catch (e: java.lang.reflect.InvocationTargetException) {
                    throw (e.cause as? Exception ?: e)
                }
            }
        }
    }
}
