// Stand-in for the camera-view library's effect shader (the library is served by no registry): an
// effect is a name and a colour matrix, which the stand-in CameraView applies when it draws and
// captures. A null matrix leaves the colours as they are.
package com.af.experiments.FxCameraApp.View;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class Shader {
    private final String name;
    private final float[] matrix;

    public Shader(String name, float[] matrix) {
        this.name = name;
        this.matrix = matrix;
    }

    public String getName() {
        return name;
    }

    public ColorMatrixColorFilter getColorFilter() {
        return matrix == null ? null : new ColorMatrixColorFilter(new ColorMatrix(matrix));
    }
}
