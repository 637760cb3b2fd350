// Replacement for the Firebase Realtime Database client: a path into the JSON tree; its listeners get the
// data under that path on the main looper, or onCancelled when the file cannot be read, unless removed first.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final String path;
    private final List<ValueEventListener> listeners = new ArrayList<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Ignores its flag, unlike Firebase, where true keeps this location synced on the device.
     */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Delivers the file's data once per listener, unlike Firebase, which calls onDataChange again
     * after each change.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener)) {
                    return;
                }
                JsonElement data;
                try (Reader reader = new FileReader(System.getProperty("firebase.database.file"))) {
                    data = JsonParser.parseReader(reader);
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError("Cannot read the database file: " + e));
                    return;
                }
                for (String child : path.split("/")) {
                    if (child.isEmpty()) {
                        continue;
                    }
                    JsonObject object = data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
                    data = object == null ? null : object.get(child);
                }
                listener.onDataChange(new DataSnapshot(data));
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
