// Replaces com.google.firebase.firestore.DocumentReference (firebase-firestore, not served here). A snapshot listener
// gets the document once, on the main thread as Firestore delivers it, read from its local file (see
// FirebaseFirestore).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DocumentReference {

    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable delivery = () -> {
            File file = FirebaseFirestore.documentFile(collection, id);
            if (file == null || !file.isFile()) {
                listener.onEvent(new DocumentSnapshot(null), null);
                return;
            }
            try {
                String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                listener.onEvent(new DocumentSnapshot(json), null);
            } catch (IOException e) {
                listener.onEvent(null, new FirebaseFirestoreException("Cannot read " + file, e));
            }
        };
        handler.post(delivery);
        return () -> handler.removeCallbacks(delivery);
    }
}
