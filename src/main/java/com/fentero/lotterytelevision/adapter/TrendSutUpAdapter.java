/*
 * Shows at most six TrendSutUpBean entries as text items in a remote-controlled list. Each entry
 * is white when its state is 0 and green otherwise, and the sixth slot becomes a white "更多" item
 * once the list has six or more entries. Every bind attaches a focus listener and a key listener
 * that both capture the item position. The focus listener scales and highlights the item, then
 * forwards the event to the optional OnItemCallBack. The key listener moves focus to views of the
 * hosting TrendSutUpActivity, so context must be that activity or the casts throw
 * ClassCastException.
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
import com.fentero.lotterytelevision.baseActivity.TrendSutUpActivity;
import com.fentero.lotterytelevision.bean.TrendSutUpBean;
import com.fentero.lotterytelevision.listener.OnItemCallBack;

import java.util.List;

public class TrendSutUpAdapter extends RecyclerView.Adapter<TrendSutUpAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored by reference from the constructor, so the caller's later changes show after a notify
     * call.
     */
    private List<TrendSutUpBean> list;
    /**
     * Stays null until setOnItemCallBack is called; both listeners check for null before
     * forwarding.
     */
    private OnItemCallBack onItemCallBack;

    public TrendSutUpAdapter(Context context, List<TrendSutUpBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TrendSutUpAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_trend_set_up, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        TrendSutUpBean bean = list.get(position);

        // Only state 0 gives white; any other state value, not just 1, gives green.
        if (bean.getState() == 0) {
            viewHolder.playName.setTextColor(Color.WHITE);
        } else {
            viewHolder.playName.setTextColor(Color.GREEN);
        }

        viewHolder.playName.setText(bean.getName());

        // With 8 entries, getItemCount gives 6 and position 5 shows "更多" in white instead of the
        // sixth bean's name and state colour. Exactly 6 entries also lose the sixth name this way.
        if (list.size() >= 6) {
            if (position == 5) {
                viewHolder.playName.setText("更多");
                viewHolder.playName.setTextColor(Color.WHITE);
            }
        }


        // New listeners are created on every bind, so a recycled holder always carries the
        // position it was last bound to.
        viewHolder.itemView.setOnFocusChangeListener(new MyFocusChange(position, viewHolder));
        viewHolder.itemView.setFocusable(true);
        viewHolder.itemView.setOnKeyListener(new MyOnKey(position));

    }

    @Override
    public int getItemCount() {
        // Caps the visible count at six; entries beyond index 5 are never bound.
        return list.size() < 6 ? list.size() : 6;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView playName;

        public ViewHolder(View itemView) {
            super(itemView);
            playName = (TextView) itemView.findViewById(R.id.tv_play_name);
        }
    }

    private class MyFocusChange implements View.OnFocusChangeListener {

        int position;
        ViewHolder holder;

        public MyFocusChange(int position, ViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                // Gaining focus scales the text to 1.2 and adds the gray background; losing focus
                // restores scale 1.0 and removes the background.
                holder.playName.animate().scaleX(1.2f).scaleY(1.2f).start();
                holder.playName.setBackgroundResource(R.drawable.btn_gray_normal);
            } else {
                holder.playName.animate().scaleX(1.0f).scaleY(1.0f).start();
                holder.playName.setBackground(null);
            }
            // The callback runs after the visual change and gets the captured position, not one
            // looked up from the view.
            if (onItemCallBack != null) {
                onItemCallBack.onFocusChange(view, b, position);
            }
        }
    }

    private class MyOnKey implements View.OnKeyListener {

        int position;

        public MyOnKey(int position) {
            this.position = position;
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {

            // Consuming ACTION_UP means only ACTION_DOWN reaches the branches below, so each press
            // acts once rather than twice.
            if (event.getAction() == KeyEvent.ACTION_UP) return true;

            //焦点转移
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // Only positions 0 to 2 jump up. Before focusing twentySecond and highlighting it,
                // the code makes the listed activity views non-focusable. twentySecond turns green
                // only when the activity's intervalTime is 1.
                if (position < 3) {
                    ((TrendSutUpActivity) context).automaticCarousel.setFocusable(false);
                    ((TrendSutUpActivity) context).missingStatistics.setFocusable(false);
                    ((TrendSutUpActivity) context).endPic.setFocusable(false);
                    ((TrendSutUpActivity) context).endTime.setFocusable(false);
                    ((TrendSutUpActivity) context).continueMissing.setFocusable(false);
                    ((TrendSutUpActivity) context).tvColorOne.setFocusable(false);
                    ((TrendSutUpActivity) context).tvColorTwo.setFocusable(false);
                    ((TrendSutUpActivity) context).tvColorThree.setFocusable(false);
                    ((TrendSutUpActivity) context).tvColorFour.setFocusable(false);
                    ((TrendSutUpActivity) context).tvColorFive.setFocusable(false);
                    ((TrendSutUpActivity) context).twentySecond.requestFocus();
                    ((TrendSutUpActivity) context).twentySecond.setBackgroundResource(R.drawable.btn_gray_normal);
                    if (((TrendSutUpActivity) context).intervalTime == 1) {
                        ((TrendSutUpActivity) context).twentySecond.setTextColor(Color.GREEN);
                    } else {
                        ((TrendSutUpActivity) context).twentySecond.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    // Returns false, so the key is not reported as consumed.
                    return false;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // With more than three entries, only positions 3 and up jump to tvOk. With 5
                // entries, pressing down at position 1 skips this and ends at the final return
                // false. With three or fewer entries, every position jumps.
                if (list.size() > 3) {
                    if (position >= 3) {
                        ((TrendSutUpActivity) context).tvOk.requestFocus();
                        ((TrendSutUpActivity) context).tvOk.setBackgroundResource(R.drawable.btn_gray_normal);
                        ((TrendSutUpActivity) context).tvOk.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                } else {
                    ((TrendSutUpActivity) context).tvOk.requestFocus();
                    ((TrendSutUpActivity) context).tvOk.setBackgroundResource(R.drawable.btn_gray_normal);
                    ((TrendSutUpActivity) context).tvOk.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                // Center and Enter are the remote's click; they go to onItemClick with the
                // captured position.
                if (onItemCallBack != null) {
                    onItemCallBack.onItemClick(view, position);
                }
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                ((TrendSutUpActivity) context).finish();
            }
            // Every path except ACTION_UP reports the key as unconsumed.
            return false;
        }
    }

    public void setOnItemCallBack(OnItemCallBack onItemCallBack) {
        this.onItemCallBack = onItemCallBack;
    }

}
