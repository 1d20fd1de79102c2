package mvp;

import n1.BaseView;

/**
 * Presenter of the screens that make no request of their own.
 */
public class CommonPresenter extends BasePresenter<BaseView> {
}
