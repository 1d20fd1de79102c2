package n1;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.zenlenix.mvp.BaseActivity;

import mvp.BasePresenter;

/**
 * Base tab page. It creates the presenter and binding, attaches the view, runs the set-up hooks
 * once the view exists, and loads data lazily: the first time the page is resumed (shown), and on
 * every later showing when it does not keep its data alive. Subclasses override only the hooks
 * they use.
 */
public abstract class BaseFragment<P extends BasePresenter, B extends ViewBinding> extends RxFragment implements BaseView {
    public P presenter;
    public B binding;
    /** False until the first data load has run. */
    public boolean loaded;

    public abstract P createPresenter();

    public abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        presenter.attachView(this);
        loaded = false;
        initView();
        initViews();
        initView(view);
        setupViews(view);
        setupViews();
        onViewCreated(view);
        initListeners();
        initEvents(view);
        initData();
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initView(View view) {
    }

    public void setupViews(View view) {
    }

    public void setupViews() {
    }

    public void onViewCreated(View view) {
    }

    public void initListeners() {
    }

    public void initEvents(View view) {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void lazyLoadData() {
    }

    public void onViewClick(View view) {
    }

    public void onFirstVisible() {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onFragmentResume() {
    }

    public void onViewPause() {
    }

    public void onReleaseResources() {
    }

    /** Whether the page keeps its data while hidden instead of loading it again when shown. */
    public boolean shouldKeepAlive() {
        return true;
    }

    /** Whether the page stands alone as an activity's whole content. */
    public boolean isActivityView() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            onFirstVisible();
        }
        if (!loaded || !shouldKeepAlive()) {
            loadData();
            lazyLoadData();
            loaded = true;
        }
        onShow();
        onFragmentResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        onHide();
        onViewPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onReleaseResources();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public Activity getActivityContext() {
        return getActivity();
    }

    public Context getHostContext() {
        return getContext();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void showLoading(String msg) {
        getBaseActivity().showLoading(msg);
    }

    @Override
    public void hideLoading() {
        getBaseActivity().hideLoading();
    }

    @Override
    public LifecycleProvider<?> getLifecycleProvider() {
        return this;
    }
}
