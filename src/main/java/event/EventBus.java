/*
 * Events posted from any thread pass through one shared subject. Each subscription delivers them
 * on the main thread until its Disposable is disposed.
 */
package event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's one event bus. Subscribers get each event on the main thread until they dispose.
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    /**
     * A PublishSubject gives a subscriber only events posted after it subscribed. toSerialized
     * lets post be called from several threads at once.
     */
    private final Subject<Event2> subject = PublishSubject.<Event2>create().toSerialized();

    public interface Subscriber {
        void onEvent(Event2 event);
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public void post(Event2 event) {
        subject.onNext(event);
    }

    public Disposable subscribe(Subscriber subscriber) {
        // If onEvent throws, the exception is printed and that subscription ends.
        return subject.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber::onEvent, Throwable::printStackTrace);
    }

    public Disposable register(Subscriber subscriber) {
        return subscribe(subscriber);
    }

    public void unsubscribe(Disposable disposable) {
        disposable.dispose();
    }
}
