// Stand-in for the protobuf runtime's com.explorestack.protobuf.Struct (repackaged google.protobuf.Struct).
package com.explorestack.protobuf;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Named values. */
public class Struct {
    public final Map<String, Object> fields;

    public Struct(Map<String, Object> fields) {
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }
}
