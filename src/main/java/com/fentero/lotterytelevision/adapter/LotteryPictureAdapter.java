/*
 * Shows the chart thumbnails of one lottery play (mipmap ids from TrendManager.listPicture) in
 * LotteryCheckActivity's grid. A focused thumbnail is enlarged; OK on the remote, or a click,
 * reports the thumbnail's position to the OnItemCallBack, which runs the permission check.
 */
package com.fentero.lotterytelevision.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.listener.OnItemCallBack;

import java.util.List;

/**
 * Each item is a mipmap id set directly as the image. The list is held by reference and the
 * callback is optional: focus effects show even when none is set.
 */
public class LotteryPictureAdapter extends RecyclerView.Adapter<LotteryPictureAdapter.ViewHolder> {

    private Context context;
    private List<Integer> list;
    private OnItemCallBack onItemCallBack;

    public LotteryPictureAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_lottery_picture, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.picture.setImageResource(list.get(position));
        // Each thumbnail is made focusable so the D-pad can reach it.
        holder.itemView.setFocusable(true);
        // Scales the picture to 110% on focus and back to 100% when focus leaves. Only the
        // ImageView is animated, so the cell's layout size doesn't change.
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            holder.picture.animate().scaleX(hasFocus ? 1.1f : 1.0f).scaleY(hasFocus ? 1.1f : 1.0f).start();
            // A background id of 0 clears the background, so an unfocused cell shows no frame.
            holder.itemView.setBackgroundResource(hasFocus ? R.drawable.btn_gray_normal : 0);
            if (onItemCallBack != null) {
                onItemCallBack.onFocusChange(view, hasFocus, position);
            }
        });
        // Touch and remote OK share this listener, and both report the position captured at bind.
        holder.itemView.setOnClickListener(view -> {
            if (onItemCallBack != null) {
                onItemCallBack.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemCallBack(OnItemCallBack onItemCallBack) {
        this.onItemCallBack = onItemCallBack;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView picture;

        public ViewHolder(View itemView) {
            super(itemView);
            picture = (ImageView) itemView.findViewById(R.id.iv_picture);
        }
    }
}
