package unnamed;

/** A timeline made of child timelines (one per source), whose periods it holds in order. */
public class PairHelper extends Timeline2 {
    public final Timeline2[] children;

    public PairHelper(Timeline2... children) {
        super(periodsOf(children));
        this.children = children;
    }

    private static Object[] periodsOf(Timeline2[] children) {
        Object[][] parts = new Object[children.length][];
        for (int i = 0; i < children.length; i++) {
            parts[i] = children[i].periods;
        }
        return join(parts);
    }
}
