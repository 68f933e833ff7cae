/*
 * Builds the effects dialog. It fills the shared effect list through Constants and renders one 64
 * by 64 swatch per effect by painting a single fixed colour through that effect's colour filter.
 * It then feeds the swatches and effect names to a three-column grid adapter.
 */
package com.briletia.mirror;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.af.experiments.FxCameraApp.View.Shader;
import com.briletia.template.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Effects dialog: a grid of the effects Constants.addshederlist makes, each shown as a swatch
 * through its own colour filter; a tap applies the effect.
 */
public class Effect extends Dialog {
    Constants constants = Constants.getInstance();

    public Effect(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.effect_dialog);
        // Rebuilds the shared list; addshederlist clears it first, so reopening the dialog does
        // not add duplicates.
        constants.addshederlist();
        List<Bitmap> thumbs = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // One Paint is reused for every swatch; its colour filter is replaced on each pass, so
        // each swatch shows only its own effect.
        Paint paint = new Paint();
        for (Shader shader : constants.shaders) {
            Bitmap thumb = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            paint.setColor(Color.rgb(200, 150, 100));
            paint.setColorFilter(shader.getColorFilter());
            new Canvas(thumb).drawRect(0, 0, 64, 64, paint);
            thumbs.add(thumb);
            names.add(shader.getName());
        }
        RecyclerView grid = (RecyclerView) findViewById(R.id.effectGrid);
        grid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        grid.setAdapter(new EffectScreenAdpter(getContext(), thumbs, names, names, constants.Effectcode));
    }
}
