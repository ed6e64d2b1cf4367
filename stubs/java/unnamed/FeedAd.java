/*
 * Stand-in for the ad network's native draw-video ad (an ad service can't be had here): see README. Plain: it
 * serves what it was configured with, "plays" its own view on a clock and reports through the listeners given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One loaded draw ad. Its own view holds an EmptyView: while that is attached to a window the ad's video
 * plays (start, then continue), when it is detached the video pauses. A tap on the view after the end replays.
 */
public class FeedAd {
    public interface InteractionListener {
        void onAdShow(FeedAd ad);

        void onAdClicked(View view, FeedAd ad);

        void onAdCreativeClick(View view, FeedAd ad);
    }

    public interface VideoAdListener {
        void onVideoLoad(FeedAd ad);

        void onVideoStart(FeedAd ad);

        void onVideoPaused(FeedAd ad);

        void onVideoContinue(FeedAd ad);

        void onVideoComplete(FeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onProgressUpdate(long current, long duration);
    }

    public interface DrawVideoListener {
        void onRetry();

        void onClick();
    }

    public interface DislikeCallback {
    }

    /** The ad's video for a player of the SDK's own; the events it reports back are what the network counts. */
    public static class CustomVideo {
        public final String videoUrl;
        public final List<String> reports = new ArrayList<>();

        public CustomVideo(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void reportVideoStart() {
            reports.add("start");
        }

        public void reportVideoPause(long position) {
            reports.add("pause " + position);
        }

        public void reportVideoContinue(long position) {
            reports.add("continue " + position);
        }

        public void reportVideoFinish() {
            reports.add("finish");
        }

        public void reportVideoBreak(long position) {
            reports.add("break " + position);
        }

        public void reportVideoError(long position, int code, int extra) {
            reports.add("error " + position + " " + code);
        }

        public void reportVideoStartError(int code, int extra) {
            reports.add("start_error " + code);
        }
    }

    /** Marks where the ad's view is on screen: its video plays while this is attached. */
    public static class EmptyView extends View {
        private final FeedAd ad;

        EmptyView(Context context, FeedAd ad) {
            super(context);
            this.ad = ad;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            ad.play();
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            ad.pause();
        }
    }

    private static final long TICK = 250L;

    public String title;
    public String description;
    public String iconUrl;
    public String buttonText;
    public String coverUrl;
    public Bitmap adLogo;
    /** In ms. */
    public long duration;
    /** Null when the ad has no video for another player. */
    public String videoUrl;
    public String requestId;
    public Map<String, Object> mediaExtra;
    public boolean destroyed;
    public CustomVideo customVideo;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private Context context;
    private FrameLayout adView;
    private InteractionListener interactionListener;
    private VideoAdListener videoAdListener;
    private DrawVideoListener drawVideoListener;
    private boolean shown;
    private boolean started;
    private boolean playing;
    private boolean completed;
    private long position;

    /** One served copy of this configured ad. */
    FeedAd serve(Context context, String requestId, Map<String, Object> mediaExtra) {
        FeedAd ad = new FeedAd();
        ad.title = title;
        ad.description = description;
        ad.iconUrl = iconUrl;
        ad.buttonText = buttonText;
        ad.coverUrl = coverUrl;
        ad.adLogo = adLogo;
        ad.duration = duration;
        ad.videoUrl = videoUrl;
        ad.customVideo = videoUrl == null ? null : new CustomVideo(videoUrl);
        ad.context = context;
        ad.requestId = requestId;
        ad.mediaExtra = mediaExtra;
        return ad;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public long getDuration() {
        return duration;
    }

    public CustomVideo getCustomVideo() {
        return customVideo;
    }

    public Object getRequestId() {
        return requestId;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtra;
    }

    /** The ad's own view: its video surface (plain black here) holding the EmptyView. */
    public View getAdView() {
        if (adView == null) {
            adView = new FrameLayout(context);
            adView.setBackgroundColor(Color.BLACK);
            adView.addView(new EmptyView(context, this), new FrameLayout.LayoutParams(0, 0));
            adView.setOnClickListener(v -> {
                if (completed) {
                    replay();
                } else if (drawVideoListener != null) {
                    drawVideoListener.onClick();
                }
            });
        }
        return adView;
    }

    /** Taps on the click views report clicks, on the creative views creative clicks; the show is reported once
     * the container is on screen. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           InteractionListener listener) {
        interactionListener = listener;
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(v -> interactionListener.onAdClicked(v, this));
            }
        }
        for (View view : creativeViews) {
            if (view != null) {
                view.setOnClickListener(v -> interactionListener.onAdCreativeClick(v, this));
            }
        }
        if (container.isAttachedToWindow()) {
            reportShow();
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    reportShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public void setVideoAdListener(VideoAdListener listener) {
        videoAdListener = listener;
    }

    public void setDrawVideoListener(DrawVideoListener listener) {
        drawVideoListener = listener;
    }

    /** The network's dislike dialog is not rebuilt: the stand-in shows none. */
    public void setDislikeCallback(Activity activity, DislikeCallback callback) {
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacks(tick);
        playing = false;
        interactionListener = null;
        videoAdListener = null;
        drawVideoListener = null;
    }

    private void reportShow() {
        if (!shown && interactionListener != null) {
            shown = true;
            interactionListener.onAdShow(this);
        }
    }

    void play() {
        if (playing || completed || destroyed) {
            return;
        }
        playing = true;
        handler.postDelayed(tick, TICK);
        if (videoAdListener == null) {
            return;
        }
        if (started) {
            videoAdListener.onVideoContinue(this);
        } else {
            started = true;
            videoAdListener.onVideoStart(this);
        }
    }

    void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        handler.removeCallbacks(tick);
        if (videoAdListener != null) {
            videoAdListener.onVideoPaused(this);
        }
    }

    private void replay() {
        completed = false;
        position = 0;
        if (drawVideoListener != null) {
            drawVideoListener.onRetry();
        }
        playing = true;
        handler.postDelayed(tick, TICK);
    }

    private void tick() {
        position = Math.min(duration, position + TICK);
        if (videoAdListener != null) {
            videoAdListener.onProgressUpdate(position, duration);
        }
        if (position < duration) {
            handler.postDelayed(tick, TICK);
            return;
        }
        playing = false;
        completed = true;
        if (videoAdListener != null) {
            videoAdListener.onVideoComplete(this);
        }
    }
}
