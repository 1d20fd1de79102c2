// Stand-in for MMKV (com.tencent.mmkv), whose native library is built for Android only. A small
// key-value store kept in one properties file per id under the root given to initialize, with
// the library's own names for the members the app calls.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    /** The stores loaded so far, by file; an instance always works on the store under the current root. */
    private static final Map<File, Properties> stores = new HashMap<>();
    private static File root;

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    public static String initialize(Context context, String rootDir) {
        synchronized (stores) {
            root = new File(rootDir);
            root.mkdirs();
            // The files are the truth: stores are read from them again after an initialize.
            stores.clear();
        }
        return rootDir;
    }

    public static MMKV mmkvWithID(String id) {
        if (root == null) {
            throw new IllegalStateException("no storage root yet: the app must set one before it opens a store");
        }
        return new MMKV(id);
    }

    private File file() {
        return new File(root, id + ".properties");
    }

    private Properties values() {
        return stores.computeIfAbsent(file(), f -> {
            Properties values = new Properties();
            if (f.exists()) {
                try (InputStream in = new FileInputStream(f)) {
                    values.load(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return values;
        });
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int decodeInt(String key, int defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public long decodeLong(String key, long defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public String decodeString(String key) {
        return get(key);
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    private String get(String key) {
        synchronized (stores) {
            return values().getProperty(key);
        }
    }

    private boolean put(String key, String value) {
        synchronized (stores) {
            Properties values = values();
            if (value == null) {
                values.remove(key);
            } else {
                values.setProperty(key, value);
            }
            try (OutputStream out = new FileOutputStream(file())) {
                values.store(out, null);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}
