package unnamed;

import java.util.Locale;

/** Text chores. */
public final class TextHelper {
    private TextHelper() {
    }

    /** A resource name for the text: trimmed, lower case, with anything but letters, digits and _ made _. */
    public static String normalize(String name) {
        return name.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
    }
}
