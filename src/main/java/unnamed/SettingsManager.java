/*
 * Gives the feed image corner radius in pixels by converting a fixed 4 dp through DimenUtils on
 * every call; nothing here can change the radius.
 */
package unnamed;

/**
 * The SDK's display settings.
 */
public final class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();
    /** Corner radius of the feed's images, in dp. */
    private float imageCornerRadius = 4;

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /** The corner radius of the feed's images, in px. */
    public int getImageCornerRadius() {
        return DimenUtils.dp2px(imageCornerRadius);
    }
}
