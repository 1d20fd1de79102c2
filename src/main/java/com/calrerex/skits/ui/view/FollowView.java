/*
 * Makes a floating frame that the user drags around its parent and that glides to the nearer side
 * edge on release. Touches first reach onInterceptTouchEvent, which takes the gesture from
 * children once the finger moves more than 18 px or lifts quickly. onTouchEvent then drags the
 * view by the raw finger offset from the recorded start. On release it docks the view and reports
 * a short press to MagnetViewListener. MagnetAnimator moves the view to the dock position over 400
 * ms on the main thread, and lastY carries the vertical position across rotation.
 */
package com.calrerex.skits.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FollowView extends FrameLayout {
    private final static int ANIMATOR_DURATION = 400;
    /**
     * In pixels, not dp: the docked view sits 13 px from the left edge, or 13 px short of maxX on
     * the right.
     */
    private final static float EDGE_MARGIN = 13;
    public float touchX;
    public float touchY;
    public long touchDownTime;
    /**
     * maxX already subtracts this view's width, while maxY is the parent's full height, so every
     * use of maxY subtracts getHeight() itself.
     */
    public int maxX;
    public int maxY;
    public MagnetViewListener magnetListener;
    public MagnetAnimator animator;
    public float viewStartX;
    public float viewStartY;
    public float touchDownRawX;
    public float touchDownRawY;
    /**
     * Set by isNearLeftEdge on each release and read after rotation, so the view docks on the same
     * side as before.
     */
    public boolean dockedLeft = true;
    /**
     * 0 means no saved position, so a view saved at exactly y 0 is treated as having none.
     */
    public float lastY;
    public int statusBarHeight;

    public FollowView(Context context) {
        this(context, null);
    }

    public FollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        animator = new MagnetAnimator();
        statusBarHeight = getStatusBarHeight(getContext());
        setClickable(true);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when it is not
     * found. With 0, dragging is limited only by the top of the parent.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public boolean isNearLeftEdge() {
        // For example, a 200 px wide view in a 1080 px parent has maxX 880, so it counts as near
        // the left while its x is below 440.
        boolean result = getX() < (maxX / 2);
        dockedLeft = result;
        return result;
    }

    public boolean isClick() {
        long dur = System.currentTimeMillis() - touchDownTime;
        // A press counts as a click by duration alone, under 150 ms, however far the finger moved.
        return (dur < 150);
    }

    public void dockToEdge() {
        boolean nearLeft = isNearLeftEdge();
        animateTo(nearLeft, false);
    }

    /**
     * In landscape, or with nothing saved, the view keeps its current y. Otherwise it returns to
     * the y saved when the screen turned to landscape, and that value is cleared so it is used
     * only once.
     */
    public void animateTo(boolean isLeft, boolean islandscape) {
        float to;
        if (isLeft) {
            to = EDGE_MARGIN;
        } else {
            to = maxX - EDGE_MARGIN;
        }
        float fromY = getY();
        final float newY;
        if (islandscape || lastY == 0) {
            newY = fromY;
        } else {
            newY = lastY;
            resetLastY();
        }
        // The clamp here lets y go down to 0, while dragging stops at statusBarHeight.
        animator.startAnimation(to, Math.min(Math.max(0, newY), maxY - getHeight()));
    }

    public final void resetLastY() {
        lastY = 0;
    }

    public final void saveYIfLandscape(boolean isLandscape) {
        if (isLandscape) {
            lastY = getY();
        }
    }

    /**
     * Before the view has a parent this does nothing, leaving the previous bounds, which start at
     * 0.
     */
    public void updateBounds() {
        final ViewGroup vg = (ViewGroup) getParent();
        if (vg != null) {
            maxX = vg.getWidth() - getWidth();
            maxY = vg.getHeight();
        }
    }

    public void notifyMagnetClick() {
        if (magnetListener != null) {
            magnetListener.onMagnetClick(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getParent() != null) {
            final boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            // The y is saved only when turning to landscape; animateTo restores it on the way
            // back. The work is posted to the parent so that the parent's new size after rotation
            // is laid out before bounds are read.
            saveYIfLandscape(isLandscape);
            ((ViewGroup) getParent()).post(new Runnable() {
                @Override
                public void run() {
                    updateBounds();
                    animateTo(isDockedLeft(FollowView.this), isLandscape); // 旋转屏幕后，以新位置动画靠边
                }
            });
        }
    }

    public static boolean isDockedLeft(FollowView followView) {
        return followView.dockedLeft;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Down is recorded here as well as in onTouchEvent. When a child takes the down,
                // onTouchEvent never sees it, yet later moves still need the start point.
                touchX = ev.getX();
                touchY = ev.getY();
                recordTouchDown(ev);
                updateBounds();
                MagnetAnimator.cancelAnimation(animator);
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses view-local coordinates against the down point. A move of more than 18 px in
                // either direction turns the gesture into a drag owned by this view.
                float moveX = Math.abs(ev.getX() - touchX);
                float moveY = Math.abs(ev.getY() - touchY);
                return moveX > 18 || moveY > 18;
            case MotionEvent.ACTION_UP:
                // A release within 150 ms is intercepted, so the child receives a cancel instead of
                // the up.
                return isClick();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                recordTouchDown(event);
                updateBounds();
                MagnetAnimator.cancelAnimation(animator);
                break;
            case MotionEvent.ACTION_MOVE:
                dragTo(event);
                break;
            case MotionEvent.ACTION_UP:
                // lastY is cleared first so that docking after a drag keeps the y where the view
                // was dropped, not a saved landscape position.
                resetLastY();
                dockToEdge();
                // Docking is scheduled before the listener is told of the click.
                if (isClick()) {
                    notifyMagnetClick();
                }
                break;
        }
        // Returning true for every action, including unhandled ones, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    public final void recordTouchDown(MotionEvent event) {
        viewStartX = getX();
        viewStartY = getY();
        touchDownRawX = event.getRawX();
        touchDownRawY = event.getRawY();
        touchDownTime = System.currentTimeMillis();
    }

    public final void dragTo(MotionEvent event) {
        // Raw screen coordinates are used because they do not shift as the view itself moves,
        // unlike the event's local x and y. For example, start x 100 with the finger moving from
        // raw x 300 to 350 gives x 150.
        final float newX = viewStartX + event.getRawX() - touchDownRawX;
        float newY = viewStartY + event.getRawY() - touchDownRawY;
        setX(newX);
        // y is held between statusBarHeight and maxY minus the view height. x is not limited while
        // dragging; docking on release pulls it back.
        if (newY < statusBarHeight) {
            newY = statusBarHeight;
        }
        setY(newY > maxY - getHeight() ? maxY - getHeight() : newY);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetListener = magnetViewListener;
    }

    public static void moveBy(FollowView magnetView, float tX, float tY) {
        magnetView.translateBy(tX, tY);
    }

    public final void translateBy(float tX, float tY) {
        setX(getX() + tX);
        setY(getY() + tY);
    }

    /**
     * As an inner class it moves the FollowView that created it and reads that view's current
     * position on every frame.
     */
    public class MagnetAnimator implements Runnable {
        /**
         * Bound to the main looper, the thread on which views may be moved.
         */
        public Handler handler = new Handler(Looper.getMainLooper());
        public long startTime;
        public float targetX;
        public float targetY;

        public void startAnimation(float targetX, float targetY) {
            this.targetX = targetX;
            this.targetY = targetY;
            this.startTime = System.currentTimeMillis();
            handler.post(this);
        }

        public final void stopAnimation() {
            handler.removeCallbacks(this);
        }

        public static void cancelAnimation(MagnetAnimator animator) {
            animator.stopAnimation();
        }

        @Override
        public void run() {
            // Stops without reposting once the view's root has no parent.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }
            // Each frame covers a share of the remaining gap equal to the elapsed fraction of 400
            // ms, so at 100 ms the view moves a quarter of what is left. From 400 ms on, percent
            // is 1, so the view lands exactly on the target and no further frame is posted.
            float percent = (float) (System.currentTimeMillis() - startTime) / ANIMATOR_DURATION;
            if (percent > 1) {
                percent = 1;
            }
            float distanceX = (targetX - getX()) * percent;
            float distanceY = (targetY - getY()) * percent;
            moveBy(FollowView.this, distanceX, distanceY);
            if (percent < 1) {
                // Reposts at once, so frames run as often as the main queue allows rather than on
                // a fixed timer.
                handler.post(this);
            }
        }
    }

    public interface MagnetViewListener {
        void onMagnetClick(FollowView magnetView);
    }
}
