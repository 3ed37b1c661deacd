/*
 * The account's usable paid units (1016), one line each with the unit's name; fresh shows a new
 * list.
 */
package com.fentero.lotterytelevision.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.VipBean;

import java.util.List;

/**
 * Holds the caller's list by reference, never a copy, so that list is what the rows show; every
 * row is a single TextView inflated from item_choice.
 */
public class AccountAdapter extends BaseAdapter {
    private List<VipBean.DtosBean> list;
    private Context context;

    public AccountAdapter(Context context, List<VipBean.DtosBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the whole list and redraws. The new list must not be null, because getCount calls
     * size() on it.
     */
    public void fresh(List<VipBean.DtosBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so item_choice's root must be a TextView or this cast
        // fails.
        TextView view = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.item_choice, parent, false);
        view.setText(list.get(position).getName());
        return view;
    }
}
