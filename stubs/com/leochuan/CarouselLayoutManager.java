// Stand-in for the carousel layout manager (com.leochuan), which is not served here: written from
// the app's calls.
package com.leochuan;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal row whose items shrink towards the minimum scale with their distance from the
 * centre; items more than half the maximum visible count away are hidden. getCurrentPosition() is
 * the centred position, and with setInfinite(true) the row wraps around at its ends.
 */
public class CarouselLayoutManager extends LinearLayoutManager {
    private final int itemSpace;
    private int maxVisibleItemCount;
    private float minScale = 0.8f;
    private boolean infinite;

    CarouselLayoutManager(Context context, int itemSpace, int maxVisibleItemCount) {
        super(context, HORIZONTAL, false);
        this.itemSpace = itemSpace;
        this.maxVisibleItemCount = maxVisibleItemCount;
    }

    public static class Builder {
        private final Context context;
        private final int itemSpace;
        private int maxVisibleItemCount = 3;

        public Builder(Context context, int itemSpace) {
            this.context = context;
            this.itemSpace = itemSpace;
        }

        public Builder setMaxVisibleItemCount(int maxVisibleItemCount) {
            this.maxVisibleItemCount = maxVisibleItemCount;
            return this;
        }

        public CarouselLayoutManager build() {
            return new CarouselLayoutManager(context, itemSpace, maxVisibleItemCount);
        }
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
        requestLayout();
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public int getCurrentPosition() {
        View closest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(centerOf(child) - getWidth() / 2f);
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest == null ? 0 : getPosition(closest);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Infinite mode here only jumps to the other end once a scroll is cut short at an edge.
        // The library's infinite mode instead lays items out in an endless loop.
        if (infinite && scrolled != dx && getItemCount() > 1) {
            scrollToPosition(dx > 0 ? 0 : getItemCount() - 1);
        }
        scaleChildren();
        return scrolled;
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        super.measureChildWithMargins(child, widthUsed + itemSpace, heightUsed);
    }

    private float centerOf(View child) {
        return (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
    }

    private void scaleChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float places = Math.abs(centerOf(child) - center) / Math.max(1, child.getWidth());
            float scale = Math.max(minScale, 1 - (1 - minScale) * places);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(places > maxVisibleItemCount / 2f ? 0f : 1f);
        }
    }
}
