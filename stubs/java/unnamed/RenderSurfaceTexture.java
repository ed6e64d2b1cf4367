/* Stand-in for the video renderer's texture (a GPU/EGL renderer is not rebuilt here): see README. */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.util.Log;
import android.view.Surface;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A video's SurfaceTexture on an external OES texture, with the surface it shows on and the
 * recorder surfaces that get each frame too. There is no EGL here: the own surface counts as
 * created while it is valid, every surface has EGL_NO_SURFACE and the texture's size, and making
 * surfaces current or swapping them does nothing.
 */
public class RenderSurfaceTexture implements Serializable {
    private static final AtomicInteger objectIds = new AtomicInteger();

    private final int objectId = objectIds.incrementAndGet();
    private final ReentrantLock lock = new ReentrantLock();
    private final transient SurfaceTexture surfaceTexture;
    private final transient TextureHolder textureHolder;
    private final transient Map<Surface, EGLSurface> recorderSurfaces = new LinkedHashMap<>();
    private final int sourceType;
    private final int videoWidth;
    private final int videoHeight;
    private transient Surface surface;
    private int width;
    private int height;
    private boolean surfaceCreated;
    private boolean paused;
    private boolean released;

    public RenderSurfaceTexture(int textureId, int sourceType, int videoWidth, int videoHeight) {
        surfaceTexture = new SurfaceTexture(textureId);
        textureHolder = new TextureHolder(textureId);
        this.sourceType = sourceType;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    /** The surface the frames show on, and its size; its EGL surface is created on the next draw. */
    public void setSurface(Surface surface, int width, int height) {
        this.surface = surface;
        this.width = width;
        this.height = height;
        surfaceCreated = false;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void release() {
        lock();
        try {
            released = true;
            surfaceTexture.release();
            releaseSurfaces();
        } finally {
            unlock();
        }
    }

    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isPaused() {
        return paused;
    }

    public void updateTexImage() {
        surfaceTexture.updateTexImage();
    }

    public void getTransformMatrix(float[] matrix) {
        surfaceTexture.getTransformMatrix(matrix);
    }

    public Surface getSurface() {
        return surface;
    }

    public boolean isSurfaceCreated() {
        return surfaceCreated;
    }

    public boolean createEglSurface(boolean recreate, EGLSurface sharedSurface) {
        surfaceCreated = surface != null && surface.isValid();
        return surfaceCreated;
    }

    public TextureHolder getTextureHolder() {
        return textureHolder;
    }

    public int getSourceType() {
        return sourceType;
    }

    public Map<Surface, EGLSurface> getRecorderSurfaces() {
        return recorderSurfaces;
    }

    public void addSurface(Surface recorderSurface) {
        recorderSurfaces.put(recorderSurface, EGL14.EGL_NO_SURFACE);
    }

    public void removeSurface(Surface recorderSurface) {
        recorderSurfaces.remove(recorderSurface);
    }

    public void releaseSurfaces() {
        recorderSurfaces.clear();
    }

    public void makeCurrent(EGLSurface eglSurface) {
    }

    public void swapBuffers(EGLSurface eglSurface) {
    }

    public void makeOwnSurfaceCurrent() {
    }

    public int getSurfaceWidth(EGLSurface eglSurface) {
        return width;
    }

    public int getSurfaceHeight(EGLSurface eglSurface) {
        return height;
    }

    public boolean isCurrentObject(int currentObjectId) {
        return currentObjectId == objectId;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** Only a video smaller than its surface both ways is worth upscaling. */
    public boolean canProcessSr(int width, int height) {
        return width < this.width && height < this.height;
    }

    /** 1: init failed; 2: process failed. */
    public void onSrError(int code) {
        Log.w("RenderSurfaceTexture", "super resolution error " + code);
    }
}
