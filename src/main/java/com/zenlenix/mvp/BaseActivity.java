/*
 * Wires a presenter, a view binding and an optional shared title bar into one activity base.
 * onCreate gets the presenter and binding from subclass hooks, attaches the presenter and sets the
 * binding root as content. It then calls initView, looks up the title views and calls initData, so
 * both hooks can use presenter and binding. onDestroy detaches the presenter, and a lazily created
 * loading dialog is shared by showLoading and hideLoading.
 */
package com.zenlenix.mvp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.zenlenix.R$id;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import mvp.BasePresenter;
import n1.BaseView;

import r1.LoadingDialogs;

public abstract class BaseActivity<T extends BasePresenter, V extends ViewBinding> extends RxAppCompatActivity implements BaseView {
    /** 基础Presenter**/
    public T presenter;
    public V binding;

    public LinearLayout leftLayout;

    public TextView titleView;
    public ImageView backImage;

    public LinearLayout rightLayout;
    public View titleLayout;
    public ImageView rightImage;
    /**
     * True between onResume and onPause, so callers can check whether the activity is in the
     * foreground.
     */
    public boolean resumed;
    public Dialog loadingDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = createPresenter();
        binding = createBinding();
        // A null presenter stops creation with an exception before attachView is called.
        if (presenter == null) {
            throw new IllegalArgumentException("You must return presenter and not empty");
        }
        presenter.attachView(this);
        setContentView(binding.getRoot());
        // 初始化视图
        initView(getWindow().getDecorView());

        // When enabled, the content must contain title_layout holding title, right_layout,
        // right_iv, left and back_iv, or these lookups fail. When disabled the fields stay null,
        // so setTitleText must not be called.
        if(isTitleEnabled()){
            titleLayout = findViewById(R$id.title_layout);
            titleView = titleLayout.findViewById(R$id.title);
            //设置标题文字
            titleView.setText(getTitleText());
            rightLayout = titleLayout.findViewById(R$id.right_layout);
            rightImage = titleLayout.findViewById(R$id.right_iv);
            leftLayout = titleLayout.findViewById(R$id.left);
            backImage= titleLayout.findViewById(R$id.back_iv);
            leftLayout.setOnClickListener(this::onBackClick);
        }


        // 初始化数据
        initData();
    }

    public abstract T createPresenter();

    public abstract V createBinding();

    public abstract void initView(View rootView);

    public abstract void initData();

    /**
     * Subclasses without the shared title bar override this to return false.
     */
    public boolean isTitleEnabled() {
        return true;
    }

    /**
     * 设置标题文字
     */
    public void setTitleText(String titleString){
        titleView.setText(titleString);
    }

    /**
     * Read once in onCreate; override it to supply the initial title.
     */
    public String getTitleText(){
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        // The dialog is dismissed and its reference dropped only if it is still showing; a hidden
        // dialog keeps its reference.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public LifecycleProvider<?> getLifecycleProvider() {
        return this;
    }

    @Override
    public BaseActivity getContext() {
        return this;
    }

    @Override
    public void showLoading(String msg) {
          // Created once and reused; the isShowing check stops repeated calls from showing it
          // again.
          if(loadingDialog==null){
              loadingDialog = LoadingDialogs.create(getBaseActivity(),"正在加载");
          }
          if(!loadingDialog.isShowing()){
              loadingDialog.show();
          }
    }

    @Override
    public void hideLoading(){
        // Dismisses the dialog but keeps the instance, so the next showLoading reuses it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Closes the activity first, then reports the click to analytics.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 设置状态栏透明
     */
    public void setTransparentStatusBar() {
        // 获取 DecorView
        View decorView = getWindow().getDecorView();
        // 设置 WindowInsets 监听器, 用来分配窗口插图
        decorView.setOnApplyWindowInsetsListener((view, insets) -> applyWindowInsets(view, insets));
        // 请求应用窗口插图
        ViewCompat.requestApplyInsets(decorView);
        // 设置状态栏颜色为全透明
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    /**
     * Lets the view apply the insets first, then returns them with the top inset zeroed so content
     * extends under the status bar. For example, left 0, top 72, right 0, bottom 126 becomes 0, 0,
     * 0, 126.
     */
    public static WindowInsets applyWindowInsets(View v, WindowInsets windowInsets) {
        WindowInsets newWindowInsets = v.onApplyWindowInsets(windowInsets);

        int left = newWindowInsets.getSystemWindowInsetLeft();
        int right = newWindowInsets.getSystemWindowInsetRight();
        int bottom = newWindowInsets.getSystemWindowInsetBottom();
        // 重新设置应用窗口插图, 主要是把顶部宽度设置为 0
        return newWindowInsets.replaceSystemWindowInsets(left, 0, right, bottom);
    }
}
