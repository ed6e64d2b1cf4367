/*
 * The ordinary ImageView drawing is clipped to a circle that is rebuilt on every draw, so the clip
 * follows any size change without a layout hook.
 */
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image drawn inside the largest circle its view holds.
 */
public class DPCircleImage extends ImageView {
    private final Path circle = new Path();

    public DPCircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        // The circle is centred in the view, with half the shorter side as its radius. For
        // example, an 80x44 view gets a circle of radius 22 centred at (40, 22).
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
