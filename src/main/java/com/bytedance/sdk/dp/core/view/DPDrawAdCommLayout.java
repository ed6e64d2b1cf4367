/*
 * All three children are built in code: two 44 dp circular image views stacked with a 16 dp gap,
 * and under them a 64 dp-wide single-line text. Callers fill the images through the getters, start
 * and stop the disc's rotation along with the page's playback, and hide the text line when it is
 * not wanted. The click listener is only stored here, in a public field, for others to read.
 */
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.drawad.DrawAdapter;

import unnamed.UiUtils;

/**
 * The column at the side of a draw page: the author's avatar, the spinning music disc and the music's
 * marquee line. It is lifted by the page's bottom offset.
 */
public class DPDrawAdCommLayout extends LinearLayout {
    private final DPCircleImage avatarView;
    private final DPCircleImage musicImgView;
    private final TextView marqueeView;
    private final Animation musicAnim;
    public DrawAdapter.DrawListener clickDrawListener;

    public DPDrawAdCommLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int size = UiUtils.dp2px(44f);
        avatarView = new DPCircleImage(context, null);
        addView(avatarView, new LayoutParams(size, size));
        musicImgView = new DPCircleImage(context, null);
        LayoutParams discParams = new LayoutParams(size, size);
        discParams.topMargin = UiUtils.dp2px(16f);
        addView(musicImgView, discParams);
        marqueeView = new TextView(context);
        marqueeView.setText(R.string.ttdp_draw_ad_music);
        marqueeView.setTextColor(Color.WHITE);
        marqueeView.setSingleLine();
        marqueeView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee only scrolls while its TextView is selected or focused, so it is selected once
        // here and keeps scrolling for the life of the view.
        marqueeView.setSelected(true);
        addView(marqueeView, new LayoutParams(UiUtils.dp2px(64f), LayoutParams.WRAP_CONTENT));
        // The pivot is at half the disc's own width and height, so it spins around its centre. It
        // makes one turn every 4 s, at a constant speed because of the linear interpolator, and
        // repeats until stopMusicAnim.
        musicAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        musicAnim.setDuration(4000L);
        musicAnim.setRepeatCount(Animation.INFINITE);
        musicAnim.setInterpolator(new LinearInterpolator());
    }

    public DPCircleImage getAvatarView() {
        return avatarView;
    }

    public ImageView getMusicImgView() {
        return musicImgView;
    }

    public void setMarqueeVisible(boolean visible) {
        marqueeView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void startMusicAnim() {
        // startAnimation starts the shared rotation again from 0 degrees each time it is called.
        musicImgView.startAnimation(musicAnim);
    }

    public void stopMusicAnim() {
        // clearAnimation drops the rotation, so the disc is drawn unrotated again.
        musicImgView.clearAnimation();
    }

    /** The pager of the page this column is on. */
    public void setClickDrawListener(DrawAdapter.DrawListener listener) {
        clickDrawListener = listener;
    }

    /** Lifts the column by the offset, in dp. */
    public void setBottomOffset(int offset) {
        // Only the bottom padding changes, converted from dp to px. It shrinks the space the
        // children lay out in from the bottom, and a second call replaces the value rather than
        // adding to it.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), UiUtils.dp2px(offset));
    }
}
