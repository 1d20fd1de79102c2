// Stand-in for the carousel layout manager (com.leochuan), which is not served here: written from
// the app's calls.
package com.leochuan;

import androidx.recyclerview.widget.LinearSnapHelper;

/** The centre snap helper: the item nearest the centre settles there. */
public class CenterSnapHelper extends LinearSnapHelper {
}
