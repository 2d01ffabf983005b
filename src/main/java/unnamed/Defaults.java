/*
 * Holds one shared Defaults instance that has no state or behaviour of its own.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Defaults {

    @NotNull
    public static final Defaults INSTANCE = new Defaults();
}
