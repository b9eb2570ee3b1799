/*
 * Renderer that reads the GPU's maximum texture size once its surface exists and hands it to the
 * main thread; frames are only cleared, nothing is drawn.
 */
package com.cyratra.android;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import logging.Logger2;
import tasks.MainThreadTask;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class MaxSizeRenderer implements GLSurfaceView.Renderer {
    public MaxWidgetSizeCallback sizeCallback;
    public GLSurfaceView surfaceView;
    public ViewGroup widget;

    @Override
    public final void onDrawFrame(GL10 gl) {
        gl.glClear(16384);
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        IntBuffer buffer = IntBuffer.allocate(1);
        // 3379 is GL_MAX_TEXTURE_SIZE
        gl.glGetIntegerv(3379, buffer);
        final int maxWidgetSizeGpu = buffer.get(0);

        View widgetView = this.widget;
        if (widgetView != null
            && widgetView.getContext() != null) {

            final Context context = this.widget.getContext();

            // Renderer callbacks run on the GL thread, so the value is posted to the widget
            // context's main looper rather than used here.
            Handler handler = new Handler(context.getMainLooper());
            handler.post(new MainThreadTask(this,maxWidgetSizeGpu,context,2));
        } else {
            // Without a widget or context there is nowhere to post the result, so all three
            // references are dropped and the renderer holds no views.
            Logger2.error("a", "onSurfaceCreated | mWidget or its context are null, cannot pull max widget size.");
            this.widget = null;
            this.sizeCallback = null;
            this.surfaceView = null;
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {}
}
