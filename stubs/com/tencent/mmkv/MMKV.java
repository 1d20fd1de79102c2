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
    private static final Map<File, MMKV> opened = new HashMap<>();
    private static File root;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String q(Context context, String rootDir) {
        root = new File(rootDir);
        root.mkdirs();
        return rootDir;
    }

    public static synchronized MMKV v(String id) {
        if (root == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return opened.computeIfAbsent(new File(root, id + ".properties"), MMKV::new);
    }

    public synchronized boolean c(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public synchronized int d(String key, int defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public synchronized long e(String key, long defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public synchronized String f(String key) {
        return values.getProperty(key);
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
        if (value == null) {
            synchronized (this) {
                values.remove(key);
            }
            return save();
        }
        return put(key, value);
    }

    private synchronized boolean put(String key, String value) {
        values.setProperty(key, value);
        return save();
    }

    private synchronized boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
