/*
 * start() builds the launch Intent from the application context with the code id and scene as
 * extras. onCreate picks up everything start() left and registers the ad listener with AdManager
 * under the slot's key. It then shows a one- or two-page DrawAdapter feed in a RecyclerView. The
 * lifecycle callbacks forward to the adapter, and onDestroy removes the listener again, so the
 * registration lasts as long as the activity.
 */
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPBannerListener;
import com.bytedance.sdk.dp.proguard.drawad.DrawAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AdData;
import unnamed.AdManager;
import unnamed.AdSlotInfo;
import unnamed.AppContext;
import unnamed.FeedItem;

/**
 * The SDK's full-screen video player, opened on the item it is given (or on none): a vertical draw feed
 * of that item and then an ad page for the code id's slot, whose ad events go to the given ad listener.
 */
public class DPDrawPlayActivity extends Activity {
    // The item and the ad listener cannot travel in an Intent: start() leaves them here for onCreate.
    private static AdData pendingItem;
    private static IDPAdListener pendingAdListener;

    public AdData item;
    public String codeId;
    public String scene;
    public IDPAdListener adListener;
    public AdSlotInfo adSlot;
    public DrawAdapter adapter;

    public static void start(AdData item, String codeId, int tabId, String scene,
                             IDPBannerListener listener, IDPAdListener adListener) {
        Context context = AppContext.get();
        Intent intent = new Intent(context, DPDrawPlayActivity.class)
                .putExtra("code_id", codeId)
                .putExtra("scene", scene);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, because there is no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // These are set before startActivity so that onCreate, which runs later on the main
        // thread, finds them. A second start() before that onCreate overwrites the first call's
        // item and listener.
        pendingItem = item;
        pendingAdListener = adListener;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = pendingItem;
        adListener = pendingAdListener;
        codeId = getIntent().getStringExtra("code_id");
        scene = getIntent().getStringExtra("scene");

        // The activity's own hashCode goes into the slot together with the code id, so each open
        // player gets its own AdSlotInfo.
        adSlot = new AdSlotInfo(codeId, hashCode());
        if (adListener != null) {
            AdManager.getInstance().adListeners.put(adSlot.getListenerKey(), adListener);
        }
        List<Object> feed = new ArrayList<>();
        if (item != null) {
            feed.add(item);
        }
        // The ad page is always appended, so the feed has two pages with an item and one page
        // without. The page carries the scene in its request parameters.
        FeedItem adPage = new FeedItem();
        adPage.requestParam = new HashMap<>();
        adPage.requestParam.put("scene", scene);
        feed.add(adPage);
        // A fresh DPWidgetDrawParams leaves mBottomOffset at 0, so the pages keep no space at the
        // bottom.
        adapter = new DrawAdapter(feed, adSlot, new DPWidgetDrawParams());
        RecyclerView feedView = new RecyclerView(this);
        // LinearLayoutManager is vertical by default. setAdapter lets DrawAdapter attach its own
        // PagerSnapHelper and scroll listener.
        feedView.setLayoutManager(new LinearLayoutManager(this));
        feedView.setAdapter(adapter);
        setContentView(feedView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.onResume();
    }

    @Override
    protected void onPause() {
        // The adapter is paused first, so the selected page is told it leaves, and the screen
        // stops being kept on, before the activity itself pauses.
        adapter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adapter.onDestroy();
        // This removes the listener put in onCreate, so AdManager no longer holds it once the
        // activity is gone.
        AdManager.getInstance().adListeners.remove(adSlot.getListenerKey());
        super.onDestroy();
    }
}
