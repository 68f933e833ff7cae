// Stand-in for the camera-view library's preview view (a GL camera renderer, served by no
// registry). It starts and stops the preview of the camera that its CameraHelper holds, and draws
// a plain dark surface through the current effect's colour filter in place of the camera frames;
// capture hands the CaptureCallback a Bitmap of the camera's preview size drawn the same way.
package com.af.experiments.FxCameraApp.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

public class CameraView extends View {

    public interface CaptureCallback {
        boolean onImageCapture(Bitmap bitmap);
    }

    private static final int SURFACE = Color.rgb(70, 80, 95);
    private CameraHelper helper;
    private Shader shader;
    private final Paint paint = new Paint();

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraHelper(CameraHelper helper) {
        this.helper = helper;
    }

    public void startPreview() {
        if (helper != null) helper.startPreview();
        invalidate();
    }

    public void stopPreview() {
        if (helper != null && helper.getCamera() != null) helper.getCamera().stopPreview();
    }

    public void setShader(Shader shader) {
        this.shader = shader;
        invalidate();
    }

    public void capture(CaptureCallback callback) {
        Camera.Size size = helper.getParameters().getPreviewSize();
        Bitmap bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        drawFrame(new Canvas(bitmap), size.width, size.height);
        callback.onImageCapture(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawFrame(canvas, getWidth(), getHeight());
    }

    private void drawFrame(Canvas canvas, int width, int height) {
        paint.setColor(SURFACE);
        paint.setColorFilter(shader == null ? null : shader.getColorFilter());
        canvas.drawRect(0, 0, width, height, paint);
    }
}
