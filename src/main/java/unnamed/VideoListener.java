/*
 * The callbacks a player uses to tell its holder about preparation, video size, start, progress,
 * info codes, completion and errors.
 */
package unnamed;

/**
 * What DPPlayerView tells its holder. onInfo carries -42 for a pause and -41 for a resume; onProgress
 * the position in ms.
 */
public interface VideoListener {
    void onPrepared();

    void onVideoSizeChanged(int width, int height);

    void onCompletion();

    void onError(int what, String extra, Throwable t);

    void onInfo(int what, int extra);

    void onVideoStart();

    void onProgress(long current);
}
