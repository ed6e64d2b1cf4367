package unnamed;

/** One image of a feed entry. */
public class FeedImage {
    public String url;

    public FeedImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
