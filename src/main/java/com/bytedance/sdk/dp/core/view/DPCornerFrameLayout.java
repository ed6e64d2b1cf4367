/*
 * Children are drawn through dispatchDraw inside a rounded-rectangle clip built from the radii
 * that setRadius stores. Until setRadius is called the view draws like a plain FrameLayout.
 */
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose content is clipped to rounded corners.
 */
public class DPCornerFrameLayout extends FrameLayout {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float[] radii;

    public DPCornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Radii in px: top-left, top-right, bottom-right, bottom-left. */
    public void setRadius(float[] radius) {
        radii = new float[8];
        for (int i = 0; i < radii.length; i++) {
            // Path.addRoundRect takes an x and a y radius per corner, so each given radius fills
            // two slots. With i / 2, indices 0 and 1 map to corner 0, indices 2 and 3 to corner 1,
            // and so on. The argument must therefore hold at least four values.
            radii[i] = radius[i / 2];
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (radii == null) {
            super.dispatchDraw(canvas);
            return;
        }
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // save returns the depth to return to, and restoreToCount drops the clip and anything
        // saved above it, leaving the canvas as the parent handed it over.
        int count = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(count);
    }
}
