/*
 * Binds the row of episode-range tabs, each labelled by its string item, and marks one tab as
 * selected from currentPosition, which the caller sets. The selected tab gets the darker text
 * color and the selected background; every other tab gets the lighter color and the default
 * background.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrerex.skits.R;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class EpisodeNumberAdapter extends BaseQuickAdapter<String, QuickViewHolder> {
    /**
     * This is read only while binding, so a new value shows once the tabs are rebound.
     */
    public int currentPosition;
    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, @SuppressLint("RecyclerView") int position, @Nullable String item) {
        holder.setText(R.id.tv, item);
            if (currentPosition/31==position){
                holder.setBackgroundResource(R.id.bg, R.mipmap.bg_home_tab_item_selected);
                holder.setTextColor(R.id.tv,Color.parseColor("#333333"));
            }else {
                holder.setTextColor(R.id.tv,Color.parseColor("#666666"));
                holder.setBackgroundResource(R.id.bg, R.mipmap.bg_episode_item_default);
                }
            // This branch sets both the text color and the background again, so its result is what
            // the tab shows. Traced: 0 to 30 select tab 0; 31 to 59 give 31/30 through 59/30 = 1;
            // 60 takes the multiple-of-30 case, 60/30 - 1 = 1; 61 gives 2, and 90 gives 90/30 - 1
            // = 2. So the first tab covers 31 values and each later tab covers 30.
            if (currentPosition<=30){
                if (currentPosition/31==position){
                    holder.setTextColor(R.id.tv,Color.parseColor("#333333"));
                    holder.setBackgroundResource(R.id.bg, R.mipmap.bg_home_tab_item_selected);
                }else {
                    holder.setTextColor(R.id.tv,Color.parseColor("#666666"));
                    holder.setBackgroundResource(R.id.bg, R.mipmap.bg_episode_item_default);
                    }
            }else {
                // Without this case, 60 would select tab 60/30 = 2 instead of tab 1, which holds
                // 31 through 59.
                if (currentPosition%30==0){
                    if ((currentPosition/30)-1==position){
                        holder.setTextColor(R.id.tv,Color.parseColor("#333333"));
                        holder.setBackgroundResource(R.id.bg, R.mipmap.bg_home_tab_item_selected);
                    }else {
                        holder.setTextColor(R.id.tv,Color.parseColor("#666666"));
                        holder.setBackgroundResource(R.id.bg, R.mipmap.bg_episode_item_default);
                        }
                }else {
                    if (currentPosition/30==position){
                        holder.setTextColor(R.id.tv,Color.parseColor("#333333"));
                        holder.setBackgroundResource(R.id.bg, R.mipmap.bg_home_tab_item_selected);
                    }else {
                        holder.setTextColor(R.id.tv,Color.parseColor("#666666"));
                        holder.setBackgroundResource(R.id.bg, R.mipmap.bg_episode_item_default);
                        }
                    }

                }

    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.adapter_episode_number_item, parent);
    }
}
