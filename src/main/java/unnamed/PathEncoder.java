/*
 * Encodes a path as text that sorts like the path: each segment followed by \u0001.
 */
package unnamed;

import com.google.firebase.firestore.model.ResourcePath;

import java.util.ArrayList;

public final class PathEncoder {
    public static String encode(ResourcePath path) {
        StringBuilder builder = new StringBuilder();
        for (String segment : path.segments) {
            builder.append(segment).append('\u0001');
        }
        return builder.toString();
    }

    public static ResourcePath decode(String encoded) {
        ArrayList<String> segments = new ArrayList<>();
        int start = 0;
        for (int end = encoded.indexOf('\u0001'); end >= 0; end = encoded.indexOf('\u0001', start)) {
            segments.add(encoded.substring(start, end));
            start = end + 1;
        }
        return new ResourcePath(segments);
    }
}
