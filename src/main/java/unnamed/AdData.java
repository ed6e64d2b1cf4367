/*
 * A plain holder whose public fields are filled directly by whoever builds it. The getters only
 * read them back, and every object field stays null until set.
 */
package unnamed;

import java.util.List;

/**
 * One content item (a video with its author, cover and counts), despite the name.
 */
public class AdData {
    /**
     * Sent as group_id in AdReporter's static events.
     */
    public long id;
    public String title;
    /** Seconds since the epoch. */
    public long publishTime;
    public int commentCount;
    public int likeCount;
    public User user;
    public ImageItem cover;
    /**
     * Kept apart from cover; it stays null until set.
     */
    public List<ImageItem> imageList;
    public String tag;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public User getUser() {
        return user;
    }

    public ImageItem getCover() {
        return cover;
    }

    public List<ImageItem> getImageList() {
        return imageList;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Holds only the author's display name; being static, it can be built without an AdData.
     */
    public static class User {
        public String name;

        public User(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
