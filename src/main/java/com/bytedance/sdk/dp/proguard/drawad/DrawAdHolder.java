/*
 * Shows one video ad inside a vertical feed item and drives its cards, end page and event reports.
 * bindData clears per-bind state and sets card margins, then bindDataItem reuses or loads a FeedAd
 * and bindAdViews fills the avatar, small card, big card and overlay before playOrShowAd picks a
 * path. The path is either the SDK DPPlayerView playing the ad's custom video URL or the ad's own
 * view hosted in mediaContainer. The lifecycle callbacks start, pause, stop and release playback
 * on either path. videoListener, the ad's own listeners and the countdown all read and write the
 * shared flags (showCover, isPaused, ready, playPosition, reveal stages), which set what is
 * reported and shown next.
 */
package com.bytedance.sdk.dp.proguard.drawad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDrawAdCommLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdReporter;
import unnamed.AdRequest;
import unnamed.AdSlotInfo;
import unnamed.AppContext;
import unnamed.BaseDrawHolder;
import unnamed.BusEvent;
import unnamed.BusListener;
import unnamed.EventBus;
import unnamed.FeedAd;
import unnamed.FeedItem;
import unnamed.FrameVisibilityEvent;
import unnamed.LogUtil;
import unnamed.SdkSettings;
import unnamed.UiUtils;
import unnamed.VideoListener;

/**
 * 视频 feed 广告
 */
public class DrawAdHolder extends BaseDrawHolder<FeedItem> {

    public Button adButton;
    public LinearLayout sourceLayout;
    public ImageView iconView;
    public ImageView coverView;
    public Animation fadeInAnimation;
    public int position;
    public DPCircleImage avatarImage;
    /**
     * Set by pause events and stopPlay, cleared on start, continue and completion; it keeps a
     * pause from being reported twice, and on the ad's own player it decides whether a resume is
     * reported as continue or start.
     */
    public boolean isPaused;
    public View adView;
    public Animation scaleAnimation;
    public ViewGroup bigCardLayout;
    /**
     * Set only by playAdVideo and cleared by stopPlay, pauseAd and each bind; onVideoStart stops
     * the player when it is false, so a start that lands after the item was paused or left does
     * not play.
     */
    public boolean shouldPlay;
    public DPPlayerView playerView;
    /**
     * Set by stopPlay and cleared in onVideoStart; while true the -41 resume event in onInfo is
     * ignored.
     */
    public boolean isStopped;
    public FrameLayout overLayout;
    public ViewGroup emptyViewParent;
    public Button smallCardButton;
    public boolean adPlayStarted;
    /**
     * Set by the big card's close button; it keeps the third reveal stage from showing the card
     * again until bindData or an overlay replay clears it.
     */
    public boolean bigCardClosed;
    public FrameLayout mediaContainer;
    public Button bigCardButton;
    public View emptyView;
    public DPDrawAdCommLayout commLayout;
    public boolean playStarted;
    public FeedItem drawItem;
    public long playPosition;
    public RelativeLayout btnLayout;
    public boolean bigCardShown;
    public TextView titleView;
    /**
     * Set by pauseAd and consumed by resumePlay, so playback is restarted on resume only after a
     * pause went through pauseAd.
     */
    public volatile boolean needsRefresh;
    /**
     * stage1Shown, stage2Shown and bigCardShown make each reveal stage in updateCardReveal run
     * once; resetRevealStages clears all three.
     */
    public boolean stage1Shown;
    public ViewGroup smallCardLayout;
    public ImageView playIcon;
    /**
     * True while the end page holds after completion (end modes 0 and 2) or after the ad's own
     * player completes; it suppresses pause reports and makes a tap on the media replay through
     * the overlay instead of toggling play.
     */
    public boolean showCover;
    /**
     * Counts completions and retries of the ad's own player; on the second completion the cards
     * and commLayout are hidden and the count restarts at 0.
     */
    public int loopCount;
    public boolean stage2Shown;
    public FeedAd adData;
    /**
     * Set by onPrepared or onVideoStart; taps on the media are ignored until then, and onDestroy
     * reports a break only when it is true.
     */
    public volatile boolean ready;
    public TextView descView;
    /**
     * True between onResume/onSelected and onPause/onUnselected; playOrShowAd starts video on its
     * own only while it is true and the listener reports this position as selected.
     */
    public boolean isSelected = false;
    // recycled is set true by onDestroy and cleared by bindData and initView.
    public boolean recycled = false;
    /**
     * Marks that the next leave comes from the countdown's auto-next, so onLeave can report the
     * skip as automatic; it is cleared once reported and on each bind.
     */
    public boolean pendingAutoSkip = false;
    public boolean leaveReported = false;
    /**
     * End-page countdown started by startEndCountdown, paused and resumed with the page, cancelled
     * by stopPlay and released in onDestroy.
     */
    public final Countdown countdown = new Countdown();
    /**
     * onReplay clicks the overlay, whose listener in bindOverlay reports the click, resets the
     * cards and replays from the start.
     */
    public final Countdown.Callback countdownCallback = new Countdown.Callback() {
        @Override
        public void onReplay() {
            if (overLayout != null) {
                overLayout.performClick();
            }
        }

        @Override
        public void onNext() {
            if (drawListener != null) {
                // pendingAutoSkip is set before scrolling so that onLeave reports the skip as
                // coming from the countdown.
                pendingAutoSkip = true;
                drawListener.scrollToNext(true);
            }
        }
    };
    /**
     * Events from the SDK DPPlayerView, attached in setupPlayer; it is used only on the SDK player
     * path chosen by canUseSdkPlayer.
     */
    public VideoListener videoListener = new VideoListener() {
        @Override
        public void onPrepared() {
            ready = true;
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
        }

        @Override
        public void onCompletion() {
            isPaused = false;
            // The end page is started before the reports, and the cards are hidden only when the
            // end page is enabled so they do not cover it.
            startEndCountdown();
            if (SdkSettings.getInstance().isDrawAdEndEnabled()) {
                hideCardViews();
            }
            if (adData != null) {
                // playPosition is set to the full duration, so any later pause or break report
                // uses the end position.
                playPosition = adData.getDuration();
                if (adData.getCustomVideo() != null) {
                    adData.getCustomVideo().reportVideoFinish();
                    notifyPlayComplete();
                }
            }
            if (drawListener != null && drawListener.getPlayListener() != null) {
                drawListener.getPlayListener().onComplete();
            }
        }

        @Override
        public void onError(int what, String extra, Throwable error) {
            // On a playback error the cover image is shown in place of the video, loaded at half
            // the screen size; for a 1080 x 1920 px screen the request is px2dp(540) by
            // px2dp(960).
            if (adData != null && !TextUtils.isEmpty(adData.getCoverUrl())) {
                coverView.setVisibility(View.VISIBLE);
                ImageLoader.with(AppContext.get())
                        .load(adData.getCoverUrl())
                        .centerCrop()
                        .resize(UiUtils.px2dp(UiUtils.getScreenWidth(AppContext.get()) / 2.0F),
                                UiUtils.px2dp(UiUtils.getScreenHeight(AppContext.get()) / 2.0F))
                        .into(coverView);
            }
            if (adData != null && adData.getCustomVideo() != null) {
                // An error after the video started is reported with the furthest position reached,
                // and an error before it started is reported as a start error.
                if (playStarted) {
                    adData.getCustomVideo().reportVideoError(playPosition, what, what);
                } else {
                    adData.getCustomVideo().reportVideoStartError(what, what);
                }
            }
            if (drawListener != null && drawListener.getPlayListener() != null) {
                drawListener.getPlayListener().onError();
            }
        }

        @Override
        public void onInfo(int what, int extra) {
            // -42 为暂停，-41 为恢复播放
            if (what == -42 && !showCover) {
                if (adData != null && adData.getCustomVideo() != null) {
                    adData.getCustomVideo().reportVideoPause(playPosition);
                    notifyPlayPause();
                }
                isPaused = true;
                if (drawListener != null && drawListener.getPlayListener() != null) {
                    drawListener.getPlayListener().onPause();
                }
            } else if (what == -41 && isPaused && !isStopped) {
                if (adData != null && adData.getCustomVideo() != null) {
                    adData.getCustomVideo().reportVideoContinue(playPosition);
                    notifyPlayContinue();
                    isPaused = false;
                }
                if (drawListener != null && drawListener.getPlayListener() != null) {
                    drawListener.getPlayListener().onContinue();
                }
            }
        }

        @Override
        public void onVideoStart() {
            if (drawListener != null) {
                drawListener.onPlayerStart();
            }
            // A start that arrives when playback is no longer wanted is stopped at once and
            // nothing is reported.
            if (!shouldPlay) {
                playerView.stop();
                return;
            }
            if (adData != null && adData.getCustomVideo() != null) {
                adData.getCustomVideo().reportVideoStart();
                notifyPlayStart();
                if (drawListener != null) {
                    drawListener.onItemPlay(drawItem);
                }
            }
            isPaused = false;
            isStopped = false;
            showCover = false;
            ready = true;
            playStarted = true;
            if (drawListener != null && drawListener.getPlayListener() != null) {
                drawListener.getPlayListener().onStart();
            }
        }

        @Override
        public void onProgress(long current) {
            if (adData != null) {
                updateCardReveal(current, adData.getDuration());
            }
            // playPosition only moves forward, so it holds the furthest point reached. Pause,
            // break and error reports use it. It is set back to 0 on each bind and replay.
            if (playPosition < current) {
                playPosition = current;
            }
        }
    };
    /**
     * Hides or shows mediaContainer when a FrameVisibilityEvent names this holder's position; it
     * is registered in showNativeAd and unregistered in onDestroy, and any exception while
     * handling an event is swallowed.
     */
    public BusListener busListener = new BusListener() {
        @Override
        public void onBusEvent(BusEvent event) {
            try {
                if (event instanceof FrameVisibilityEvent) {
                    FrameVisibilityEvent visibilityEvent = (FrameVisibilityEvent) event;
                    if (position == visibilityEvent.getPosition()) {
                        mediaContainer.setVisibility(visibilityEvent.isHidden() ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            } catch (Throwable e) {
            }
        }
    };
    public int drawType;
    public AdSlotInfo adSlot;
    public DrawAdapter.DrawListener drawListener;
    public DPWidgetDrawParams widgetParams;

    /**
     * Only stores the arguments; the views are looked up later in initView and the bind methods.
     */
    public DrawAdHolder(int drawType, AdSlotInfo adSlot, DrawAdapter.DrawListener drawListener,
                        DPWidgetDrawParams widgetParams) {
        this.drawType = drawType;
        this.adSlot = adSlot;
        this.drawListener = drawListener;
        this.widgetParams = widgetParams;
    }

    @Override
    public void onResume() {
        super.onResume();
        isSelected = true;
        resumePlay();
    }

    /**
     * Starts the SDK player from the current state: the play icon and end overlay are hidden and
     * the small card is shown, with looping turned off before start.
     */
    public void playAdVideo() {
        shouldPlay = true;
        showCover = false;
        playIcon.clearAnimation();
        playIcon.setVisibility(View.GONE);
        overLayout.setVisibility(View.GONE);

        startCommAnim();
        FeedAd adData = this.adData;
        if (adData != null) {
            showSmallCard(adData);
        }

        // 设置不循环播放
        playerView.setLooping(false);
        playerView.start();
    }

    /**
     * With replay true the player is reset and playPosition goes back to 0 before setup; in either
     * case video starts only if this holder is selected, otherwise it waits for onSelected or
     * onResume.
     */
    public final void playOrShowAd(boolean replay, FeedAd adData, int position) {
        if (adData == null) {
            return;
        }
        if (canUseSdkPlayer(adData)) {
            playerView.setVisibility(View.VISIBLE);
            if (replay) {
                playPosition = 0L;
                playerView.reset();
                playerView.setLooping(false);
            }
            setupPlayer(adData);
            if (drawListener.getSelectedPosition() == position && isSelected) {
                playAdVideo();
            }
        } else {
            showNativeAd(adData, position);
        }
    }

    /**
     * Shows the comm layout with its marquee and the small-card rows that fit the ad's length.
     */
    public final void showSmallCard(FeedAd ad) {
        commLayout.setVisibility(View.VISIBLE);
        commLayout.setMarqueeVisible(true);
        // Below 12 s the staged reveal in updateCardReveal never runs, so the button row
        // is shown at once with its blue background.
        if (ad.getDuration() < 12000L) {
            btnLayout.setVisibility(View.VISIBLE);
            sourceLayout.setVisibility(View.VISIBLE);
            smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
        } else {
            sourceLayout.setVisibility(View.VISIBLE);
        }
    }

    public void resumePlay() {
        // 暂停后恢复时重新开始播放
        if (needsRefresh && playerView != null) {
            needsRefresh = false;
            // Playback is not restarted while the end countdown runs or the end page is held, so a
            // paused end page stays as it was.
            if (!countdown.isCounting() && canUseSdkPlayer(adData) && !showCover) {
                playAdVideo();
            }
        }
        // The end countdown is resumed only on the SDK player path, which is the only path that
        // starts it.
        if (canUseSdkPlayer(adData)) {
            countdown.resume();
        }
    }

    @Override
    public void initView(FeedItem drawItem, int position, @NonNull View view) {
        this.drawItem = drawItem;
        this.position = position;
        recycled = false;
        loopCount = 0;
        playPosition = 0L;
        shouldPlay = false;
        ready = false;
        pendingAutoSkip = false;
        leaveReported = false;
        playIcon = view.findViewById(R.id.ttdp_draw_item_video_ad_play);
        coverView = view.findViewById(R.id.ttdp_draw_item_video_ad_cover);
        playerView = view.findViewById(R.id.ttdp_draw_item_ad_player);
        mediaContainer = view.findViewById(R.id.ttdp_draw_item_ad_frame);
        commLayout = view.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
        smallCardLayout = view.findViewById(R.id.ttdp_draw_item_video_ad_small_card_layout);
        bigCardLayout = view.findViewById(R.id.ttdp_draw_item_video_ad_big_card_layout);
        overLayout = view.findViewById(R.id.ttdp_draw_item_video_ad_over_layout);
    }

    /**
     * Path for ads that can't use the SDK player: the ad's own view replaces the content of
     * mediaContainer, with the bus listener and the ad's video callbacks attached first.
     */
    public final void showNativeAd(FeedAd adData, int position) {
        if (adData == null) {
            return;
        }
        EventBus.getInstance().register(busListener);

        bindPlayerCallbacks(adData, position);

        adView = adData.getAdView();
        if (adView != null) {
            mediaContainer.removeAllViews();
            mediaContainer.addView(adView);
        }
    }

    /**
     * The SDK player is used only when there is an ad, it has a custom video, its URL is not empty
     * and the SDK setting allows it; otherwise the ad's own view is used.
     */
    public final boolean canUseSdkPlayer(FeedAd adData) {
        if (adData == null) {
            LogUtil.d("DrawHolderAdNative", "ad not support tt sdk player, ad is null");
            return false;
        }
        if (adData.getCustomVideo() == null) {
            LogUtil.d("DrawHolderAdNative", "ad not support tt sdk player, custom video is null");
            return false;
        }
        if (TextUtils.isEmpty(adData.getCustomVideo().getVideoUrl())) {
            LogUtil.d("DrawHolderAdNative", "ad not support tt sdk player, custom video url is null");
            return false;
        }
        if (!SdkSettings.getInstance().isUseSdkPlayer()) {
            LogUtil.d("DrawHolderAdNative", "ad not support tt sdk player, setting is ad sdk player");
            return false;
        }
        LogUtil.d("DrawHolderAdNative", "ad support tt sdk player");
        return true;
    }

    /**
     * Fills the big card from the ad; it must run before registerAdCallbacks, which adds
     * bigCardButton as a creative view.
     */
    public final void bindBigCard(@NonNull FeedAd adData) {
        bigCardButton = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        TextView titleTextView = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        titleTextView.setText(adData.getTitle());
        TextView descTextView = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        descTextView.setText(adData.getDescription());
        ImageView iconImageView = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        ImageView closeImageView = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_close);

        ImageLoader.with(iconImageView.getContext())
                .load(adData.getIconUrl())
                .centerCrop()
                .resize(UiUtils.dp2px(30.0F), UiUtils.dp2px(30.0F))
                .into(iconImageView);

        UiUtils.expandTouchArea(closeImageView, UiUtils.dp2px(10.0F));
        // Closing the big card brings back the small card's rows and the marquee, and
        // bigCardClosed keeps stage three from showing the card again.
        closeImageView.setOnClickListener(v -> {
            bigCardClosed = true;
            btnLayout.setVisibility(View.VISIBLE);
            sourceLayout.setVisibility(View.VISIBLE);
            bigCardLayout.setVisibility(View.GONE);
            commLayout.setMarqueeVisible(true);
        });

        bigCardButton.setText(adData.getButtonText());
    }

    @Override
    public void onSelected() {
        super.onSelected();
        isSelected = true;
        leaveReported = false;
        if (canUseSdkPlayer(this.adData)) {
            playAdVideo();
        } else {
            if (showCover) {
                startCommAnim();
                FeedAd adData = this.adData;
                if (adData != null) {
                    showSmallCard(adData);
                }
                showNativeAd(this.adData, position);
                showCover = false;
            }
            restoreEmptyView();
        }
    }

    /**
     * Reveals the small card's button and then the big card as playback moves on; it is fed by
     * onProgress on the SDK path and by onProgressUpdate on the ad's own path.
     */
    public final void updateCardReveal(long current, long duration) {
        if (duration < 12000L) {
            return;
        }
        // Reveal stages keyed to playback time in ms: 5000–6999 fades in the button row,
        // 7000–11999 turns the button blue, 12000 and later shows the big card. With duration
        // 15000 and current 6000, only stage one fires. Each stage flag makes its stage run once
        // per playback until resetRevealStages clears it.
        if (current >= 5000L && current < 7000L) {
            if (stage1Shown) {
                return;
            }
            stage1Shown = true;
            smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg);
            btnLayout.startAnimation(getFadeInAnimation());
            btnLayout.setVisibility(View.VISIBLE);
        } else if (current >= 7000L && current < 12000L) {
            if (stage2Shown) {
                return;
            }
            stage2Shown = true;
            smallCardButton.startAnimation(getFadeInAnimation());
            smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
        } else if (current >= 12000L && !bigCardClosed) {
            if (bigCardShown) {
                return;
            }
            bigCardShown = true;
            bigCardLayout.startAnimation(getFadeInAnimation());
            bigCardLayout.setVisibility(View.VISIBLE);
            btnLayout.setVisibility(View.GONE);
            sourceLayout.setVisibility(View.GONE);
            commLayout.setMarqueeVisible(false);
        }
    }

    /**
     * Hands the views to the ad for click handling: the two card layouts go in the click list and
     * the buttons, icon and texts in the creative list. The avatar is added only when the setting
     * allows it, and each callback sends the matching report and listener event.
     */
    public final void registerAdCallbacks(FeedAd adData, int position) {
        if (adData == null) {
            return;
        }
        showSmallCard(adData);

        List<View> clicks = new ArrayList<>();
        clicks.add(smallCardLayout);
        clicks.add(bigCardLayout);

        List<View> creatives = new ArrayList<>();
        creatives.add(smallCardButton);
        creatives.add(bigCardButton);
        creatives.add(adButton);
        creatives.add(iconView);
        creatives.add(titleView);
        creatives.add(descView);
        if (avatarImage != null && SdkSettings.getInstance().isAvatarClickable()) {
            creatives.add(avatarImage);
        }

        adData.registerViewForInteraction(mediaContainer, clicks, creatives, new FeedAd.InteractionListener() {
            @Override
            public void onAdShow(FeedAd feedAd) {
                AdReporter.getInstance().reportShow(adSlot);
                IDPAdListener l = getAdListener();
                if (l != null) {
                    l.onDPAdShow(buildAdParams());
                }
            }

            @Override
            public void onAdClicked(View view, FeedAd feedAd) {
                AdReporter.getInstance().reportClick(adSlot);
                // A card click is reported in addition to the plain click only while the small
                // card is on screen.
                if (smallCardLayout != null && smallCardLayout.isShown()) {
                    AdReporter.getInstance().reportCardClick(adSlot, drawItem);
                }
                IDPAdListener l = getAdListener();
                if (l != null) {
                    l.onDPAdClicked(buildAdParams());
                }
            }

            @Override
            public void onAdCreativeClick(View view, FeedAd feedAd) {
                AdReporter.getInstance().reportClick(adSlot);
                if (smallCardLayout != null && smallCardLayout.isShown()) {
                    AdReporter.getInstance().reportCardClick(adSlot, drawItem);
                }
                IDPAdListener l = getAdListener();
                if (l != null) {
                    l.onDPAdClicked(buildAdParams());
                }
            }
        });
    }

    /**
     * Stops playback and the end countdown and clears running animations. On the SDK path it also
     * hides the cards for the next play, and it reports a pause unless one was already reported or
     * the end page is showing.
     */
    public void stopPlay() {
        shouldPlay = false;
        isStopped = true;
        playStarted = false;
        playerView.stop();
        countdown.cancel();
        playIcon.clearAnimation();
        smallCardButton.clearAnimation();
        btnLayout.clearAnimation();
        bigCardLayout.clearAnimation();
        overLayout.setVisibility(View.GONE);
        if (canUseSdkPlayer(this.adData)) {
            resetRevealStages();
            hideCardViews();
            FeedAd adData = this.adData;
            if (adData != null && adData.getCustomVideo() != null && !isPaused && !showCover) {
                this.adData.getCustomVideo().reportVideoPause(playPosition);
                notifyPlayPause();
            }
        }
        // isPaused is set so that a later -41 resume or continue is matched to this stop; it stays
        // unchanged while the end page is held.
        if (!showCover) {
            isPaused = true;
        }
    }

    /**
     * Gives the player its listener and URL without starting it, and sets the tap handler. A tap
     * before ready does nothing, a tap on a held end page replays through the overlay, and any
     * other tap toggles play and sets the play icon and music animation to match.
     */
    public final void setupPlayer(FeedAd adData) {
        if (adData == null) {
            return;
        }
        mediaContainer.setOnClickListener(v -> {
            if (!ready) {
                return;
            }
            if (showCover && !playerView.isPlaying()) {
                if (overLayout != null) {
                    overLayout.performClick();
                    return;
                }
            } else {
                playerView.togglePlay();
            }
            playIcon.clearAnimation();
            if (playerView.isPlaying()) {
                playIcon.setVisibility(View.GONE);
                startCommAnim();
            } else {
                playIcon.setVisibility(View.VISIBLE);
                playIcon.startAnimation(getScaleAnimation());
                commLayout.stopMusicAnim();
                bindMusicAvatar(adData);
            }
        });
        playerView.setVideoListener(videoListener);
        playerView.setLooping(false);
        playerView.setVideoUrl(adData.getCustomVideo().getVideoUrl(), "");
    }

    /**
     * Searches depth-first through the ad view's children and returns the first view whose simple
     * class name is EmptyView, or null when the root is not a ViewGroup or nothing matches.
     */
    public final View findEmptyView(View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) root;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if ("EmptyView".equals(child.getClass().getSimpleName())) {
                return child;
            }
            View found = findEmptyView(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Each view is null-checked because these layouts are looked up in bindSmallCardViews and
     * bindBigCard, which run only once an ad has loaded.
     */
    public final void hideCardViews() {
        if (bigCardLayout != null) {
            bigCardLayout.setVisibility(View.GONE);
        }
        if (btnLayout != null) {
            btnLayout.setVisibility(View.GONE);
        }
        if (sourceLayout != null) {
            sourceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isSelected = false;
        pauseAd();
    }

    @Override
    public void bindData(boolean reused, FeedItem drawItem, int position, @NonNull View container) {
        if (reused) {
            playerView.recycle();
        }
        this.drawItem = drawItem;
        this.position = position;
        recycled = false;
        loopCount = 0;
        playPosition = 0L;
        shouldPlay = false;
        ready = false;
        pendingAutoSkip = false;
        leaveReported = false;
        bigCardClosed = false;

        resetRevealStages();
        updateMargins();
        commLayout.setClickDrawListener(drawListener);

        bindDataItem(position);
    }

    @Override
    public Object getLayout() {
        return R.layout.ttdp_item_draw_video_ad_native;
    }

    /**
     * Built on first use and shared by the button row, the button and the big card: a 500 ms fade
     * from 0 to 1 that speeds up as it runs.
     */
    public final Animation getFadeInAnimation() {
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeInAnimation.setDuration(500L);
            fadeInAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return fadeInAnimation;
    }

    /**
     * Fills the small card's source line, prefixed with @, and its description and ad logo.
     */
    public final void bindSmallCard(@NonNull FeedAd adData) {
        TextView sourceTextView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source);
        sourceTextView.setText("@" + adData.getTitle());
        TextView descTextView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc_tv);
        ImageView logoImageView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_logo);
        descTextView.setText(adData.getDescription());
        logoImageView.setImageBitmap(adData.getAdLogo());
    }

    /**
     * Pause, start, continue and complete all follow the same pattern: an AdReporter call for the
     * slot, then the matching host listener event with buildAdParams, if a listener is registered.
     */
    public final void notifyPlayPause() {
        AdReporter.getInstance().reportPause(adSlot);
        IDPAdListener l = getAdListener();
        if (l != null) {
            l.onDPAdPlayPause(buildAdParams());
        }
    }

    public final void resetRevealStages() {
        bigCardShown = false;
        stage2Shown = false;
        stage1Shown = false;
    }

    /**
     * On the SDK path playback is stopped. On the other path only the ad view's EmptyView child is
     * detached, and restoreEmptyView puts it back in onSelected.
     */
    @Override
    public void onUnselected() {
        super.onUnselected();
        isSelected = false;
        if (!canUseSdkPlayer(adData)) {
            detachEmptyView();
        } else {
            stopPlay();
        }
    }

    /**
     * Loads the ad icon into the comm layout's avatar, if it has one, with a default head image as
     * placeholder, then into the music avatar.
     */
    public final void bindAvatar(@NonNull FeedAd adData) {
        avatarImage = commLayout.getAvatarView();
        if (avatarImage != null) {
            ImageLoader.with(AppContext.get()).load(adData.getIconUrl())
                    .placeholder(R.drawable.ttdp_head)
                    .centerCrop()
                    .resize(UiUtils.dp2px(30.0F), UiUtils.dp2px(30.0F))
                    .into(avatarImage);
        }

        bindMusicAvatar(adData);
    }

    /**
     * Starts the music animation and refreshes the music avatar from the current ad, if there is
     * one.
     */
    public final void startCommAnim() {
        commLayout.startMusicAnim();
        FeedAd adData = this.adData;
        if (adData != null) {
            bindMusicAvatar(adData);
        }
    }

    /**
     * Fills the end overlay and keeps its button, icon and texts as creative views for
     * registerAdCallbacks. A click on the overlay reports it, clears the big-card close and reveal
     * stages, and replays the ad from position 0.
     */
    public final void bindOverlay(@NonNull FeedAd adData, int position) {
        TextView title = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        title.setText(adData.getTitle());
        TextView desc = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        desc.setText(adData.getDescription());

        adButton = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        iconView = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        titleView = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        descView = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        ImageLoader.with(iconView.getContext())
                .load(adData.getIconUrl())
                .centerCrop()
                .resize(UiUtils.dp2px(30.0F), UiUtils.dp2px(30.0F))
                .into(iconView);

        overLayout.setOnClickListener(v -> {
            AdReporter.getInstance().reportOverlayClick(adSlot, drawItem);
            bigCardClosed = false;
            overLayout.setVisibility(View.GONE);
            hideCardViews();
            resetRevealStages();
            showSmallCard(adData);
            playOrShowAd(true, adData, position);
        });
        adButton.setText(adData.getButtonText());
    }

    @Override
    public void setDislike(Activity activity, FeedAd.DislikeCallback callback) {
        FeedAd adData = this.adData;
        if (adData != null) {
            adData.setDislikeCallback(activity, callback);
        }
    }

    public final void notifyPlayStart() {
        AdReporter.getInstance().reportPlay(adSlot);
        IDPAdListener l = getAdListener();
        if (l != null) {
            l.onDPAdPlayStart(buildAdParams());
        }
    }

    /**
     * Looks up the host's ad listener by the slot's listener key, and returns null when there is
     * no listener map or no slot.
     */
    public final IDPAdListener getAdListener() {
        return AdManager.getInstance().adListeners == null || adSlot == null ? null :
                AdManager.getInstance().adListeners.get(adSlot.getListenerKey());
    }

    @Override
    public void onDestroy() {
        recycled = true;
        isPaused = false;
        loopCount = 0;
        if (mediaContainer != null) {
            mediaContainer.removeAllViews();
        }
        countdown.release();
        EventBus.getInstance().unregister(busListener);

        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
        if (overLayout != null) {
            overLayout.setVisibility(View.GONE);
        }

        hideCardViews();
        if (ready && !showCover && canUseSdkPlayer(this.adData)) {
            FeedAd adData = this.adData;
            if (adData != null && adData.getCustomVideo() != null) {
                this.adData.getCustomVideo().reportVideoBreak(playPosition);
            }
        }
        if (playerView != null) {
            playerView.setVideoListener(null);
            playerView.release();
        }
        // The field is cleared after destroy, so the next bind loads a new ad instead of reusing
        // this one.
        if (adData != null) {
            adData.destroy();
            adData = null;
        }
        if (commLayout != null) {
            commLayout.stopMusicAnim();
        }
    }

    /**
     * The bottom offset is converted to px, limited to between 0 and half the screen height, and
     * added under both cards. With an offset of 20 dp the small card's margin is 36 dp plus 20 dp
     * and the big card's is 12 dp plus 20 dp, both in px; the comm layout gets the offset itself.
     */
    public final void updateMargins() {
        int offset = DrawUtils.getBottomOffset(drawType, widgetParams.mBottomOffset);
        commLayout.setBottomOffset(offset);
        int marginBottom = UiUtils.dp2px(offset);
        if (marginBottom < 0) {
            marginBottom = 0;
        }
        marginBottom = Math.min(marginBottom, UiUtils.getScreenHeight(AppContext.get()) / 2);

        ViewGroup.MarginLayoutParams smallCardParams =
                (ViewGroup.MarginLayoutParams) smallCardLayout.getLayoutParams();
        smallCardParams.bottomMargin = UiUtils.dp2px(36.0F) + marginBottom;
        smallCardLayout.setLayoutParams(smallCardParams);

        ViewGroup.MarginLayoutParams cardParams = (ViewGroup.MarginLayoutParams) bigCardLayout.getLayoutParams();
        cardParams.bottomMargin = marginBottom + UiUtils.dp2px(12.0F);
        bigCardLayout.setLayoutParams(cardParams);
    }

    /**
     * Callbacks of the ad's own player, used on the path without the SDK player. Start, continue
     * and complete are reported to AdReporter only while this position is the selected one, while
     * the host play listener hears every event.
     */
    public final void bindPlayerCallbacks(FeedAd ad, int position) {
        if (ad == null) {
            return;
        }
        ad.setVideoAdListener(new FeedAd.VideoAdListener() {
            @Override
            public void onVideoContinue(FeedAd feedAd) {
                startCommAnim();
                if (adData != null) {
                    showSmallCard(adData);
                }
                if (drawListener != null && drawListener.getSelectedPosition() == position) {
                    if (isPaused) {
                        notifyPlayContinue();
                        isPaused = false;
                    } else {
                        notifyPlayStart();
                    }
                }
                if (drawListener != null && drawListener.getPlayListener() != null) {
                    drawListener.getPlayListener().onContinue();
                }
            }

            @Override
            public void onVideoLoad(FeedAd feedAd) {
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                if (drawListener != null && drawListener.getPlayListener() != null) {
                    drawListener.getPlayListener().onError();
                }
            }

            @Override
            public void onVideoComplete(FeedAd feedAd) {
                showCover = true;
                // After every second completion the cards and comm layout are hidden and the count
                // starts again; for example, with retries adding one, a retry followed by one
                // completion also reaches 2.
                if (++loopCount >= 2) {
                    loopCount = 0;
                    hideCardViews();
                    commLayout.setVisibility(View.GONE);
                }
                if (drawListener != null && drawListener.getSelectedPosition() == position) {
                    notifyPlayComplete();
                }
                if (drawListener != null && drawListener.getPlayListener() != null) {
                    drawListener.getPlayListener().onComplete();
                }
            }

            @Override
            public void onVideoPaused(FeedAd feedAd) {
                isPaused = true;
                if (commLayout != null) {
                    commLayout.stopMusicAnim();
                    bindMusicAvatar(feedAd);
                }
                // A pause that comes while the end page is showing is not reported, and isPaused
                // is cleared so that a later resume is reported as a start.
                if (!showCover) {
                    notifyPlayPause();
                } else {
                    isPaused = false;
                }
                if (drawListener != null && drawListener.getPlayListener() != null) {
                    drawListener.getPlayListener().onPause();
                }
            }

            @Override
            public void onVideoStart(FeedAd feedAd) {
                adPlayStarted = true;
                startCommAnim();
                if (drawListener != null && drawListener.getSelectedPosition() == position) {
                    notifyPlayStart();
                }
                if (drawListener != null) {
                    drawListener.onItemPlay(drawItem);
                }
                if (drawListener != null && drawListener.getPlayListener() != null) {
                    drawListener.getPlayListener().onStart();
                }
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
                updateCardReveal(current, duration);
            }
        });

        // On retry the cards are reset to their first stage, and when this ad plays without the
        // SDK player a new start is reported.
        ad.setDrawVideoListener(new FeedAd.DrawVideoListener() {
            @Override
            public void onRetry() {
                loopCount++;
                hideCardViews();
                resetRevealStages();
                if (adData != null) {
                    showSmallCard(adData);
                }
                if (!canUseSdkPlayer(adData)) {
                    isPaused = false;
                    showCover = false;
                    notifyPlayStart();
                }
            }

            @Override
            public void onClick() {
            }
        });
    }

    /**
     * Finds the EmptyView under the ad view and removes it from its parent, keeping both so that
     * restoreEmptyView can add it back; any exception is swallowed.
     */
    public void detachEmptyView() {
        if (adData == null) {
            return;
        }
        try {
            View emptyView = findEmptyView(adView);
            this.emptyView = emptyView;
            if (emptyView == null) {
                return;
            }

            ViewParent parent = emptyView.getParent();
            if (parent instanceof ViewGroup) {
                emptyViewParent = (ViewGroup) parent;
            }
            if (emptyViewParent != null && this.emptyView != null) {
                emptyViewParent.removeView(this.emptyView);
            }
        } catch (Throwable e) {
        }
    }

    public final void bindDataItem(int position) {
        // An ad already held by this holder is kept across rebinds. Otherwise one is loaded
        // through AdManager with the item's request params. If none comes, the views stay unbound.
        if (adData == null) {
            AdRequest request = AdRequest.obtain()
                                 .setRequestParam(drawItem.getRequestParam());
            AdManager.getInstance().loadAd(adSlot, request, new AdLoader.Callback() {
                @Override
                public void onError(int code, String message) {
                    // 无需处理
                }

                @Override
                public void onLoaded(List<FeedAd> ads) {
                    // A load that finishes after the holder was recycled, and before it is bound
                    // again, is dropped. Only the first ad of the list is used.
                    if (recycled) {
                        return;
                    }

                    if (ads == null || ads.isEmpty()) {
                        return;
                    }

                    adData = ads.get(0);
                    bindAdViews(position);
                }
            });
        } else {
            bindAdViews(position);
        }
    }

    /**
     * The views are bound before playback and click registration, because registerAdCallbacks uses
     * the buttons, icon and texts that the bind methods look up.
     */
    public final void bindAdViews(int position) {
        FeedAd ad = adData;
        bindAvatar(ad);
        bindSmallCardViews(ad);
        bindSmallCard(ad);
        bindBigCard(ad);
        bindOverlay(ad, position);

        playOrShowAd(false, ad, position);
        registerAdCallbacks(ad, position);
    }

    public final void notifyPlayContinue() {
        AdReporter.getInstance().reportContinue(adSlot);
        IDPAdListener l = getAdListener();
        if (l != null) {
            l.onDPAdPlayContinue(buildAdParams());
        }
    }

    public final void notifyPlayComplete() {
        AdReporter.getInstance().reportComplete(adSlot);
        IDPAdListener l = getAdListener();
        if (l != null) {
            l.onDPAdPlayComplete(buildAdParams());
        }
    }

    /**
     * Looks up smallCardButton, btnLayout and sourceLayout, which showSmallCard, updateCardReveal
     * and hideCardViews use, and fills the card's button text, title, description and icon.
     */
    public final void bindSmallCardViews(@NonNull FeedAd adData) {
        smallCardButton = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        btnLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn_layout);
        sourceLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source_layout);
        ImageView iconImageView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        smallCardButton.setText(adData.getButtonText());

        TextView titleTextView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        titleTextView.setText(adData.getTitle());
        TextView descTextView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        descTextView.setText(adData.getDescription());

        ImageLoader.with(iconImageView.getContext())
                .load(adData.getIconUrl())
                .centerCrop()
                .resize(UiUtils.dp2px(30.0F), UiUtils.dp2px(30.0F))
                .into(iconImageView);
    }

    /**
     * The music image is loaded only if the comm layout has one, with a default image as
     * placeholder.
     */
    public final void bindMusicAvatar(FeedAd adData) {
        if (commLayout.getMusicImgView() != null) {
            ImageLoader.with(AppContext.get())
                    .load(adData.getIconUrl())
                    .placeholder(R.drawable.ttdp_music_avatar_default)
                    .centerCrop()
                    .resize(UiUtils.dp2px(30.0F), UiUtils.dp2px(30.0F))
                    .into(commLayout.getMusicImgView());
        }
    }

    /**
     * Returns an empty map until both the slot and the ad exist. Media extra entries are added
     * last, so a key that is also named ad_id or request_id replaces the value set before it.
     */
    public final Map<String, Object> buildAdParams() {
        Map<String, Object> map = new HashMap<>();
        AdSlotInfo slot = adSlot;
        if (slot != null && adData != null) {
            map.put("ad_id", slot.getCodeId());
            map.put("request_id", adData.getRequestId());
            Map<String, Object> mediaMap = adData.getMediaExtraInfo();
            if (mediaMap != null) {
                map.putAll(mediaMap);
            }
        }
        return map;
    }

    /**
     * Built on first use: a 150 ms shrink from 1.5x to 1x around the center, kept at its end
     * state, for the play icon shown on pause.
     */
    public final Animation getScaleAnimation() {
        if (scaleAnimation == null) {
            scaleAnimation = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(150L);
            scaleAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return scaleAnimation;
    }

    /**
     * The view is removed before it is added, so it is never added to the same parent twice; it
     * comes back as the last child.
     */
    public void restoreEmptyView() {
        try {
            ViewGroup group = emptyViewParent;
            if (group != null) {
                View emptyView = this.emptyView;
                if (emptyView != null) {
                    group.removeView(emptyView);
                    emptyViewParent.addView(this.emptyView);
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Shows the end overlay only when the end page is enabled with more than 0 seconds, and
     * reports that showing. For example, with the page enabled, 3 seconds and mode 1, the overlay
     * shows and the countdown starts with 3. When the page is disabled, seconds is 0 and the
     * overlay stays hidden, but modes 1 and 2 still start the countdown.
     */
    public final void startEndCountdown() {
        if (overLayout == null) {
            return;
        }
        boolean endEnabled = SdkSettings.getInstance().isDrawAdEndEnabled();
        int endMode = SdkSettings.getInstance().getDrawAdEndMode();
        int seconds;
        if (endEnabled) {
            seconds = SdkSettings.getInstance().getDrawAdEndCountdown();
        } else {
            seconds = 0;
        }
        overLayout.setVisibility(endEnabled && seconds > 0 ? View.VISIBLE : View.GONE);
        if (endEnabled && seconds > 0) {
            AdReporter.getInstance().reportOverlayShow(adSlot, drawItem);
        }
        // 0：停留在结束页；1：倒计时后重播；2：停留并倒计时
        if (endMode == 0) {
            showCover = true;
        } else if (endMode == 1) {
            showCover = false;
            countdown.start(countdownCallback, endMode, seconds);
        } else if (endMode == 2) {
            showCover = true;
            countdown.start(countdownCallback, endMode, seconds);
        }
    }

    @Override
    public void onLeave(boolean isOffScreen) {
        super.onLeave(isOffScreen);

        // The leave/skip is reported at most once per selection: onSelected, bindData and initView
        // clear leaveReported. It is reported only while the overlay is actually on screen.
        if (leaveReported || overLayout == null || !overLayout.isShown()) {
            return;
        }

        // Leaving by going off screen is reported as a leave; any other leave is a skip, flagged
        // as automatic when the countdown's next started it.
        if (isOffScreen) {
            AdReporter.getInstance().reportOverlayLeave(adSlot, drawItem);
        } else {
            AdReporter.getInstance().reportOverlaySkip(adSlot, drawItem, pendingAutoSkip);
            pendingAutoSkip = false;
        }
        leaveReported = true;
    }

    /**
     * Pauses the countdown, marks playback as not wanted and sets needsRefresh so resumePlay
     * restarts it; the player is paused only if it is playing.
     */
    public void pauseAd() {
        countdown.pause();
        shouldPlay = false;
        needsRefresh = true;
        if (playerView != null && playerView.isPlaying()) {
            playerView.pause();
            playIcon.clearAnimation();
        }
    }
}
