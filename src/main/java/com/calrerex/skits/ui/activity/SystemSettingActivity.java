/*
 * Settings screen that shows and stores a recommendation switch, shows the cache size and app
 * version, and offers cache clearing, logout and account deletion. initData wires every listener,
 * and each view click listener reports the click to SensorsDataAutoTrackHelper on each of its exit
 * paths. Logout and account deletion both first require a non-empty token from UserModel. Logout
 * goes through LoginPresenter.logout, whose outcome comes back through onLogoutSuccess or
 * onLogoutFailed, while the other LoginView callbacks just delegate to LoginViewHelper.
 */
package com.calrerex.skits.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zenlenix.model.UserDataResponse;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.calrerex.skits.R;
import com.calrerex.skits.model.response.AppLoginResponse;

import app.view.binding.SystemSettingBinding;

import contract.LoginView;
import contract.LoginViewHelper;

import com.kongzue.dialogx.dialogs.MessageDialog;

import presenter.LoginPresenter;

import toast.ToastUtil;

import app.helpers.ActivityStack;
import app.helpers.AppInfo;
import util.CacheUtil;
import app.helpers.KvStore;
import app.helpers.StatusBarUtil;

public class SystemSettingActivity extends BaseActivity<LoginPresenter, SystemSettingBinding> implements LoginView {
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public SystemSettingBinding createBinding() {
        return SystemSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // The switch starts from the stored "setting_recommend" flag, and is off when the flag was
        // never saved.
        binding.recommendSwitch.setOpened(KvStore.getInstance().getBoolean("setting_recommend", false));
        // The size is measured once here and is measured again only after a clear confirmed in the
        // dialog.
        binding.cacheSizeText.setText(CacheUtil.formatSize(CacheUtil.getDirSize(getCacheDir())));
        binding.recommendSwitch.setOnClickListener(view -> {
            // The switch state read at click time is written back under the same key initData
            // reads, so the next visit opens with it.
            boolean opened = binding.recommendSwitch.isOpened();
            KvStore.getInstance().putBoolean("setting_recommend", opened);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.versionText.setText(AppInfo.getVersionName());
        binding.clearCacheItem.setOnClickListener(view -> {
            long dirSize = CacheUtil.getDirSize(getContext().getCacheDir());
            // A size of zero skips the dialog and shows only a "no cache" toast, while any
            // positive size asks for confirmation first.
            if (dirSize == 0) {
                ToastUtil.show("当前无缓存");
            } else {
                MessageDialog.show("清除缓存", "确定要清除缓存吗？", "确定", "取消")
                        .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                CacheUtil.clearDir(getContext().getCacheDir());
                                // The directory is measured again rather than the label being set
                                // to zero, so it shows whatever is left after clearing.
                                binding.cacheSizeText.setText(CacheUtil.formatSize(CacheUtil.getDirSize(getContext().getCacheDir())));
                                return false;
                            }
                        })
                        .setCancelButton(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                return false;
                            }
                        });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.logoutItem.setOnClickListener(view -> {
            // Without a token the user is treated as logged out, so only a prompt to log in is
            // shown, and the early return still records the click.
            if (TextUtils.isEmpty(UserModel.getInstance().getToken())) {
                ToastUtil.show("请先登录");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            MessageDialog.show("退出登录", "确定要退出登录吗？", "确定", "取消")
                    .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            // Nothing changes here, because the result arrives in onLogoutSuccess
                            // or onLogoutFailed.
                            presenter.logout(true);
                            return false;
                        }
                    })
                    .setCancelButton(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            return false;
                        }
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.destroyAccountItem.setOnClickListener(view -> {
            if (TextUtils.isEmpty(UserModel.getInstance().getToken())) {
                ToastUtil.show("请先登录");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // This screen only checks the token, and the deletion flow itself lives in
            // AccountDestroyActivity.
            startActivity(new Intent(getContext(), AccountDestroyActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public String getTitleText() {
        return "系统设置";
    }

    @Override
    public void initView(View rootView) {
        StatusBarUtil.setLightStatusBar(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public void onLoginSuccess(AppLoginResponse response) {
        // No login is started from this screen's shown code, so these LoginView callbacks only
        // hand off to LoginViewHelper.
        LoginViewHelper.showLoginSuccess(this,response);

    }

    @Override
    public void onLoginFailed() {
        LoginViewHelper.showLoginFailed(this);
    }

    @Override
    public void onUserInfoLoaded(UserDataResponse response) {
        LoginViewHelper.showUserInfo(this,response);
    }

    @Override
    public void onLoadingStart() {

    }

    @Override
    public void onLogoutSuccess() {
        // The local session is cleared before every activity on ActivityStack is finished, and
        // LoginActivity is then started, so earlier screens are closed and login opens fresh.
        UserModel.getInstance().clearAll();
        ToastUtil.show("退出成功");
        ActivityStack.getInstance().finishAll();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onLogoutFailed() {
        LoginViewHelper.showLogoutFailed(this);
    }
}
