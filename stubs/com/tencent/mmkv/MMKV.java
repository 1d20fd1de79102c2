// Stand-in for MMKV (com.tencent.mmkv), whose native library is built for Android only. A small
// key-value store kept in one properties file per id under the root given to q. It answers the
// short member names the app calls: q initialize, v mmkvWithID, c/d/e/f decode boolean, int, long,
// String, l/m/p/n encode int, long, boolean, String.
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

    public static String q(Context context, String rootDir) {
        synchronized (stores) {
            root = new File(rootDir);
            root.mkdirs();
            // The files are the truth: stores are read from them again after an initialize.
            stores.clear();
        }
        return rootDir;
    }

    public static MMKV v(String id) {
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

    public boolean c(String key, boolean defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int d(String key, int defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public long e(String key, long defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public String f(String key) {
        return get(key);
    }

    public boolean l(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean m(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean p(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean n(String key, String value) {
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
