/*
 * Finds an optional legacy extension class by name and its constructor taking parameterTypes.
 * Throws ClassNotFoundException when the extension is not on the class path.
 */
package unnamed

import java.lang.reflect.Constructor

class LegacyExtensionLoader(private val className: String, private vararg val parameterTypes: Class<*>) {
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    fun loadConstructor(): Constructor<*>? =
        Class.forName(className).asSubclass(LegacyExtractorExtension::class.java).getConstructor(*parameterTypes)
}
