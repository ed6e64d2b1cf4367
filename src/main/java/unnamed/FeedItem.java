package unnamed;

import java.util.List;

/** A feed entry. */
public class FeedItem {
    public List<FeedImage> imageList;

    public List<FeedImage> getImageList() {
        return imageList;
    }
}
