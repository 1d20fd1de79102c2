/*
 * A frame layout that inflates its own overlay layout and keeps its child views (avatar, title,
 * name, counts, action column, touch area) in public final fields, so outside code can fill them
 * without repeated lookups. All constructors funnel into the three-argument one, where inflation
 * has to come before the lookups, because each findViewById searches the children just attached.
 */
package com.calrerex.skits.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrerex.skits.R;

public class TikTokView extends FrameLayout {
    public final ImageView avatarImage;
    public final ImageView shareIcon;
    public final LinearLayout bottomBar;
    public final TextView titleText;
    public final TextView nameText;
    public final RelativeLayout infoLayout;
    public final TextView descText;
    public final TextView commentCount;
    public final ImageView followIcon;
    public final TextView likeCount;
    public final TextView shareCount;
    public final LinearLayout actionLayout;
    public final int touchSlop;
    public final View clickArea;

    public TikTokView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this with attachToRoot true makes the inflated views children of this layout, so
        // findViewById on this view finds them; a layout missing one of these ids leaves that
        // field null.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tik_tok_view, this, true);
        avatarImage = findViewById(R.id.avatar);
        shareIcon = findViewById(R.id.share);
        bottomBar = findViewById(R.id.bottom_bar);
        titleText = findViewById(R.id.title);
        nameText = findViewById(R.id.name);
        infoLayout = findViewById(R.id.info);
        descText = findViewById(R.id.desc);
        commentCount = findViewById(R.id.comment_count);
        followIcon = findViewById(R.id.follow_icon);
        likeCount = findViewById(R.id.like_count);
        shareCount = findViewById(R.id.share_count);
        actionLayout = findViewById(R.id.action);
        // Scaled touch slop is the distance in pixels a touch may move before the system treats it
        // as a scroll, stored here for telling taps from drags.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        clickArea = findViewById(R.id.touch_area);
    }
}
