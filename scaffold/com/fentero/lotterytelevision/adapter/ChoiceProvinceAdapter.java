// Scaffold: a compiling skeleton until the real class lands (then this file goes).
package com.fentero.lotterytelevision.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fentero.lotterytelevision.listener.OnItemCallBack;

import java.util.List;

public class ChoiceProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ChoiceProvinceAdapter(Context context, List<?> list) { }
    public void setOnItemCallBack(OnItemCallBack callBack) { }
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return new RecyclerView.ViewHolder(new View(parent.getContext())) { }; }
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
    @Override public int getItemCount() { return 0; }
}
