package unnamed;

import com.google.firebase.database.core.Path;

import java.util.HashMap;

/** Values stored at exact paths; get answers only for a path that was put. */
public class PathTree {
    public final HashMap<Path, Object> values = new HashMap<>();

    public void put(Path path, Object value) {
        values.put(path, value);
    }

    public Object get(Path path) {
        return values.get(path);
    }
}
