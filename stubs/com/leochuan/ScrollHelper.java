// Stand-in for the carousel layout manager (com.leochuan), which is not served here: written from
// the app's calls.
package com.leochuan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The scroll helper. */
public final class ScrollHelper {
    private ScrollHelper() {
    }

    /** Smoothly scrolls the list so that the given item view comes to its centre. */
    public static void smoothScrollToTargetView(RecyclerView recyclerView, View view) {
        int dx = (view.getLeft() + view.getRight()) / 2 - recyclerView.getWidth() / 2;
        recyclerView.smoothScrollBy(dx, 0);
    }
}
