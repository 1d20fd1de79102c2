package update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.calrerex.skits.R;
import com.calrerex.skits.model.response.AppUpdateResponse;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import app.helpers.AppInfo;
import event.Event2;
import event.EventBus;
import toast.ToastUtil;

/**
 * Shows the update dialog when the server's version is newer than this one. A manual check that
 * finds nothing newer says so. While the dialog shows, the feed is paused.
 */
public class UpdateDialogHelper {
    public static void show(Context context, AppUpdateResponse update, boolean manual) {
        if (update == null || !isNewer(update.androidPubVersion, AppInfo.getVersionName())) {
            if (manual) {
                ToastUtil.show("已是最新版本");
            }
            return;
        }
        // Posted on the screen's window, so it runs once the screen's pages are laid out and the
        // feed that pauses for the dialog is listening.
        ((Activity) context).getWindow().getDecorView().post(() -> showDialog(context, update));
    }

    private static void showDialog(Context context, AppUpdateResponse update) {
        EventBus.getInstance().post(new Event2("pause_play_when_show_update_dialog", true));
        CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_app_update) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ((TextView) v.findViewById(R.id.version_name)).setText("V" + update.androidPubVersion);
                ((TextView) v.findViewById(R.id.desc)).setText(update.androidVersionUpdate);
                View notNow = v.findViewById(R.id.not_now);
                notNow.setVisibility(update.forceUpdate ? View.GONE : View.VISIBLE);
                notNow.setOnClickListener(view -> {
                    dialog.dismiss();
                    EventBus.getInstance().post(new Event2("pause_play_when_show_update_dialog", false));
                });
                v.findViewById(R.id.update).setOnClickListener(view -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(update.androidDownloadUrl));
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                });
            }
        }).setCancelable(false).show();
    }

    /** Compares dotted versions part by part: "1.2.10" is newer than "1.2.9". */
    public static boolean isNewer(String server, String current) {
        if (server == null || server.isEmpty()) {
            return false;
        }
        String[] a = server.replaceAll("[^0-9.]", "").split("\\.");
        String[] b = current == null ? new String[0] : current.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
