/*
 * Subclasses must supply the layout, the one-time view setup and the per-item binding. Every other
 * hook does nothing unless overridden, so a page reacts only to the feed events it overrides.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * One page of the SDK's vertical draw feed. The feed inflates getLayout(), calls initView once for the
 * new view and bindData for each item shown there (reused from the second on), and hands on selection,
 * the host's resume and pause, leaving the page and recycling it (onDestroy).
 */
public abstract class BaseDrawHolder<T> {
    public abstract Object getLayout();

    public abstract void initView(T item, int position, View view);

    /**
     * reused is false for a view's first item and true afterwards, so setup done in initView need
     * not be repeated here.
     */
    public abstract void bindData(boolean reused, T item, int position, View view);

    public void onSelected() {
    }

    public void onUnselected() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** The page is left: off screen when the feed goes away, else for another page. */
    public void onLeave(boolean isOffScreen) {
    }

    public void onDestroy() {
    }

    /** Hands the activity and the dislike callback on to the page's ad. */
    public void setDislike(Activity activity, FeedAd.DislikeCallback callback) {
    }
}
