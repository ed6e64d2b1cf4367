/* Stand-in for the video renderer's base class (a GPU/EGL renderer is not rebuilt here): see README. */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Owns the render thread and its handler, the program handles, the quad buffers and the transform
 * matrix that subclasses draw with. There is no EGL here: once the thread runs, the context counts
 * as made and the programs are built; release() deletes them and ends the thread. The handler
 * hands every message to handleMessage. The player calls drawFrame for each frame.
 */
public abstract class BaseTextureRenderer {
    protected static final String TAG = "TextureRenderer";

    public final boolean useSR;
    public final Handler handler;
    /** The object id of the texture whose own surface is current; 0 before any. */
    public int currentObjectId;
    /** -1 while there is no context. */
    public volatile int contextState = -1;
    public int plainProgram;
    public int plainPositionHandle;
    public int plainTexCoordHandle;
    public int oesProgram;
    public int oesPositionHandle;
    public int oesTexCoordHandle;
    public int stMatrixHandle;
    /** A full-screen quad as a triangle strip: x, y, z per vertex. */
    public final FloatBuffer vertexBuffer = floats(-1, -1, 0, 1, -1, 0, -1, 1, 0, 1, 1, 0);
    /** The quad's texture coordinates: s, t per vertex. */
    public final FloatBuffer texCoordBuffer = floats(0, 0, 1, 0, 0, 1, 1, 1);
    public final float[] transformMatrix = new float[16];

    private final HandlerThread renderThread = new HandlerThread("TextureRenderer");

    /** srType is the algorithm the player asks for; subclasses keep their own. */
    public BaseTextureRenderer(boolean useSR, int srType) {
        this.useSR = useSR;
        renderThread.start();
        handler = new Handler(renderThread.getLooper(), msg -> {
            handleMessage(msg);
            return true;
        });
        // Posted, so the programs are built after the subclass is fully constructed.
        handler.post(() -> {
            contextState = 0;
            initPrograms();
        });
    }

    public void reportError(int code, String msg) {
        Log.e(TAG, "error " + code + ": " + msg);
    }

    public void handleMessage(Message msg) {
    }

    public void releaseSuperResolution() {
    }

    /** Returns true when the frame was drawn. */
    public abstract boolean drawFrame(RenderSurfaceTexture texture);

    public void initPrograms() {
    }

    public void deletePrograms() {
    }

    public void release() {
        releaseSuperResolution();
        deletePrograms();
        contextState = -1;
        renderThread.quitSafely();
    }

    private static FloatBuffer floats(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
