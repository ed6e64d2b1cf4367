package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPBannerListener;

import unnamed.AdData;
import unnamed.AppContext;

/**
 * The SDK's full-screen video player, opened on the item it is given (or on none).
 */
public class DPDrawPlayActivity extends Activity {
    // The item and the listeners cannot travel in an Intent: start() leaves them here for onCreate.
    private static AdData pendingItem;
    private static IDPBannerListener pendingListener;
    private static IDPAdListener pendingAdListener;

    public AdData item;
    public String codeId;
    public int tabId;
    public String scene;
    public IDPBannerListener listener;
    public IDPAdListener adListener;

    public static void start(AdData item, String codeId, int tabId, String scene,
                             IDPBannerListener listener, IDPAdListener adListener) {
        Context context = AppContext.get();
        Intent intent = new Intent(context, DPDrawPlayActivity.class)
                .putExtra("code_id", codeId)
                .putExtra("tab_id", tabId)
                .putExtra("scene", scene);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        pendingItem = item;
        pendingListener = listener;
        pendingAdListener = adListener;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = pendingItem;
        listener = pendingListener;
        adListener = pendingAdListener;
        codeId = getIntent().getStringExtra("code_id");
        tabId = getIntent().getIntExtra("tab_id", 0);
        scene = getIntent().getStringExtra("scene");
    }
}
