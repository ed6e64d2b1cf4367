/*
 * Converts between dp and px, reads the screen size, and enlarges a view's tap area through its
 * parent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Dimensions (dp and px) and touch areas.
 */
public final class UiUtils {
    public static int dp2px(float dp) {
        return DimenUtils.dp2px(dp);
    }

    public static int px2dp(float px) {
        // Divides by the density of AppContext's resources and rounds, so 45 px at density 2.0
        // gives 22.5, rounded to 23.
        return Math.round(px / AppContext.get().getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Widens the view's touch area by px on each side, through its parent's touch delegate. */
    public static void expandTouchArea(View view, int px) {
        // The parent must be a View, and it holds one TouchDelegate, so expanding a second child
        // of the same parent replaces the first.
        View parent = (View) view.getParent();
        // Posted so the hit rect is read later, once the view has been laid out.
        parent.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            // A negative inset grows the rect: 10 px turns 0,0 to 100,50 into -10,-10 to 110,60.
            rect.inset(-px, -px);
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }
}
