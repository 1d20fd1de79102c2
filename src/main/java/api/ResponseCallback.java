package api;

import com.zenlenix.model.ResEntity;

import app.dialog.DialogFactory;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import toast.ToastUtil;

/**
 * Turns the server's envelope into onSuccess (code 200) or the error hook. A token-expired answer
 * (code 401) opens the session dialog. Screens override the error hook as onError or onFailure;
 * both run, and the base shows the server's message.
 */
public abstract class ResponseCallback<T> implements Observer<ResEntity<T>> {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TOKEN_EXPIRED = 401;

    public abstract void onSuccess(ResEntity<T> res);

    public void onError(String code, String message, String data) {
        onFailure(code, message, data);
    }

    public void onFailure(String code, String message, String data) {
        if (message != null && !message.isEmpty()) {
            ToastUtil.show(message);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResEntity<T> res) {
        if (res.code == CODE_SUCCESS) {
            onSuccess(res);
            return;
        }
        if (res.code == CODE_TOKEN_EXPIRED) {
            DialogFactory.SessionManager.getInstance().showTokenExpiredDialog();
        }
        onError(String.valueOf(res.code), res.msg, null);
    }

    @Override
    public void onError(Throwable e) {
        onError("-1", "网络异常，请稍后重试", String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
