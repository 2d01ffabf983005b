// Stand-in for the protobuf copy in the Appodeal SDK: com.explorestack.protobuf unknown-field record (class g5 in the shipped SDK).
package com.explorestack.protobuf;

import java.util.List;

/** One unknown field's values by wire type: varint, fixed32, fixed64, length-delimited, group. */
public class g5 {
    public List a;
    public List b;
    public List c;
    public List d;
    public List e;
}
