/*
 * Builds lazily computed values (LazyRef), like kotlin's synchronized lazy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    public static LazyRef lazyOf(Function0<?> initializer) {
        return new LazyRef(initializer);
    }
}
