// Replaces com.google.firebase.firestore.FirebaseFirestore (firebase-firestore, not served here). Documents come from
// local JSON files instead of the Firestore backend: <firestore.dir>/<collection>/<document>.json, where firestore.dir
// is a Java system property. With the property unset or no such file, the document does not exist.
package com.google.firebase.firestore;

import java.io.File;

public class FirebaseFirestore {

    public static final String DIR_PROPERTY = "firestore.dir";

    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    /** The file holding the document, or null when no directory is set. */
    static File documentFile(String collection, String document) {
        String dir = System.getProperty(DIR_PROPERTY);
        return dir == null ? null : new File(new File(dir, collection), document + ".json");
    }
}
