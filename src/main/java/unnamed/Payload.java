/*
 * Builder gathers named values in insertion order, and a later set of the same name replaces the
 * earlier value; build takes a fixed snapshot as a Payload.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A finished set of named values; Builder collects them. */
public final class Payload {
    public final Map<String, Object> fields;

    Payload(Map<String, Object> fields) {
        // Copying before wrapping keeps this Payload unchanged even when its builder goes on being
        // filled after build.
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }

    public static final class Builder {
        public final LinkedHashMap<String, Object> fields = new LinkedHashMap<>();

        public Builder set(String name, Object value) {
            fields.put(name, value);
            return this;
        }

        public Payload build() {
            return new Payload(fields);
        }
    }
}
