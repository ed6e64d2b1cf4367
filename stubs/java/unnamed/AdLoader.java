/*
 * Stand-in for the ad network's draw-ad loader (an ad service can't be had here): see README. Plain: a code id
 * serves a copy of the ad configured for it, after a network's latency; with none configured, an error.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AdLoader {
    public interface Callback {
        void onError(int code, String message);

        void onLoaded(List<FeedAd> ads);
    }

    public static final int NO_AD = 20001;
    /** How long a load takes, in ms. */
    public static long latency = 300L;
    private static final Map<String, FeedAd> configured = new HashMap<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private AdLoader() {
    }

    /** What the network serves for the code id from now on (null: nothing). */
    public static void configure(String codeId, FeedAd ad) {
        configured.put(codeId, ad);
    }

    /** Loads one ad; the request's extra comes back as the ad's media extra. Answers on the main thread. */
    public static void load(Context context, String codeId, Map<String, Object> extra, Callback callback) {
        handler.postDelayed(() -> {
            FeedAd ad = configured.get(codeId);
            if (ad == null) {
                callback.onError(NO_AD, "no ad for " + codeId);
            } else {
                callback.onLoaded(Collections.singletonList(ad.serve(context, UUID.randomUUID().toString(), extra)));
            }
        }, latency);
    }
}
