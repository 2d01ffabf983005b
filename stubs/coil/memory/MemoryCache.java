// Stand-in for Coil's coil.memory.MemoryCache.
package coil.memory;

public interface MemoryCache {
    /** A cache key: the key string. */
    final class Key {
        public final String key;

        public Key(String key) {
            this.key = key;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && ((Key) o).key.equals(key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }
    }
}
