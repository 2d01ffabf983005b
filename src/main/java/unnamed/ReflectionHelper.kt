package unnamed

import java.lang.reflect.Constructor

object ReflectionHelper {
    /** "Name(ParamType1, ParamType2)" with simple names, e.g. "Point(int, int)". */
    @JvmStatic
    fun constructorToString(ctor: Constructor<*>): String =
        ctor.declaringClass.name + ctor.parameterTypes.joinToString(", ", "(", ")") { it.simpleName }
}
