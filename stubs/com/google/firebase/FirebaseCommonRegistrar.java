// Stand-in for Firebase's com.google.firebase.FirebaseCommonRegistrar.
package com.google.firebase;

/** Registers Firebase's common components; a cleans a value for use as a library version. */
public class FirebaseCommonRegistrar {
    /** Replaces the spaces and slashes a version value may not hold with underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
