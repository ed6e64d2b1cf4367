/*
 * Stand-in for the ad network's SDK (an ad service can't be had here): see README. Plain: a reward ad grants
 * its reward at once, a feed ad is a placeholder view, an interstitial shows nothing; reward and interstitial
 * ads are logged under the tag "AdNetwork".
 */
package com.adnetwork;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdNetwork {
    /** A reward ad's callbacks. */
    public interface RewardListener {
        void onRewardVerify();

        void onAdClose();
    }

    private AdNetwork() {
    }

    /** Plays a reward ad: the reward is granted at once, then the ad closes. */
    public static void showRewardAd(Activity activity, RewardListener listener) {
        Log.i("AdNetwork", "reward");
        listener.onRewardVerify();
        listener.onAdClose();
    }

    /** Puts a feed ad, a plain placeholder, into the container in place of what it held. */
    public static void showFeedAd(ViewGroup container) {
        TextView ad = new TextView(container.getContext());
        ad.setText("广告");
        container.removeAllViews();
        container.addView(ad);
    }

    /** Shows an interstitial ad: nothing is shown, it is only logged. */
    public static void showInterstitialAd(Activity activity) {
        Log.i("AdNetwork", "interstitial");
    }
}
