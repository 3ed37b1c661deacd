/*
 * Binds ExpertInfo entries into grid cells that show a head image, a name and an on/off toggle. An
 * onOff value of 0 shows the normal name and the close drawable, and other values show the
 * alternate name and the open drawable. A toggle click flips the value in the list, repaints that
 * holder directly and reports to an optional OnItemCallBack, which also gets focus changes with
 * the bound position. setDataNotify replaces the list and rebinds all rows.
 */
package com.fentero.lotterytelevision.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.ExpertInfo;
import com.fentero.lotterytelevision.listener.OnItemCallBack;

import java.util.List;

public class CheckProgramTopAdapter extends RecyclerView.Adapter<CheckProgramTopAdapter.ViewHolder> {
    private Context context;
    /**
     * setDataNotify may swap this reference, and MyClick reads it at click time, so the flip lands
     * in the current list.
     */
    private List<ExpertInfo> list;
    private OnItemCallBack onItemCallBack;

    public CheckProgramTopAdapter(Context context, List<ExpertInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so the root's layout_ attributes are not applied and
        // RecyclerView gives the row default LayoutParams.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choice_expert_grid, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExpertInfo info = list.get(position);
        // Recycled holders get every view reset here; only onOff 0 shows the close look, and any
        // other value shows open.
        if (info.getOnOff() == 0) {
            holder.tvNameShan.setVisibility(View.GONE);
            holder.tvNameNormal.setVisibility(View.VISIBLE);
            holder.onOff.setBackgroundResource(R.drawable.close);
            holder.onOff.setText("");
            holder.onOff.setTextColor(Color.WHITE);
        } else {
            holder.tvNameNormal.setVisibility(View.GONE);
            holder.tvNameShan.setVisibility(View.VISIBLE);
            holder.onOff.setBackgroundResource(R.drawable.open);
            holder.onOff.setText("");
            holder.onOff.setTextColor(Color.WHITE);
        }
        holder.tvNameNormal.setText(info.getName());
        holder.tvNameShan.setText(info.getName());
        // Focus and click listeners sit on the toggle view, which is the view that takes D-pad
        // focus in each cell.
        holder.onOff.setOnFocusChangeListener(new MyFocusChange(position, holder));
        holder.onOff.setOnClickListener(new MyClick(position, holder));
        // Type 0 treats headUrl as a URL; other types parse it into an integer resource id, and
        // Integer.valueOf throws NumberFormatException on non-numeric text.
        if (info.getType() == 0) {
            Glide.with(context).load(info.getHeadUrl()).into(holder.ivHead);
        } else {
            Glide.with(context).load(Integer.valueOf(info.getHeadUrl())).into(holder.ivHead);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setDataNotify(List<ExpertInfo> list) {
        this.list = list;
        // A full rebind refreshes every row's listeners with positions in the new list.
        this.notifyDataSetChanged();
    }

    public void setOnItemCallBack(OnItemCallBack onItemCallBack) {
        this.onItemCallBack = onItemCallBack;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNameNormal, tvNameShan;
        ImageView ivHead;
        TextView onOff;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNameShan = (TextView) itemView.findViewById(R.id.tv_name_shan);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            onOff = (TextView) itemView.findViewById(R.id.tv_open);
            tvNameNormal = (TextView) itemView.findViewById(R.id.tv_name_normal);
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
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // Focus enlarges the toggle to 1.2x; losing focus returns it to 1x.
                holder.onOff.animate().scaleX(1.2f).scaleY(1.2f).start();
            } else {
                holder.onOff.animate().scaleX(1f).scaleY(1f).start();
            }
            if (onItemCallBack != null) {
                onItemCallBack.onFocusChange(v, hasFocus, position);
            }
        }
    }

    private class MyClick implements View.OnClickListener {
        int position;
        ViewHolder holder;

        public MyClick(int position, ViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // Value 1 becomes 0 with the close drawable; any other value becomes 1 with open. The
            // views are changed in place with no notify, so they match what the next bind will
            // draw.
            if (list.get(position).getOnOff() == 1) {
                list.get(position).setOnOff(0);
                holder.onOff.setText("");
                holder.tvNameNormal.setVisibility(View.VISIBLE);
                holder.tvNameShan.setVisibility(View.GONE);
                holder.onOff.setBackgroundResource(R.drawable.close);
            } else {
                list.get(position).setOnOff(1);
                holder.onOff.setText("");
                holder.tvNameNormal.setVisibility(View.GONE);
                holder.tvNameShan.setVisibility(View.VISIBLE);
                holder.onOff.setBackgroundResource(R.drawable.open);
            }
            // Passing a null view flips the state without calling the callback.
            if (view != null && onItemCallBack != null) {
                onItemCallBack.onItemClick(view, position);
            }
        }
    }
}
