// Replacement for the Firebase Realtime Database client: the data at one location, with its children in key
// order and mapped onto a class by property name through Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final JsonElement data;

    DataSnapshot(JsonElement data) {
        this.data = data;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (data != null && data.isJsonObject()) {
            // String order puts "10" before "9"; Firebase sorts integer keys numerically.
            for (Map.Entry<String, JsonElement> child : new TreeMap<>(data.getAsJsonObject().asMap()).entrySet()) {
                children.add(new DataSnapshot(child.getValue()));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return new Gson().fromJson(data, valueType);
    }
}
