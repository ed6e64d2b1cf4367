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

import unnamed.AdEventReporter;
import unnamed.AdKey;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.BaseDrawHolder;
import unnamed.BusEvent;
import unnamed.BusListener;
import unnamed.ContextHolder;
import unnamed.DrawSettings;
import unnamed.EventDispatcher;
import unnamed.FeedItem;
import unnamed.LogUtils;
import unnamed.NativeAd;
import unnamed.PlayerListener;
import unnamed.PlayerVisibilityEvent;
import unnamed.UIUtils;

/**
 * Holder for one native ad page in the draw feed. It plays the ad's custom video in its own
 * DPPlayerView when canUseSdkPlayer allows it. Otherwise it adds the ad's own view to
 * mediaContainer.
 */
public class DrawAdHolder extends BaseDrawHolder<FeedItem> {
    public DPDrawAdCommLayout commLayout;

    public Button adButton;
    public Button actionButton;
    public RelativeLayout btnLayout;
    public LinearLayout sourceLayout;
    public ImageView iconView;
    public ImageView playIcon;
    public ImageView coverView;
    public DPCircleImage avatarView;

    public TextView titleView;
    public TextView descView;
    public Button ctaButton;
    public ViewGroup smallCardLayout;

    public DPPlayerView playerView;
    public FrameLayout mediaContainer;
    public ViewGroup bigCardLayout;
    public FrameLayout overLayout;

    public DrawPager.Callback drawCallback;

    public AdKey adSlot;

    public Animation scaleAnimation;
    public Animation fadeInAnimation;

    public NativeAd adData;
    public int dataIndex;
    public DPWidgetDrawParams drawParams;

    public int loopCount;            // 播放循环次数
    public boolean adVideoStarted;
    public boolean endCardShown;     // big card shown
    public boolean stage2Shown;     // tt展示按钮2的阶段
    public boolean stage1Shown;     // tt展示按钮1的阶段

    public FeedItem dataItem;
    public int position;
    public boolean closed;
    public boolean showCover;
    public boolean cardShown;           // video is paused
    public boolean resumed = false;
    public boolean bound = false;
    public boolean playStarted;        // true tt开始播放，false tt暂停播放
    public boolean paused;
    public boolean pendingAutoPlay = false;
    public boolean shownTracked = false;
    public volatile boolean ready;
    public boolean isLoaded;           // big card closed by the user
    public long playPosition;

    public volatile boolean needsRefresh;

    public View emptyView;
    public View adView;
    public ViewGroup emptyViewParent;

    public final OverlayCountdown progressTracker = new OverlayCountdown();
    public final OverlayCountdown.Listener overlayListener = new OverlayCountdown.Listener() {
        @Override
        public void onClickOverlay() {
            if (overLayout != null) {
                overLayout.performClick();
            }
        }

        @Override
        public void onSkip() {
            if (drawCallback != null) {
                // pendingAutoPlay is set before scrolling so that onLeave reports the skip as
                // coming from the countdown.
                pendingAutoPlay = true;
                drawCallback.scrollToNext(true);
            }
        }
    };

    public PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onPrepared() {
            ready = true;
        }

        @Override
        public void onBufferingUpdate(int i, int i1) {

        }

        @Override
        public void onCompletion() {
            cardShown = false;
            updateOverlayState();
            // The cards are hidden at completion only when the overlay feature is on, leaving room
            // for the overlay.
            if (DrawSettings.getInstance().isOverlayEnabled()) {
                hideCardViews();
            }

            if (adData != null) {
                playPosition = adData.getVideoDuration();

                if (adData.getCustomVideo() != null) {
                    adData.getCustomVideo().reportVideoFinish();
                    notifyPlayComplete();
                }
            }

            if (drawCallback != null && drawCallback.getVideoStateListener() != null) {
                drawCallback.getVideoStateListener().onCompleted();
            }
        }

        @Override
        public void onError(int i, String s1, Throwable e) {
            // On error the cover image is shown instead, loaded at half the screen size.
            if (adData != null && !TextUtils.isEmpty(adData.getVideoCoverUrl())) {
                coverView.setVisibility(View.VISIBLE);
                ImageLoader.with(ContextHolder.getContext())
                      .load(adData.getVideoCoverUrl())
                      .centerCrop()
                      .resize(UIUtils.px2dp(UIUtils.getScreenWidth(ContextHolder.getContext()) / 2f),
                              UIUtils.px2dp(UIUtils.getScreenHeight(ContextHolder.getContext()) / 2f))
                      .into(coverView);
            }

            // An error before render start is reported as a start error. After it, the error is
            // reported with the furthest play position.
            if (adData != null && adData.getCustomVideo() != null) {
                if (playStarted) {
                    adData.getCustomVideo().reportVideoError(playPosition, i, i);
                } else {
                    adData.getCustomVideo().reportVideoStartError(i, i);
                }
            }

            if (drawCallback != null && drawCallback.getVideoStateListener() != null) {
                drawCallback.getVideoStateListener().onError();
            }
        }

        @Override
        public void onInfo(int i, int i1) {
            // A pause is reported only while the cover is not shown. A continue needs a prior
            // pause (cardShown) and no pauseAd since.
            if (i == -42 && !showCover) {
                if (adData != null && adData.getCustomVideo() != null) {
                    adData.getCustomVideo().reportVideoPause(playPosition);
                    notifyPlayPause();
                }

                cardShown = true;
                if (drawCallback != null && drawCallback.getVideoStateListener() != null) {
                    drawCallback.getVideoStateListener().onPaused();
                }
            } else if (i == -41 && cardShown && !paused) {
                if (adData != null && adData.getCustomVideo() != null) {
                    adData.getCustomVideo().reportVideoContinue(playPosition);
                    notifyPlayContinue();
                    cardShown = false;
                }

                if (drawCallback != null && drawCallback.getVideoStateListener() != null) {
                    drawCallback.getVideoStateListener().onContinued();
                }
            }
        }

        @Override
        public void onRenderStart() {
            if (drawCallback != null) {
                drawCallback.onPlayStart();
            }

            // closed is set true only by startPlayer and cleared by pauseAd, resetState and
            // onBind. A render start that arrives when this holder has not asked to play (for
            // example, after the page was unselected or paused) stops the player here. It also
            // skips the start reporting and the state updates below.
            if (!closed) {
                playerView.stop();
                return;
            }

            if (adData != null && adData.getCustomVideo() != null) {
                adData.getCustomVideo().reportVideoStart();
                notifyPlayStart();

                if (drawCallback != null) {
                    drawCallback.onItemPlay(dataItem);
                }
            }

            cardShown = false;
            paused = false;
            showCover = false;
            ready = true;
            playStarted = true;

            if (drawCallback != null && drawCallback.getVideoStateListener() != null) {
                drawCallback.getVideoStateListener().onStarted();
            }
        }

        @Override
        public void onProgress(long l) {
            if (adData != null) {
                updateCountdownAnimation(l, adData.getVideoDuration());
            }

            // playPosition only moves forward, so a backward progress value never lowers the
            // position sent with pause, continue, error and break reports. onCompletion sets it to
            // the full duration.
            if (playPosition < l) {
                playPosition = l;
            }
        }
    };

    public BusListener eventListener = new BusListener() {
        @Override
        public void onBusEvent(BusEvent hf) {
            try {
                if (hf instanceof PlayerVisibilityEvent) {
                    PlayerVisibilityEvent movieCardState = (PlayerVisibilityEvent) hf;
                    if (position == movieCardState.getPosition()) {
                        // Only the event for this page position applies. INVISIBLE keeps the
                        // container's layout space. Any Throwable from the event is swallowed.
                        mediaContainer.setVisibility(movieCardState.isHidden() ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    };

    public DrawAdHolder(int dataIndex, AdKey adSlot, DrawPager.Callback callback, DPWidgetDrawParams params) {
        this.dataIndex = dataIndex;
        this.adSlot = adSlot;
        this.drawCallback = callback;
        this.drawParams = params;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        resumePlayback();
    }

    @Override
    public void setAdActivityCallback(Activity activity, NativeAd.ActivityCallback listener) {
        if (adData != null) {
            adData.setActivityCallback(activity, listener);
        }
    }

    public void resumePlayback() {
        if (needsRefresh && playerView != null) {
            needsRefresh = false;
            // needsRefresh is set by resetState during onPause, so only the first resume after a
            // pause restarts the player. The restart is skipped while the overlay countdown runs
            // or the cover is shown, but the countdown itself is resumed for the SDK player either
            // way.
            if (!progressTracker.isRunning() && canUseSdkPlayer(adData) && !showCover) {
                startPlayer();
            }
        }

        if (canUseSdkPlayer(adData)) {
            progressTracker.resume();
        }
    }

    @Override
    public void onBind(boolean bindView, FeedItem item, int pos, @NonNull View view) {
        // Clears the player when the view is rebound, before the per-item state is reset.
        if (bindView) {
            playerView.clear();
        }

        this.dataItem = item;
        this.position = pos;
        this.bound = false;
        this.loopCount = 0;
        this.playPosition = 0;
        this.closed = false;
        this.ready = false;
        this.isLoaded = false;
        this.pendingAutoPlay = false;
        this.shownTracked = false;

        resetFlags();
        updateMargins();
        commLayout.setClickDrawListener(drawCallback);
        loadAdData(pos);
    }

    @Override
    public void onPause() {
        super.onPause();

        resumed = false;
        resetState();
    }

    @Override
    public void onUnselected() {
        super.onUnselected();

        resumed = false;
        // Without the SDK player, the EmptyView is taken out of the ad view while unselected, and
        // onSelected puts it back.
        if (!canUseSdkPlayer(adData)) {
            detachEmptyView();
        } else {
            pauseAd();
        }
    }

    @Override
    public void onSelected() {
        super.onSelected();

        resumed = true;
        shownTracked = false;

        if (canUseSdkPlayer(adData)) {
            startPlayer();
        } else {
            // Without the SDK player, a page left on the cover after completion rebuilds its cards
            // and re-adds the ad view when selected again.
            if (showCover) {
                resetCommLayout();

                if (adData != null) {
                    showCardLayout(adData);
                }

                showNativeAd(adData, position);
                showCover = false;
            }
            restoreEmptyView();
        }
    }

    @Override
    public void onRecycled() {
        bound = true;
        cardShown = false;
        loopCount = 0;

        if (mediaContainer != null) {
            mediaContainer.removeAllViews();
        }

        progressTracker.release();

        // This matches the register call in showNativeAd.
        EventDispatcher.getInstance().unregister(eventListener);
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
        if (overLayout != null) {
            overLayout.setVisibility(View.GONE);
        }
        hideCardViews();

        // The break is reported only for the SDK player after it was ready and not on the cover.
        // This must run before adData is destroyed and nulled below.
        if (ready && !showCover && canUseSdkPlayer(adData)) {
            if (adData != null && adData.getCustomVideo() != null) {
                adData.getCustomVideo().reportVideoBreak(playPosition);
            }
        }
        // The listener is detached before release so the released player no longer calls back into
        // this holder.
        if (playerView != null) {
            playerView.setVideoListener(null);
            playerView.release();
        }

        if (adData != null) {
            adData.destroy();
            adData = null;
        }

        if (commLayout != null) {
            commLayout.stopMusicAnim();
        }
    }

    @Override
    public Object getLayout() {
        return R.layout.ttdp_item_draw_video_ad_native;
    }

    @Override
    public void onViewCreated(FeedItem d, int pos, @NonNull View root) {
        this.dataItem = d;
        this.position = pos;
        this.bound = false;
        this.loopCount = 0;
        this.playPosition = 0;
        this.closed = false;
        this.ready = false;
        this.pendingAutoPlay = false;
        this.shownTracked = false;

        playIcon = root.findViewById(R.id.ttdp_draw_item_video_ad_play);
        coverView = root.findViewById(R.id.ttdp_draw_item_video_ad_cover);
        playerView = root.findViewById(R.id.ttdp_draw_item_ad_player);
        mediaContainer = root.findViewById(R.id.ttdp_draw_item_ad_frame);
        commLayout = root.findViewById(R.id.ttdp_draw_item_ad_comm_layout);

        smallCardLayout = root.findViewById(R.id.ttdp_draw_item_video_ad_small_card_layout);
        bigCardLayout = root.findViewById(R.id.ttdp_draw_item_video_ad_big_card_layout);
        overLayout = root.findViewById(R.id.ttdp_draw_item_video_ad_over_layout);
    }

    public final void loadAdData(int groupPos) {
        // An ad kept from an earlier bind is reused. adData is cleared only by onRecycled.
        if (adData == null) {
            AdRequest request = AdRequest.obtain()
                                 .setRequestParam(dataItem.getRequestParam());
            AdManager.getInstance().loadAd(adSlot, request, new AdLoader.Callback() {
                @Override
                public void onError(int code, String message) {
                    // 无需处理
                }

                @Override
                public void onLoaded(List<NativeAd> ads) {
                    // bound is set true by onRecycled and cleared by onBind and onViewCreated. A
                    // load that finishes after the holder was recycled is dropped, so a released
                    // holder is never rebound. Only the first ad of the list is used.
                    if (bound) {
                        return;
                    }

                    if (ads == null || ads.isEmpty()) {
                        return;
                    }

                    adData = ads.get(0);
                    bindAdViews(groupPos);
                }
            });
        } else {
            bindAdViews(groupPos);
        }
    }

    /**
     * Order matters. bindSmallCard sets actionButton, btnLayout and sourceLayout, which
     * showCardLayout and the close listener use. bindOverlay sets the creative views that
     * bindClickables registers, so bindClickables must run last.
     */
    public final void bindAdViews(int pos) {
        bindAvatar(adData);
        bindSmallCard(adData);
        bindSourceInfo(adData);
        bindBigCard(adData);
        bindOverlay(adData, pos);
        playOrShowAd(false, adData, pos);
        bindClickables(adData, pos);
    }

    public final void showCardLayout(NativeAd ad) {
        commLayout.setVisibility(View.VISIBLE);
        commLayout.setMarqueeVisible(true);
        // Videos under 12000 ms never reach the timed stages in updateCountdownAnimation, so they
        // get the button row and blue background at once. Longer videos start with only the source
        // row, and the button appears at 5 s.
        if (ad.getVideoDuration() < 12 * 1000L) {
            btnLayout.setVisibility(View.VISIBLE);
            sourceLayout.setVisibility(View.VISIBLE);
            actionButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
        } else {
            sourceLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void bindAvatar(@NonNull NativeAd ad) {
        avatarView = commLayout.getAvatarView();
        if (avatarView != null) {
            ImageLoader.with(ContextHolder.getContext())
                  .load(ad.getIconUrl())
                  .placeholder(R.drawable.ttdp_head)
                  .centerCrop()
                  .resize(UIUtils.dp2px(30f), UIUtils.dp2px(30f))
                  .into(avatarView);
        }
        loadMusicAvatar(ad);
    }

    public final void bindClickables(NativeAd ad, int pos) {
        if (ad == null) {
            return;
        }
        showCardLayout(ad);
        List<View> cardViews = new ArrayList<>();
        cardViews.add(smallCardLayout);
        cardViews.add(bigCardLayout);

        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(actionButton);
        creativeViews.add(ctaButton);
        creativeViews.add(adButton);
        creativeViews.add(iconView);
        creativeViews.add(titleView);
        creativeViews.add(descView);
        // The avatar takes creative clicks only when the setting allows it.
        if (avatarView != null && DrawSettings.getInstance().isAvatarClickable()) {
            creativeViews.add(avatarView);
        }

        ad.registerViewForInteraction(mediaContainer, cardViews, creativeViews, new NativeAd.InteractionListener() {
            @Override
            public void onAdClicked(View view, NativeAd ad) {
                AdEventReporter.getInstance()
                        .reportClick(adSlot);
                // A card click is counted in addition to the ad click only while the small card is
                // visible.
                if (smallCardLayout != null && smallCardLayout.isShown()) {
                    AdEventReporter.getInstance()
                            .reportCardClick(adSlot, dataItem);
                }

                IDPAdListener listener = getAdListener();
                if (listener != null) {
                    listener.onDPAdClicked(buildAdParams());
                }
            }

            @Override
            public void onCreativeClicked(View view, NativeAd ad) {
                AdEventReporter.getInstance()
                        .reportClick(adSlot);
                if (smallCardLayout != null && smallCardLayout.isShown()) {
                    AdEventReporter.getInstance()
                            .reportCardClick(adSlot, dataItem);
                }

                IDPAdListener listener = getAdListener();
                if (listener != null) {
                    listener.onDPAdClicked(buildAdParams());
                }
            }

            @Override
            public void onAdShow(NativeAd ad) {
                AdEventReporter.getInstance()
                        .reportShow(adSlot);
                IDPAdListener listener = getAdListener();
                if (listener != null) {
                    listener.onDPAdShow(buildAdParams());
                }
            }
        });
    }

    public final void bindSourceInfo(@NonNull NativeAd ad) {
        TextView sourceView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source);
        sourceView.setText("@" + ad.getTitle());

        TextView titleView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc_tv);
        ImageView logoView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_logo);

        titleView.setText(ad.getDescription());
        logoView.setImageBitmap(ad.getLogo());
    }

    public final void bindSmallCard(@NonNull NativeAd ad) {
        actionButton = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        btnLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn_layout);
        sourceLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source_layout);
        ImageView iconView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);

        actionButton.setText(ad.getButtonText());
        TextView titleView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        titleView.setText(ad.getTitle());
        TextView descView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        descView.setText(ad.getDescription());

        ImageLoader.with(iconView.getContext())
              .load(ad.getIconUrl())
              .centerCrop()
              .resize(UIUtils.dp2px(30f), UIUtils.dp2px(30f))
              .into(iconView);
    }

    public final void bindBigCard(@NonNull NativeAd ad) {
        ctaButton = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        TextView titleView = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        TextView descView = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        ImageView iconView = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        ImageView closableIv = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_close);

        titleView.setText(ad.getTitle());
        descView.setText(ad.getDescription());
        ImageLoader.with(iconView.getContext())
              .load(ad.getIconUrl())
              .centerCrop()
              .resize(UIUtils.dp2px(30f), UIUtils.dp2px(30f))
              .into(iconView);
        UIUtils.expandTouchArea(closableIv, UIUtils.dp2px(10f));
        closableIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking the big card closed keeps the 12 s stage from reopening it. An overlay
                // tap clears the flag again.
                isLoaded = true;

                btnLayout.setVisibility(View.VISIBLE);
                sourceLayout.setVisibility(View.VISIBLE);
                bigCardLayout.setVisibility(View.GONE);
                commLayout.setMarqueeVisible(true);
            }
        });

        ctaButton.setText(ad.getButtonText());
    }

    public final void bindOverlay(@NonNull NativeAd card, int groupPos) {
        ((TextView) overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title)).setText(card.getTitle());
        ((TextView) overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc)).setText(card.getDescription());
        adButton = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        iconView = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        titleView = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        descView = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);

        ImageLoader.with(iconView.getContext())
              .load(card.getIconUrl())
              .centerCrop()
              .resize(UIUtils.dp2px(30f), UIUtils.dp2px(30f))
              .into(iconView);
        overLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdEventReporter.getInstance()
                        .reportOverlayClick(adSlot, dataItem);
                // The replay clears the stage flags so the button and big card timeline runs again
                // from the start.
                isLoaded = false;
                overLayout.setVisibility(View.GONE);
                hideCardViews();
                // 重置状态
                resetFlags();
                showCardLayout(card);
                playOrShowAd(true, card, groupPos);
            }
        });
        adButton.setText(card.getButtonText());
    }

    public final void playOrShowAd(boolean autoPlay, NativeAd ad, int pos) {
        if (ad == null) {
            return;
        }

        if (canUseSdkPlayer(ad)) {
            playerView.setVisibility(View.VISIBLE);
            // The replay from an overlay tap resets the player before setupPlayer sets the URL
            // again.
            if (autoPlay) {
                playerView.reset();
                playerView.setLooping(false);
            }
            setupPlayer(ad);

            // Playback starts only if this page is the current one and the holder is resumed.
            // Otherwise onSelected or onResume starts it later.
            if (drawCallback.getCurrentPosition() == pos && resumed) {
                startPlayer();
            }
        } else {
            showNativeAd(ad, pos);
        }
    }

    public void startPlayer() {
        closed = true;
        showCover = false;

        // 设置tt开始播放
        playIcon.clearAnimation();
        playIcon.setVisibility(View.GONE);

        overLayout.setVisibility(View.GONE);
        resetCommLayout();
        if (adData != null) {
            showCardLayout(adData);
        }

        playerView.setLooping(false);
        playerView.start();
    }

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

    public final void resetCommLayout() {
        commLayout.startMusicAnim();
        if (adData != null) {
            loadMusicAvatar(adData);
        }
    }

    public final void showNativeAd(NativeAd ad, int pos) {
        if (ad == null) {
            return;
        }

        EventDispatcher.getInstance().register(eventListener);
        registerAdCallbacks(ad, pos);

        adView = ad.getAdView();
        if (adView != null) {
            mediaContainer.removeAllViews();
            mediaContainer.addView(adView);
        }
    }

    public final void loadMusicAvatar(NativeAd ad) {
        // Загрузить изображение в layout головы диска
        if (commLayout.getMusicImgView() != null) {
            ImageLoader.with(ContextHolder.getContext())
                  .load(ad.getIconUrl())
                  .placeholder(R.drawable.ttdp_music_avatar_default)
                  .centerCrop()
                  .resize(UIUtils.dp2px(30.0f), UIUtils.dp2px(30.0f))
                  .into(commLayout.getMusicImgView());
        }
    }

    public final void setupPlayer(NativeAd ad) {
        if (ad == null) {
            return;
        }

        mediaContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the player has reported prepared or render start.
                if (!ready) {
                    return;
                }

                // When the cover is shown and the player is idle, a tap acts as an overlay tap,
                // which replays the ad. If overLayout is null, the tap falls through to the icon
                // update without toggling.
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
                    resetCommLayout();
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                    playIcon.startAnimation(getScaleAnimation());
                    commLayout.stopMusicAnim();
                    loadMusicAvatar(ad);
                }
            }
        });
        playerView.setVideoListener(playerListener);
        playerView.setLooping(false);
        playerView.setUrl(ad.getCustomVideo()
                             .getVideoUrl(), "");
    }

    public void restoreEmptyView() {
        try {
            if (emptyViewParent != null && emptyView != null) {
                // The view is removed first because adding a view that still has a parent throws.
                // Re-adding places it last among the parent's children.
                emptyViewParent.removeView(emptyView);
                emptyViewParent.addView(emptyView);
            }
        } catch (Throwable ignored) {
        }
    }

    public void detachEmptyView() {
        if (adData == null) {
            return;
        }

        try {
            // Removes the first descendant whose class simple name is "EmptyView" from its parent.
            // restoreEmptyView puts it back. Any Throwable is swallowed.
            emptyView = findEmptyView(adView);
            if (emptyView == null) {
                return;
            }

            ViewParent parent = emptyView.getParent();
            if (parent instanceof ViewGroup) {
                emptyViewParent = (ViewGroup) parent;
            }

            if (emptyViewParent != null && emptyView != null) {
                emptyViewParent.removeView(emptyView);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Depth-first, pre-order search. Returns null for a non-ViewGroup or when nothing matches.
     */
    public final View findEmptyView(View v) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                if ("EmptyView".equals(child.getClass()
                                             .getSimpleName())) {
                    return child;
                }
                View found = findEmptyView(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public final void updateMargins() {
        // The offset from DrawLayoutHelper is in dp and goes to commLayout unconverted. It is then
        // turned into px and clamped to 0..half the screen height. Example: on a 2000 px tall
        // screen it is capped at 1000 px. The small card then sits 36 dp above it and the big card
        // 12 dp above it.
        int bottom = DrawLayoutHelper.calculateBottomOffset(dataIndex, drawParams.mBottomOffset);
        commLayout.setBottomOffset(bottom);

        bottom = UIUtils.dp2px(bottom);
        if (bottom < 0) {
            bottom = 0;
        }
        int max = UIUtils.getScreenHeight(ContextHolder.getContext()) / 2;
        bottom = Math.min(bottom, max);

        ViewGroup.MarginLayoutParams smallCardLayoutParams = (ViewGroup.MarginLayoutParams) smallCardLayout.getLayoutParams();
        smallCardLayoutParams.bottomMargin = bottom + UIUtils.dp2px(36f);
        smallCardLayout.setLayoutParams(smallCardLayoutParams);

        ViewGroup.MarginLayoutParams cardTransParentLayoutParams = (ViewGroup.MarginLayoutParams) bigCardLayout.getLayoutParams();
        cardTransParentLayoutParams.bottomMargin = bottom + UIUtils.dp2px(12f);
        bigCardLayout.setLayoutParams(cardTransParentLayoutParams);
    }

    /**
     * The own player needs an ad with a custom video, a non-empty video URL and the custom player
     * setting enabled.
     */
    public final boolean canUseSdkPlayer(NativeAd ad) {
        if (ad == null) {
            LogUtils.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, ad is null");
            return false;
        }
        if (ad.getCustomVideo() == null) {
            LogUtils.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, custom video is null");
            return false;
        }
        if (TextUtils.isEmpty(ad.getCustomVideo()
                                     .getVideoUrl())) {
            LogUtils.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, custom video url is null");
            return false;
        }
        if (!DrawSettings.getInstance()
                     .isCustomPlayerEnabled()) {
            LogUtils.d("DrawHolderAdNativeMix", "mix ad not support tt sdk player, setting is ad sdk player");
            return false;
        }
        LogUtils.d("DrawHolderAdNativeMix", "mix ad support tt sdk player");
        return true;
    }

    public final IDPAdListener getAdListener() {
        // May return null. Every caller checks for it.
        if (AdManager.getInstance().adListeners != null && adSlot != null) {
            return AdManager.getInstance().adListeners.get(adSlot.getListenerKey());
        }
        return null;
    }

    public final Map<String, Object> buildAdParams() {
        Map<String, Object> params = new HashMap<>();
        // The map is empty when the slot or the ad is missing. The media extra is put last, so its
        // keys override "ad_id" and "request_id".
        if (adSlot != null && adData != null) {
            params.put("ad_id", adSlot.getAdId());
            params.put("request_id", adData.getRequestId());
            Map<String, Object> extra = adData.getMediaExtra();
            if (extra != null) {
                params.putAll(extra);
            }
        }
        return params;
    }

    public final void registerAdCallbacks(NativeAd ad, int pos) {
        if (ad == null) {
            return;
        }

        ad.setVideoListener(new NativeAd.VideoListener() {
            @Override
            public void onProgressUpdate(long pos, long duration) {
                updateCountdownAnimation(pos, duration);
            }

            @Override
            public void onVideoLoad(NativeAd ad) {

            }

            @Override
            public void onVideoComplete(NativeAd ad) {
                showCover = true;
                loopCount++;
                // Every completion marks the cover as shown. On the second counted loop the cards
                // and comm layout are hidden and the count restarts. onClickRetry also increments
                // the count.
                if (loopCount >= 2) {
                    loopCount = 0;
                    hideCardViews();
                    commLayout.setVisibility(View.GONE);
                }
                // Start and complete are reported only while this page is the current one.
                if (drawCallback != null && drawCallback.getCurrentPosition() == pos) {
                    notifyPlayComplete();
                }

                if (drawCallback != null && drawCallback.getVideoStateListener() != null) {
                    drawCallback.getVideoStateListener().onCompleted();
                }
            }

            @Override
            public void onVideoPause(NativeAd ctx) {
                cardShown = true;
                if (commLayout != null) {
                    commLayout.stopMusicAnim();
                    loadMusicAvatar(ctx);
                }

                // A pause that follows completion (cover shown) is not reported, and cardShown is
                // cleared. The next onVideoContinue then reports a play start instead of a
                // continue.
                if (!showCover) {
                    notifyPlayPause();
                } else {
                    cardShown = false;
                }

                if (drawCallback != null && drawCallback.getVideoStateListener() != null) {
                    drawCallback.getVideoStateListener().onPaused();
                }
            }

            @Override
            public void onVideoStart(NativeAd ad) {
                adVideoStarted = true;

                resetCommLayout();

                if (drawCallback != null && drawCallback.getCurrentPosition() == pos) {
                    notifyPlayStart();
                }

                if (drawCallback != null) {
                    drawCallback.onItemPlay(dataItem);
                }

                if (drawCallback != null && drawCallback.getVideoStateListener() != null) {
                    drawCallback.getVideoStateListener().onStarted();
                }
            }

            @Override
            public void onVideoContinue(NativeAd ad) {
                resetCommLayout();
                if (adData != null) {
                    showCardLayout(adData);
                }
                if (drawCallback != null && drawCallback.getCurrentPosition() == pos) {
                    // After a reported pause this counts as a continue. Otherwise (first play, or
                    // replay after completion) it counts as a start.
                    if (cardShown) {
                        notifyPlayContinue();
                        cardShown = false;
                    } else {
                        notifyPlayStart();
                    }
                }

                if (drawCallback != null && drawCallback.getVideoStateListener() != null) {
                    drawCallback.getVideoStateListener().onContinued();
                }
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                if (drawCallback != null && drawCallback.getVideoStateListener() != null) {
                    drawCallback.getVideoStateListener().onError();
                }
            }
        });

        ad.setDrawVideoListener(new NativeAd.DrawVideoListener() {
            @Override
            public void onClickRetry() {
                loopCount++;
                hideCardViews();
                resetFlags();
                if (adData != null) {
                    showCardLayout(adData);
                }

                // For video played by the ad SDK there is no own render start, so the retry clears
                // pause and cover state and reports the start here.
                if (!canUseSdkPlayer(adData)) {
                    cardShown = false;
                    showCover = false;
                    notifyPlayStart();
                }
            }

            @Override
            public void onClick() {

            }
        });
    }

    public final Animation getScaleAnimation() {
        if (scaleAnimation == null) {
            // Scales from 1.5x to 1x around the centre over 150 ms and keeps the end state.
            scaleAnimation = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(150);
            scaleAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return scaleAnimation;
    }

    public final Animation getFadeInAnimation() {
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0f, 1f);
            fadeInAnimation.setDuration(500);
            fadeInAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return fadeInAnimation;
    }

    public void pauseAd() {
        // Clearing closed makes a late render start stop the player.
        closed = false;
        // paused stays true until the next render start, so a continue signal arriving in onInfo
        // after unselecting is not reported.
        paused = true;
        playStarted = false;

        playerView.stop();
        progressTracker.stop();

        playIcon.clearAnimation();
        actionButton.clearAnimation();
        btnLayout.clearAnimation();
        bigCardLayout.clearAnimation();
        overLayout.setVisibility(View.GONE);

        if (canUseSdkPlayer(adData)) {
            resetFlags();
            hideCardViews();

            // A pause is reported only when the video is not already marked paused (cardShown) and
            // not on the cover. Setting cardShown below keeps a second pauseAd from reporting
            // again. The following continue in onInfo then counts as a resume.
            if (adData != null && adData.getCustomVideo() != null && !cardShown && !showCover) {
                adData.getCustomVideo().reportVideoPause(playPosition);
                notifyPlayPause();
            }
        }

        if (!showCover) {
            cardShown = true;
        }
    }

    public void resetState() {
        progressTracker.pause();
        closed = false;
        // needsRefresh tells the next onResume to restart playback through resumePlayback.
        needsRefresh = true;

        if (playerView != null && playerView.isPlaying()) {
            playerView.pause();
            playIcon.clearAnimation();
        }
    }

    /**
     * Timeline for videos of at least 12000 ms, with pos in ms. From 5000 to 6999 the button row
     * fades in. From 7000 to 11999 the button turns blue. From 12000 on the big card replaces the
     * row, unless the user closed it (isLoaded). Each stage fires once until resetFlags. Example:
     * a 30000 ms video at pos 8000 runs only stage 2. If pos jumps from 4000 straight to 13000,
     * stages 1 and 2 never run.
     */
    public final void updateCountdownAnimation(long pos, long duration) {
        if (duration < 12 * 1000L) {
            return;
        }

        if (pos >= 5 * 1000 && pos < 7 * 1000) {
            if (stage1Shown) {
                return;
            }
            stage1Shown = true;

            actionButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg);
            btnLayout.startAnimation(getFadeInAnimation());
            btnLayout.setVisibility(View.VISIBLE);
        } else if (pos >= 7 * 1000 && pos < 12 * 1000) {
            if (stage2Shown) {
                return;
            }
            stage2Shown = true;

            actionButton.startAnimation(getFadeInAnimation());
            actionButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
        } else if (pos >= 12 * 1000 && !isLoaded) {
            if (endCardShown) {
                return;
            }

            endCardShown = true;

            bigCardLayout.startAnimation(getFadeInAnimation());
            bigCardLayout.setVisibility(View.VISIBLE);
            btnLayout.setVisibility(View.GONE);
            sourceLayout.setVisibility(View.GONE);
            commLayout.setMarqueeVisible(false);
        }
    }

    public final void updateOverlayState() {
        if (overLayout == null) {
            return;
        }

        int mode = DrawSettings.getInstance()
                            .getOverlayMode();
        boolean feedModeOpen = DrawSettings.getInstance()
                                       .isOverlayEnabled();
        int triggerSeconds = feedModeOpen ? DrawSettings.getInstance()
                                                    .getOverlayDuration() : 0;
        boolean canTrigger = feedModeOpen && triggerSeconds > 0;

        overLayout.setVisibility(canTrigger ? View.VISIBLE :
                View.GONE);
        if (canTrigger) {
            AdEventReporter.getInstance()
                    .reportOverlayShow(adSlot, dataItem);
        }

        // Mode 0 only marks the cover as shown, with no countdown. Mode 1 runs the countdown but
        // keeps the cover off. Mode 2 does both. Any other mode leaves showCover unchanged.
        // triggerSeconds is forced to 0 when the overlay is disabled, so the overlay is visible
        // only when enabled with a positive duration.
        if (mode == 0) {
            showCover = true;
        } else if (mode == 1) {
            showCover = false;
            progressTracker.start(overlayListener, mode, triggerSeconds);
        } else if (mode == 2) {
            showCover = true;
            progressTracker.start(overlayListener, mode, triggerSeconds);
        }
    }

    @Override
    public void onLeave(boolean isOffScreen) {
        super.onLeave(isOffScreen);

        // The leave/skip is reported at most once per selection: onSelected and onBind clear
        // shownTracked. It is reported only while the overlay is actually on screen.
        if (shownTracked || overLayout == null || !overLayout.isShown()) {
            return;
        }

        if (isOffScreen) {
            AdEventReporter.getInstance()
                    .reportOverlayLeave(adSlot, dataItem);
        } else {
            AdEventReporter.getInstance()
                    .reportOverlaySkip(adSlot, dataItem, pendingAutoPlay);
            pendingAutoPlay = false;
        }
        shownTracked = true;
    }

    public final void resetFlags() {
        endCardShown = false;
        stage2Shown = false;
        stage1Shown = false;
    }

    public final void notifyPlayStart() {
        AdEventReporter.getInstance()
                .reportPlayStart(adSlot);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            listener.onDPAdPlayStart(buildAdParams());
        }
    }

    public final void notifyPlayComplete() {
        AdEventReporter.getInstance()
                .reportPlayComplete(adSlot);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            listener.onDPAdPlayComplete(buildAdParams());
        }
    }

    public final void notifyPlayPause() {
        AdEventReporter.getInstance()
                .reportPlayPause(adSlot);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            listener.onDPAdPlayPause(buildAdParams());
        }
    }

    public final void notifyPlayContinue() {
        AdEventReporter.getInstance()
                .reportPlayContinue(adSlot);
        IDPAdListener listener = getAdListener();
        if (listener != null) {
            listener.onDPAdPlayContinue(buildAdParams());
        }
    }
}
