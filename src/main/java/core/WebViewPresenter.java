package core;

import mvp.BasePresenter;
import n1.BaseView;

/**
 * Presenter of the web page screen, which makes no request of its own.
 */
public class WebViewPresenter extends BasePresenter<BaseView> {
}
