/*
 * Backs a RecyclerView grid of effect choices: each row shows a name from effectName and a
 * thumbnail from mThumbIds, and one row is highlighted as the current effect. The highlighted
 * position starts from a saved preference and changes when a row is tapped. A tap counts the
 * change through SharedprefrenceApplication and stores the choice in Constants (Effectcode and the
 * "Effect" preference) and in the "EFFECTCODE" file. It then redraws the previously highlighted
 * row so it loses its highlight and calls constants.setShader with the new code.
 */
package com.briletia.mirror;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briletia.template.Constants;
import com.briletia.template.SharedprefrenceApplication;

import java.util.ArrayList;
import java.util.List;

class EffectScreenAdpter extends RecyclerView.Adapter<EffectScreenAdpter.SimpleViewHolder> {

    private Context context;
    private List<String> elements;
    Constants constants = Constants.getInstance();
    int current_effect;
    SharedprefrenceApplication sh;
    int currentPosition;
    /**
     * The row count comes from this list, so effectName must hold at least as many entries or
     * binding throws IndexOutOfBoundsException.
     */
    public List<Bitmap> mThumbIds = null;

    List<String> effects = new ArrayList<>();
    List<String> effectName = new ArrayList<>();

    public EffectScreenAdpter(Context context, List<Bitmap> mThumbIds, List<String> effects, List<String> effectName, int current_effect) {
        this.context = context;
        this.elements = new ArrayList<>();
        this.mThumbIds = mThumbIds;
        this.effects = effects;
        this.current_effect = current_effect;
        this.effectName = effectName;
        // Fills the shared preference and editor only if no earlier screen has, using
        // constants.currentActivity rather than the passed context; the tap handler later writes
        // through constants.editor.
        if (constants.preference == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(constants.currentActivity);
            constants.editor = constants.preference.edit();
        }
        // The starting highlight comes from the "EFFECTCODE"/"CODE" preferences, where this adapter
        // saves the tap.
        currentPosition = context.getSharedPreferences("EFFECTCODE", Context.MODE_PRIVATE).getInt("CODE", current_effect);

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to parent, because RecyclerView adds them itself.
        View view = LayoutInflater.from(context).inflate(R.layout.grid_effect_row, parent, false);
        return new SimpleViewHolder(view);
    }

    int lastPos;

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        holder.txtEffectName.setText(effectName.get(position));
        holder.imgGridEffectFlag.setBackground(new BitmapDrawable(constants.context.getResources(), mThumbIds.get(position)));
        if (constants.Effectcode == position) {
            holder.imgGridEffectBg.setVisibility(View.VISIBLE);
        } else {
            holder.imgGridEffectBg.setVisibility(View.INVISIBLE);
        }
        holder.imgGridEffectBg.setTag(1);
        // This comparison with currentPosition sets the visibility that stays; e.g. with
        // currentPosition 3, row 3 shows imgGridEffectBg and every other row hides it.
        if (currentPosition == position) {
            holder.imgGridEffectBg.setVisibility(View.VISIBLE);
        }else{
            holder.imgGridEffectBg.setVisibility(View.INVISIBLE);
        }

        holder.relGridTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The helper is created on the first tap and reused; each tap raises its stored
                // change count by one.
                if (sh == null) {
                    sh = new SharedprefrenceApplication();
                }
                sh.setChangeCount(context, sh.getChangeCount(context) + 1);
                constants.Effectcode = position;
                int index = (int) holder.imgGridEffectBg.getTag();
                int currentindex = currentPosition;
                if (index == 1) {
                    // getAdapterPosition gives the row's position now, which can differ from the
                    // bound position if items moved since binding.
                    currentPosition = holder.getAdapterPosition();
                    holder.imgGridEffectBg.setVisibility(View.VISIBLE);
                    holder.imgGridEffectBg.setTag(1);
                } else {
                    currentPosition = 0;
                    holder.imgGridEffectBg.setVisibility(View.INVISIBLE);
                    holder.imgGridEffectBg.setTag(1);
                }
                // The old row is bound again, compares itself with the new currentPosition and
                // hides its background; e.g. highlight at 2, tap on 5: currentPosition becomes 5
                // and row 2 is redrawn without highlight. At -1 there is no row to redraw.
                if (currentindex != -1) {
                    notifyItemChanged(currentindex);
                }
                constants.editor.putInt("Effect", position);
                SharedPreferences.Editor editor = context.getSharedPreferences("EFFECTCODE", Context.MODE_PRIVATE).edit();
                // Saves the adapter position as it was at tap time. The "Effect" value saved above
                // uses the position captured at bind time.
                editor.putInt("CODE", (currentPosition));
                editor.apply();
                // Both editors are applied before setShader is called with the new code.
                constants.editor.apply();
                constants.setShader(constants.Effectcode);
                lastPos = position;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mThumbIds.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes if it moves.
        return position;
    }


    /**
     * Looks up the row's views once per inflated row so each bind reuses them.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imgGridEffectFlag;
        RelativeLayout imgGridEffectBg, relGridTouch;
        TextView txtEffectName;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            imgGridEffectBg = (RelativeLayout) itemView.findViewById(R.id.imgEffectGridBg);
            imgGridEffectFlag = (ImageView) itemView.findViewById(R.id.imgEffectGridFlag);
            txtEffectName = (TextView) itemView.findViewById(R.id.txtEffectName);
            relGridTouch = (RelativeLayout) itemView.findViewById(R.id.relTocuhGrid);
        }
    }
}
