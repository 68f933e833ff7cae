/*
 * Loads one flag bitmap per code in Constants.names, from the drawable named flag_<code>, and
 * hands both lists to ImageAdapter in the same order, so bitmap i belongs to code i.
 */
package com.briletia.mirror;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.briletia.template.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The language list of Language: ImageAdapter over one flag (drawable flag_<code>) for each
 * offered language code.
 */
public class Adapter_Language extends ImageAdapter {
    public String languageSelected;

    public Adapter_Language(Context context) {
        super(flags(context), Constants.getInstance().names);
        languageSelected = Constants.getInstance().language;
    }

    /**
     * Static, since the list must exist before super(), which has to be the constructor's first
     * statement.
     */
    private static List<Bitmap> flags(Context context) {
        Resources res = context.getResources();
        List<Bitmap> flags = new ArrayList<>();
        for (String code : Constants.getInstance().names) {
            flags.add(BitmapFactory.decodeResource(res, res.getIdentifier("flag_" + code, "drawable", context.getPackageName())));
        }
        return flags;
    }
}
