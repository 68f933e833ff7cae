/*
 * Supplies a grid with one flag image per position from the bitmap list, sizing each view as a
 * share of the screen size held by the shared Constants singleton. A second background image,
 * decoded from a drawable resource on each bind, is shown only on the cell whose name equals
 * constants.language ignoring case. Elsewhere it is set INVISIBLE, so every cell keeps the same
 * footprint. Constants.context must be set before construction, since the inflater comes from it,
 * and the names list is indexed by the same positions as the bitmaps.
 */
package com.briletia.mirror;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.briletia.template.Constants;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
    Constants constants = Constants.getInstance();
    public List<Bitmap> mThumbIds = null;
    ViewHolder holder = null;
    LayoutInflater inflater = null;
    List<String> names = new ArrayList<String>();

    /**
     * Both lists are stored as given, not copied, so later changes to them show up on the next
     * getView.
     */
    public ImageAdapter(List<Bitmap> Images, List<String> names) {
        mThumbIds = Images;
        this.names = names;
        inflater = (LayoutInflater) constants.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The count comes from the bitmap list alone, so names must hold at least as many entries or
     * getView throws at that position.
     */
    public int getCount() {
        return mThumbIds.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"NewApi", "InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_language_row, null);
            holder = new ViewHolder();

            holder.imgGridLanguageBg = (ImageView) convertView
                    .findViewById(R.id.imgLanguageGridBg);
            holder.imgGridLanguageFlag = (ImageView) convertView
                    .findViewById(R.id.imgLanguageGridFlag);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Sizes scale from a 640x960 reference. On a 1080x1920 screen the highlight is 64*1080/640
        // = 108 wide and 56*1920/960 = 112 high, with integer division truncating.
        holder.imgGridLanguageBg.getLayoutParams().height = (56 * constants.screenHeight) / 960;
        holder.imgGridLanguageBg.getLayoutParams().width = (64 * constants.screenWidth) / 640;

        try {
            WeakReference<Bitmap> bg = new WeakReference<Bitmap>(
                    BitmapFactory.decodeResource(
                            constants.context.getResources(), R.drawable.flag_bg));
            if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN)) {
                holder.imgGridLanguageBg.setBackground(new BitmapDrawable(
                        constants.context.getResources(), bg.get()));
            } else {
                holder.imgGridLanguageBg.setBackgroundDrawable(new BitmapDrawable(
                        constants.context.getResources(), bg.get()));
            }

        } catch (Exception e) {
            if (constants.DEBUG_BUILD)
                e.printStackTrace();
        }

        // The flag uses the same scaling. On a 1080x1920 screen it is 50*1080/640 = 84.375,
        // truncated to 84, wide and 38*1920/960 = 76 high.
        holder.imgGridLanguageFlag.getLayoutParams().height = (38 * constants.screenHeight) / 960;
        holder.imgGridLanguageFlag.getLayoutParams().width = (50 * constants.screenWidth) / 640;

        if (constants.checkOsVersion(Build.VERSION_CODES.JELLY_BEAN)) {
            holder.imgGridLanguageFlag.setBackground(new BitmapDrawable(
                    constants.context.getResources(), mThumbIds.get(position)));
        } else {
            holder.imgGridLanguageFlag.setBackgroundDrawable(new BitmapDrawable(
                    constants.context.getResources(), mThumbIds.get(position)));
        }

        if (constants.language.equalsIgnoreCase(names.get(position))) {
            holder.imgGridLanguageBg.setVisibility(View.VISIBLE);
        } else {
            holder.imgGridLanguageBg.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public class ViewHolder {
        public ImageView imgGridLanguageBg;
        public ImageView imgGridLanguageFlag;
    }

}
