// Stand-in for the camera-view library's camera helper (the library is served by no registry): a
// thin wrapper over android.hardware.Camera that opens, releases and sets the parameters the app
// asks for.
package com.af.experiments.FxCameraApp.View;

import android.hardware.Camera;

public class CameraHelper {
    private Camera camera;

    // Opens the camera with this id, releasing any camera that is already open.
    public void openCamera(int id) {
        releaseCamera();
        camera = Camera.open(id);
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public Camera.Parameters getParameters() {
        return camera == null ? null : camera.getParameters();
    }

    public void startPreview() {
        if (camera != null) camera.startPreview();
    }

    public boolean isZoomSupported() {
        return camera != null && camera.getParameters().isZoomSupported();
    }

    public int getMaxZoom() {
        return isZoomSupported() ? camera.getParameters().getMaxZoom() : 0;
    }

    public int getZoom() {
        return camera == null ? 0 : camera.getParameters().getZoom();
    }

    public void setZoom(int zoom) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setZoom(Math.max(0, Math.min(zoom, getMaxZoom())));
        camera.setParameters(parameters);
    }

    public int getMaxExposureCompensation() {
        return camera == null ? 0 : camera.getParameters().getMaxExposureCompensation();
    }

    public int getMinExposureCompensation() {
        return camera == null ? 0 : camera.getParameters().getMinExposureCompensation();
    }

    public int getExposureCompensation() {
        return camera == null ? 0 : camera.getParameters().getExposureCompensation();
    }

    // The value is kept within the camera's own range.
    public void setExposureCompensation(int value) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setExposureCompensation(Math.max(getMinExposureCompensation(), Math.min(value, getMaxExposureCompensation())));
        camera.setParameters(parameters);
    }

    public void setFlashMode(String mode) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }
}
