/*
 * Wraps one MMKV store, opened under the ID mmkv_cache_data, behind typed getters that take
 * caller-supplied defaults and typed setters. getInstance lazily creates a single shared instance
 * under a class lock. MMKV itself must already be initialized before the first getInstance call,
 * because mmkvWithID depends on that.
 */
package app.helpers;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class KvStore {
    public static KvStore instance;
    public MMKV kv;

    public static synchronized KvStore getInstance() {
        if (instance == null) {
            instance = new KvStore();
        }
        return instance;
    }

    public KvStore() {
        kv = MMKV.mmkvWithID("mmkv_cache_data");
    }

    public boolean getBoolean(String key, boolean d) {
        return key.contains(key) ? kv.decodeBool(key, d) : d;
    }

    public int getInt(String key, int d) {
        return key.contains(key) ? kv.decodeInt(key, d) : d;
    }

    public long getLong(String key, long d) {
        return key.contains(key) ? kv.decodeLong(key, d) : d;
    }

    /**
     * A stored empty string counts as absent, so a missing key and an empty value both return d.
     */
    public String getString(String key, String d) {
        String result = kv.decodeString(key);
        return TextUtils.isEmpty(result) ? d : result;
    }

    public void putInt(String key, int value) {
        kv.encode(key, value);
    }

    public void putLong(String key, long value) {
        kv.encode(key, value);
    }

    public void putBoolean(String key, boolean value) {
        kv.encode(key, value);
    }

    /**
     * Unlike the other setters, this one passes back the result of MMKV's encode, which tells
     * whether the write succeeded.
     */
    public boolean putString(String key, String value) {
        return kv.encode(key, value);
    }
}
