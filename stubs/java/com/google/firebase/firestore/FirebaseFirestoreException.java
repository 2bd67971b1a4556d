// Replaces com.google.firebase.firestore.FirebaseFirestoreException (firebase-firestore, not served here): the error
// a snapshot listener receives, here when the local document file cannot be read.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    public FirebaseFirestoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
