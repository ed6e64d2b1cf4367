/*
 * Tests SrTextureRenderer's handler messages and drawFrame without a GPU: Gl stands in for GLES20
 * and Texture overrides the EGL calls, and both append to one list, so a test reads the exact
 * order of surface switches, texture binds, swaps and SR errors. Messages go to the renderer's
 * handler, whose looper is idled before asserting. Message 12 configures super-resolution from a
 * bundle, 25 adds or removes recorder surfaces, and drawFrame draws to recorder surfaces before
 * the texture's own surface.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Message;
import android.view.Surface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SrTextureRendererTest.Gl.class)
public class SrTextureRendererTest {
    /** GL without a GPU: logs each texture bound for drawing and answers glGetError as set. */
    @Implements(GLES20.class)
    public static class Gl extends ShadowGLES20 {
        /**
         * Static because the shadowed GL methods are static; setUp resets it to GL_NO_ERROR.
         */
        static int error;
        /**
         * Pointed at the running test's list in setUp.
         */
        static List<String> log;

        @Implementation
        protected static int glGetError() {
            return error;
        }

        @Implementation
        protected static void glBindTexture(int target, int texture) {
            // Binding 0 only unbinds, so it is left out; GL_TEXTURE_2D binds are logged as 2d and
            // any other target as oes.
            if (texture != 0) {
                log.add((target == GLES20.GL_TEXTURE_2D ? "2d " : "oes ") + texture);
            }
        }
    }

    /** Logs the surfaces made current and swapped, and the SR errors, in the same log. */
    private class Texture extends RenderSurfaceTexture {
        Texture(int sourceType) {
            // Texture id 7 is what appears as oes 7 in the logs; the video is 100x50.
            super(7, sourceType, 100, 50);
        }

        @Override
        public void makeCurrent(EGLSurface eglSurface) {
            log.add("recorder");
        }

        @Override
        public void swapBuffers(EGLSurface eglSurface) {
            log.add("swap");
        }

        @Override
        public void makeOwnSurfaceCurrent() {
            log.add("own");
        }

        @Override
        public void onSrError(int code) {
            log.add("srError " + code);
        }
    }

    /**
     * Shared by Gl and Texture, so GL binds and EGL surface calls land in one sequence.
     */
    private final List<String> log = new ArrayList<>();
    private SrTextureRenderer renderer;
    private String kernel;

    @Before
    public void setUp() throws Exception {
        Gl.log = log;
        Gl.error = GLES20.GL_NO_ERROR;
        renderer = new SrTextureRenderer(true, 0);
        // A real, empty temp file, so the kernel path exists; a missing path makes SR init fail.
        kernel = File.createTempFile("kernel", ".bin").getPath();
    }

    @After
    public void tearDown() {
        renderer.release();
    }

    /**
     * Builds message what with arg1 and optional data, then idles the handler's looper so handling
     * has finished when this returns.
     */
    private void send(int what, int arg1, Bundle data) {
        Message msg = renderer.handler.obtainMessage(what, arg1, 0);
        if (data != null) {
            msg.setData(data);
        }
        msg.sendToTarget();
        shadowOf(renderer.handler.getLooper()).idle();
    }

    private void configure(int algType, String kernelPath, String dspModel, int maxWidth, int maxHeight) {
        Bundle data = new Bundle();
        data.putInt("srAlgType", algType);
        data.putInt("srMaxSizeWidth", maxWidth);
        data.putInt("srMaxSizeHeight", maxHeight);
        data.putSerializable("kernelBinPath", kernelPath);
        data.putSerializable("oclModleName", "ocl");
        data.putSerializable("dspModleName", dspModel);
        send(12, 0, data);
    }

    /**
     * Message 25 with the action in arg1: 1 adds a recorder surface, 2 removes it, 3 releases all.
     */
    private void sendSurface(int action, Surface surface, Texture texture) {
        Bundle data = new Bundle();
        data.putParcelable("surface", surface);
        data.putSerializable("texture", texture);
        send(25, action, data);
    }

    /** A 100x50 video shown on a 400x200 surface. */
    private Texture texture(int sourceType) {
        Texture texture = new Texture(sourceType);
        texture.setSurface(new Surface(new SurfaceTexture(2)), 400, 200);
        return texture;
    }

    @Test
    public void configMessageRebuildsSrOnlyForAFullConfigWithANewAlgorithmType() {
        // A config message without data is taken without error; an empty DSP model name then
        // leaves no resolver, with srType 3.
        send(12, 0, null);
        configure(0, kernel, "", 0, 0);
        assertNull(renderer.superResolver);
        assertEquals(3, renderer.srType);

        // A second identical config keeps the same resolver; only a different algorithm type
        // builds a new one.
        configure(0, kernel, "dsp", 0, 0);
        SuperResolution first = renderer.superResolver;
        assertNotNull(first);
        configure(0, kernel, "dsp", 0, 0);
        assertSame(first, renderer.superResolver);
        configure(1, kernel, "dsp", 0, 0);
        assertNotSame(first, renderer.superResolver);
        assertEquals(1, renderer.srType);

        // A failed init drops the instance, keeps the type and is reported by the next SR frame only.
        configure(0, "/missing/kernel.bin", "dsp", 0, 0);
        assertNull(renderer.superResolver);
        assertEquals(1, renderer.srType);
        // The first frame logs the error before making its own surface current; the second adds
        // only another OES bind, with no error and no second own.
        Texture texture = texture(1);
        assertTrue(renderer.drawFrame(texture));
        assertTrue(renderer.drawFrame(texture));
        assertEquals(asList("srError 1", "own", "oes 7", "oes 7"), log);
    }

    @Test
    public void surfaceMessageAddsRemovesAndReleasesRecorderSurfaces() {
        Texture texture = texture(1);
        Surface a = new Surface(new SurfaceTexture(3));
        Surface b = new Surface(new SurfaceTexture(4));
        sendSurface(1, a, texture);
        sendSurface(1, b, texture);
        // Recorder surfaces come back in the order they were added.
        assertEquals(asList(a, b), new ArrayList<>(texture.getRecorderSurfaces().keySet()));

        sendSurface(2, a, texture);
        assertEquals(asList(b), new ArrayList<>(texture.getRecorderSurfaces().keySet()));

        // Releasing all needs no surface.
        sendSurface(3, null, texture);
        assertTrue(texture.getRecorderSurfaces().isEmpty());
    }

    @Test
    public void drawFrameDrawsRecordersFirstThenItsOwnSurfaceThroughSrOrOes() {
        configure(0, kernel, "dsp", 0, 0);
        // The SR output is a 2D texture, so its binds are logged as 2d.
        int srOutput = renderer.superResolver.getOutputTextureId();
        Texture texture = texture(1);
        sendSurface(1, new Surface(new SurfaceTexture(3)), texture);

        assertTrue(renderer.drawFrame(texture));
        // The recorder surface gets its frame and swap before the texture's own surface draws the
        // same SR output; a source type 0 texture with no recorders skips SR and binds its OES
        // texture.
        assertEquals(asList("recorder", "2d " + srOutput, "swap", "own", "2d " + srOutput), log);

        log.clear();
        assertTrue(renderer.drawFrame(texture(0)));
        assertEquals(asList("own", "oes 7"), log);
    }

    @Test
    public void srProcessFailureIsReportedAndFallsBackToOes() {
        // With an 80x40 maximum the 100x50 frame fails SR processing with error 2 and is drawn
        // from the OES texture instead.
        configure(0, kernel, "dsp", 80, 40);

        assertTrue(renderer.drawFrame(texture(1)));
        assertEquals(asList("srError 2", "own", "oes 7"), log);
    }

    @Test
    public void skippedFramesAndGlErrorsAreFalse() {
        Texture released = texture(0);
        released.release();
        Texture paused = texture(0);
        paused.setPaused(true);

        // Null, released, paused and surfaceless textures all return false before any GL or EGL
        // call, leaving the log empty.
        assertFalse(renderer.drawFrame(null));
        assertFalse(renderer.drawFrame(released));
        assertFalse(renderer.drawFrame(paused));
        assertFalse(renderer.drawFrame(new Texture(0)));
        assertTrue(log.isEmpty());

        // A GL error left after drawing makes drawFrame return false.
        Gl.error = GLES20.GL_INVALID_OPERATION;
        assertFalse(renderer.drawFrame(texture(0)));
    }

    @Test
    public void releaseClearsTheSharedInstanceAndSr() {
        configure(0, kernel, "dsp", 0, 0);
        // Set by hand so release() can be seen clearing it.
        SrTextureRenderer.instance = renderer;

        renderer.release();

        assertNull(SrTextureRenderer.instance);
        assertNull(renderer.superResolver);
    }
}
