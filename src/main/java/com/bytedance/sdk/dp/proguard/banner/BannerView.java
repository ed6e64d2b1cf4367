/*
 * Holds one inflated banner layout and binds a single item and its style params into it. `setup`
 * stores the item, params and tag, creates a fresh statistics object, and then calls `bindViews`.
 * `bindViews` shows an empty placeholder when there is no item. Otherwise it shows the cover, the
 * title and the like count, and installs click handlers that open the draw-play activity and
 * report the click. Attaching the view to a window notifies the params' listener when an item is
 * present. BannerAd calls `setup` again on the same instance to rebind it.
 */
package com.bytedance.sdk.dp.proguard.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.DPCornerFrameLayout;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdData;
import unnamed.AdReporter;
import unnamed.AdStatistics;
import unnamed.AppContext;
import unnamed.DimenUtils;
import unnamed.Logger;
import unnamed.NumberFormatUtils;
import unnamed.PageConfig;

class BannerView extends FrameLayout {
    @Nullable
    public AdData data;
    public DPWidgetBannerParams params;
    public String source;
    public AdStatistics statistics;

    public BannerView(@NonNull Context context) {
        super(context);
        initView();

    }

    /**
     * The constructor inflates the layout before `setup` runs, so `bindViews` can find the child
     * views. The application context is used rather than an activity.
     */
    public static BannerView create(DPWidgetBannerParams params, AdData data, String source) {
        BannerView bannerView = new BannerView(AppContext.get());
        bannerView.setup(data, params, source);
        return bannerView;
    }

    public final void initView() {
        // Passing `this` as the root attaches the inflated children directly to this frame.
        inflate(AppContext.get(), R.layout.ttdp_banner_view, this);
    }

    /**
     * The click is recorded under the params' scene. The listener receives a map holding only
     * `group_id`, and only when params, a listener and an item all exist.
     */
    public final void reportClick() {
        if (statistics != null) {
            statistics.recordClick(params.mScene);
        }
        if (params != null && params.mListener != null && data != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", data.getId());
            params.mListener.onDPClick(map);
        }
    }

    public void setup(AdData data, DPWidgetBannerParams params, String tag) {
        this.data = data;
        this.params = params;
        this.source = tag;
        // A new statistics object is created on every bind, so clicks after a rebind are counted
        // under the new tag.
        statistics = new AdStatistics(null, tag, "banner", null);
        bindViews();
    }

    public final void bindViews() {
        DPCornerFrameLayout rootLayout = findViewById(R.id.ttdp_banner_layout);
        FrameLayout emptyLayout = findViewById(R.id.ttdp_banner_empty_view);
        RelativeLayout contentLayout = findViewById(R.id.ttdp_banner_content_container);
        try {
            // Each corner radius is converted from dp to px in order. Any failure, such as a null
            // radius array, is printed, leaves the corners unset, and lets binding continue.
            float[] radius = new float[params.mRadius.length];
            for (int i = 0; i < params.mRadius.length; i++) {
                radius[i] = DimenUtils.dp2px(params.mRadius[i]);
            }
            rootLayout.setRadius(radius);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (data == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(GONE);
            emptyLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no item, the activity is opened with a null item, and the click is
                    // reported without one.
                    DPDrawPlayActivity.start(null, PageConfig.get().getCodeId(), PageConfig.get().getTabId(), params.mScene, params.mListener, params.mAdListener);
                    reportClick();
                    AdReporter.reportClick("video_banner", params.mComponentPosition, params.mScene, null, null);
                }
            });
        } else {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(VISIBLE);
            ImageView coverView = findViewById(R.id.ttdp_banner_cover);
            // The cover URL comes from the cover if there is one, otherwise from the first entry
            // of a non-empty image list, otherwise it stays null.
            String coverUrl = data.getCover() == null ? null : data.getCover().getUrl();
            if (coverUrl == null && data.getImageList() != null && !data.getImageList().isEmpty()) {
                coverUrl = data.getImageList().get(0).getUrl();
            }
            ImageLoader.with(AppContext.get())
                    .load(coverUrl)
                    .tag("draw_video")
                    .config(Bitmap.Config.RGB_565)
                    .centerCrop()
                    .disallowAnimate()
                    .into(coverView);

            LinearLayout titleLayout = findViewById(R.id.ttdp_banner_title_layout);
            RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
            // The gradient runs from black at alpha 0xB3 (179 of 255, about 70%) to fully
            // transparent.
            int[] titleBgColor = new int[]{0xB3000000, 0x00000000};
            // A gravity of 2 pins the title strip to the bottom, with the gradient darkest at the
            // bottom. Any other value pins it to the top, darkest at the top.
            if (params.mTitleGravity == 2) {
                titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, titleBgColor);
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                titleLayout.setBackgroundDrawable(drawable);
            } else {
                titleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, titleBgColor);
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                titleLayout.setBackgroundDrawable(drawable);
            }

            TextView titleTxtView = findViewById(R.id.ttdp_banner_title);
            LinearLayout.LayoutParams titleViewParams = (LinearLayout.LayoutParams) titleTxtView.getLayoutParams();
            // Only the left margin is configurable. The other three sides are zero.
            titleViewParams.setMargins(DimenUtils.dp2px(params.mTitleLeftMargin), 0, 0, 0);
            titleTxtView.setLayoutParams(titleViewParams);

            titleTxtView.setText(data.getTitle());
            titleTxtView.setTextSize(params.mTitleTextSize);
            titleTxtView.setTextColor(params.mTitleTextColor);
            if (params.mTitleTypeface != null) {
                titleTxtView.setTypeface(params.mTitleTypeface);
            }

            TextView textUp = findViewById(R.id.ttdp_banner_up_text);
            LinearLayout.LayoutParams upViewParams = (LinearLayout.LayoutParams) textUp.getLayoutParams();
            // The like text gets a fixed 16 dp gap from the title and a right margin taken from
            // params.
            upViewParams.setMargins(DimenUtils.dp2px(16.0F), 0, DimenUtils.dp2px(params.mTitleRightMargin), 0);
            textUp.setLayoutParams(upViewParams);

            // The count is passed through `formatCount` with 2, and the Chinese suffix means
            // "people liked".
            textUp.setText(NumberFormatUtils.formatCount(data.getLikeCount(), 2) + "人点赞");
            textUp.setTextSize(params.mUpTextSize);
            textUp.setTextColor(params.mUpTextColor);
            if (params.mUpTypeface != null) {
                textUp.setTypeface(params.mUpTypeface);
            }
            textUp.setVisibility(params.mShowUp ? VISIBLE : GONE);
            // In content mode, clicking anywhere on the banner opens the activity with this item.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DPDrawPlayActivity.start(data, PageConfig.get().getCodeId(), PageConfig.get().getTabId(), params.mScene, params.mListener, params.mAdListener);
                    AdReporter.reportClick("video_banner", params.mComponentPosition, params.mScene, data, null);
                    reportClick();
                }
            });
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.log("onAttachedToWindow");
        // Fires on every attach, not just the first, and sends the same `group_id` map as a click
        // does.
        if (params != null && params.mListener != null && data != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", data.getId());
            params.mListener.onDPClientShow(map);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.log("onDetachedFromWindow");
    }
}
