/*
 * Reads a Firestore bundle element by element. Each element is its JSON length in bytes written as
 * decimal digits, then the JSON object: {"metadata": ...}, {"namedQuery": ...} or {"document": ...}.
 */
package unnamed;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * One reader walks one stream, so readNext calls must come one after another: each call starts
 * where the previous one stopped in input.
 */
public class BundleStreamReader {
    public final InputStream input;
    public BundleMetadata metadata;
    // Bytes consumed so far, length prefixes included.
    public long bytesRead;

    public BundleStreamReader(InputStream input) {
        this.input = input;
    }

    /** The next element, or null at the end of the stream. */
    public BundleEntry readNext() throws IOException, JSONException {
        // The length prefix is collected one character at a time up to the first '{', which opens
        // the JSON and is itself counted in that length.
        StringBuilder length = new StringBuilder();
        int c;
        while ((c = input.read()) != '{') {
            if (c == -1) {
                // End of stream with nothing collected is a clean end between elements; end of
                // stream after some prefix characters means a truncated bundle, so fail throws.
                if (length.length() == 0) {
                    return null;
                }
                fail("Reached the end of bundle when a length string is expected.");
            }
            length.append((char) c);
        }
        // trim lets whitespace surround the digits; a prefix that is not a decimal number makes
        // parseInt throw NumberFormatException. For "12{...}" the JSON object is 12 bytes long,
        // its '{' included.
        int size = Integer.parseInt(length.toString().trim());
        byte[] json = new byte[size];
        // The '{' was already taken from input by the loop above, so it is put back at index 0 and
        // filling starts at index 1.
        json[0] = '{';
        // read may return fewer bytes than asked for, so it is called again until size bytes are
        // filled.
        for (int read = 1; read < size; ) {
            int n = input.read(json, read, size - read);
            if (n == -1) {
                fail("Reached the end of bundle when more is expected.");
            }
            read += n;
        }
        // For the prefix "12" and its 12-byte object this adds 14; whitespace read before the '{'
        // counts toward the prefix.
        bytesRead += length.length() + size;
        JSONObject element = new JSONObject(new String(json, StandardCharsets.UTF_8));
        // The keys are tested in the order metadata, namedQuery, document, so an object that holds
        // more than one is read as the first one found.
        if (element.has("metadata")) {
            JSONObject metadataJson = element.getJSONObject("metadata");
            JSONObject time = metadataJson.getJSONObject("createTime");
            // Missing nanos, totalDocuments or totalBytes read as 0; a missing id or
            // createTime.seconds throws JSONException.
            return new BundleMetadata(metadataJson.getString("id"), new SnapshotVersion(new Timestamp(time.getLong("seconds"), time.optInt("nanos"))), metadataJson.optInt("totalDocuments"), metadataJson.optLong("totalBytes"));
        }
        if (element.has("namedQuery")) {
            JSONObject queryJson = element.getJSONObject("namedQuery");
            JSONObject bundledJson = queryJson.getJSONObject("bundledQuery");
            // A missing limit becomes -1 and a missing collectionGroup null; the two lists are
            // created empty.
            com.google.firebase.firestore.core.h target = new com.google.firebase.firestore.core.h(ResourcePath.fromString(bundledJson.getString("parent")), bundledJson.optString("collectionGroup", null), new ArrayList(), new ArrayList(), bundledJson.optLong("limit", -1), null, null);
            // Only the limitType "LAST" gives LIMIT_TO_LAST; any other value, or none, gives
            // LIMIT_TO_FIRST.
            return new NamedQuery(queryJson.getString("name"), new BundledQuery(target, "LAST".equals(bundledJson.optString("limitType")) ? Query.LimitType.LIMIT_TO_LAST : Query.LimitType.LIMIT_TO_FIRST));
        }
        if (element.has("document")) {
            JSONObject documentJson = element.getJSONObject("document");
            // The fields are kept as JSON text rather than parsed into values.
            return new BundledDocument(DocumentKey.fromPathString(documentJson.getString("name")), documentJson.getJSONObject("fields").toString());
        }
        fail("Cannot decode unknown Bundle element: " + element);
        // fail always throws, so this return is never reached; it is only there to complete the
        // method.
        return null;
    }

    /** Always throws: the bundle cannot be read on. */
    public void fail(String message) {
        throw new IllegalArgumentException("Invalid bundle: " + message);
    }
}
