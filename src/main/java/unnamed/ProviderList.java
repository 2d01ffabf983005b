package unnamed;

import java.util.HashSet;
import java.util.Set;

/** A lazily resolved set: providers wait in pending until the set is resolved, then values go to resolved. Lock on the set itself. */
public class ProviderList {
    public Set<Object> resolved;
    public final Set<Object> pending = new HashSet<>();
}
