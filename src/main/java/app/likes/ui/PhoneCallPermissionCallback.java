/*
 * Handles the result of the CALL_PHONE request made from MineFragment's phone row. A grant dials
 * the support number from UserModel, and a denial shows a toast. A permanent denial also opens the
 * settings screen for the denied permissions.
 */
package app.likes.ui;

import androidx.annotation.NonNull;

import com.zenlenix.model.UserModel;

import e6.PermissionRequester;
import e6.PermissionResultCallback;

import toast.ToastUtil;

import java.util.List;

public class PhoneCallPermissionCallback implements PermissionResultCallback {
    private final MineFragment fragment;

    public PhoneCallPermissionCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        if (never) {
            ToastUtil.showShort("被永久拒绝授权，请手动授予权限");
            PermissionRequester.openSettings(fragment.getActivityContext(), permissions);
        } else {
            ToastUtil.showShort("权限被拒绝");
        }
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // The dialer opens on any grant, even when all is false.
        MineFragment.dialPhone(fragment.getActivityContext(), UserModel.getInstance().getKefuPhone());
    }
}
