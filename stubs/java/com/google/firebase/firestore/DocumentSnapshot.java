// Replaces com.google.firebase.firestore.DocumentSnapshot (firebase-firestore, not served here): a document read from
// its local JSON file, mapped onto a class with Gson.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

public class DocumentSnapshot {

    private final String json;

    DocumentSnapshot(@Nullable String json) {
        this.json = json;
    }

    public boolean exists() {
        return json != null;
    }

    /** The document as valueType, or null when it does not exist. */
    @Nullable
    public <T> T toObject(Class<T> valueType) {
        return json == null ? null : new Gson().fromJson(json, valueType);
    }
}
