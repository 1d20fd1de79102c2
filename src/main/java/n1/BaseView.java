package n1;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.zenlenix.mvp.BaseActivity;

/**
 * What every screen offers its presenter: the hosting activity, the loading dialog and the
 * lifecycle that requests are bound to.
 */
public interface BaseView {
    BaseActivity getBaseActivity();

    void showLoading(String msg);

    void hideLoading();

    /** Screens that show no text with their loading override this form. */
    default void showLoading() {
        showLoading("");
    }

    LifecycleProvider<?> getLifecycleProvider();

    Context getContext();
}
