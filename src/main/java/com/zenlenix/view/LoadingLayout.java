/*
 * Switches between a screen's own children and an empty-state view inflated on demand, and runs a
 * skip countdown driven by posted one-second ticks. showEmpty hides every child except the
 * overlays and adds the empty view once; showContent removes it and shows the children again.
 * startCountdown adds the skip view, seeds the count from UserModel and starts tick. tick reposts
 * itself until the count reaches zero and then calls skip, which detaches the view and nulls the
 * field.
 */
package com.zenlenix.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlenix.R$id;
import com.zenlenix.R$layout;
import com.zenlenix.model.UserModel;

/**
 * Wraps a screen's content and can lay the empty state over it. On the splash screen it also
 * shows the skip button with its countdown; at zero the skip runs by itself.
 */
public class LoadingLayout extends FrameLayout {
    /** Runs when the empty state's button is tapped. */
    public OnClickListener onEmptyClickListener;
    /**
     * Non-null only while the empty state is on screen; showContent drops it, so the next
     * showEmpty inflates it again.
     */
    private View emptyView;
    private TextView skipView;
    private OnClickListener skipListener;
    private int secondsLeft;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        if (emptyView != null) {
            removeView(emptyView);
            emptyView = null;
        }
        setContentVisibility(VISIBLE);
    }

    public void showEmpty() {
        setContentVisibility(GONE);
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(R$layout._loading_layout_empty, this, false);
            // The listener field is read at tap time, so it may be set or changed after the empty
            // view exists.
            emptyView.findViewById(R$id.empty_goto).setOnClickListener(v -> {
                if (onEmptyClickListener != null) {
                    onEmptyClickListener.onClick(v);
                }
            });
            addView(emptyView);
        }
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Leaving the overlays out keeps the empty state and the skip button visible while the
            // content is hidden.
            if (child != emptyView && child != skipView) {
                child.setVisibility(visibility);
            }
        }
    }

    public void setOnSkipListener(OnClickListener listener) {
        skipListener = listener;
    }

    public void startCountdown() {
        if (skipView == null) {
            skipView = new TextView(getContext());
            skipView.setTextColor(Color.WHITE);
            skipView.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            skipView.setPadding(padding * 2, padding, padding * 2, padding);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            params.setMargins(padding, padding * 5, padding * 2, padding);
            addView(skipView, params);
            skipView.setOnClickListener(v -> skip());
        }
        // At least one second. A configured 0 or negative value becomes 1, which shows 1, then 0 a
        // second later, and then skips.
        secondsLeft = Math.max(1, UserModel.getInstance().getCountDownTime());
        tick();
    }

    private void tick() {
        // A tick posted before skip ran finds the field null and stops here, ending the chain.
        if (skipView == null) {
            return;
        }
        skipView.setText("跳过 " + secondsLeft);
        if (secondsLeft == 0) {
            skip();
        } else {
            secondsLeft--;
            postDelayed(this::tick, 1000);
        }
    }

    private void skip() {
        if (skipView == null) {
            return;
        }
        // Kept so the listener still receives the removed view after the field is cleared.
        View skipped = skipView;
        removeView(skipView);
        skipView = null;
        if (skipListener != null) {
            skipListener.onClick(skipped);
        }
    }
}
