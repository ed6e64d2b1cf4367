/*
 * Runs rotation animations on views. It keeps each looping animator in a weak map, so stop can
 * cancel it and a collected view frees its entry.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import java.util.WeakHashMap

/** A view's loading animation: it turns round steadily until stopped. */
object ViewAnim {
    private val running = WeakHashMap<View, Animator>()

    /** Turns [view] round once every [duration] ms until [stop]. */
    fun playLoading(view: View, duration: Long) {
        // Stopping first means a second call replaces the old animator instead of running two on
        // one view.
        stop(view)
        running[view] = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
            this.duration = duration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    /** A step's animation: [view] turns round once in [duration] ms, then rests. */
    fun animateView(view: View, duration: Long) = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).setDuration(duration).start()

    /**
     * A loading turn that takes 2000 ms a round.
     */
    fun startRotation(view: View) = playLoading(view, 2000)

    /** Ends the view's animation and turns it upright again. */
    fun stop(view: View) {
        // animateView's one-shot turns are never stored here, so for them this only resets the
        // rotation.
        running.remove(view)?.cancel()
        view.rotation = 0f
    }
}
