/*
 * Holds one shared, mutable set of draw-feed ad options. Its public fields can be written directly
 * and the getters read them back, so a change is seen by every later read in the process.
 */
package unnamed;

/**
 * The SDK's settings for the ads of its draw feed, as configured (these defaults until then).
 */
public final class SdkSettings {
    /**
     * Created eagerly when the class loads; every getInstance call returns this one object.
     */
    private static final SdkSettings INSTANCE = new SdkSettings();
    /** Whether a finished ad shows its end page. */
    public boolean drawAdEndEnabled = true;
    /** 0 stays on the end page, 1 replays after the countdown, 2 stays and moves on after it. */
    public int drawAdEndMode = 0;
    /** The end page's countdown, in seconds. */
    public int drawAdEndCountdown = 5;
    /** Whether an ad with a video of its own for it plays in the SDK's player. */
    public boolean useSdkPlayer = true;
    /**
     * Read through isAvatarClickable; like the other switches, it starts out true.
     */
    public boolean avatarClickable = true;

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public boolean isDrawAdEndEnabled() {
        return drawAdEndEnabled;
    }

    public int getDrawAdEndMode() {
        return drawAdEndMode;
    }

    public int getDrawAdEndCountdown() {
        return drawAdEndCountdown;
    }

    public boolean isUseSdkPlayer() {
        return useSdkPlayer;
    }

    public boolean isAvatarClickable() {
        return avatarClickable;
    }
}
