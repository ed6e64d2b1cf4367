/* Stand-in for the native super-resolution library (not rebuilt here): see README. */
package unnamed;

import android.opengl.GLES20;

import java.io.File;

/**
 * Plain Java in place of the native library: init succeeds when the kernel binary exists, and
 * process fails for a frame larger than the max size given at init. There is no GPU work: the
 * output texture is made at init and left as it is.
 */
public class SuperResolution {
    private boolean ready;
    private int maxWidth;
    private int maxHeight;
    private int outputTextureId;

    /** The max size comes as height, then width. */
    public boolean initWithMaxSize(String kernelBinPath, int algType, boolean gpuPriority, int maxHeight,
                                   int maxWidth) {
        this.maxHeight = maxHeight;
        this.maxWidth = maxWidth;
        return init(kernelBinPath, algType, gpuPriority);
    }

    public boolean init(String kernelBinPath, int algType, boolean gpuPriority) {
        ready = new File(kernelBinPath).isFile();
        if (ready) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            outputTextureId = ids[0];
        }
        return ready;
    }

    /** Returns 0, or -1 on failure. */
    public int process(int textureId, int width, int height, float[] matrix, boolean isOes) {
        if (!ready || maxWidth > 0 && (width > maxWidth || height > maxHeight)) {
            return -1;
        }
        return 0;
    }

    public int getOutputTextureId() {
        return outputTextureId;
    }

    public void release() {
        if (ready) {
            GLES20.glDeleteTextures(1, new int[] {outputTextureId}, 0);
        }
        ready = false;
    }
}
