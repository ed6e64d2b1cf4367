/*
 * One MediaPlayer is created lazily and kept until release(). open() clears any earlier playback,
 * sets the data source and prepares asynchronously. A start() that arrives before preparation
 * finishes is remembered and run from onPrepared. The boolean flags track where the player is in
 * that cycle, and stop() clears them all. While playing, a main-thread Handler reposts a progress
 * report every 200 ms. The surface holder is tracked through the SurfaceHolder callbacks, so the
 * player gets the display whether it is made before or after the surface exists.
 */
package com.bytedance.sdk.dp.core.vod;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import unnamed.VideoListener;

/**
 * The SDK's video player: plays one URL through MediaPlayer on its surface and tells its listener what
 * happens (pause and resume as onInfo -42 and -41, progress in ms). After stop, reset or release it opens
 * its URL again on the next start or setVideoUrl; after recycle only setVideoUrl does.
 */
public class DPPlayerView extends SurfaceView implements SurfaceHolder.Callback {
    private static final long PROGRESS_INTERVAL = 200L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = this::progress;
    private MediaPlayer player;
    private SurfaceHolder surfaceHolder;
    private VideoListener listener;
    private String url;
    private boolean looping;
    /**
     * This is true from a successful prepareAsync until stop(), meaning the player has a data
     * source set.
     */
    private boolean opened;
    private boolean prepared;
    /**
     * pause() sets this and the next start() reads it, to tell a resume from a first start.
     */
    private boolean paused;
    /**
     * This records a start() asked for before onPrepared; onPrepared clears it and starts
     * playback.
     */
    private boolean startWhenPrepared;

    public DPPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setVideoListener(VideoListener listener) {
        this.listener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        // The setting is applied to a live player at once, and open() applies it again so that a
        // later URL keeps it.
        if (player != null) {
            player.setLooping(looping);
        }
    }

    /** Opens the URL and prepares it; the second argument, a cache key, is not used here. */
    public void setVideoUrl(String url, String cacheKey) {
        this.url = url;
        open();
    }

    /** Starts (from the beginning once prepared) or resumes after a pause. */
    public void start() {
        // This opens again after stop, reset or release. If url is null or the open failed, opened
        // stays false and the call does nothing.
        if (!opened) {
            open();
        }
        if (!opened) {
            return;
        }
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        // When the player is already playing, the call sends no second start callback and starts
        // no second progress loop.
        if (player.isPlaying()) {
            return;
        }
        player.start();
        // Removing before posting keeps a single progress loop, even if a report is still pending.
        handler.removeCallbacks(progress);
        handler.post(progress);
        // The flag is read before it is cleared: a resume reports onInfo(-41, 0), and any other
        // start reports onVideoStart.
        boolean resumed = paused;
        paused = false;
        if (listener != null && resumed) {
            listener.onInfo(-41, 0);
        } else if (listener != null) {
            listener.onVideoStart();
        }
    }

    public void pause() {
        // isPlaying also requires prepared, so pausing an unprepared player does nothing, and a
        // pending startWhenPrepared stays set.
        if (isPlaying()) {
            player.pause();
            paused = true;
            handler.removeCallbacks(progress);
            if (listener != null) {
                listener.onInfo(-42, 0);
            }
        }
    }

    public void togglePlay() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /**
     * The MediaPlayer object stays alive but returns to idle. reset() is called only when a data
     * source was set. opened is cleared, so the next start() or setVideoUrl opens the URL again.
     */
    public void stop() {
        handler.removeCallbacks(progress);
        startWhenPrepared = false;
        paused = false;
        prepared = false;
        if (player != null && opened) {
            player.reset();
        }
        opened = false;
    }

    public void reset() {
        stop();
    }

    /** Forgets the URL before the view is bound to another one. */
    public void recycle() {
        stop();
        url = null;
    }

    public void release() {
        stop();
        if (player != null) {
            // A released MediaPlayer can't be used again, so the field is set to null and open()
            // builds a new one.
            player.release();
            player = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is kept so that open(), whether it runs before or after this callback, can
        // hand the current surface to the player.
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The player is detached from the surface that is going away; surfaceCreated attaches the
        // next one.
        surfaceHolder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }

    private void open() {
        // stop() comes first because setDataSource is only allowed on an idle player, and stop()
        // resets any earlier source.
        stop();
        if (url == null) {
            return;
        }
        // The listeners are attached once, when the player is created, and they survive reset().
        // After release() a new player gets them again.
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(mp -> onPrepared());
            player.setOnCompletionListener(mp -> {
                handler.removeCallbacks(progress);
                if (listener != null) {
                    listener.onCompletion();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                // The error resets the player and the flags. Returning true tells MediaPlayer the
                // error is handled, so it does not also call the completion listener.
                stop();
                if (listener != null) {
                    listener.onError(what, String.valueOf(extra), null);
                }
                return true;
            });
            player.setOnVideoSizeChangedListener((mp, width, height) -> {
                if (listener != null) {
                    listener.onVideoSizeChanged(width, height);
                }
            });
        }
        try {
            player.setDataSource(url);
            player.setLooping(looping);
            player.setDisplay(surfaceHolder);
            // prepareAsync returns at once. opened is set only if every step before it succeeded.
            player.prepareAsync();
            opened = true;
        } catch (Exception e) {
            // The URL can't be played: a start does not try it again, a new setVideoUrl does.
            url = null;
            // reset brings the player back to idle after a partial setup, so the next open can set
            // a new source.
            player.reset();
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, e.getMessage(), e);
            }
        }
    }

    private void onPrepared() {
        // prepared is set before the listener runs, so a start() made from onPrepared itself plays
        // at once.
        prepared = true;
        if (listener != null) {
            listener.onPrepared();
        }
        // This replays a start() that arrived while the player was preparing. The flag is cleared
        // first so that it fires only once.
        if (startWhenPrepared) {
            startWhenPrepared = false;
            start();
        }
    }

    private void progress() {
        // The loop ends by itself once isPlaying turns false after a pause, completion or stop.
        // For example, 10 s of playback gives about 50 reports (10000 / 200).
        if (isPlaying()) {
            if (listener != null) {
                listener.onProgress(player.getCurrentPosition());
            }
            handler.postDelayed(progress, PROGRESS_INTERVAL);
        }
    }
}
