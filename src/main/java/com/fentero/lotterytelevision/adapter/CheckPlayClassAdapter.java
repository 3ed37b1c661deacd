/*
 * Shows TrendSutUpBean names as focusable rows on a D-pad driven screen hosted by
 * CheckPlayClassActivity. The bean's state chooses the look: 0 gives white text with no
 * background, any other value gives green text on a gray drawable. Each row gets fresh focus and
 * key listeners at bind time that capture its position. They report focus changes and center or
 * enter presses to an optional OnItemCallBack. A down press near the end of the list moves focus
 * to the activity's sure view, and back finishes the activity.
 */
package com.fentero.lotterytelevision.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.baseActivity.CheckPlayClassActivity;
import com.fentero.lotterytelevision.bean.TrendSutUpBean;
import com.fentero.lotterytelevision.listener.OnItemCallBack;

import java.util.List;

public class CheckPlayClassAdapter extends RecyclerView.Adapter<CheckPlayClassAdapter.ViewHolder> {
    /**
     * The caller's list is stored by reference; outside changes to it show up only after a notify
     * call.
     */
    private List<TrendSutUpBean> list;
    /**
     * Must be a CheckPlayClassActivity, because MyOnKey casts it to reach sure and finish().
     */
    private Context context;
    private OnItemCallBack onItemCallBack;

    public CheckPlayClassAdapter(Context context, List<TrendSutUpBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public CheckPlayClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_play_class, parent, false);
        return new CheckPlayClassAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckPlayClassAdapter.ViewHolder holder, int position) {
        TrendSutUpBean upBean = list.get(position);
        holder.tvPlayClass.setText(upBean.getName());
        // State 0 gets the plain look; every other value gets the gray background and green text.
        if (upBean.getState() == 0) {
            holder.tvPlayClass.setTextColor(Color.WHITE);
            holder.tvPlayClass.setBackground(null);
        } else {
            holder.tvPlayClass.setTextColor(Color.GREEN);
            holder.tvPlayClass.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_gray_normal));
        }
        // New listeners are made on every bind, so a recycled holder reports the position and bean
        // it currently shows.
        holder.itemView.setOnFocusChangeListener(new MyFocusChange(position, holder, upBean));
        // The row view itself takes focus, so its focus and key listeners fire.
        holder.itemView.setFocusable(true);
        holder.itemView.setOnKeyListener(new MyOnKey(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemCallBack(OnItemCallBack onItemCallBack) {
        this.onItemCallBack = onItemCallBack;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPlayClass;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPlayClass = (TextView) itemView.findViewById(R.id.tv_play_class);
        }
    }

    private class MyFocusChange implements View.OnFocusChangeListener {
        int position;
        ViewHolder holder;
        TrendSutUpBean upBean;

        public MyFocusChange(int position, ViewHolder holder, TrendSutUpBean upBean) {
            this.position = position;
            this.holder = holder;
            this.upBean = upBean;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // While focused the text scales to 1.2x and the select background replaces the
                // state background.
                holder.tvPlayClass.animate().scaleX(1.2f).scaleY(1.2f).start();
                holder.tvPlayClass.setBackgroundResource(R.drawable.btn_bg_select);
            } else {
                holder.tvPlayClass.animate().scaleX(1f).scaleY(1f).start();
                // Only state 1 gets the gray drawable back. Every other value, 0 included, clears
                // the background, and the text colour stays as bound.
                if (upBean.getState() == 1) {
                    holder.tvPlayClass.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_gray_normal));
                } else {
                    holder.tvPlayClass.setBackground(null);
                }
            }
            if (onItemCallBack != null) {
                onItemCallBack.onFocusChange(v, hasFocus, position);
            }
        }
    }

    private class MyClick implements View.OnClickListener {
        int position;

        public MyClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (onItemCallBack != null) {
                onItemCallBack.onItemClick(view, position);
            }
        }
    }

    private class MyOnKey implements View.OnKeyListener {
        int position;

        public MyOnKey(int position) {
            this.position = position;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Key-up is consumed, so each press triggers the actions below only once, on key-down.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // For example, with 10 items positions 7, 8 and 9 pass focus to sure and restyle
                // it with the select background and white text.
                if (position >= list.size() - 3) {
                    ((CheckPlayClassActivity) context).sure.requestFocus();
                    ((CheckPlayClassActivity) context).sure.setBackgroundResource(R.drawable.btn_bg_select);
                    ((CheckPlayClassActivity) context).sure.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                if (onItemCallBack != null) {
                    onItemCallBack.onItemClick(v, position);
                }
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                ((CheckPlayClassActivity) context).finish();
            }
            // Key-down is never consumed, so the system's own handling of the key still runs after
            // these actions.
            return false;
        }
    }
}
