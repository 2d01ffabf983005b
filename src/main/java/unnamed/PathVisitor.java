package unnamed;

import com.google.firebase.database.core.Path;

/**
 * One fold step over a path tree: given a path, the value there and the accumulator, returns the
 * next accumulator. AdapterHolder calls it visitNode, MultiAdapter onNodeValue; each default
 * forwards to the other, so an implementor overrides one of the two names.
 */
public interface PathVisitor {
    default Object visitNode(Path path, Object value, Object accumulator) {
        return onNodeValue(path, value, accumulator);
    }

    default Object onNodeValue(Path path, Object value, Object accumulator) {
        return visitNode(path, value, accumulator);
    }
}
