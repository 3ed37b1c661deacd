/*
 * The cities of a province, one name each (ChoiceCityActivity holds one; nothing fills it yet).
 */
package com.fentero.lotterytelevision.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentero.lotterytelevision.R;

import java.util.List;

/**
 * One row per string, each an item_choice layout whose tv_name shows the string exactly as given.
 * The list is held by reference and there is no refresh method, so a change to that list needs a
 * notify call from its owner before rows update.
 */
public class ChoiceCityAdapter extends RecyclerView.Adapter<ChoiceCityAdapter.ViewHolder> {
    private List<String> list;
    private Context context;

    public ChoiceCityAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // tv_name is looked up once per holder, so binding a recycled row only sets its text.
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
