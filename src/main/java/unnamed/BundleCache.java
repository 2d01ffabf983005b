/*
 * The saved bundles' metadata by bundle id and the bundles' named queries by name.
 */
package unnamed;

import com.google.firebase.firestore.bundle.BundleMetadata;

import java.util.HashMap;

public class BundleCache implements BundleStore {
    public final HashMap<String, BundleMetadata> bundles = new HashMap<>();
    public final HashMap<String, Object> namedQueries = new HashMap<>();

    @Override
    public BundleMetadata getBundleMetadata(String bundleId) {
        return bundles.get(bundleId);
    }

    public Object getNamedQuery(String name) {
        return namedQueries.get(name);
    }

    // BundleStore's name for saving (the bundle cache under MultiRoleWrapper's name).
    @Override
    public void addBundleMetadata(BundleMetadata metadata) {
        saveBundleMetadata(metadata);
    }

    public void saveBundleMetadata(BundleMetadata metadata) {
        bundles.put(metadata.a, metadata);
    }

    public void saveNamedQuery(NamedQuery query) {
        namedQueries.put(query.name, query);
    }
}
