package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Index work on the local store, by kind. Kind 10 configures the field indexes. */
public class ConfigureTask implements Runnable {
    public final int kind;
    public final UserLocalStore store;
    public final List list;

    public ConfigureTask(int kind, UserLocalStore store, List list) {
        this.kind = kind;
        this.store = store;
        this.list = list;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                // The configured set becomes the list: missing ones are deleted, new ones added.
                ArrayList<Object> indexes = store.fieldIndexes;
                indexes.retainAll(list);
                for (Object index : list) {
                    if (!indexes.contains(index)) {
                        indexes.add(index);
                    }
                }
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
