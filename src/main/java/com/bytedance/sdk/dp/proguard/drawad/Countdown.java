/*
 * Everything rests on one main-thread Handler message. start() cancels any running count and posts
 * finish after the given seconds. pause() removes the message and keeps the time left, and
 * resume() posts it again for that time. finish() then calls the callback that matches the mode.
 */
package com.bytedance.sdk.dp.proguard.drawad;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * The end page's countdown: when its seconds are up, mode 1 replays and mode 2 moves on to the next
 * page. It counts from start until it ends or is cancelled, paused ones included.
 */
public class Countdown {
    public interface Callback {
        void onReplay();

        void onNext();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = this::finish;
    private Callback callback;
    private int mode;
    private boolean counting;
    private boolean paused;
    private long endsAt;
    private long remaining;

    public void start(Callback callback, int mode, int seconds) {
        cancel();
        this.callback = callback;
        this.mode = mode;
        counting = true;
        // Seconds become milliseconds as a long, so 5 gives 5000 ms, and 0 posts finish with no
        // delay.
        schedule(seconds * 1000L);
    }

    public boolean isCounting() {
        return counting;
    }

    public void pause() {
        if (counting && !paused) {
            handler.removeCallbacks(finish);
            // uptimeMillis is the clock that postDelayed uses, so remaining is the time the
            // message still had. For example, a 5000 ms count paused after 1800 ms leaves 3200.
            remaining = endsAt - SystemClock.uptimeMillis();
            paused = true;
        }
    }

    public void resume() {
        if (counting && paused) {
            // schedule recomputes endsAt, so pause and resume can be repeated any number of times.
            schedule(remaining);
        }
    }

    public void cancel() {
        handler.removeCallbacks(finish);
        counting = false;
        paused = false;
    }

    public void release() {
        cancel();
        callback = null;
    }

    private void schedule(long millis) {
        paused = false;
        endsAt = SystemClock.uptimeMillis() + millis;
        handler.postDelayed(finish, millis);
    }

    private void finish() {
        // counting is cleared before the callback runs, so the callback can call start() again,
        // for example on a replay that counts anew.
        counting = false;
        if (callback == null) {
            return;
        }
        // With any mode other than 1 or 2, or with a null callback after release, the count just
        // ends and nothing is called.
        if (mode == 1) {
            callback.onReplay();
        } else if (mode == 2) {
            callback.onNext();
        }
    }
}
