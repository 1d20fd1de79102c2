// Stand-in for CountdownView (cn.iwgang.countdownview), which is not served here: written from
// the app's calls. Shows the remaining mm:ss, counts down each second and reports the end;
// stop() stops.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

public class CountdownView extends AppCompatTextView {
    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private final Runnable tick = this::tick;
    private OnCountdownEndListener listener;
    private long endAt;
    private long remainMillis;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millis) {
        removeCallbacks(tick);
        endAt = SystemClock.uptimeMillis() + Math.max(0, millis);
        tick();
    }

    public void stop() {
        removeCallbacks(tick);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.listener = listener;
    }

    /**
     * Counts all the minutes left, with no hours split off, so 3,700,000 ms gives 61, unlike the
     * library, whose minute stays under 60 beside an hour field.
     */
    public int getMinute() {
        return (int) (remainMillis / 60000);
    }

    public int getSecond() {
        return (int) (remainMillis % 60000 / 1000);
    }

    private void tick() {
        remainMillis = Math.max(0, endAt - SystemClock.uptimeMillis());
        setText(String.format(Locale.ROOT, "%02d:%02d", getMinute(), getSecond()));
        if (remainMillis == 0) {
            if (listener != null) {
                listener.onEnd(this);
            }
        } else {
            postDelayed(tick, Math.min(1000, remainMillis % 1000 == 0 ? 1000 : remainMillis % 1000));
        }
    }
}
