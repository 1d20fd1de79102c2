package mvp;

import n1.BaseView;

/**
 * Presenter base: holds the view between attachView and detachView.
 */
public class BasePresenter<V extends BaseView> {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }
}
