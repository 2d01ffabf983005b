/*
 * Finds an optional extension class by name and its constructor taking parameterTypes.
 * Throws ClassNotFoundException when the extension is not on the class path.
 */
package unnamed

import java.lang.reflect.Constructor

class ExtensionLoader(private val className: String, private vararg val parameterTypes: Class<*>) {
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    fun loadConstructor(): Constructor<*>? =
        Class.forName(className).asSubclass(ExtractorExtension::class.java).getConstructor(*parameterTypes)
}
