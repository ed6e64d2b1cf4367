/* Stand-in for the video renderer's texture handle (a GPU renderer is not rebuilt here): see README. */
package unnamed;

/** A frame's hold on the external OES texture id of a RenderSurfaceTexture. */
public class TextureHolder {
    private final int textureId;

    public TextureHolder(int textureId) {
        this.textureId = textureId;
    }

    public int getTextureId() {
        return textureId;
    }

    /** The texture keeps its id for the next frame, so ending a frame's hold frees nothing here. */
    public void release() {
    }
}
