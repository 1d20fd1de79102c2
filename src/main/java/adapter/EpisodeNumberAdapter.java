package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrerex.skits.R;

import s3.g_2;

import u3.b_2;

public class EpisodeNumberAdapter extends g_2<String, b_2> {
    /**
     * Taking currentPosition as a 1-based episode number, tab n covers episodes 30n+1 to 30n+30.
     * For example, 30 selects tab 0, 31 and 60 select tab 1, and 61 selects tab 2.
     */
    public int currentPosition;
    @Override
    public void t(@NonNull b_2 holder, @SuppressLint("RecyclerView") int position, @Nullable String item) {
        holder.g(R.id.tv, item);
            if (currentPosition/31==position){
                holder.d(R.id.bg, R.mipmap.bg_home_tab_item_selected);
                holder.h(R.id.tv,Color.parseColor("#333333"));
            }else {
                holder.h(R.id.tv,Color.parseColor("#666666"));
                holder.d(R.id.bg, R.mipmap.bg_episode_item_default);
                }
            // Every path below sets both the colour and the background, so this branch decides
            // what the item finally shows.
            if (currentPosition<=30){
                if (currentPosition/31==position){
                    holder.h(R.id.tv,Color.parseColor("#333333"));
                    holder.d(R.id.bg, R.mipmap.bg_home_tab_item_selected);
                }else {
                    holder.h(R.id.tv,Color.parseColor("#666666"));
                    holder.d(R.id.bg, R.mipmap.bg_episode_item_default);
                    }
            }else {
                // A multiple of 30 is the last episode of its tab, which is why it uses
                // (currentPosition/30)-1. For example, 90 selects tab 2 and 91 selects tab 3.
                if (currentPosition%30==0){
                    if ((currentPosition/30)-1==position){
                        holder.h(R.id.tv,Color.parseColor("#333333"));
                        holder.d(R.id.bg, R.mipmap.bg_home_tab_item_selected);
                    }else {
                        holder.h(R.id.tv,Color.parseColor("#666666"));
                        holder.d(R.id.bg, R.mipmap.bg_episode_item_default);
                        }
                }else {
                    if (currentPosition/30==position){
                        holder.h(R.id.tv,Color.parseColor("#333333"));
                        holder.d(R.id.bg, R.mipmap.bg_home_tab_item_selected);
                    }else {
                        holder.h(R.id.tv,Color.parseColor("#666666"));
                        holder.d(R.id.bg, R.mipmap.bg_episode_item_default);
                        }
                    }

                }

    }

    @NonNull
    @Override
    public b_2 v(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new b_2(R.layout.adapter_episode_number_item, parent);
    }
}
