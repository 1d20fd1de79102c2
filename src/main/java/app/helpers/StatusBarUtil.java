/*
 * Sets the status bar's background color and whether its icons are drawn dark, with handling for
 * specific vendors. setDarkIcons picks a path by ROM. Flyme gets a reflective write of a Meizu
 * window flag. MIUI and all other ROMs use the standard light-status-bar flag on Android 6.0 and
 * later and are left unchanged below that. setStatusBarColor darkens the chosen color by an alpha
 * through blendColor before applying it as an opaque status bar color.
 */
package app.helpers;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.zenlenix.R$id;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * StatusBar工具类
 */
public class StatusBarUtil {

    public static final int fakeStatusBarViewId = R$id.statusbarutil_fake_status_bar_view;
    public static final int translucentViewId = R$id.statusbarutil_translucent_view;

    /**
     * 设置状态栏图标颜色
     * @param dark 是否为深色图标
     */
    public static void setDarkIcons(Window window, boolean dark){
        if (isFlyme()) {
            setFlymeDarkIcons(window, dark);
        } else if (isMiui()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setMarshmallowDarkIcons(window, dark);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setMarshmallowDarkIcons(window, dark);
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    public static void setMarshmallowDarkIcons(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Read-modify-write keeps every other system UI flag; the light-status-bar flag asks
            // the system to draw dark icons.
            int systemUi = window.getDecorView().getSystemUiVisibility();
            if (dark) {
                systemUi |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUi &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }

            window.getDecorView().setSystemUiVisibility(systemUi);
        }
    }

    public static boolean isFlyme() {
        // Matches Flyme 4 in the fingerprint or incremental build string, or a Flyme OS 4 or 5
        // name in the display id, ignoring case.
        return Build.FINGERPRINT.contains("Flyme_OS_4")
                || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4")
                || Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find();
    }

    /**
     * 小米检测方法
     * 通过获取 MIUI 系统属性来判断
     * @return 是否是小米
     */
    public static boolean isMiui() {
        try {
            // SystemProperties is a hidden class, so it is reached by reflection. For example, V12
            // strips to 12 and passes the check. A missing or non-numeric property, or any
            // reflection error, ends in the catch and returns false.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object invoke = get.invoke(null, "ro.miui.ui.version.name");
            int version = Integer.parseInt(((String) invoke).replaceAll("[vV]", ""));
            return version >= 6;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 对状态栏着色，纯色填充
     * @param color 颜色
     * @param statusBarAlpha 透明度（0-255）
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color, @IntRange(from = 0, to = 255) int statusBarAlpha){
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar itself, and clearing the
        // translucent flag keeps it from overriding the color set next.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(blendColor(color, statusBarAlpha));
    }

    /**
     * 设置状态栏黑色字体图标
     */
    public static void setLightStatusBar(@NonNull final Activity activity) {
        setDarkIcons(activity.getWindow(),true);
    }

    /**
     * 清除MIUI或flyme或6.0以上版本状态栏黑色字体
     */
    public static void clearLightStatusBar(@NonNull final Activity activity) {
        setDarkIcons(activity.getWindow(),false);
    }

    public static void setFlymeDarkIcons(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dark-icon bit value sits in a static field and the current flags in an instance
            // field of the window's LayoutParams; both are vendor additions looked up by name.
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Writing the attributes back is what applies the changed flags. On ROMs without these
            // fields the lookup throws, and only an error is logged.
            window.setAttributes(lp);
        } catch (Exception e) {
            Log.e("StatusBar", "darkIcon: failed");
        }
    }

    /**
     * 按透明度加深颜色
     * @param color 设置的颜色
     * @param alpha 透明度
     */
    public static int blendColor(@ColorInt int color, int alpha){
        // Zero alpha returns the color untouched, including its own alpha; any other alpha yields
        // an opaque result.
        if(alpha == 0) return color;

        // Each channel is scaled by 1 - alpha/255 and rounded, so a larger alpha gives a darker
        // color and 255 gives black. Example: 0x64C8FA with alpha 51 is scaled by 0.8 to R 80, G
        // 160 and B 200, which returns 0xFF50A0C8.
        float a = 1 - alpha / 255f;	//a越大,表示alpha越小
        int cR, cG, cB;
        cR = color >> 16 & 0xFF;
        cG = color >> 8 & 0xFF;
        cB = color >> 0 & 0xFF;
        cR = (int) (cR * a + 0.5);	//0.5为了四舍五入
        cG = (int) (cG * a + 0.5);
        cB = (int) (cB * a + 0.5);

        return 0xFF << 24 | (cR << 16) | (cG << 8) | cB;

    }
}
