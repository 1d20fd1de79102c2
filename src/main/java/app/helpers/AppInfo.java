/*
 * Reads the running application's package name, and its version name through the package manager
 * of the App singleton.
 */
package app.helpers;

import android.content.pm.PackageInfo;

import com.zenlenix.mvp.App;

public class AppInfo {
    /**
     * 包名
     */
    public static String getPackageName() {
        return App.getApp().getPackageName();
    }

    /**
     * 版本名
     */
    public static String getVersionName(){
        // Stays empty when no PackageInfo comes back; a lookup exception is printed and the method
        // returns an empty string as well.
        String versionName = "";
        try {
            PackageInfo pi=App.getApp().getPackageManager().getPackageInfo(App.getApp().getPackageName(), 0);
            if(pi!=null){
                versionName= pi.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return versionName;
    }
}
