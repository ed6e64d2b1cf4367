/*
 * Each of the four public setters writes one corner and invalidates the view. onDraw rebuilds the
 * round-rect path from the current size and clips the ImageView's own drawing to it, so the clip
 * follows resizing.
 */
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView clipped to rounded corners, each corner with its own radius (px, 0 by default).
 */
public class DPRoundImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /** x and y radius of each corner: top-left, top-right, bottom-right, bottom-left. */
    private final float[] radii = new float[8];

    public DPRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerTopLeftRadius(float radius) {
        setCornerRadius(0, radius);
    }

    public void setCornerTopRightRadius(float radius) {
        setCornerRadius(1, radius);
    }

    public void setCornerBottomRightRadius(float radius) {
        setCornerRadius(2, radius);
    }

    public void setCornerBottomLeftRadius(float radius) {
        setCornerRadius(3, radius);
    }

    /**
     * corner runs from 0 to 3 in the order of radii, and both of its slots take the same value, so
     * every corner is a circular arc. For example, corner 2 (bottom-right) writes indices 4 and 5.
     */
    private void setCornerRadius(int corner, float radius) {
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // With all radii at 0 the clip is the plain view rectangle, so a view with no corners set
        // draws like an ordinary ImageView.
        int count = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
