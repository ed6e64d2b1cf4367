/*
 * Holds one image URL, set at construction; FeedImage extends it.
 */
package unnamed;

/** One image of a content item. */
public class ImageItem {
    public String url;

    public ImageItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
