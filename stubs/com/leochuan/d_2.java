// Stand-in for the carousel layout manager (com.leochuan), which is not served here: written from
// the app's calls, which use its short member names.
package com.leochuan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The scroll helper. */
public final class d_2 {
    private d_2() {
    }

    /** Smoothly scrolls the list so that the given item view comes to its centre. */
    public static void b(RecyclerView recyclerView, View view) {
        int dx = (view.getLeft() + view.getRight()) / 2 - recyclerView.getWidth() / 2;
        recyclerView.smoothScrollBy(dx, 0);
    }
}
