package network;

import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * What every request is composed with: it runs on the io scheduler, answers on the main thread
 * and ends with the screen's lifecycle. The request headers themselves are added by ApiManager.
 */
public class RequestHeaders {
    public static <T> ObservableTransformer<T, T> apply(LifecycleProvider<?> provider) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(provider.bindToLifecycle());
    }
}
