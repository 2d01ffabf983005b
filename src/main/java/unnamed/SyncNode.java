package unnamed;

import java.util.ArrayList;

/** The views held at one location of the sync tree. */
public class SyncNode {
    public final ArrayList<QueryView> views = new ArrayList<>();

    public boolean hasCompleteView() {
        return getCompleteView() != null;
    }

    /** The first view that holds the complete data at this location, or null. */
    public QueryView getCompleteView() {
        for (QueryView view : views) {
            if (view.complete) {
                return view;
            }
        }
        return null;
    }

    public ArrayList getQueryViews() {
        return views;
    }
}
