package unnamed;

/** A named query from a bundle: its name and the query it stands for. */
public class SavedQuery implements BundleEntry {
    public final String name;
    public final StoredQuery bundledQuery;

    public SavedQuery(String name, StoredQuery bundledQuery) {
        this.name = name;
        this.bundledQuery = bundledQuery;
    }
}
