package unnamed;

/** A named query from a bundle: its name and the query it stands for. */
public class NamedQuery implements BundleEntry {
    public final String name;
    public final BundledQuery bundledQuery;

    public NamedQuery(String name, BundledQuery bundledQuery) {
        this.name = name;
        this.bundledQuery = bundledQuery;
    }
}
