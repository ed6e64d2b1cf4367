/*
 * Draws video frames from a RenderSurfaceTexture onto its own EGL surface and onto any recorder
 * surfaces, optionally running super-resolution on the frame first. Render-thread messages
 * configure super-resolution (what 12) and add, remove or release output surfaces (what 25).
 * initPrograms must run on a live GL context before drawFrame, because the draw methods rely on
 * the program and attribute handles it fills in. When super-resolution yields an output texture,
 * the frame is drawn with the plain 2D program. Otherwise the raw OES texture is drawn with the
 * matrix program.
 */
package unnamed;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.Surface;

import java.nio.Buffer;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class SrTextureRenderer extends BaseTextureRenderer {

  /**
   * Cleared by release().
   */
  public static SrTextureRenderer instance;

  /**
   * Set when super-resolution init fails; processSuperResolution reports it once through
   * onSrError(1) and then resets it.
   */
  public boolean srInitFailed;
  public SuperResolution superResolver;
  /**
   * Starts at 3, which drawFrame does not treat as a super-resolution type; only a successful
   * config message moves it to the requested algorithm, and values 0 and 1 enable processing.
   */
  public int srType;

  public SrTextureRenderer(boolean useSR, int srType) {
    super(useSR, srType);
    superResolver = null;
    srInitFailed = false;
    this.srType = 3;
  }

  /**
   * Applies the SurfaceTexture transform matrix to the texture coordinates, so OES frames come out
   * correctly oriented.
   */
  public final String vertexShaderMatrix =
      "uniform mat4 uSTMatrix;\n" +
          "attribute vec4 aPosition;\n" +
          "attribute vec4 aTextureCoord;\n" +
          "varying vec2 vTextureCoord;\n" +
          "void main() {\n" +
          "  gl_Position = aPosition;\n" +
          "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
          "}\n";

  public final String fragmentShaderOes =
      "#extension GL_OES_EGL_image_external : require\n" +
          "precision mediump float;\n" +
          "varying vec2 vTextureCoord;\n" +
          "uniform samplerExternalOES sTexture;\n" +
          "void main() {\n" +
          "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
          "}\n";

  /**
   * Samples an ordinary 2D texture with no matrix; in the super-resolution path the transform
   * matrix is instead handed to the process call in processSuperResolution.
   */
  public final String vertexShaderPlain =
      "attribute vec4 aPosition;\n" +
          "attribute vec4 aTextureCoord;\n" +
          "varying vec2 vTextureCoord;\n" +
          "void main() {\n" +
          "  gl_Position =  aPosition;\n" +
          "  vTextureCoord = aTextureCoord.xy;\n" +
          "}\n";

  public final String fragmentShaderPlain =
      "precision mediump float;\n" +
          "varying vec2 vTextureCoord;\n" +
          "uniform sampler2D sTexture;\n" +
          "void main() {\n" +
          "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
          "}\n";

  /**
   * Built only when useSR is set, because this program only ever draws super-resolution output.
   */
  private void initPlainProgram() {
    if (!useSR) {
      return;
    }

    plainProgram = GlUtil.createProgram(GlUtil.loadShader(GLES20.GL_VERTEX_SHADER, vertexShaderPlain),
        GlUtil.loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderPlain), null);
    GLES20.glUseProgram(plainProgram);

    plainPositionHandle = GLES20.glGetAttribLocation(plainProgram, "aPosition");
    // On a missing location it reports and returns early, leaving plainTexCoordHandle unassigned.
    if (plainPositionHandle == -1) {
      reportError(0, "Could not get attrib location for aPosition");
      return;
    }

    plainTexCoordHandle = GLES20.glGetAttribLocation(plainProgram, "aTextureCoord");
    if (plainTexCoordHandle == -1) {
      reportError(0, "Could not get attrib location for aTextureCoord");
    }

  }

  /**
   * 初始化 OES 纹理程序
   */
  private void initOesProgram() {
    oesProgram = GlUtil.createProgram(GlUtil.loadShader(GLES20.GL_VERTEX_SHADER, vertexShaderMatrix),
        GlUtil.loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderOes), null);
    GLES20.glUseProgram(oesProgram);

    oesPositionHandle = GLES20.glGetAttribLocation(oesProgram, "aPosition");
    if (oesPositionHandle == -1) {
      reportError(0, "Could not get attrib location for vPosition");
      return;
    }

    oesTexCoordHandle = GLES20.glGetAttribLocation(oesProgram, "aTextureCoord");
    if (oesTexCoordHandle == -1) {
      reportError(0, "Could not get attrib location for aTextureCoord");
      return;
    }

    stMatrixHandle = GLES20.glGetUniformLocation(oesProgram, "uSTMatrix");
    if (stMatrixHandle == -1) {
      reportError(0, "Could not get attrib location for uSTMatrix");
      return;
    }
  }

  /**
   * Reads algorithm type, optional max size and three paths from the bundle, and proceeds only if
   * all three strings are non-empty. The resolver is rebuilt only when the type differs from
   * srType. On init failure srType stays unchanged, so a later message with the same type tries
   * again.
   */
  private void setSuperResolutionConfig(Message msg) {
    Bundle bundle = msg.getData();
    if (bundle == null) {
      LogUtil.d(TAG, "set super resolution config but missing bundle?");
      return;
    }

    int srAlgType = bundle.getInt("srAlgType");
    int srMaxSizeWidth = bundle.getInt("srMaxSizeWidth");
    int srMaxSizeHeight = bundle.getInt("srMaxSizeHeight");
    String kernelBinPath = (String) bundle.getSerializable("kernelBinPath");
    String oclModelName = (String) bundle.getSerializable("oclModleName");
    String dspModelName = (String) bundle.getSerializable("dspModleName");
    if (kernelBinPath == null || kernelBinPath.isEmpty()
        || oclModelName == null || oclModelName.isEmpty()
        || dspModelName == null || dspModelName.isEmpty()
    ) {
      LogUtil.d(TAG, "sr config is empty");
      return;
    }

    if (srType != srAlgType) {
      if (superResolver != null) {
        LogUtil.d(TAG, "release prev SR instance");
        superResolver.release();
        superResolver = null;
      }

      LogUtil.d(TAG, "start init sr");
      boolean gpuPriority = true;
      superResolver = new SuperResolution();
      // The max-size init is used only when both dimensions are positive, with height passed
      // before width: a 1920 by 1080 config calls initWithMaxSize(path, type, true, 1080, 1920).
      if (srMaxSizeWidth > 0 && srMaxSizeHeight > 0) {
        boolean initSucc =
            superResolver.initWithMaxSize(kernelBinPath, srAlgType, gpuPriority, srMaxSizeHeight,
                srMaxSizeWidth);
        if (!initSucc) {
          srInitFailed = true;
          LogUtil.d(TAG, "sr init set max texture size failed");
          superResolver.release();
          superResolver = null;
          return;
        }
      } else {
        boolean initSucc = superResolver.init(kernelBinPath, srAlgType, gpuPriority);
        if (!initSucc) {
          srInitFailed = true;
          LogUtil.d(TAG, "sr init failed");
          superResolver.release();
          superResolver = null;
          return;
        }
      }

      srType = srAlgType;
      LogUtil.d(TAG, "init sr success");
    }
  }

  @Override
  public void handleMessage(Message msg) {
    // Message 25 uses arg1 to pick the action (1 add, 2 remove, 3 release all); any other value is
    // ignored.
    switch (msg.what) {
      case 12:
        setSuperResolutionConfig(msg);
        break;
      case 25: {
        Bundle bundle = msg.getData();
        Surface surface = (Surface) bundle.getParcelable("surface");
        RenderSurfaceTexture texture = (RenderSurfaceTexture) bundle
            .getSerializable("texture");
        int action = msg.arg1;
        if (action == 1) { // add surface
          texture.addSurface(surface);
        } else if (action == 2) { // remove
          texture.removeSurface(surface);
        } else if (action == 3) { // release surface
          texture.releaseSurfaces();
        }
      }
    }
  }

  @Override
  public void releaseSuperResolution() {
    if (superResolver != null) {
      LogUtil.d(TAG, "release video sr");
      superResolver.release();
      superResolver = null;
    }
  }

  @Override
  public boolean drawFrame(RenderSurfaceTexture texture) {
    // Returns true only when a frame was drawn with no GL error; null, released, paused or
    // surfaceless textures return false before anything is drawn.
    if (texture == null) {
      LogUtil.d(TAG, "surface texture is null not draw");
      return false;
    } else {
      try {
        // The lock spans the released check and updateTexImage, so the texture cannot be released
        // between them; finally unlocks even on the early return.
        texture.lock();
        if (texture.isReleased()) {
          LogUtil.d(TAG, "surface texture is released not draw");
          return false;
        } else {
          texture.updateTexImage();
        }
      } finally {
        texture.unlock();
      }

      if (texture.isPaused()) {
        LogUtil.d(TAG, "texture" + texture + " is paused");
        return false;
      }

      if (!texture.isSurfaceCreated()) {
        if (texture.getSurface() == null) {
          LogUtil.d(TAG, "texture : " + texture + " not set surface");
          return false;
        }
        // The retry to create the EGL surface is skipped while a message with what 4 is queued on
        // the handler.
        if (!handler.hasMessages(4)) {
          LogUtil.d(TAG, "texture : " + texture + ", retry create");
          if (!texture.createEglSurface(false, EGL14.EGL_NO_SURFACE)) {
            LogUtil.d(TAG, "texture : " + texture + ", retry failed");
            return false;
          }
        }
      }

      TextureHolder textureHolder = texture.getTextureHolder();
      boolean processed = false;
      int textureId = textureHolder.getTextureId();

      // Super-resolution runs only for source type 1 with useSR and srType 0 or 1; on failure
      // textureId stays the OES texture and processed stays false.
      if ((srType == 0 || 1 == srType)
          && useSR && texture.getSourceType() == 1) {
        int processedTextureId = processSuperResolution(textureId, texture, true);
        if (processedTextureId != -1) {
          LogUtil.d(TAG, "sr process success");
          textureId = processedTextureId;
          processed = true;
        } else {
          LogUtil.d(TAG, "ocl sr failed");
        }
      }

      // Each recorder surface is made current, drawn at its own size and swapped before the
      // texture's own surface is drawn.
      boolean recorderSurfaceDrawn = false;
      Map<Surface, EGLSurface> mediaRecorderSurfaces =
          texture.getRecorderSurfaces();
      for (Map.Entry<Surface, EGLSurface> entry : mediaRecorderSurfaces.entrySet()) {
        recorderSurfaceDrawn = true;
        EGLSurface value = entry.getValue();
        texture.makeCurrent(value);
        drawWithProcessing(textureId, texture, processed, texture.getSurfaceHeight(value),
            texture.getSurfaceWidth(value));
        texture.swapBuffers(value);
      }

      // A texture that is not the current object releases its frame and bails out if it has no
      // surface of its own; otherwise it makes that surface current and takes over
      // currentObjectId.
      if (!texture.isCurrentObject(currentObjectId)) {
        if (!texture.isSurfaceCreated()) {
          LogUtil.d(TAG, "tex: " + texture + " not current object id " + currentObjectId
              + ", " + texture.getObjectId());
          textureHolder.release();
          return false;
        }
        LogUtil.d(TAG, "not active texture but already make current : " + texture);
        texture.makeOwnSurfaceCurrent();
        currentObjectId = texture.getObjectId();
        LogUtil.d(TAG, "texture switch surface & playing " + currentObjectId);
      } else {
        if (recorderSurfaceDrawn) {
          // 因为上述绘制中调用了切换surface，所以需要切回此surface
          texture.makeOwnSurfaceCurrent();
        }
      }

      // Final draw to the texture's own surface, using its own height and width.
      drawWithProcessing(textureId, texture, processed, texture.getHeight(), texture.getWidth());

      textureHolder.release();

      // glGetError returns one pending error flag, so any GL error left over from this frame turns
      // the result false.
      return GLES20.glGetError() == GLES20.GL_NO_ERROR;
    }
  }

  @Override
  public synchronized void release() {
    super.release();
    instance = null;
  }

  /**
   * 初始化绘制图片所需要的着色器程序
   */
  @Override
  public void initPrograms() {
    // A contextState of -1 skips building the programs, so no program handles are set.
    if (contextState == -1) {
      return;
    }
    initOesProgram();
    initPlainProgram();
  }

  @Override
  public void deletePrograms() {
    LogUtil.d(TAG, "delete program");
    // Only positive ids are deleted; 0 means no program was created.
    if (oesProgram > 0) {
      GLES20.glDeleteProgram(oesProgram);
    }
    if (plainProgram > 0) {
      GLES20.glDeleteProgram(plainProgram);
    }
  }


  /**
   * The stride of 12 bytes holds 3 floats of 4 bytes per vertex, and the stride of 8 holds 2
   * floats. The 4-vertex triangle strip covers the viewport with one quad.
   */
  public final void drawPlainTexture(int textureId, int width, int height) {
    GLES20.glUseProgram(plainProgram);

    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

    GLES20.glViewport(0, 0, width, height);

    // Enable the "aPosition" vertex attribute.
    ((Buffer) vertexBuffer).position(0);
    GLES20.glVertexAttribPointer(plainPositionHandle, 3, GLES20.GL_FLOAT, false,
        12, vertexBuffer);
    GLES20.glEnableVertexAttribArray(plainPositionHandle);

    ((Buffer) texCoordBuffer).position(0);
    GLES20.glVertexAttribPointer(plainTexCoordHandle, 2, GLES20.GL_FLOAT, false,
        8, texCoordBuffer);
    GLES20.glEnableVertexAttribArray(plainTexCoordHandle);

    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

    GLES20.glDisableVertexAttribArray(plainPositionHandle);
    GLES20.glDisableVertexAttribArray(plainTexCoordHandle);
  }


  /**
   * 绘制旋转矫正后的 OES 纹理
   *
   * @param textureId SurfaceTexture的纹理ID
   * @param surfaceTexture 纹理渲染的SurfaceTextrue对象
   */
  public final void drawOesTexture(int textureId, RenderSurfaceTexture surfaceTexture, int width, int height) {

    GLES20.glUseProgram(oesProgram);

    // The matrix is fetched on every frame, because the SurfaceTexture can change it with each
    // image.
    surfaceTexture.getTransformMatrix(transformMatrix);

    // Clear color and buffer
    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

    GLES20.glViewport(0, 0, width, height);

    // Enable the "aPosition" vertex attribute.
    ((Buffer) vertexBuffer).position(0);
    GLES20.glVertexAttribPointer(oesPositionHandle, 3, GLES20.GL_FLOAT,
        false, 12, vertexBuffer);
    GLES20.glEnableVertexAttribArray(oesPositionHandle);

    // Connect texCoordBuffer to "aTextureCoord".
    ((Buffer) texCoordBuffer).position(0);
    GLES20.glVertexAttribPointer(oesTexCoordHandle, 2, GLES20.GL_FLOAT, false,
        8, texCoordBuffer);
    GLES20.glEnableVertexAttribArray(oesTexCoordHandle);

    GLES20.glUniformMatrix4fv(stMatrixHandle, 1, false, transformMatrix, 0);

    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);

    GLES20.glDisableVertexAttribArray(oesPositionHandle);
    GLES20.glDisableVertexAttribArray(oesTexCoordHandle);
  }


  /**
   * Returns the super-resolution output texture id, or -1 so the caller falls back to OES drawing.
   * It reports error 1 once after an init failure and error 2 when processing fails.
   */
  public final int processSuperResolution(int textureId, RenderSurfaceTexture surfaceTexture,
      boolean isOes) {
    int srcWidth = surfaceTexture.getVideoWidth();
    int srcHeight = surfaceTexture.getVideoHeight();

    if (superResolver == null) {
      if (srInitFailed) {
        surfaceTexture.onSrError(1);
        srInitFailed = false;
      }
      return -1;
    }

    // The texture decides whether the source size is acceptable for super-resolution.
    if (!surfaceTexture.canProcessSr(srcWidth, srcHeight)) {
      return -1;
    }

    surfaceTexture.getTransformMatrix(transformMatrix);

    if (superResolver
        .process(textureId, srcWidth, srcHeight, transformMatrix, isOes) == -1) {
      LogUtil.d(TAG, "process SR failed");
      surfaceTexture.onSrError(2);
      return -1;
    }

    return superResolver.getOutputTextureId();
  }

  /**
   * Note the parameter order is height then width, while the draw methods take width then height.
   */
  public final void drawWithProcessing(int textureId, RenderSurfaceTexture surfaceTexture,
      boolean processed, int height, int width) {
    if (processed) {
      drawPlainTexture(textureId, width, height);
    } else {
      drawOesTexture(textureId, surfaceTexture, width, height);
    }

  }


}
