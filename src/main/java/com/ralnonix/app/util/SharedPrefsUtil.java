/*
 * Keeps every value in one private preferences file named "config". Strings are stored as they
 * are. Objects go through Java serialization and then Base64 so they fit in a string entry, and
 * getObject reverses both steps. Writes use apply, so they return before reaching disk.
 */
package com.ralnonix.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地存储: strings, and Serializable objects kept as Base64 strings.
 */
public class SharedPrefsUtil {
    private static final String NAME = "config";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putObject(Context context, String key, Serializable object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            // A serialization failure, such as a field that is not Serializable, surfaces as an
            // unchecked exception; nothing is stored in that case.
            throw new IllegalStateException(e);
        }
        // The same DEFAULT flag is used to decode, which accepts the line breaks this encoding
        // inserts.
        putStringValue(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
    }

    /**
     * Null when nothing is stored under key.
     */
    public static Object getObject(Context context, String key) {
        String value = getStringValue(context, key, null);
        // putObject(null) serializes null, so reading it back also gives null, the same as a key
        // that was never set.
        if (value == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Corrupt data or a class that can no longer be read throws instead of returning null.
            throw new IllegalStateException(e);
        }
    }

    public static void putStringValue(Context context, String key, String value) {
        // apply updates the in-memory copy at once, so an immediate getStringValue already sees
        // the new value.
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }
}
