/*
 * Wraps a string so that equality ignores case, and the hash, computed once from lowercased
 * characters, agrees for case variants.
 */
package unnamed;

public final class CaseInsensitiveString {
    public final int hash;

    public final String value;

    public CaseInsensitiveString(String value) {
        value.getClass();
        this.value = value;
        int hash = 0;
        int length = value.length();
        for (int i = 0; i < length; i++) {
            // Same 31-multiplier scheme as String.hashCode but over characters folded as
            // equalsIgnoreCase folds them, so both "Ab" and "aB" hash to 97*31+98 = 3105.
            hash = (hash * 31) + Character.toLowerCase(Character.toUpperCase(value.charAt(i)));
        }

        this.hash = hash;
    }

    @Override
    public boolean equals(Object obj) {
        CaseInsensitiveString other = obj instanceof CaseInsensitiveString ? (CaseInsensitiveString) obj : null;
        return other != null && other.value != null && other.value.equalsIgnoreCase(this.value);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    public String toString() {
        return value;
    }
}
