/*
 * The home tab's tiles: one per ProvincePlayAdapterBean, its picture and its name. A focused tile
 * is highlighted; a click (OK on the remote) goes to the OnItemCallBack.
 */
package com.fentero.lotterytelevision.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.ProvincePlayAdapterBean;
import com.fentero.lotterytelevision.listener.OnItemCallBack;

import java.util.List;

public class ProvincePlayAdapter extends RecyclerView.Adapter<ProvincePlayAdapter.ViewHolder> {
    private List<ProvincePlayAdapterBean> list;
    private Context context;
    /**
     * Null until setOnItemCallBack is called. The listeners read it when an event happens, so a
     * callback set after binding still receives events. Without one, tiles still change their
     * highlight.
     */
    private OnItemCallBack onItemCallBack;

    public ProvincePlayAdapter(Context context, List<ProvincePlayAdapterBean> list) {
        // The adapter keeps the caller's list itself, so changes to it show only once the adapter
        // is notified and the tiles are rebound.
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_province_play, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.ivPicture.setImageResource(list.get(position).getPicture());
        holder.tvName.setText(list.get(position).getName());
        // Tiles must be focusable for the D-pad to land on them; without this the focus listener
        // below never fires.
        holder.itemView.setFocusable(true);
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus puts back the transGray background, so as focus moves only the focused
            // tile stays highlighted.
            v.setBackgroundResource(hasFocus ? R.drawable.btn_bg_select : R.color.transGray);
            if (onItemCallBack != null) {
                // position is captured at bind time, so it stays right only while the list is
                // unchanged or the tiles are rebound.
                onItemCallBack.onFocusChange(v, hasFocus, position);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemCallBack != null) {
                onItemCallBack.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no tiles.
        return list.size();
    }

    public void setOnItemCallBack(OnItemCallBack onItemCallBack) {
        this.onItemCallBack = onItemCallBack;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPicture = (ImageView) itemView.findViewById(R.id.iv_picture);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
