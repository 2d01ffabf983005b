// Stand-in for Firebase Firestore's com.google.firebase.firestore.FirebaseFirestoreException.
package com.google.firebase.firestore;

/** A Firestore failure with its status code. */
public class FirebaseFirestoreException extends Exception {
    public enum Code {
        CANCELLED,
        INVALID_ARGUMENT
    }

    public final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public FirebaseFirestoreException(String message, Code code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
