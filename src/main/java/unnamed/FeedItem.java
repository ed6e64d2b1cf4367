/*
 * AdReporter.reportAd merges requestParam into card and overlay events; a null map adds nothing.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * One entry of the SDK's feeds; in the draw feed, the place of an ad page.
 */
public class FeedItem {
    public List<FeedImage> imageList;
    /** The extra params an ad request for this entry carries. */
    public Map<String, Object> requestParam;

    public List<FeedImage> getImageList() {
        return imageList;
    }

    public Map<String, Object> getRequestParam() {
        return requestParam;
    }
}
