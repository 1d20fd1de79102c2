/*
 * Reports basic device identity for the app. Brand, model and OS release come straight from Build,
 * the utdid comes from the UTDevice library, and the device id is chosen by API level.
 */
package app.helpers;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.zenlenix.mvp.App;
import com.ut.device.UTDevice;

public class DeviceInfo {

    /**
     * 设备品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Build.MODEL
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 操作系统版本
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 设备ID
     */
    public static String getDeviceId() {
        // Android 10 and later read ANDROID_ID. Older versions prefer the telephony id, which is
        // getImei on 8.0 and later and getDeviceId before that, and fall back to ANDROID_ID when
        // that id is null. Any exception, such as a SecurityException when phone-state permission
        // is missing, is swallowed and leaves id at its initial value.
        String id = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                id = Settings.Secure.getString(App.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                TelephonyManager tm = ((TelephonyManager) App.getApp().getSystemService(Context.TELEPHONY_SERVICE));
                if (tm.getDeviceId() != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        id = tm.getImei();
                    } else {
                        id = tm.getDeviceId();
                    }
                } else {
                    id = Settings.Secure.getString(App.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }
        } catch (Exception e) {

        }
        return id;
    }

    /**
     * utdid
     */
    public static String getUtdid() {
        return UTDevice.getUtdid(App.getApp());
    }

}
