/*
 * A plain holder of banner settings that the host fills in field by field. The defaults give a
 * white 16 sp title with 16 dp side margins and a shown, white 12 sp up line. hashCode folds every
 * field into one value, and BannerExample uses that value as the cache key for the loaded item.
 */
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.Arrays;
import java.util.Objects;

/**
 * The host's banner settings: listeners, scene and position ids, and the card's style (sizes in dp,
 * text sizes in sp).
 */
public class DPWidgetBannerParams {
    public IDPBannerListener mListener;
    public IDPAdListener mAdListener;
    public int mComponentPosition;
    public String mScene;
    /** Corner radii: top-left, top-right, bottom-right, bottom-left. */
    public float[] mRadius = new float[4];
    /** 2 puts the title at the bottom, any other value at the top. */
    public int mTitleGravity;
    public float mTitleLeftMargin = 16;
    public float mTitleRightMargin = 16;
    public float mTitleTextSize = 16;
    public int mTitleTextColor = Color.WHITE;
    public Typeface mTitleTypeface;
    public boolean mShowUp = true;
    public float mUpTextSize = 12;
    public int mUpTextColor = Color.WHITE;
    public Typeface mUpTypeface;

    @Override
    public int hashCode() {
        // Arrays.hashCode is needed because mRadius is an array: hashing it directly would use the
        // array's identity, so equal radii held in different arrays would give different keys.
        // Listeners and typefaces count through their own hashCode.
        return Objects.hash(mListener, mAdListener, mComponentPosition, mScene, Arrays.hashCode(mRadius),
                mTitleGravity, mTitleLeftMargin, mTitleRightMargin, mTitleTextSize, mTitleTextColor,
                mTitleTypeface, mShowUp, mUpTextSize, mUpTextColor, mUpTypeface);
    }
}
