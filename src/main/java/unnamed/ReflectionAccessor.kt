package unnamed

/** Grants reflective access to members (ReflectionHelper.accessor). */
class ReflectionAccessor
