/*
 * Feeds a ListView one plain TextView per Contact, built in code rather than inflated, that shows
 * the Contact's NickName.
 */
package com.fentero.lotterytelevision.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.Contact;

import java.util.List;

/**
 * 微信群列表: one row per group, its name
 */
public class MyAdapter extends BaseAdapter {
    private Context context;
    private List<Contact> list;

    public MyAdapter(Context context, List<Contact> list) {
        this.context = context;
        this.list = list;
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
        // A recycled row is already styled, so only its text is reset. A new row gets padding in
        // pixels, 28sp white text and the selection background.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setPadding(24, 16, 24, 16);
            textView.setTextSize(28);
            textView.setTextColor(Color.WHITE);
            // the row the remote is on
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, context.getResources().getDrawable(R.drawable.btn_bg_select));
            textView.setBackground(background);
        }
        // NickName is read straight from the public field, and a null shows as empty text.
        textView.setText(list.get(position).NickName);
        return textView;
    }
}
