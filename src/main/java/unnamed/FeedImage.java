/*
 * Adds nothing to ImageItem, so it works wherever an ImageItem is expected.
 */
package unnamed;

/** One image of a feed entry: the same thing as the banner item's ImageItem. */
public class FeedImage extends ImageItem {
    public FeedImage(String url) {
        super(url);
    }
}
