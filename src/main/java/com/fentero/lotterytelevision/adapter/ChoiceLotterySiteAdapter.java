/*
 * The account's lottery stations, one line each with the station's name. A focused line is
 * highlighted; a click (OK on the remote) goes to the OnItemCallBack.
 */
package com.fentero.lotterytelevision.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.ChoiceLotterySiteBean;
import com.fentero.lotterytelevision.listener.OnItemCallBack;

import java.util.List;

/**
 * Holds the station list by reference and an optional OnItemCallBack. Until setOnItemCallBack is
 * called, focus still changes a row's background, but clicks and focus changes reach no one.
 */
public class ChoiceLotterySiteAdapter extends RecyclerView.Adapter<ChoiceLotterySiteAdapter.ViewHolder> {
    private List<ChoiceLotterySiteBean.StationDtosBean> list;
    private Context context;
    private OnItemCallBack onItemCallBack;

    public ChoiceLotterySiteAdapter(Context context, List<ChoiceLotterySiteBean.StationDtosBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).getStationName());
        // Rows must be focusable for the remote's D-pad to land on them and fire the focus and
        // click listeners below.
        holder.itemView.setFocusable(true);
        // The listeners are set again on every bind, so a recycled row reports the position it
        // shows now; position is the value captured at bind time.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            // Focus swaps between the btn_bg_select highlight and transparent, so only the focused
            // row looks selected.
            v.setBackgroundResource(hasFocus ? R.drawable.btn_bg_select : R.color.transparent);
            if (onItemCallBack != null) {
                onItemCallBack.onFocusChange(v, hasFocus, position);
            }
        });
        // OK on the remote clicks the focused view, so this one listener serves both touch and the
        // remote.
        holder.itemView.setOnClickListener(v -> {
            if (onItemCallBack != null) {
                onItemCallBack.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * May be set before or after rows are bound, because the listeners read the field when they
     * fire.
     */
    public void setOnItemCallBack(OnItemCallBack onItemCallBack) {
        this.onItemCallBack = onItemCallBack;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
